/*
 * Parses a custom IM message into a mini-game invite message. The outer MessageCustom gives the
 * display text, and its data part becomes a CustomMiniGameInvite that getCustomMiniGameInvite
 * returns.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.dod;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageCustom;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

/**
 * dod 自定义消息
 */
public class CustomMiniGameInviteBean extends TUIMessageBean  {
    private String displayString = "";

    /**
     * 小游戏邀请字段
     */
    private CustomMiniGameInvite mCustomMiniGameInvite;

    @Override
    public String onGetDisplayString() {
        return displayString;
    }

    /**
     * 获取 自定义消息
     */
    public CustomMiniGameInvite getCustomMiniGameInvite(){
        // Returns null until a payload has parsed successfully in onProcessMessage.
        return mCustomMiniGameInvite;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        byte[] data = v2TIMMessage.getCustomElem().getData();
        String dataStr = new String(data);
        TUIChatLog.d("CustomMiniGameInvite", "data = " + dataStr);
        try {
            Gson gson = new Gson();
            MessageCustom custom = gson.fromJson(dataStr, MessageCustom.class);
            if (null != custom) {
                displayString = custom.content ;
                String infoJson = custom.data.toString();
                CustomMiniGameInvite customBean = gson.fromJson(infoJson, CustomMiniGameInvite.class);
                if (null != customBean) {
                    mCustomMiniGameInvite = customBean ;
                }
            }
        } catch (JsonSyntaxException e) {
            System.out.println(e.toString());
        }
        // Runs after the try, so the extra matches the display string. That string is empty if
        // parsing failed before the content was read.
        setExtra(displayString);
    }
}
