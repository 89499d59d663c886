/*
 * Serializable web card payload filled by Gson from message JSON. Its string fields default to
 * empty and h5Type defaults to 1.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.dod;

import java.io.Serializable;

public class CustomWebCard implements Serializable {
    public String avatar = "";
    public String title = "";
    public String desc = "";
    public String link = "";
    /**
     * 判断 h5 跳转的类型
     */
    public int h5Type = 1;
    /**
     * 淘客链接
     */
    public String fenberexUrl = "";
}
