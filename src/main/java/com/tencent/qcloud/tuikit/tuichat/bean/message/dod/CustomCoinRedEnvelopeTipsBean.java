/*
 * Message bean for a red-envelope status tip. onProcessMessage parses the custom element as a
 * MessageCustom and parses the text of its data part as the inner CustomCoinRedEnvelopeTips. It
 * then replaces the raw content with a sentence that getFormatDisplayString builds from the tip
 * type, the logged-in user and the tip's user IDs and nicknames.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.dod;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageCustom;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

import java.io.Serializable;

public class CustomCoinRedEnvelopeTipsBean extends TUIMessageBean {

  private CustomCoinRedEnvelopeTips mCustomCoinRedEnvelopeTips;
  private String displayString = "";

  public CustomCoinRedEnvelopeTipsBean() {
  }

  public CustomCoinRedEnvelopeTips getCustomCoinRedEnvelopeTips() {
    return mCustomCoinRedEnvelopeTips;
  }

  /**
   * Needs a parsed tip object, which onProcessMessage sets just before calling this. Type 1 says
   * who took whose envelope and writes "你" for whichever side is the logged-in user: with login
   * "u1", rec_uid "u1" and send_nick "Bob" it gives "你领取了Bob的红包". Type 2 reports the envelope
   * emptied after rec_spent. Other types keep the raw content.
   */
  public String getFormatDisplayString() {
    // 未知类型沿用原始的显示文本
    String formatDisplayString = displayString;
    String selfUid = TUILogin.getLoginUser();
    switch (mCustomCoinRedEnvelopeTips.getType()) {
      case 1:
        formatDisplayString =
            ((TextUtils.equals(selfUid, mCustomCoinRedEnvelopeTips.getRec_uid())) ? "你"
                : mCustomCoinRedEnvelopeTips.getRec_nick()) + "领取了" +
                    ((TextUtils.equals(selfUid, mCustomCoinRedEnvelopeTips.getSend_uid())) ? "你" : mCustomCoinRedEnvelopeTips.getSend_nick()) + "的红包";
        break;
      case 2:
        // rec_spent is shown in the largest unit below its limit, using integer division: 45 gives
        // "45秒", 150 gives "2分钟" and 7200 gives "2小时". 86400 or more leaves the time part empty.
        String timeStr = "";
        if (mCustomCoinRedEnvelopeTips.getRec_spent() < 60) {
          timeStr = mCustomCoinRedEnvelopeTips.getRec_spent() + "秒";
        } else if (mCustomCoinRedEnvelopeTips.getRec_spent() < 60 * 60) {
          timeStr = (mCustomCoinRedEnvelopeTips.getRec_spent() / 60) + "分钟";
        }
        else if (mCustomCoinRedEnvelopeTips.getRec_spent() < 60 * 60*24) {
          timeStr = (mCustomCoinRedEnvelopeTips.getRec_spent() / (60*60)) + "小时";
        }
        formatDisplayString =
            ((TextUtils.equals(selfUid, mCustomCoinRedEnvelopeTips.getSend_uid())) ? "你"
                : mCustomCoinRedEnvelopeTips.getSend_nick()) + "的红包" +timeStr+
                "被领完";
        break;
    }
    return formatDisplayString;
  }

  @Override public String onGetDisplayString() {
    return displayString;
  }

  @Override public void onProcessMessage(V2TIMMessage v2TIMMessage) {
    byte[] data = v2TIMMessage.getCustomElem().getData();
    String dataString = new String(data);
    try {
      TUIChatLog.d("CustomCoinRedEnvelopeTips", "data = " +dataString);
      MessageCustom messageCustom = new Gson().fromJson(dataString, MessageCustom.class);
      if (messageCustom!=null) {
        displayString = messageCustom.content;
        String gsonString = messageCustom.data.toString();
        CustomCoinRedEnvelopeTips customCoinRedEnvelopeTips =
            new Gson().fromJson(gsonString, CustomCoinRedEnvelopeTips.class);
        if (customCoinRedEnvelopeTips != null) {
          mCustomCoinRedEnvelopeTips = customCoinRedEnvelopeTips;
          // Replaces the raw content only when the tip parses; otherwise the content stays as the
          // display text.
          displayString = getFormatDisplayString();
        }
      }

    } catch (JsonSyntaxException exception) {
      System.out.println(exception.toString());
    }
    setExtra(displayString);
  }


  /**
   * Gson fills these private fields by JSON key name. Ints absent from the JSON stay 0, which
   * matches neither case in the formatter, so such a tip keeps its raw content.
   */
  public class CustomCoinRedEnvelopeTips implements Serializable {

    private String envo_id;
    private String rec_uid;
    private String rec_nick;
    private String send_uid;
    private String send_nick;
    private int type;
    private int rec_spent;

    public String getEnvo_id() {
      return envo_id;
    }

    public String getRec_uid() {
      return rec_uid;
    }

    public String getRec_nick() {
      return rec_nick;
    }

    public String getSend_uid() {
      return send_uid;
    }

    public String getSend_nick() {
      return send_nick;
    }

    public int getType() {
      return type;
    }

    public int getRec_spent() {
      return rec_spent;
    }
  }
}
