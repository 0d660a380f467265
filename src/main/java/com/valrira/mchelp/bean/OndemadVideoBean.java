/*
 * Holds one bought on-demand video as three public text fields. It is one element of the list that
 * APIService.getOndemandVideoListData returns.
 */
package com.valrira.mchelp.bean;

/**
 * One on-demand video the user has bought.
 */
public class OndemadVideoBean {
    public String vid;
    public String title;
    public String img;

    public String getVid() {
        return vid;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }
}
