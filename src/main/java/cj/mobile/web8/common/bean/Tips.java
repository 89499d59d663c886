/*
 * Holds a notification's message and title strings plus three int settings. Fields are public and
 * also reachable through matching getters and setters. Nothing is validated, so unset fields keep
 * Java's defaults of null and 0.
 */
package cj.mobile.web8.common.bean;

/**
 * Tips实体类
 */

public class Tips {
    public String notMsg;
    public String notTitle;
    public int notiTime;
    public int notySwitch;
    public int notyft;

    public String getNotMsg() {
        return notMsg;
    }

    public String getNotTitle() {
        return notTitle;
    }

    public int getNotiTime() {
        return notiTime;
    }

    public int getNotySwitch() {
        return notySwitch;
    }

    public int getNotyft() {
        return notyft;
    }

    public void setNotMsg(String notMsg) {
        this.notMsg = notMsg;
    }

    public void setNotTitle(String notTitle) {
        this.notTitle = notTitle;
    }

    public void setNotiTime(int notiTime) {
        this.notiTime = notiTime;
    }

    public void setNotySwitch(int notySwitch) {
        this.notySwitch = notySwitch;
    }

    public void setNotyft(int notyft) {
        this.notyft = notyft;
    }
}
