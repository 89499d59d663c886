/*
 * Holds a title and a description, set through the constructor or the setters, and prints both in
 * toString.
 */
package cj.mobile.web8.common.bean;

import cj.mobile.web8.dexc;

/**
 * 开屏实体类
 */

public class SplashBean {
    public String wmTitle;
    public String wmDesc;

    public SplashBean(String wmTitle, String wmDesc) {
        this.wmTitle = wmTitle;
        this.wmDesc = wmDesc;
    }

    public String getWmDesc() {
        return wmDesc;
    }

    public String getWmTitle() {
        return wmTitle;
    }

    public void setWmDesc(String wmDesc) {
        this.wmDesc = wmDesc;
    }

    public void setWmTitle(String wmTitle) {
        this.wmTitle = wmTitle;
    }

    @Override
    public String toString() {
        // Joins two strings returned by dexc.a with the field values, wrapping each value in
        // single quotes and ending with a closing brace. A null field prints as the text null.
        return  dexc.a(
                "TqmbtiCfbo|xnUjumf>("
        ) +
                 wmTitle + '\'' +
                dexc.a(
                        "-!xnEftd>("
                ) + wmDesc + '\'' +
                '}';
    }
}
