package com.renlavel.gps.tracker.exception;

/**
 * Codes set on an APIErrorModel for the errors that BaseActivity.showApiError tells apart.
 */
public enum ErrorCode {
    INVALID_REFRESH_TOKEN(208),
    LOGIN_FAILED(209);

    private final int code;

    ErrorCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
