/*
 * Answer of APIService.getPackageIsBuy for one package id, read through getHas_bought.
 */
package com.valrira.mchelp.bean;

/**
 * Whether the user has bought a package: has_bought is 1 when bought, 0 otherwise.
 */
public class PackageOrderBean {
    public int has_bought;

    public int getHas_bought() {
        return has_bought;
    }
}
