package com.renlavel.gps.tracker.announcement;

/**
 * The request AnnouncementPresenter sent last, which tells it where to route the answer.
 */
public enum AnnouncementAction {
    getData,
    deleteAnnouncement
}
