/*
 * Constants shared across screens: two backend base URLs, request codes, MIME subtypes and intent
 * extra keys. The URLs come from system properties, read once when the class is first loaded; the
 * rest are plain literals. Several names share one value, so code using different names for the
 * same thing still agrees.
 */
package com.renlavel.gps.tracker.accounts;

/**
 * Intent extra keys, request codes, document types and the backend addresses.
 */
public class IntentKeys {
    /** Backend base URL; the system property points runs and tests at another server. */
    public static final String DEFAULT_API_URL = System.getProperty("tracker.api.url", "http://localhost:8080/");
    /**
     * ApiClient uses this instead of DEFAULT_API_URL when Prefs.useAlternateApiUrl() is true; as a
     * static final it is fixed at class load, so setting the property afterwards changes nothing.
     */
    public static final String ALTERNATE_API_URL = System.getProperty("tracker.api.alternate.url", "http://localhost:8080/");

    /**
     * The three codes differ from one another, so a returned result can be matched to the request
     * that started it.
     */
    public static final int REQUEST_PHONE_HINT = 1001;
    public static final int REQUEST_LOCATION_SETTINGS = 1002;
    public static final int APP_UPDATE_REQUEST_CODE = 1003;

    /** Subtypes of "application/..." for created documents. */
    public static final String EXCEL_FILE_TYPE = "vnd.ms-excel";
    /**
     * These three aliases are bound to EXCEL_FILE_TYPE, so all four names give "vnd.ms-excel", and
     * changing that one literal changes every one of them.
     */
    public static final String EXCEL_MIME_TYPE = EXCEL_FILE_TYPE;
    public static final String EXCEL_TYPE = EXCEL_FILE_TYPE;
    public static final String MIME_EXCEL = EXCEL_FILE_TYPE;
    public static final String PDF_FILE_TYPE = "pdf";
    /**
     * Aliases of PDF_FILE_TYPE, so every PDF name gives "pdf".
     */
    public static final String PDF_MIME_TYPE = PDF_FILE_TYPE;
    public static final String PDF_TYPE = PDF_FILE_TYPE;
    public static final String MIME_PDF = PDF_FILE_TYPE;

    /**
     * Keys under which values are put into an Intent or Bundle and read back out; sender and
     * receiver must use the same constant. Similar names are not interchangeable: VEHICLE_NAME is
     * "vehicle_name" but EXTRA_VEHICLE_NAME is "extra_vehicle_name", and VEHICLE_NO differs from
     * VEHICLE_NUMBER.
     */
    public static final String ACTION = "action";
    public static final String ASSIGN_DRIVER = "assign_driver";
    public static final String DATE = "date";
    public static final String DATE_RANGE = "date_range";
    public static final String START_DATE_TIME = "start_date_time";
    public static final String END_DATE_TIME = "end_date_time";
    public static final String EXTRA_OWNER_ID = "owner_id";
    public static final String EXTRA_VEHICLE_NAME = "extra_vehicle_name";
    public static final String IS_LOCK = "is_lock";
    public static final String LOCK_FROM_API = "lock_from_api";
    public static final String OUID = "ouid";
    public static final String PLAY_TYPE = "play_type";
    public static final String REPORT_DATE = "report_date";
    public static final String SIM_NO = "sim_no";
    public static final String TICKET_ID = "ticket_id";
    public static final String TICKET_TYPE = "ticket_type";
    public static final String TYPE = "type";
    public static final String VEHICLE = "vehicle";
    public static final String VEHICLE_ID = "vehicle_id";
    public static final String VEHICLE_NAME = "vehicle_name";
    public static final String VEHICLE_NO = "vehicle_no";
    public static final String VEHICLE_NUMBER = "vehicle_number";
    public static final String VEHICLE_OUID = "vehicle_ouid";
    public static final String VEHICLE_TYPE = "vehicle_type";
}
