/*
 * Parses a sub-group invite out of a custom IM message and exposes its fields to the chat UI.
 * onProcessMessage decodes the custom element JSON into MessageCustom, re-reads its data part as
 * CustomSubGroupInvite, stores that payload and uses its title as the display text. The getters
 * read from the stored payload. Replies that quote this message are built with
 * CustomSubGroupInviteReplyQuoteBean, which shows the same display string.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.dod;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageCustom;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.dod.CustomSubGroupInviteReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class CustomSubGroupInviteBean extends TUIMessageBean {

    private String displayString = "";
    /**
     * Stays null until onProcessMessage parses a payload, and each getter checks it first.
     */
    private CustomSubGroupInvite mCustom;

    public String code = "";
    public String avatar = "";
    public String title = "";
    public String desc = "";

    /**
     * Returns the payload's link, or an empty string before any payload is parsed. The getters
     * below follow the same pattern.
     */
    public String getCode(){
        if (mCustom!=null)
            return mCustom.link;
        return "";
    }

    public String getDesc(){
        if (mCustom!=null)
            return mCustom.desc;
        return "";
    }

    public String getImage(){
        if (mCustom!=null)
            return mCustom.avatar;
        return "";
    }
    /**
     * The chat framework uses this class to build the quote shown when someone replies to this
     * message.
     */
    @Override
    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        return CustomSubGroupInviteReplyQuoteBean.class;
    }

    public String getTitle(){
        if (mCustom!=null)
            return mCustom.title;
        return "";
    }
    @Override
    public String onGetDisplayString() {
        return displayString;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String data = new String(v2TIMMessage.getCustomElem().getData());
        TUIChatLog.d("CustomShareActivity", "data = " + data);
        try {
            MessageCustom messageCustom = new Gson().fromJson(data, MessageCustom.class);
            if (messageCustom != null) {
                // data is turned back into JSON so that it can be parsed into the typed invite
                // payload.
                String json = new Gson().toJson(messageCustom.data);
                CustomSubGroupInvite customSubGroupInvite = new Gson().fromJson(json, CustomSubGroupInvite.class);
                if (customSubGroupInvite != null) {
                    // The payload is stored even when its title is null, so the other getters
                    // still work.
                    mCustom = customSubGroupInvite;
                    // A null title would otherwise replace the empty default, so the display
                    // string stays non-null.
                    if (customSubGroupInvite.title != null) {
                        displayString = customSubGroupInvite.title;
                    }
                }
            }
        } catch (JsonSyntaxException exception) {
            // If parsing fails, mCustom stays null and the getters return empty strings.
            System.out.println(exception.toString());
        }
        setExtra(displayString);
    }
}
