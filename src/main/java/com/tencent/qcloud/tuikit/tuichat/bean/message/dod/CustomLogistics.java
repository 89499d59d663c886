/*
 * Gson target for an order link and its message text.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.dod;

import java.io.Serializable;

public class CustomLogistics implements Serializable {
    public String link ;//订单跳转地址
    public String orderDesc ;  //消息文案
}
