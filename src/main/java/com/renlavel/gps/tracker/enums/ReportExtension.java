package com.renlavel.gps.tracker.enums;

/**
 *  enums to store extensions of reports
 */
public enum ReportExtension {
    /**
     * The constant names themselves serve as the extension values.
     */
    pdf,
    excel;
}
