/*
 * Parses a game-partner text message and exposes its fields. The custom element's bytes become a
 * MessageCustom wrapper; its data is written back to JSON with Gson and read as
 * CustomGamePartnerText. The wrapper's content, when non-empty, becomes the display text and the
 * message extra. Each getter reads the parsed payload and falls back to an empty string or 0
 * before one exists.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.dod;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageCustom;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

/**
 * 陪玩流程消息 文本
 **/
public class CustomGamePartnerTextBean extends TUIMessageBean {

    private String displayString = "";
    private CustomGamePartnerText mCustomGamePartnerText;

    public String getDkLink() {
        if (mCustomGamePartnerText != null) {
            return mCustomGamePartnerText.fenberexUrl;
        }
        return "";
    }

    /**
     * 0 comes back both when no payload was parsed and when the payload's action is 0; callers
     * cannot tell the two apart.
     */
    public int getGamePartnerAction() {
        if (mCustomGamePartnerText != null) {
            return mCustomGamePartnerText.action;
        }
        return 0;
    }

    public String getGamePartnerActionName() {
        if (mCustomGamePartnerText != null) {
            return mCustomGamePartnerText.action_name;
        }
        return "";
    }

    public String getGamePartnerContent() {
        if (mCustomGamePartnerText != null) {
            return mCustomGamePartnerText.content;
        }
        return "";
    }

    public String getServerId() {
        if (mCustomGamePartnerText != null) {
            return mCustomGamePartnerText.server_id;
        }
        return "";
    }

    @Override
    public String onGetDisplayString() {
        return displayString;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        byte[] data = v2TIMMessage.getCustomElem().getData();
        String dataStr = new String(data);
        TUIChatLog.d("CustomGamePartnerText", "data = " + dataStr);
        try {
            Gson gson = new Gson();
            MessageCustom messageCustom = gson.fromJson(dataStr, MessageCustom.class);
            if (messageCustom != null) {
                // Going through Gson's JSON form of data gives the second parse real JSON,
                // whatever type data holds.
                String cardBeanJson = new Gson().toJson(messageCustom.data);
                // Blank content keeps the previous display text, which starts empty, so
                // displayString is never null here.
                if (!TextUtils.isEmpty(messageCustom.content)) {
                    displayString = messageCustom.content;
                }
                CustomGamePartnerText customBean = new Gson().fromJson(cardBeanJson, CustomGamePartnerText.class);
                if (customBean != null) {
                    this.mCustomGamePartnerText = customBean;
                }
            }
        } catch (JsonSyntaxException exception) {
            System.out.println(exception.toString());
        }
        setExtra(displayString);
    }
}
