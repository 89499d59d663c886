/*
 * Parses a custom IM message into a tips message. The outer MessageCustom supplies the display
 * text, and its data part is parsed into the nested CustomMenterTips. getCustomMenterTips exposes
 * the tips object read-only, and it is null until onProcessMessage succeeds.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.dod;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageCustom;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

import java.io.Serializable;

/**
 * dod 师徒提示消息
 */
public class CustomMenterTipsBean extends TUIMessageBean {
    private String displayString = "";

    /**
     * 提示字段
     */
    private CustomMenterTips mCustomBean;

    @Override
    public String onGetDisplayString() {
        return displayString;
    }

    /**
     * 获取 师徒提示信息
     */
    public CustomMenterTips getCustomMenterTips(){
        return mCustomBean ;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        byte[] data = v2TIMMessage.getCustomElem().getData();
        String dataStr = new String(data);
        try {
            // The log call sits inside the try, but it cannot throw JsonSyntaxException, so it
            // behaves as if it were outside.
            TUIChatLog.d("CustomMenterTips", "data = " + dataStr);
            Gson gson = new Gson();
            MessageCustom custom = gson.fromJson(dataStr, MessageCustom.class);
            if (null != custom) {
                // The outer content is stored before the inner parse, so a bad data part still
                // leaves this text as the display string.
                displayString = custom.content ;
                String infoJson = custom.data.toString();
                CustomMenterTips customBean = gson.fromJson(infoJson, CustomMenterTips.class);
                if (null != customBean) {
                    mCustomBean = customBean ;
                }
            }
        } catch (JsonSyntaxException e) {
            System.out.println(e.toString());
        }
        setExtra(displayString);
    }

    /**
     * Gson fills the private fields by reflection, so only getters are needed. Fields missing from
     * the JSON stay null, and type stays 0.
     */
    public class CustomMenterTips implements Serializable {
        private String postfix_des;
        private String prefix_des;
        private String relation_id;
        private int type;
        private String url;

        public String getPostfix_des() {
            return postfix_des;
        }

        public String getPrefix_des() {
            return prefix_des;
        }

        public String getRelation_id() {
            return relation_id;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }
    }
}
