/*
 * Holds one element of the paged list returned by APIService.getOrder. Its public fields are
 * filled from that answer and read back through plain getters.
 */
package com.valrira.mchelp.bean;

/**
 * One row of the order list.
 *
 * status decides the actions a row offers: 0 unpaid (cancel), 1 paid, 2 cancelled (delete, buy
 * again), 3 refunding (cancel refund).
 */
public class OrderBean {
    public String id;
    public int status;
    public String title;
    public String price;

    public String getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }
}
