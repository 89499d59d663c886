/*
 * Holds one custom chat message whose JSON payload carries a card with a title, description, icon,
 * status, expiry time, inviting user ID and request ID. onProcessMessage decodes the custom bytes
 * and stores both the message's content text and the typed card. getCustomPetSpark and
 * onGetDisplayString then return that stored state.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.dod;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageCustom;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

import java.io.Serializable;

public class CustomPetSparkBean  extends TUIMessageBean {
    private String displayString = "";
    private CustomPetSpark mCustomBean;

    public CustomPetSpark getCustomPetSpark() {
        return mCustomBean;
    }

    /**
     * Gson fills these fields from payload keys of the same names. Keys missing from the payload
     * leave the strings and exp_at null and status at 0.
     */
    public class  CustomPetSpark implements Serializable {
        private String title;
        private String desc;
        private String spark_icon;
        private int status;
        private Long exp_at;
        private String invite_user_id;
        private String request_id;

        public String getTitle() {
            return this.title;
        }
        public String getDesc() {
            return this.desc;
        }
        public String getSparkIcon() {
            return this.spark_icon;
        }
        public int getStatus() { return this.status; }
        public Long getExpAt() { return this.exp_at; }
        public String getInvite_user_id() { return this.invite_user_id; }
        public String getRequestId() { return this.request_id; }
    }

    @Override
    public String onGetDisplayString() {
        return displayString;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String data = new String(v2TIMMessage.getCustomElem().getData());
        try {
            TUIChatLog.d("CustomPetSpark", "data = " + data);

            MessageCustom customBean = new Gson().fromJson(data, MessageCustom.class);
            if (customBean != null) {
                // The display text is taken before the inner parse, so it is kept even when the
                // card part yields nothing.
                displayString = customBean.content;
                // Here data is converted with toString rather than toJson, so the text parsed next
                // depends on how the type of data renders itself.
                String dataString = customBean.data.toString();
                CustomPetSpark customPetSpark = new Gson().fromJson(dataString, CustomPetSpark.class);
                if (customPetSpark != null) {
                    mCustomBean = customPetSpark;
                }
            }
        } catch (JsonSyntaxException e) {
            System.out.println(e.toString());
        }

        setExtra(displayString);
    }


}
