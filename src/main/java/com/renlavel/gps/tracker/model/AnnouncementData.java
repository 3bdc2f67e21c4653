/*
 * Wraps one list of announcement allocation details, which outside this package can only be read
 * through its getter.
 */
package com.renlavel.gps.tracker.model;

import java.util.List;

/**
 * Announcements waiting for the user.
 */
public class AnnouncementData {
    List<AnnouncementAllocationDetailData> announcementDetailList;

    public List<AnnouncementAllocationDetailData> getAnnouncementDetailList() {
        return announcementDetailList;
    }
}
