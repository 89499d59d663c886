/*
 * Holds one custom chat message whose JSON payload describes an image-and-text card with a title,
 * subtitle, image URL and jump URL. onProcessMessage decodes the message's custom bytes and stores
 * the typed card and its content text. The getters and onGetDisplayString read that stored state,
 * so they reflect the payload only after processing has run. Quoting this message in a reply uses
 * CustomOfficialNumberImageTextReplyQuoteBean.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.dod;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageCustom;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.dod.CustomOfficialNumberImageTextReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class CustomOfficialNumberImageTextBean extends TUIMessageBean {

    private String displayString = "";
    /**
     * Stays null until a payload parses, and every getter below checks it and falls back to an
     * empty string.
     */
    private CustomOfficialNumberImageText mCustomOfficialNumberImageText;

    public String getJumpUrl() {
        return mCustomOfficialNumberImageText != null ? mCustomOfficialNumberImageText.jump_url : "";
    }

    public String getTitle() {
        return mCustomOfficialNumberImageText != null ? mCustomOfficialNumberImageText.title : "";
    }

    public String getSubtitle() {
        return mCustomOfficialNumberImageText != null ? mCustomOfficialNumberImageText.subtitle : "";
    }

    public String getImageUrl() {
        return mCustomOfficialNumberImageText != null ? mCustomOfficialNumberImageText.image_url : "";
    }
    @Override
    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        return CustomOfficialNumberImageTextReplyQuoteBean.class;
    }

    @Override
    public String onGetDisplayString() {
        return displayString;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String data = new String(v2TIMMessage.getCustomElem().getData());
        TUIChatLog.d("CustomOfficialNumberImageText", "data = " + data);
        try {
            MessageCustom messageCustom = new Gson().fromJson(data, MessageCustom.class);
            if (messageCustom != null) {
                // The generic data field is written back to JSON text and parsed again so that it
                // binds to the typed card class. If data is absent, toJson yields "null", fromJson
                // returns null, and nothing is stored.
                String dataString = new Gson().toJson(messageCustom.data);
                CustomOfficialNumberImageText customOfficialNumberImageText = new Gson().fromJson(dataString, CustomOfficialNumberImageText.class);
                if (customOfficialNumberImageText != null) {
                    mCustomOfficialNumberImageText = customOfficialNumberImageText;
                    displayString = messageCustom.content;
                }
            }
        } catch (JsonSyntaxException e) {
            System.out.println(e.toString());
        }
        // Runs even after a parse error, passing whatever display text is already held, which is
        // empty on a first failed parse.
        setExtra(displayString);
    }
}
