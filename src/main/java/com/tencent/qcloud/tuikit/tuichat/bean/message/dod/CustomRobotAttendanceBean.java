/*
 * Holds one custom chat message whose JSON payload describes an attendance card with a count, an
 * avatar list and a URL, plus a check-in flag kept on the bean. onProcessMessage parses the custom
 * bytes into the card and its content text and seeds the flag. The getters and onGetDisplayString
 * read that state, and setHasCheckin lets callers change the flag afterwards.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.dod;

import com.zaldador.utilslib.DodConfig;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageCustom;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.dod.CustomRobotAttendanceReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

import java.util.ArrayList;

public class CustomRobotAttendanceBean extends TUIMessageBean {

    private String displayString = "";
    private CustomRobotAttendance mCustomRobotAttendance;
    /**
     * This flag is not part of the payload: processing seeds it, and setHasCheckin can change it.
     */
    private boolean hasCheckin;

    public ArrayList<String> getAvatar() {
        // Unlike the string getters, this one returns null for an unparsed payload, so callers
        // must check for it.
        return mCustomRobotAttendance != null ? mCustomRobotAttendance.avatar : null;
    }

    public int getNumber() {
        return mCustomRobotAttendance != null ? mCustomRobotAttendance.number : 0;
    }

    public String getUrl() {
        return mCustomRobotAttendance != null ? mCustomRobotAttendance.url : "";
    }
    @Override
    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        return CustomRobotAttendanceReplyQuoteBean.class;
    }

    @Override
    public String onGetDisplayString() {
        return displayString;
    }

    public boolean hasCheckin() {
        return hasCheckin;
    }

    public void setHasCheckin(boolean hasCheckin) {
        this.hasCheckin = hasCheckin;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String data = new String(v2TIMMessage.getCustomElem().getData());
        TUIChatLog.d("CustomRobotAttendance", "data = " + data);
        try {
            MessageCustom robotAttendanceBean = new Gson().fromJson(data, MessageCustom.class);
            if (robotAttendanceBean != null) {
                // The flag is the result of DodConfig.isHidden keyed by this message's sequence
                // number as text. It is set whenever the outer JSON parses, even if the card part
                // then fails.
                this.hasCheckin = DodConfig.isHidden(getMsgSeq()+"");
                displayString = robotAttendanceBean.content;
                String dataString = new Gson().toJson(robotAttendanceBean.data);
                CustomRobotAttendance customRobotAttendance = new Gson().fromJson(dataString, CustomRobotAttendance.class);
                if (customRobotAttendance != null) {
                    mCustomRobotAttendance = customRobotAttendance;
                }
            }
        } catch (JsonSyntaxException e) {
            System.out.println(e.toString());
        }

        setExtra(displayString);
    }
}
