/*
 * Serializable payload for a game-partner text message: a description, a button label and action
 * code, a link and a server id.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.dod;

import java.io.Serializable;

public class CustomGamePartnerText implements Serializable {

    // 说明
    public String content = "";
    // 按钮文字
    public String action_name = "";
    // 按钮操作
    public int action = 0;
    // 刀客链接
    public String fenberexUrl = "";
    public String server_id = "";
}
