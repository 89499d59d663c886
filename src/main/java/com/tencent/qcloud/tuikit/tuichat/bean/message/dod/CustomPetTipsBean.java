/*
 * Holds one custom chat message whose JSON payload holds a list of tip items, each with content,
 * button text, a user ID and a link. onProcessMessage stores the parsed list and builds the
 * display text from the items, ignoring the message's own content field. getCustomPetTips and
 * onGetDisplayString return the stored results.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.dod;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageCustom;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

import java.io.Serializable;
import java.util.ArrayList;

public class CustomPetTipsBean extends TUIMessageBean {
    private String displayString = "";
    private CustomPetTips mCustomBean;

    public CustomPetTips getCustomPetTips() {
        return mCustomBean;
    }

    public class CustomPetTips implements Serializable {
        private ArrayList<PetTipsItem> pet;
        public ArrayList<PetTipsItem> getPet() {
            return this.pet;
        }
    }

    /**
     * The getters rename payload keys: btn_txt is read through getOperateTxt and fenberex_skip
     * through getFenberexUrl.
     */
    public class  PetTipsItem implements Serializable {
        private String content;
        private String btn_txt;
        private String fenberex_skip;

        private String user_id;
        public String getContent() {
            return this.content;
        }
        public String getOperateTxt() {
            return this.btn_txt;
        }
        public String getUserId() {
            return this.user_id;
        }
        public String getFenberexUrl() {
            return this.fenberex_skip;
        }

    }

    @Override
    public String onGetDisplayString() {
        return displayString;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String data = new String(v2TIMMessage.getCustomElem().getData());
        try {
            TUIChatLog.d("CustomPetTips", "data = " + data);
            MessageCustom customBean = new Gson().fromJson(data, MessageCustom.class);
            if (customBean != null) {
                String dataString = customBean.data.toString();
                CustomPetTips customPetTips = new Gson().fromJson(dataString, CustomPetTips.class);

                if (customPetTips != null) {
                    mCustomBean = customPetTips;

                    ArrayList<PetTipsItem> tipsList = customPetTips.getPet();
                    // A missing pet list is iterated as empty, which leaves displayString
                    // unchanged.
                    for (PetTipsItem petTipsItem : tipsList == null ? new ArrayList<PetTipsItem>() : tipsList) {
                        String senderUserId = v2TIMMessage.getUserID();
                        String userId = petTipsItem.getUserId();
                        // Only items not addressed to the message's sender count. An item with a
                        // null user_id counts, and an item whose user_id equals the sender's ID is
                        // skipped.
                        if (userId == null || !userId.equals(senderUserId)) {
                            String content = petTipsItem.getContent();
                            String operateText = petTipsItem.getOperateTxt();
                            String text = content == null ? "" : petTipsItem.getContent();
                            String operate = operateText == null ? "" : petTipsItem.getOperateTxt();

                            // Each counted item overwrites the text, so the last one wins. For
                            // item A (user_id equal to the sender) and item B (user_id "u2",
                            // content "Hi", btn_txt "Go"), the result is "HiGo". If every item is
                            // skipped, the text stays as it was, normally empty.
                            displayString = text + operate;
                        }
                    }
                }
            }
        } catch (JsonSyntaxException e) {
            System.out.println(e.toString());
        }

        setExtra(displayString);
    }


}
