package com.renlavel.gps.tracker.model;

import java.util.List;

/**
 * Error reply of the backend: a code, an error name, a message and the rejected fields.
 */
public class APIErrorModel {
    int code;
    String error;
    String message;
    List<ApiFieldError> errors;

    public int getCode() {
        return code;
    }

    public String getError() {
        return error;
    }

    public List<ApiFieldError> getErrors() {
        return errors;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
