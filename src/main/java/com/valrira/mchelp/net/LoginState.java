/*
 * A single shared LoginState, reached through INSTANCE or getInstance, whose loggedIn flag holds
 * the login state.
 */
package com.valrira.mchelp.net;

/**
 * Whether a user is logged in, kept in memory by TokenStore.
 */
public class LoginState {
    public static final LoginState INSTANCE = new LoginState();
    public boolean loggedIn;

    public static LoginState getInstance() {
        return INSTANCE;
    }


    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }
}
