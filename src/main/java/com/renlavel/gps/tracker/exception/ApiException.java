/*
 * Checked exception carrying both the underlying cause and the parsed API error model, which
 * getError reads back.
 */
package com.renlavel.gps.tracker.exception;

import com.renlavel.gps.tracker.model.APIErrorModel;

/**
 *  Exception that carries an APIErrorModel
 */
public class ApiException extends Exception {
    private APIErrorModel error;

    public ApiException(Throwable cause, APIErrorModel error) {
        super(cause);
        this.error = error;
    }

    public APIErrorModel getError() {
        return error;
    }
}
