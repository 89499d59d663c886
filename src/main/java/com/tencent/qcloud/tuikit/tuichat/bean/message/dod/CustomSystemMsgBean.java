/*
 * Reads a system notice from a custom IM message. onProcessMessage logs the raw data, parses it as
 * MessageCustom, re-reads its data part as SystemMsgEntity and keeps its msg text. That text is
 * what onGetDisplayString returns and what is passed to setExtra.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.dod;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageCustom;

import java.io.Serializable;

public class CustomSystemMsgBean extends TUIMessageBean {

    /**
     * Stays null if no message has been processed or if the payload has no msg.
     */
    private String text;

    public String getText() {
        return text;
    }

    @Override
    public String onGetDisplayString() {
        return getText();
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String data = new String(v2TIMMessage.getCustomElem().getData());
        try {
            Log.w("自定义消息", "系统 消息：  " + data);

            MessageCustom messageCustom = new Gson().fromJson(data, MessageCustom.class);
            if (messageCustom != null) {
                // data is serialized again so that Gson can read it as SystemMsgEntity.
                String json = new Gson().toJson(messageCustom.data);
                SystemMsgEntity systemMsgEntity = new Gson().fromJson(json, SystemMsgEntity.class);
                if (systemMsgEntity != null) {
                    text = systemMsgEntity.getMsg();
                }
            }
        } catch (JsonSyntaxException exception) {
            // If parsing fails, text keeps its previous value, which is null on first use, and
            // that value still goes to setExtra.
            System.out.println(exception.toString());
        }
        setExtra(text);
    }

    /**
     * Gson sets msg directly from the JSON key of the same name, since the class has no setter.
     */
    public class SystemMsgEntity implements Serializable {
        private String msg;

        public String getMsg() {
            return msg;
        }
    }
}
