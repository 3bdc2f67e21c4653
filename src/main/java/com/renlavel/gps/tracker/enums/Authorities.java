/*
 * Lists the roles and feature authorities a user can hold, each paired with the label string that
 * getRoleByString matches against. Roles come first, then permissions to create or view features,
 * then ticket authorities, then flags that deny access to a section.
 */
package com.renlavel.gps.tracker.enums;

public enum Authorities {

    /**
     * Labels are mixed in case: ROLE_ADMIN uses "Admin" while the other roles use upper case,
     * which matters because matching is case-sensitive.
     */
    ROLE_ADMIN("Admin"),
    ROLE_CLIENT("CLIENT"),
    ROLE_TRANSPORTER("TRANSPORTER"),
    ROLE_TEMPUSER("TEMPUSER"),
    ROLE_RESELLER("RESELLER"),
    ROLE_SUPPORT("SUPPORT"),


    CREATE_CLIENT_AUTHORITY("Create Client"),
    GEOFENCE_VIEW_AUTHORITY("Geofence View Authority"),
    GEOFENCE_CREATE_AUTHORITY("Geofence Write Authority"),
    POI_CREATE_AUTHORITY("Poi Create Authority"),
    TOUR_AUTHORITY("Tour Authority"),
    CLIENT_PAYMENT_AUTHORITY("Payment Authority"),
    FUEL_CREATE_AUTHORITY("Fuel Create Authority"),
    FUEL_VIEW_AUTHORITY("Fuel Report View Authority"),
    LOAD_VIEW_AUTHORITY("Load Authority"),
    /**
     * Shares its label with LOAD_VIEW_AUTHORITY, so a lookup by that label always yields
     * LOAD_VIEW_AUTHORITY, the earlier constant.
     */
    LOAD_CREATE_AUTHORITY("Load Authority"),
    E_LOCK_AUTHORITY("E_Lock Authority"),
    ALERT_CREATE_AUTHORITY("Alert Create Authority"),
    SMS_AND_EMAIL_AUTHORITY("Sms And Email create Authority"),
    SCHEDULED_REPORT_AUTHORITY("Scheduled Report Authority"),
    CLIENT_THEME_CHANGE_AUTHORITY("Theme Change Authority"),
    CLIENT_VEHICLE_CONFIG_AUTHORITY("Vehicle Config Create Authority"),
    CLIENT_PACKET_LOG_REPORT_AUTHORITY("Packet Log Report View Authority"),
    USER_CHANGE_PASSWORD_AUTHORITY("Change Password Authority for User"),
    USER_VEHICLE_LOCK_AUTHORITY("Vehicle Lock Authority for User"),
    PARKED_SCHEDULAR_AUTHORITY("Parked Schedular Authority"),
    VEHICLE_SOFT_DELETE_AUTHORITY("Vehicle soft delete Authority"),
    DEVICE_SOFT_DELETE_AUTHORITY("Device soft delete Authority"),
    DEVICE_INVENTORY_AUTHORITY("Device Inventory Authority"),
    CLIENT_CRETIFICATE_CREATE_AUTHORITY("Client Certificate Authority"),
    ATTENDENCE_REPORT_VIEW_AUTHORITY("Attendance report view authority"),
    TRANSPORTER_SOFT_DELETE_AUTHORITY("Transporter soft delete"),
    POLICE_REPORT_AUTHORITY("Beed police report authority"),
    BASIC_REPORTS_AUTHORITY("Basic report"),
    CLIENT_ANNOUNCEMENT_AUTHORITY("Client Announcement Authority"),
    TRANSPORTER_SERVICE_ENQUIRY_CREATE_AUTORITY("Transporter Service Enquiry Create Authority"),
    CLIENT_SERVICE_ENQUIRY_VIEW_AUTORITY("Client Service Enquiry View Authority"),
    VAULT_ACCESS_AUTHORITY("Vault Access Authority"),
    ROLE_SIM_TRACKING("Role Sim Tracking"),
    SHOW_FULE_PRICE_AND_RC_AND_LICENSE_CHECK_AUTHORITY("fuel price,license and rc authority"),
    VEHICLE_LOCK_PASSWORD_AUTHORITY ("vehicle lock password authority"),

    TICKET_RAISE_AUTHORITY( "Ticket Raise Authority"),
    TICKET_ANSWER_AUTHORITY( "Ticket Answer Authority"),

    REPORTS_NO_ACCESS( "No Report Access"),
    SHARE_NO_ACCESS( "No Share Access"),
    SERVICE_ALERT_NO_ACCESS( "No Service Alerts Access"),
    PARKING_NO_ACCESS( "No Parking Access"),
    DRIVER_NO_ACCESS( "No Driver Access"),
    SETTING_NO_ACCESS( "No Setting Access"),
    NOTIFICATION_NO_ACCESS( "No Notification Access");


    String authority;

    Authorities(String authority) {
        this.authority = authority;
    }

    /**
     * Scans values() in declaration order and returns the first constant whose label equals str
     * exactly, case included. Any string with no match, and null, returns ROLE_CLIENT. Example:
     * "Admin" gives ROLE_ADMIN, but "admin" and "ADMIN" both give ROLE_CLIENT.
     */
    public static Authorities getRoleByString(String str) {
        for (Authorities a : Authorities.values()) {
            if (a.getAuthority().equals(str)) {
                return a;
            }
        }
        return ROLE_CLIENT;
    }

    public String getAuthority() {
        return authority;
    }
}
