/*
 * Parses a check-in receipt message. onProcessMessage reads the custom element's bytes as a
 * MessageCustom wrapper and keeps its content as the display text. It then parses the wrapper's
 * data a second time into CustomFunCheckInGen, which the getter returns, or null before a
 * successful parse.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.dod;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageCustom;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

/**
 * 场景 - 面基邀约生成回执
 **/
public class CustomFunCheckInGenBean extends TUIMessageBean {

    private String displayString = "";
    private CustomFunCheckInGen mCustomBean;

    public CustomFunCheckInGen getCustomFunCheckInGen() {
        return mCustomBean;
    }

    @Override
    public String onGetDisplayString() {
        return displayString;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        byte[] data = v2TIMMessage.getCustomElem().getData();
        String dataStr = new String(data);
        TUIChatLog.d("CustomShareActivity", "data = " + dataStr);
        try {
            Gson gson = new Gson();
            MessageCustom messageCustom = gson.fromJson(dataStr, MessageCustom.class);
            if (messageCustom != null) {
                displayString = messageCustom.content;
                // data is turned into text through its toString, and that text is parsed as the
                // typed bean.
                String dataString = messageCustom.data.toString();
                Gson gson2 = new Gson();
                CustomFunCheckInGen customBean = gson2.fromJson(dataString, CustomFunCheckInGen.class);
                if (customBean != null) {
                    this.mCustomBean = customBean;
                }
            }
        } catch (JsonSyntaxException exception) {
            // Malformed JSON is only printed; values set before the failure stay, and setExtra
            // still runs.
            System.out.println(exception.toString());
        }
        setExtra(displayString);
    }
}
