/*
 * Parses a custom IM message in two steps: first the outer MessageCustom, then its data part as a
 * CustomMenterDeclaration, which getMenterDeclaration returns. The message's content becomes both
 * the display string and the extra.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.dod;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageCustom;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

/**
 * dod 师徒宣言消息
 */
public class CustomMenterDeclarationBean extends TUIMessageBean  {

    private String displayString = "";

    /**
     * 宣言字段
     */
    private CustomMenterDeclaration mCustomBean;

    @Override
    public String onGetDisplayString() {
        return displayString;
    }

    /**
     * 获取 师徒宣言信息
     */
    public CustomMenterDeclaration getMenterDeclaration(){
        // Returns null until onProcessMessage has parsed a declaration payload, so callers must
        // check for null.
        return mCustomBean ;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        byte[] data = v2TIMMessage.getCustomElem().getData();
        String dataStr = new String(data);
        TUIChatLog.d("CustomShareActivity", "data = " + dataStr);
        try {
            Gson gson = new Gson();
            MessageCustom custom = gson.fromJson(dataStr, MessageCustom.class);
            if (null != custom) {
                displayString = custom.content ;
                String infoJson = custom.data.toString();
                CustomMenterDeclaration customBean = gson.fromJson(infoJson, CustomMenterDeclaration.class);
                if (null != customBean) {
                    mCustomBean = customBean ;
                }
            }
        } catch (JsonSyntaxException e) {
            System.out.println(e.toString());
        }
        // Written even after a parse error. It then holds the content if parsing got that far,
        // otherwise an empty string.
        setExtra(displayString);
    }
}
