/*
 * Turns a custom IM message into the notice text shown when sending to a stranger is limited.
 * onProcessMessage decodes the custom element bytes as JSON into MessageCustom and reads a second,
 * typed payload from its data part. The text it picks is kept for onGetDisplayString and is also
 * passed to setExtra.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.dod;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageCustom;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class CustomStrangerLimitSendBean extends TUIMessageBean {
    private String displayString = "";

    @Override
    public String onGetDisplayString() {
        return displayString;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        // The bytes are decoded with the platform default charset, and no null check is made on
        // the custom element.
        String data = new String(v2TIMMessage.getCustomElem().getData());
        TUIChatLog.d("CustomStrangerLimitSend", "data = " + data);
        try {
            MessageCustom messageCustom = new Gson().fromJson(data, MessageCustom.class);
            if (messageCustom != null) {
                // The top-level content is a fallback, used when the data part does not parse to a
                // payload.
                displayString = messageCustom.content;
                // data is written back to JSON text so that Gson can read it again as the typed
                // payload.
                String json = new Gson().toJson(messageCustom.data);
                CustomStrangerLimitSend customStrangerLimitSend = new Gson().fromJson(json, CustomStrangerLimitSend.class);
                if (customStrangerLimitSend != null) {
                    // Messages the current user sent show senderContent, and received messages
                    // show receiveContent.
                    displayString = v2TIMMessage.isSelf() ? customStrangerLimitSend.senderContent : customStrangerLimitSend.receiveContent;
                }
            }
        } catch (JsonSyntaxException exception) {
            // If the JSON is malformed, displayString keeps whatever was set before the failure:
            // the empty default, or content when only the inner parse failed.
            System.out.println(exception.toString());
        }
        setExtra(displayString);
    }
}
