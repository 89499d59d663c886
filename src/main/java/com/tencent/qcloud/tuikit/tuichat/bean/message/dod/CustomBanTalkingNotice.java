/*
 * Serializable notice payload: description, button label and link, each null by default.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.dod;

import java.io.Serializable;

public class CustomBanTalkingNotice implements Serializable {
    public String desc;
    public String btnDesc;
    public String link;
}
