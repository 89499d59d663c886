/*
 * Message bean for a custom announcement. onProcessMessage decodes the custom element's bytes with
 * the platform's default charset and parses them as a MessageCustom. It takes the content as
 * display text and parses the text of the data part as a CustomAnnouncement. The getters and
 * onGetDisplayString then read what it stored.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.dod;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageCustom;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.dod.CustomAnnouncementReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class CustomAnnouncementBean extends TUIMessageBean {

  private CustomAnnouncement mCustomAnnouncement;
  private String displayString = "";
  public CustomAnnouncementBean() {
  }

  /**
   * Returns "" until onProcessMessage has stored a parsed announcement.
   */
  public String getAnnounceContent() {
    if (mCustomAnnouncement != null) {
      return mCustomAnnouncement.announceContent;
    }
    return "";
  }

  @Override
  public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
    return CustomAnnouncementReplyQuoteBean.class;
  }

  @Override
  public String onGetDisplayString() {
    return displayString;
  }

  @Override
  public void onProcessMessage(V2TIMMessage v2TIMMessage) {
    byte[] data = v2TIMMessage.getCustomElem().getData();
    String dataString = new String(data);
    TUIChatLog.d("CustomAnnouncement", "data = " +dataString);
    try {
      MessageCustom messageCustom = new Gson().fromJson(dataString, MessageCustom.class);
      if (messageCustom != null) {
          String gsonString = messageCustom.data.toString();
          // Empty or null content leaves the display text at "" instead of overwriting it.
          if(!TextUtils.isEmpty(messageCustom.content)){
              displayString = messageCustom.content;
          }
          CustomAnnouncement customAnnouncement = new Gson().fromJson(gsonString, CustomAnnouncement.class);
          if (customAnnouncement != null) {
              mCustomAnnouncement = customAnnouncement;
          }
      }

    } catch (JsonSyntaxException exception) {
      System.out.println(exception.toString());
    }
    // Runs even after a parse failure and stores whatever display text is current as the extra.
    setExtra(displayString);
  }
}
