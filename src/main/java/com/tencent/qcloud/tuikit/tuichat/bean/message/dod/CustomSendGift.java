/*
 * A serializable payload for a gift message: the gift, its sender and receiver, and three card
 * texts. The texts default to empty strings and the count to 0. The gift and both users stay null
 * until they are assigned. The nested classes expose their private fields through getters only, so
 * nothing here writes them after construction.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.dod;

import java.io.Serializable;

/**
 * dod 送礼消息：礼物、送礼人、收礼人和卡片文案。
 */
public class CustomSendGift implements Serializable {
    public Gift gift;
    public GiftUser from_user;
    public GiftUser to_user;
    public String title = "";
    public String desc = "";
    public String feet = "";

    public static class Gift implements Serializable {
        private String gift_id = "";
        private String name = "";
        private String icon = "";
        private Long count = 0L;

        public String getGift_id() {
            return gift_id;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public Long getCount() {
            return count;
        }
    }

    public static class GiftUser implements Serializable {
        private String user_id = "";
        private String nick_name = "";
        private String avatar = "";

        public String getUser_id() {
            return user_id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
