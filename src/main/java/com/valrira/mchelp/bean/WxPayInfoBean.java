/*
 * Answer of APIService.getWxPayInfo for one order: the fields a WeChat pay request needs, held as
 * public fields and read back through getters one by one.
 */
package com.valrira.mchelp.bean;

/**
 * WeChat pay request parameters. timestamp is a number and is turned into text for PayReq.
 */
public class WxPayInfoBean {
    public String appid;
    public String partnerid;
    public String prepayid;
    public String packagevalue;
    public String noncestr;
    public long timestamp;
    public String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackagevalue() {
        return packagevalue;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
