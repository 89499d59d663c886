/*
 * Gson-bound payload for a shared activity post; the field initializers supply empty strings and
 * zeros for any keys the JSON leaves out.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.dod;

import java.io.Serializable;
import java.util.ArrayList;

public class CustomShareActivity implements Serializable {
    public String activity_id = "";
    public String image = "";
    public String title = "";
    public String avatar = "";
    public String author = "";
    /**
     * The only reference field without a default, so it is null when the payload has no pictures
     * key.
     */
    public ArrayList<String> pictures;
    public String uid = "";
    public String commentCount = "";
    public String server_id = "";
    public String user_server_name = "";
    public String circle_channel_id = "";
    public String topic_ids = "";
    public int media_type = 0;
    public int current_status = 0;
    public int publish_type = 0;
}
