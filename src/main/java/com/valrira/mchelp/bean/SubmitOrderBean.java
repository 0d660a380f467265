/*
 * Answer of APIService.postSubmitOrder. Its int id must become text for the order calls that take
 * a String id.
 */
package com.valrira.mchelp.bean;

/**
 * The order created by a submit. id is a number.
 */
public class SubmitOrderBean {
    public int id;

    public int getId() {
        return id;
    }
}
