/*
 * Serializable data for a meet-up invitation, read by Gson from a message payload; fields default
 * to empty or zero.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.dod;

import java.io.Serializable;

public class CustomFunCheckInInvite implements Serializable {

    // 创建id
    public String req_id = "";
    // 邀请文字
    public String title = "";
    public String show_img = "";
    // 头像
    public String user_img = "";
    public int level = 0;
}
