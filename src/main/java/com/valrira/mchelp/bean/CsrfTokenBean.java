/*
 * Holds a CSRF name and token as two public strings with plain accessors. Nothing validates them,
 * so either may be null, and toString then prints it as 'null'.
 */
package com.valrira.mchelp.bean;

public class CsrfTokenBean {
    public String csrf_name;
    public String csrf_token;

    public String getCsrf_name() {
        return csrf_name;
    }

    public String getCsrf_token() {
        return csrf_token;
    }

    public void setCsrf_name(String csrf_name) {
        this.csrf_name = csrf_name;
    }

    public void setCsrf_token(String csrf_token) {
        this.csrf_token = csrf_token;
    }

    @Override
    public String toString() {
        return "CsrfTokenData{" +
                "csrf_name='" + csrf_name + '\'' +
                ", csrf_token='" + csrf_token + '\'' +
                '}';
    }
}
