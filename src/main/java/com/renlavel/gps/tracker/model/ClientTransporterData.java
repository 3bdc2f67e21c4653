package com.renlavel.gps.tracker.model;

import java.util.List;

/**
 * A client user with the transporter users assigned to it.
 */
public class ClientTransporterData {
    String clientUsername;
    List<String> transporterUsernames;

    public String getClientUsername() {
        return clientUsername;
    }

    public List<String> getTransporterUsernames() {
        return transporterUsernames;
    }
}
