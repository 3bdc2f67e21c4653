/*
 * Carries what a login reply returns: the token and its type, the user's role, root owner,
 * username, address language and authority set, OTP request data, a phAuth flag and client data.
 * It only stores values. The accessors add no checks, so any field the server omits reads as null,
 * or as false for phAuth.
 */
package com.renlavel.gps.tracker.model;

import java.util.Set;

public class LoginData {

    private String type;
    private String token;
    private String roleName;
    private String rootOwner;
    private String username;
    private String addressLanguage;
    private Set<String> authorities;
    /**
     * Two accessor pairs, getOtpData/setOtpData and getOtpRequestData/setOtpRequestData, read and
     * write this one field, so a value set through either name is seen through both.
     */
    private OtpRequestData otpData;
    private boolean phAuth;

    public String getAddressLanguage() {
        return addressLanguage;
    }

    public Set<String> getAuthorities() {
        return authorities;
    }

    public OtpRequestData getOtpData() {
        return otpData;
    }

    public OtpRequestData getOtpRequestData() {
        return otpData;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getRootOwner() {
        return rootOwner;
    }

    public String getToken() {
        return token;
    }

    public String getType() {
        return type;
    }

    public UserClientData getUserClientData() {
        return userClientData;
    }

    /**
     * Field order has no effect; this is an ordinary field, read by getUserClientData above.
     */
    private UserClientData userClientData;
    public String getUsername() {
        return username;
    }

    public boolean isPhAuth() {
        return phAuth;
    }

    public void setAddressLanguage(String addressLanguage) {
        this.addressLanguage = addressLanguage;
    }

    public void setAuthorities(Set<String> authorities) {
        this.authorities = authorities;
    }

    public void setOtpData(OtpRequestData otpData) {
        this.otpData = otpData;
    }

    public void setOtpRequestData(OtpRequestData otpData) {
        this.otpData = otpData;
    }

    public void setPhAuth(boolean phAuth) {
        this.phAuth = phAuth;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRootOwner(String rootOwner) {
        this.rootOwner = rootOwner;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserClientData(UserClientData userClientData) {
        this.userClientData = userClientData;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Lists type, token, username and authorities only; role, owner, language, OTP data, phAuth
     * and client data are left out.
     */
    @Override
    public String toString() {
        return "LoginData{" +
                "type='" + type + '\'' +
                ", token='" + token + '\'' +
                ", username='" + username + '\'' +
                ", authorities=" + authorities +
                '}';
    }
}
