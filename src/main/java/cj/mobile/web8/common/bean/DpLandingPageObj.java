/*
 * Two integer settings for landing-page external links, a switch and a random value, stored as
 * public fields with accessors; nothing here reads their meaning.
 */
package cj.mobile.web8.common.bean;

/**
 * 落地页外链开关配置
 */

public class DpLandingPageObj {
    public int getOpenBtn() {
        return openBtn;
    }

    public void setOpenBtn(int openBtn) {
        this.openBtn = openBtn;
    }

    //外链开关
    public int openBtn;
    //外链随机值
    public int openRand;

    public int getOpenRand() {
        return openRand;
    }

    public void setOpenRand(int openRand) {
        this.openRand = openRand;
    }
}
