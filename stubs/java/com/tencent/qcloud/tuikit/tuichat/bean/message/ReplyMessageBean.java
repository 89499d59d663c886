// Stand-in for TUIKit's TUIChat (see TUIChatLog): a text message that replies to another. The quoted
// message is named in the message's cloud data ({"messageReply": {messageID, messageAbstract,
// messageSender, messageType}}); once the chat finds it, the quote is the bean that the quoted
// message's own getReplyQuoteBeanClass() names.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIReplyQuoteBean;

public class ReplyMessageBean extends TextMessageBean {
    private String originMsgId;
    private String originAbstract;
    private String originSender;
    private TUIReplyQuoteBean replyQuoteBean;

    /** The messageReply part of a message's cloud data; null when it replies to nothing. */
    public static JsonObject replyOf(V2TIMMessage message) {
        if (message.getCloudCustomData() == null) {
            return null;
        }
        try {
            JsonObject data = JsonParser.parseString(message.getCloudCustomData()).getAsJsonObject();
            return data.has("messageReply") ? data.getAsJsonObject("messageReply") : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        super.onProcessMessage(v2TIMMessage);
        JsonObject reply = replyOf(v2TIMMessage);
        originMsgId = reply.has("messageID") ? reply.get("messageID").getAsString() : null;
        originAbstract = reply.has("messageAbstract") ? reply.get("messageAbstract").getAsString() : "";
        originSender = reply.has("messageSender") ? reply.get("messageSender").getAsString() : "";
    }

    public String getOriginMsgId() {
        return originMsgId;
    }

    /** The quoted message, found: its quote bean reads what to show from it. */
    public void setOriginMessageBean(TUIMessageBean origin) {
        Class<? extends TUIReplyQuoteBean> quoteClass = origin.getReplyQuoteBeanClass();
        if (quoteClass == null) {
            return;
        }
        try {
            TUIReplyQuoteBean quote = quoteClass.newInstance();
            quote.setMessageBean(origin);
            quote.onProcessReplyQuoteBean(origin);
            replyQuoteBean = quote;
        } catch (ReflectiveOperationException e) {
            replyQuoteBean = null;
        }
    }

    /** Null until the quoted message is found. */
    public TUIReplyQuoteBean getReplyQuoteBean() {
        return replyQuoteBean;
    }

    /** What the sender's side put in the reply about the quoted message, shown until it is found. */
    public String getOriginAbstract() {
        return originSender + ": " + originAbstract;
    }
}
