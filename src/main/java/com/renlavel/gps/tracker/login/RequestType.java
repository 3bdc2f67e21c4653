/*
 * Request kinds LoginInteractor records to route each server response.
 */
package com.renlavel.gps.tracker.login;

public enum RequestType {
    login, gcm, unRegister, clientTransporter, otpSend, otpResend, saveLoginHistoryData
}
