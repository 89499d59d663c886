/*
 * Wraps a group collection message. onProcessMessage parses the custom element's bytes into a
 * MessageCustom wrapper, and that wrapper's data, through toString, into CustomGroupCollect. The
 * getters forward to that result and give null or 0 before a parse succeeds. Quoting this message
 * in a reply uses CustomGroupCollectReplyQuoteBean.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.dod;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageCustom;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.dod.CustomGroupCollectReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

import java.util.ArrayList;

/**
 * 群征集消息
 **/
public class CustomGroupCollectBean extends TUIMessageBean {

    private String displayString = "";
    private CustomGroupCollect mCustom;

    /**
     * Null both before parsing and when the payload has no option list, so callers need a null
     * check.
     */
    public ArrayList<CustomGroupCollect.VoteOptionInfo> getOptionInfoList() {
        if (mCustom != null) {
            return mCustom.getOptionInfoList();
        }
        return null;
    }


    @Override
    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        return CustomGroupCollectReplyQuoteBean.class;
    }

    public int getTotal() {
        if (mCustom != null) {
            return mCustom.getTotal();
        }
        return 0;
    }

    public CustomGroupCollect.Vote getVote() {
        if (mCustom != null) {
            return mCustom.getVote();
        }
        return null;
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
                String dataString = messageCustom.data.toString();
                Gson gson2 = new Gson();
                CustomGroupCollect customBean = gson2.fromJson(dataString, CustomGroupCollect.class);
                if (customBean != null) {
                    this.mCustom = customBean;
                    // The display text is set only when the data parsed and content is non-empty;
                    // content Lunch gives the bracketed label followed by Lunch.
                    if (messageCustom.content != null && !messageCustom.content.isEmpty()) {
                        displayString = "【群征集】" + messageCustom.content;
                    }
                }
            }
        } catch (JsonSyntaxException exception) {
            System.out.println(exception.toString());
        }
        // Stores the labelled text as extra, or an empty string when parsing failed or content was
        // blank.
        setExtra(displayString);
    }
}
