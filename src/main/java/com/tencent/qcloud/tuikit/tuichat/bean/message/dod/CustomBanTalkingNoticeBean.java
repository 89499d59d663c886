/*
 * Message bean for a ban-talking notice. onProcessMessage decodes the custom element as a
 * MessageCustom and copies its content into the display text. It then parses the text of the data
 * part as a CustomBanTalkingNotice, which the three getters read.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.dod;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageCustom;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.dod.CustomBanTalkingNoticeReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class CustomBanTalkingNoticeBean extends TUIMessageBean {
    private CustomBanTalkingNotice mCustomItem;
    private String displayString = "";
    public CustomBanTalkingNoticeBean() {
    }
    /**
     * Each getter returns "" only before a notice is parsed. After parsing, a field missing from
     * the JSON comes back null, because the payload class sets no defaults.
     */
    public String getNoticeDes() {
        return  mCustomItem!=null?mCustomItem.desc:"";
    }
    public String getBtnDesc() {
        return  mCustomItem!=null?mCustomItem.btnDesc:"";
    }

    public String getLinkUrl() {
        return  mCustomItem!=null?mCustomItem.link:"";
    }

    @Override
    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        return CustomBanTalkingNoticeReplyQuoteBean.class;
    }

    @Override
    public String onGetDisplayString() {
        return displayString;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        byte[] data = v2TIMMessage.getCustomElem().getData();
        String dataString = new String(data);
        TUIChatLog.d("CustomBanTalkingNoticeBean", "data = " +dataString);
        try {
            MessageCustom messageCustom = new Gson().fromJson(dataString, MessageCustom.class);
            if (messageCustom != null) {
                // Content is copied without an emptiness check, so whatever the JSON holds, null
                // included, becomes the display text.
                displayString = messageCustom.content;
                String gsonString = messageCustom.data.toString();
                CustomBanTalkingNotice customText = new Gson().fromJson(gsonString, CustomBanTalkingNotice.class);
                if (customText != null) {
                    mCustomItem = customText;
                }
            }
        } catch (JsonSyntaxException exception) {
            System.out.println(exception.toString());
        }

        setExtra(displayString);
    }
}
