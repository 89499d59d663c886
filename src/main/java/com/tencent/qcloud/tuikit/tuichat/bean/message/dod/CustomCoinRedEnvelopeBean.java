/*
 * Message bean for a coin red envelope. onProcessMessage parses the custom element as a
 * MessageCustom and parses the text of its data part as a CustomCoinRedEnvelope. It builds the
 * display text from that envelope and sets the sender's nickname prefix. The getters forward to
 * the parsed envelope, with fallbacks of "", null or false until one is stored.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.dod;

import com.zaldador.utilslib.bean.CustomCoinRedEnvelope;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageCustom;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.dod.CustomCoinRedEnvelopeReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

import java.util.ArrayList;

public class CustomCoinRedEnvelopeBean extends TUIMessageBean {
  private CustomCoinRedEnvelope mCustomCoinRedEnvelope;
  private String displayString = "";
  public CustomCoinRedEnvelopeBean() {
  }
  public String getCover() {
    return  mCustomCoinRedEnvelope!=null?mCustomCoinRedEnvelope.getCover():"";
  }

  /**
   * Returns the stored envelope itself, or null before parsing.
   */
  public CustomCoinRedEnvelope getmCustomCoinRedEnvelope() {
    return mCustomCoinRedEnvelope;
  }

  public String getCw() {
    return  mCustomCoinRedEnvelope!=null?mCustomCoinRedEnvelope.getCw():"";
  }

  public ArrayList<String> getRecUid() {
   return  mCustomCoinRedEnvelope!=null?mCustomCoinRedEnvelope.getRec_uid():null;
  }

  public boolean getIsComp() {
   return  mCustomCoinRedEnvelope!=null?mCustomCoinRedEnvelope.is_comp():false;
  }

  public boolean getIsExp() {
   return  mCustomCoinRedEnvelope!=null?mCustomCoinRedEnvelope.is_exp():false;
  }

  public String getEnvoId() {
    return  mCustomCoinRedEnvelope!=null?mCustomCoinRedEnvelope.getEnvo_id():"";
  }
  @Override
  public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
    return CustomCoinRedEnvelopeReplyQuoteBean.class;
  }

  @Override
  public String onGetDisplayString() {
    return displayString;
  }

  @Override
  public void onProcessMessage(V2TIMMessage v2TIMMessage) {
    byte[] data = v2TIMMessage.getCustomElem().getData();
    String dataString = new String(data);
    TUIChatLog.d("CustomCoinRedEnvelope", "data = " +dataString);
    try {
      MessageCustom messageCustom = new Gson().fromJson(dataString, MessageCustom.class);
      if (messageCustom!=null){
        // Content is only a fallback; it is replaced once the envelope parses.
        displayString = messageCustom.content;
        String gsonString = messageCustom.data.toString();
        CustomCoinRedEnvelope customCoinRedEnvelope = new Gson().fromJson(gsonString, CustomCoinRedEnvelope.class);
        if(customCoinRedEnvelope!=null){
          mCustomCoinRedEnvelope = customCoinRedEnvelope;
          // Example: a cw of "abc" gives the display text "【红包】abc".
          displayString = "【红包】"+mCustomCoinRedEnvelope.getCw();
        }
      }
    } catch (JsonSyntaxException exception) {
      System.out.println(exception.toString());
    }
    setExtra(displayString);
    // Runs even if parsing failed; a nickname "Amy" becomes the prefix "Amy：" with a full-width
    // colon.
    setNickNamePrefix(v2TIMMessage.getNickName()+"：");
  }
}
