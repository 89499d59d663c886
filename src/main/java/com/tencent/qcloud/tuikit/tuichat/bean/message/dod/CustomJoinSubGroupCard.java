/*
 * Holds the payload of a sub-group join card as Gson parses it: who joined, who invited them, and
 * an optional list of activity items, each with an id and a picture URL.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.dod;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * dod 子群邀请进群卡片
 */
public class CustomJoinSubGroupCard implements Serializable {
    public String join_uid = "";//被邀请者user_id
    public String join_avatar = "";//被邀请者头像 URL
    public String join_nick = "";//被邀请者昵称
    public String inviter_uid = "";//邀请人user_id
    public String inviter_nick = "";//邀请人昵称

    public ArrayList<CustomJoinSubGroupCardDyItem> activitys = null;

    public class CustomJoinSubGroupCardDyItem implements Serializable{
        public String activity_id = "";//活动分享ID
        public String dy_pic = "";//	照片url
    }
}
