/*
 * Holds one custom chat message whose JSON payload describes a gift sent from one user to another,
 * with title, description and footer text. onProcessMessage decodes the custom bytes, keeps the
 * content text for display and binds the data part to CustomSendGift. The getters then flatten its
 * nested gift, sender and recipient objects into single values.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.dod;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageCustom;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.dod.CustomSendGiftReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class CustomSendGiftBean extends TUIMessageBean {

    private String displayString = "";
    /**
     * Null until a payload parses. The getters check only this object, so once it is set, its
     * nested gift, to_user and from_user parts must be present.
     */
    private CustomSendGift mCustomSendGift;

    public String getGiftID() {
        return mCustomSendGift != null ? mCustomSendGift.gift.getGift_id() : "";
    }

    public String getGiftImage() {
        return mCustomSendGift != null ? mCustomSendGift.gift.getIcon() : "";
    }

    public String getGiftName() {
        return mCustomSendGift != null ? mCustomSendGift.gift.getName() : "";
    }

    public Long getGiftCount() {
        // The zero default is a boxed Long, so this branch does not turn the conditional into a
        // primitive long expression.
        return mCustomSendGift != null ? mCustomSendGift.gift.getCount() : Long.valueOf(0L);
    }

    public String getGiftToUserName() {
        return mCustomSendGift != null ? mCustomSendGift.to_user.getNick_name() : "";
    }

    public String getGiftToUserID() {
        return mCustomSendGift != null ? mCustomSendGift.to_user.getUser_id() : "";
    }

    public String getGiftFromUserName() {
        return mCustomSendGift != null ? mCustomSendGift.from_user.getNick_name() : "";
    }

    public String getGiftFromUserFace() {
        return mCustomSendGift != null ? mCustomSendGift.from_user.getAvatar() : "";
    }

    public String getGiftFromUserID() {
        return mCustomSendGift != null ? mCustomSendGift.from_user.getUser_id() : "";
    }

    public String getTitle() {
        return mCustomSendGift != null ? mCustomSendGift.title : "";
    }

    public String getDesc() {
        return mCustomSendGift != null ? mCustomSendGift.desc : "";
    }

    public String getFeet() {
        return mCustomSendGift != null ? mCustomSendGift.feet : "";
    }

    @Override
    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        return CustomSendGiftReplyQuoteBean.class;
    }

    @Override
    public String onGetDisplayString() {
        return displayString;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String data = new String(v2TIMMessage.getCustomElem().getData());
        TUIChatLog.d("CustomRobotAttendance", "data = " + data);
        try {
            MessageCustom robotAttendanceBean = new Gson().fromJson(data, MessageCustom.class);
            if (robotAttendanceBean != null) {
                displayString = robotAttendanceBean.content;
                // The outer object's data is written back to JSON text and parsed again so that it
                // binds to the typed gift class. An absent data field gives "null", which parses
                // to null and leaves the gift unset while the display text is still kept.
                String dataString = new Gson().toJson(robotAttendanceBean.data);
                CustomSendGift customSendGift = new Gson().fromJson(dataString, CustomSendGift.class);
                if (customSendGift != null) {
                    mCustomSendGift = customSendGift;
                }
            }
        } catch (JsonSyntaxException e) {
            System.out.println(e.toString());
        }
        // Called on every path, including after a parse error, with whatever display text is held
        // at that point.
        setExtra(displayString);
    }
}
