/*
 * Serializable holder of three strings, color, l and r, read and written through plain accessors
 * with no checks; each field stays null until its setter runs.
 */
package com.tencent.qcloud.tuikit.timcommon.bean.dod;

import java.io.Serializable;

public class CustomBubbleBean implements Serializable {
    private String color;
    private String l;
    private String r;

    public String getColor() {
        return color;
    }

    public String getL() {
        return l;
    }

    public String getR() {
        return r;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setL(String l) {
        this.l = l;
    }

    public void setR(String r) {
        this.r = r;
    }
}
