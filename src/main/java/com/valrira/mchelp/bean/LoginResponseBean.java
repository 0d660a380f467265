/*
 * Parsed login reply: the token and user id as strings, and an int credit count.
 */
package com.valrira.mchelp.bean;

/**
 * Answer of a login. cridits (spelled as the server sends it) is the number of credits won by
 * this login, 0 when none.
 */
public class LoginResponseBean {
    public String token;
    public int cridits;
    /**
     * A string here, unlike the int ids in LastVideoSeeData.
     */
    public String user_id;

    public String getToken() {
        return token;
    }

    public int getCridits() {
        return cridits;
    }

    public String getUser_id() {
        return user_id;
    }
}
