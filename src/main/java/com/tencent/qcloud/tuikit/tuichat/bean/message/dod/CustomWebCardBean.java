/*
 * Builds a web card message bean from a custom IM message. onProcessMessage parses MessageCustom,
 * uses its non-empty content as the display text and parses the card payload from the data part.
 * The stored CustomWebCard backs every card getter, and each getter returns a default when no card
 * has been parsed yet. The display string is also passed to setExtra.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.dod;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageCustom;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class CustomWebCardBean extends TUIMessageBean {
    private String displayString = "";
    /**
     * Stays null until a card parses, which is why every getter checks it.
     */
    private CustomWebCard mCustomWebCard;

    public String getCardContent(){
        if (mCustomWebCard != null) {
            return mCustomWebCard.desc;
        }
        return "";
    }

    /**
     * Returns the card's fenberexUrl, or an empty string when no card has been parsed.
     */
    public String getCardDkLink(){
        if (mCustomWebCard != null) {
            return mCustomWebCard.fenberexUrl;
        }
        return "";
    }

    public String getCardIcon(){
        if (mCustomWebCard != null) {
            return mCustomWebCard.avatar;
        }
        return "";
    }

    public String getCardLink(){
        if (mCustomWebCard != null) {
            return mCustomWebCard.link;
        }
        return "";
    }

    public String getCardTitle(){
        if (mCustomWebCard != null) {
            return mCustomWebCard.title;
        }
        return "";
    }

    /**
     * Falls back to 1, the same value as CustomWebCard's default, so callers see one value whether
     * the card is missing or simply lacks h5Type.
     */
    public int getLinkH5Type(){
        if (mCustomWebCard != null) {
            return mCustomWebCard.h5Type;
        }
        return 1;
    }

    @Override
    public String onGetDisplayString() {
        return displayString;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String data = new String(v2TIMMessage.getCustomElem().getData());
        TUIChatLog.d("CustomWebCard", "data = " + data);
        try {
            MessageCustom messageCustom = new Gson().fromJson(data, MessageCustom.class);
            if (messageCustom != null) {
                // The app sends data as the card's JSON in a string; other data is written back to
                // JSON, and missing data gives "null", which parses to no card.
                String json = messageCustom.data instanceof String ? (String) messageCustom.data : new Gson().toJson(messageCustom.data);
                // An empty or null content leaves the display string as the empty default rather
                // than null.
                if (!TextUtils.isEmpty(messageCustom.content)) {
                    displayString = messageCustom.content;
                }
                CustomWebCard customWebCard = new Gson().fromJson(json, CustomWebCard.class);
                // This is null when json was the text "null", and in that case any card stored
                // earlier is kept.
                if (customWebCard != null) {
                    mCustomWebCard = customWebCard;
                }
            }
        } catch (JsonSyntaxException exception) {
            // On malformed card JSON, the display string may already hold content, because content
            // is read before the card is parsed.
            System.out.println(exception.toString());
        }
        setExtra(displayString);
    }
}
