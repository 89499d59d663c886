/*
 * Builds the display text for a nudge message. The outer MessageCustom is parsed, its data is
 * written back to JSON with Gson and read as a NudgedEntity, and the text is chosen by isSelf.
 * Unlike the sibling beans, this one ignores the outer content field. The built text is also
 * stored as the extra.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.dod;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageCustom;

import java.io.Serializable;

/**
 *  dod 自定义消息
 */
public class CustomNudgedMessageBean extends TUIMessageBean  {

    /**
     * Null until onProcessMessage builds it, and it stays null if the payload does not parse. In
     * that case both onGetDisplayString and the extra are null.
     */
    private String text;

    public String getText() {
        return text;
    }



    @Override
    public String onGetDisplayString() {
        return getText();
    }

    public class  NudgedEntity implements Serializable {
        private int from_user_id;
        private String from_user;
        private int to_user_id;
        private String to_user;
        private String msg;

        public int getFromUserId() {
            return from_user_id;
        }

        public String getFromUser() {
            return from_user;
        }
        public int getToUserId() {
            return to_user_id;
        }
        public String getToUser() {
            return to_user;
        }

        public String getMsg() {
            return msg;
        }
    }


    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        byte[] data = v2TIMMessage.getCustomElem().getData();
        String dataStr = new String(data);
        try {
            Log.w("自定义消息", "戳了戳消息：  "+dataStr);
            Gson gson = new Gson();
            MessageCustom custom = gson.fromJson(dataStr, MessageCustom.class);
            if (null != custom) {
                // Re-serializes data with Gson instead of calling toString, so the inner object
                // becomes JSON text before the second parse.
                String infoJson = gson.toJson(custom.data);
                NudgedEntity customBean = gson.fromJson(infoJson, NudgedEntity.class);
                if (null != customBean) {
                    try {
                        int fromUserId = customBean.getFromUserId();
                    }
                    catch (Exception ignored){

                    }
                    try {
                        // When isSelf is true, the text is "你"戳了戳 followed by the target's to_user
                        // name. Otherwise the sender's from_user name comes first, for example
                        // X戳了戳"你".
                        if (isSelf()) {
                            text = "\"你\"戳了戳" +customBean.getToUser();
                        }
                        else {
                            text = customBean.getFromUser() + "戳了戳\"你\"";
                        }
                    }
                    catch (JsonSyntaxException e){
                        System.out.println(e.toString());
                    }
                }
            }
        } catch (JsonSyntaxException e) {
            System.out.println(e.toString());
        }
        setExtra(text);
    }

}
