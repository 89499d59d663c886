/*
 * Serializable holder for a group member's custom data: four public string fields and one int
 * field.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.dod;

import java.io.Serializable;

/**
 * 群成员自定义字段
 */
public class GroupMemberCustomField implements Serializable {
    public String lv;
    public String afi;
    public String uc;
    public String offi;
    public int us;
}
