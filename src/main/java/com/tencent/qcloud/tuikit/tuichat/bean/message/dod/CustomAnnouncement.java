/*
 * Serializable payload holding one announcement text field, empty by default.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.dod;

import java.io.Serializable;

public class CustomAnnouncement implements Serializable {

    public String announceContent = "";

}
