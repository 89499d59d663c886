/*
 * Turns a custom IM message into a join-card message. The raw bytes are parsed as a MessageCustom,
 * and its data part is parsed again into a CustomJoinSubGroupCard that drives a formatted display
 * line. mCustom is set only in onProcessMessage, so until that runs the getters return empty
 * strings or null. The display string and the extra get the same value: the formatted line, the
 * raw content, or an empty string if parsing fails.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.dod;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageCustom;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.dod.CustomJoinSubGroupCardReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

import java.util.ArrayList;

/**
 * dod 子群邀请进群卡片
 */
public class CustomJoinSubGroupCardBean extends TUIMessageBean {
    private String displayString = "";
    private CustomJoinSubGroupCard mCustom;
    /**
     * Two %s slots: the joiner comes first, then the inviter.
     */
    private static final String formatStr = "%s通过%s的邀请，加入群聊";

    @Override
    public String onGetDisplayString() {
        return displayString;
    }

    @Override
    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        return CustomJoinSubGroupCardReplyQuoteBean.class;
    }

    /**
     * Returns null both before parsing and when the payload has no activitys array.
     */
    public ArrayList<CustomJoinSubGroupCard.CustomJoinSubGroupCardDyItem> getActivitys() {
        if (null != mCustom) {
            return mCustom.activitys;
        }
        return null;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        byte[] data = v2TIMMessage.getCustomElem().getData();
        String dataStr = new String(data);
        TUIChatLog.d("CustomShareActivity", "data = " + dataStr);
        try {
            Gson gson = new Gson();
            MessageCustom pushCustom = gson.fromJson(dataStr, MessageCustom.class);
            if (null != pushCustom) {
                // The message's content is kept as a fallback. It is replaced below only when the
                // card payload parses.
                displayString = pushCustom.content;
                String infoJson = pushCustom.data.toString();
                CustomJoinSubGroupCard customBean = gson.fromJson(infoJson, CustomJoinSubGroupCard.class);
                if (null != customBean) {
                    mCustom = customBean;
                    displayString = getFormatDisplayString();
                }
            }
        } catch (JsonSyntaxException e) {
            System.out.println(e.toString());
        }
        // Runs after the try block, so the extra is set even when JSON parsing throws. It then
        // holds the last display string that was reached.
        setExtra(displayString);
    }

    public String getFormatDisplayString() {
        String loginUser = TUILogin.getLoginUser();
        String join_uid = getJoinUid();
        String inviter_uid = getInviterUid();
        // Either side that matches the logged-in user becomes 你, and the other side gets an @
        // before the nickname. For example, joiner nick X invited by the current user gives
        // @X通过你的邀请，加入群聊.
        String join = TextUtils.equals(join_uid, loginUser) ? "你" : getFormatJoinNick();
        String inviter = TextUtils.equals(inviter_uid, loginUser) ? "你" : getFormatInviterNick();
        return String.format(formatStr, join, inviter);
    }

    public String getFormatInviterNick() {
        return "@" + getInviterNick();
    }

    public String getFormatJoinNick() {
        return "@" + getJoinNick();
    }

    public String getInviterNick() {
        if (null != mCustom) {
            return mCustom.inviter_nick;
        }
        return "";
    }

    public String getInviterUid() {
        if (null != mCustom) {
            return mCustom.inviter_uid;
        }
        return "";
    }

    public String getJoinAvatar() {
        if (null != mCustom) {
            return mCustom.join_avatar;
        }
        return "";
    }

    public String getJoinNick() {
        if (null != mCustom) {
            return mCustom.join_nick;
        }
        return "";
    }

    public String getJoinUid() {
        if (null != mCustom) {
            return mCustom.join_uid;
        }
        return "";
    }
}
