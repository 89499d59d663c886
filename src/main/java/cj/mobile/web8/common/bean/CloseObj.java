/*
 * Two integer settings for a close button, a switch value and a random value, held as public
 * fields with matching accessors; no method interprets them.
 */
package cj.mobile.web8.common.bean;

public class CloseObj {
    /**
     * 关闭按钮的随机值
     */
    public int closeRand;

    /**
     * 关闭按钮开关
     */
    public int closeBtn;

    public int getCloseBtn() {
        return closeBtn;
    }

    public void setCloseBtn(int closeBtn) {
        this.closeBtn = closeBtn;
    }

    public int getCloseRand() {
        return closeRand;
    }

    public void setCloseRand(int closeRand) {
        this.closeRand = closeRand;
    }

}
