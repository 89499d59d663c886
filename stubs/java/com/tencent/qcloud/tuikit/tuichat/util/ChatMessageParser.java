// Stand-in for TUIKit's TUIChat (see TUIChatLog): turns IM messages into the beans the chat screens
// show. Custom messages carry a MessageCustom JSON whose businessID picks the app's bean; TUIKit's
// registration of these beans is not in the tree, so the table is kept here. The ids "web_card",
// "shareActivity" and "gamePartnerText" are the ones the app sends; the others follow the bean
// names, as the server's ids are not in the tree.
package com.tencent.qcloud.tuikit.tuichat.util;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageCustom;
import com.tencent.qcloud.tuikit.tuichat.bean.message.FaceMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.FileMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ImageMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ReplyMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TipsMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.VideoMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.dod.*;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatMessageParser {
    private static final String TAG = "ChatMessageParser";
    private static final Map<String, Class<? extends TUIMessageBean>> CUSTOM_BEANS = new HashMap<>();

    static {
        CUSTOM_BEANS.put("web_card", CustomWebCardBean.class);
        CUSTOM_BEANS.put("shareActivity", CustomShareActivityBean.class);
        CUSTOM_BEANS.put("gamePartnerText", CustomGamePartnerTextBean.class);
        CUSTOM_BEANS.put("announcement", CustomAnnouncementBean.class);
        CUSTOM_BEANS.put("banTalkingNotice", CustomBanTalkingNoticeBean.class);
        CUSTOM_BEANS.put("circleBotText", CustomCircleBotTextBean.class);
        CUSTOM_BEANS.put("coinRedEnvelope", CustomCoinRedEnvelopeBean.class);
        CUSTOM_BEANS.put("coinRedEnvelopeTips", CustomCoinRedEnvelopeTipsBean.class);
        CUSTOM_BEANS.put("funCheckInGen", CustomFunCheckInGenBean.class);
        CUSTOM_BEANS.put("funCheckInInvite", CustomFunCheckInInviteBean.class);
        CUSTOM_BEANS.put("groupCollect", CustomGroupCollectBean.class);
        CUSTOM_BEANS.put("joinSubGroupCard", CustomJoinSubGroupCardBean.class);
        CUSTOM_BEANS.put("logistics", CustomLogisticsBean.class);
        CUSTOM_BEANS.put("menterDeclaration", CustomMenterDeclarationBean.class);
        CUSTOM_BEANS.put("menterTips", CustomMenterTipsBean.class);
        CUSTOM_BEANS.put("miniGameInvite", CustomMiniGameInviteBean.class);
        CUSTOM_BEANS.put("nudgedMessage", CustomNudgedMessageBean.class);
        CUSTOM_BEANS.put("officialNumberImageText", CustomOfficialNumberImageTextBean.class);
        CUSTOM_BEANS.put("petSpark", CustomPetSparkBean.class);
        CUSTOM_BEANS.put("petTips", CustomPetTipsBean.class);
        CUSTOM_BEANS.put("robotAttendance", CustomRobotAttendanceBean.class);
        CUSTOM_BEANS.put("sendGift", CustomSendGiftBean.class);
        CUSTOM_BEANS.put("strangerLimitSend", CustomStrangerLimitSendBean.class);
        CUSTOM_BEANS.put("subGroupInvite", CustomSubGroupInviteBean.class);
        CUSTOM_BEANS.put("systemMsg", CustomSystemMsgBean.class);
    }

    /** The bean for a message; null for null. */
    public static TUIMessageBean parseMessage(V2TIMMessage message) {
        if (message == null) {
            return null;
        }
        Class<? extends TUIMessageBean> beanClass = beanClassOf(message);
        TUIMessageBean bean;
        try {
            bean = beanClass.newInstance();
        } catch (ReflectiveOperationException e) {
            TUIChatLog.e(TAG, "cannot create " + beanClass + ": " + e);
            bean = new TipsMessageBean();
        }
        bean.setCommonAttribute(message);
        bean.onProcessMessage(message);
        return bean;
    }

    public static List<TUIMessageBean> parseMessageList(List<V2TIMMessage> messages) {
        List<TUIMessageBean> out = new ArrayList<>();
        for (V2TIMMessage m : messages) {
            out.add(parseMessage(m));
        }
        return out;
    }

    private static Class<? extends TUIMessageBean> beanClassOf(V2TIMMessage message) {
        if (message.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED) {
            return TipsMessageBean.class;
        }
        switch (message.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                return ReplyMessageBean.replyOf(message) != null ? ReplyMessageBean.class : TextMessageBean.class;
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                return ImageMessageBean.class;
            case V2TIMMessage.V2TIM_ELEM_TYPE_FACE:
                return FaceMessageBean.class;
            case V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO:
                return VideoMessageBean.class;
            case V2TIMMessage.V2TIM_ELEM_TYPE_FILE:
                return FileMessageBean.class;
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                String businessID = businessIDOf(message);
                Class<? extends TUIMessageBean> custom = businessID == null ? null : CUSTOM_BEANS.get(businessID);
                return custom != null ? custom : TipsMessageBean.class;
            // A sound message also lands here and becomes a tips bean, while TUIKit parses it into
            // its own voice message bean.
            default:
                return TipsMessageBean.class;
        }
    }

    private static String businessIDOf(V2TIMMessage message) {
        if (message.getCustomElem() == null || message.getCustomElem().getData() == null) {
            return null;
        }
        try {
            MessageCustom custom = new Gson().fromJson(new String(message.getCustomElem().getData(), StandardCharsets.UTF_8), MessageCustom.class);
            return custom == null ? null : custom.businessID;
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    /** The bracketed kind shown before a quoted message's text; "" for text. */
    public static String getMsgTypeStr(int msgType) {
        switch (msgType) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                return "[图片]";
            case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                return "[语音]";
            case V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO:
                return "[视频]";
            case V2TIMMessage.V2TIM_ELEM_TYPE_FILE:
                return "[文件]";
            case V2TIMMessage.V2TIM_ELEM_TYPE_FACE:
                return "[动画表情]";
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                return "[自定义消息]";
            default:
                return "";
        }
    }
}
