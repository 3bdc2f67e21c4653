package com.renlavel.gps.tracker.accounts;

/**
 * MIME subtypes of the exported report files, put after "application/".
 */
public class Constants {
    /** Excel 97 workbook, as written by POI HSSF. */
    public static final String EXCEL_TYPE = "vnd.ms-excel";
    public static final String PDF_TYPE = "pdf";
}
