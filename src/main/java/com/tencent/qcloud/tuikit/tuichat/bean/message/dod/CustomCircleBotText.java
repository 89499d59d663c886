/*
 * Serializable bot-card payload: icon URL, text, subtitle, jump URL, one button item and a list of
 * items, each with text, colored text, a color value and a parameter.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.dod;

import java.io.Serializable;
import java.util.ArrayList;

public class CustomCircleBotText implements Serializable {
    public String iconUrl = "";
    public String text = "";
    public String subtitle = "";
    public String jump_url = "";
    public RichTextItem btnText;
    public ArrayList<RichTextItem> richTextList;

    public class RichTextItem implements Serializable {
        public String text = "";
        public String colorText = "";
        public String colorValue = "";
        public String param = "";
    }
}
