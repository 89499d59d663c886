/*
 * Serializable invite payload parsed from message data, with every string field defaulting to
 * empty.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.dod;

import java.io.Serializable;

public class CustomSubGroupInvite implements Serializable {
    public String link = "";
    public String avatar = "";
    public String title = "";
    public String desc = "";
}
