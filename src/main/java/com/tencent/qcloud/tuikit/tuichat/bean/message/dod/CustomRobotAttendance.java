/*
 * Plain Gson-bound payload for an attendance card, holding a count, a list of avatar URLs and a
 * link.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.dod;

import java.io.Serializable;
import java.util.ArrayList;

public class CustomRobotAttendance implements Serializable {
    public int number;
    public ArrayList<String> avatar;
    public String url;

}
