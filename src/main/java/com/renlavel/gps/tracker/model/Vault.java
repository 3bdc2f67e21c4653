package com.renlavel.gps.tracker.model;

import java.util.Map;

/**
 * Documents kept for a vehicle, by document name.
 */
public class Vault {
    Map<String, String> documents;

    public Map<String, String> getDocuments() {
        return documents;
    }
}
