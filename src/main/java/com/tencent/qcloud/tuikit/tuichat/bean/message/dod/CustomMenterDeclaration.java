/*
 * Gson target for a declaration payload. Text fields default to empty strings. The two UserInfo
 * objects and the tags and honors lists stay null when the JSON lacks them, and status starts at
 * 0.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.dod;

import java.io.Serializable;
import java.util.ArrayList;

/**
 *  dod 自定义消息
 */
public class CustomMenterDeclaration implements Serializable {
    public int type = 0;
    public String id = "";
    public String declaration = "";
    public String game_icon = "";
    public String world = "";
    public String mentor_url = "";
    public String disciple_url = "";
    public int status;
    public CustomMenterDeclaration.UserInfo mentor_info;
    public CustomMenterDeclaration.UserInfo disciple_info;
    public ArrayList<String> tags;
    public ArrayList<CustomMenterDeclaration.HonorItem> honors;

    public class HonorItem implements Serializable {
        public String icon = "";
        public String name = "";
    }

    public class UserInfo implements Serializable{
        public String user_id = "";
        public String avatar = "";
        public String nickname = "";
    }

}
