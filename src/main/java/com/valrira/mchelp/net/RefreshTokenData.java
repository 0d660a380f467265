/*
 * Holds the session token and csrf value as plain mutable fields. TokenStore keeps one instance as
 * its in-memory copy of the values stored in the Login preferences and updates it in place through
 * the setters.
 */
package com.valrira.mchelp.net;

public class RefreshTokenData {
    public String token;
    public String csrf_code_value;

    public RefreshTokenData(String token, String csrf_code_value) {
        this.token = token;
        this.csrf_code_value = csrf_code_value;
    }

    public String getCsrf_code_value() {
        return csrf_code_value;
    }

    public String getToken() {
        return token;
    }

    public void setCsrf_code_value(String csrf_code_value) {
        this.csrf_code_value = csrf_code_value;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "RefreshTokenData{" +
                "token='" + token + '\'' +
                ", csrf_code_value='" + csrf_code_value + '\'' +
                '}';
    }
}
