/*
 * Serializable holder of public user-info fields, all strings except us, which is an int.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.dod;

import java.io.Serializable;

public class C2CUserInfoCustomField implements Serializable {
    public String uc;
    public String badge;
    public int us;//用戶等級是否被置灰
    public String lv;//等级
    public String afi;//星座

    public String offi;

}
