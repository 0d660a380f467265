/*
 * One element of the list from APIService.getPackageListData: four public text fields read through
 * getters.
 */
package com.valrira.mchelp.bean;

/**
 * One row of the package list. Prices are text as shown.
 */
public class PagckageBean {
    public String title;
    public String img;
    public String price;
    public String yprice;

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getPrice() {
        return price;
    }

    public String getYprice() {
        return yprice;
    }

}
