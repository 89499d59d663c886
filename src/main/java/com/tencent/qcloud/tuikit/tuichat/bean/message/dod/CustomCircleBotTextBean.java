/*
 * Message bean for a bot text card. onProcessMessage parses the custom element as a MessageCustom,
 * serializes its data part back to JSON with Gson and reads that as a CustomCircleBotText. The
 * getters expose the card's text, icon and rich-text items.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.dod;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageCustom;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.dod.CustomCircleBotTextReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

import java.util.ArrayList;

public class CustomCircleBotTextBean extends TUIMessageBean {

    private CustomCircleBotText mCustomText;
    private String displayString = "";

    public CustomCircleBotTextBean() {
    }

    /**
     * The string getters fall back to "" and the rich-text getters to null until a card is parsed.
     */
    public String getDesc() {
        return mCustomText != null ? mCustomText.text : "";
    }

    public String getImageUrl() {
        return mCustomText != null ? mCustomText.iconUrl : "";
    }

    public CustomCircleBotText.RichTextItem getRichText() {
        return mCustomText != null ? mCustomText.btnText : null;
    }

    public ArrayList<CustomCircleBotText.RichTextItem> getRichTextList() {
        // Also null after parsing when the JSON has no richTextList, since that field has no
        // default.
        return mCustomText != null ? mCustomText.richTextList : null;
    }

    @Override
    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        return CustomCircleBotTextReplyQuoteBean.class;
    }

    @Override
    public String onGetDisplayString() {
        return displayString;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        byte[] data = v2TIMMessage.getCustomElem().getData();
        String dataString = new String(data);
        TUIChatLog.d("CustomCircleBotTextBean", "data = " +dataString);
        try {
            MessageCustom messageCustom = new Gson().fromJson(dataString, MessageCustom.class);
            if (messageCustom != null) {
                // Gson.toJson rebuilds a JSON string from data here, whereas the other beans parse
                // data.toString().
                String gsonString = new Gson().toJson(messageCustom.data);
                CustomCircleBotText customText = new Gson().fromJson(gsonString, CustomCircleBotText.class);
                if (customText != null) {
                    mCustomText = customText;
                    // Display text changes only when the card parses, so a null card leaves it at
                    // its previous value, which starts as "".
                    displayString = messageCustom.content;
                }
            }
        } catch (JsonSyntaxException exception) {
            System.out.println(exception.toString());
        }
        setExtra(displayString);
    }
}
