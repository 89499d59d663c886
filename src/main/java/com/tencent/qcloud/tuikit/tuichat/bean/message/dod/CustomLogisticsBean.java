/*
 * Parses a custom IM message into an order message. The bytes become a MessageCustom, and its data
 * part is parsed again into a CustomLogistics that holds a link and order text. The display string
 * is the message's content field, not the order text, and it is also stored as the extra. The
 * getters return empty strings until onProcessMessage has parsed a payload.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.dod;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageCustom;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.dod.CustomLogisticsReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

/**
 * dod 自定义消息
 */
public class CustomLogisticsBean extends TUIMessageBean  {
    private String displayString = "";
    private CustomLogistics mCustomItem;

    @Override
    public String onGetDisplayString() {
        return displayString;
    }

    @Override
    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        return CustomLogisticsReplyQuoteBean.class;
    }


    /**
     * 获取 跳转链接
     */
    public String getLinkUrl(){
        // Returns an empty string before parsing. It can still return null if the payload had no
        // link field, because CustomLogistics gives its fields no default.
        if (mCustomItem!=null){
            return mCustomItem.link ;
        }
        return "" ;
    }

    /**
     * 获取 订单文案
     */
    public String  getOrderDes(){
        if (mCustomItem!= null){
            return mCustomItem.orderDesc ;
        }
        return "" ;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        byte[] data = v2TIMMessage.getCustomElem().getData();
        String dataStr = new String(data);
        TUIChatLog.d("CustomLogisticsBean", "data = " + dataStr);
        try {
            Gson gson = new Gson();
            MessageCustom pushCustom = gson.fromJson(dataStr, MessageCustom.class);
            if (null != pushCustom) {
                displayString = pushCustom.content;
                String infoJson = pushCustom.data.toString();
                CustomLogistics customBean = gson.fromJson(infoJson, CustomLogistics.class);
                if (null != customBean) {
                    mCustomItem = customBean  ;
                }
            }
        } catch (JsonSyntaxException e) {
            System.out.println(e.toString());
        }
        // Set outside the try, so the extra is written even after a parse error. It then holds the
        // content if parsing got that far, otherwise an empty string.
        setExtra(displayString);
    }
}
