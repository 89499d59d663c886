/*
 * Serializable data for a check-in receipt, filled by Gson from a message payload; fields start
 * empty or zero.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.dod;

import java.io.Serializable;

public class CustomFunCheckInGen implements Serializable {

    // 创建id
    public String req_id = "";
    public String title = "";
    public String desc = "";
    public String img = "";
    // 拍档亲密度
    public int share_intimacy = 0;
    public int level = 0;
}
