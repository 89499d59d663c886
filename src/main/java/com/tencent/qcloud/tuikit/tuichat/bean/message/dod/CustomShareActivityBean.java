/*
 * Holds one custom chat message whose JSON payload describes a shared activity post: IDs, title,
 * image, author, pictures, media type and related fields. onProcessMessage binds the data part to
 * CustomShareActivity and builds the display text from it rather than from the message's content
 * field. The getters read the bound object and fall back to empty values before a successful
 * parse.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.dod;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageCustom;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.dod.CustomShareActivityReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

import java.util.ArrayList;

public class CustomShareActivityBean extends TUIMessageBean {

    private String displayString = "";
    private CustomShareActivity mCustomShareActivity;

    public String getActivityId() {
        return mCustomShareActivity != null ? mCustomShareActivity.activity_id : "";
    }

    public String getImage() {
        return mCustomShareActivity != null ? mCustomShareActivity.image : "";
    }

    public String getTitle() { return mCustomShareActivity != null ? mCustomShareActivity.title : ""; }

    public String getAvatar() { return mCustomShareActivity != null ? mCustomShareActivity.avatar : ""; }

    public String getAuthor() { return mCustomShareActivity != null ? mCustomShareActivity.author : ""; }

    public ArrayList<String> getPictures() {
        // Returns null both before parsing and when the payload had no pictures.
        return mCustomShareActivity != null ? mCustomShareActivity.pictures : null;
    }

    public String getUid() {
        return mCustomShareActivity != null ? mCustomShareActivity.uid : "";
    }

    public String getComment() { return mCustomShareActivity != null ? mCustomShareActivity.commentCount : ""; }

    public String getServerId() { return mCustomShareActivity != null ? mCustomShareActivity.server_id : ""; }
    public int getMediaType() { return mCustomShareActivity != null ? mCustomShareActivity.media_type : 0; }

    @Override
    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        return CustomShareActivityReplyQuoteBean.class;
    }

    @Override
    public String onGetDisplayString() {
        return displayString;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String data = new String(v2TIMMessage.getCustomElem().getData());
        TUIChatLog.d("CustomShareActivity", "data = " + data);
        try {
            MessageCustom customShareActivityBean = new Gson().fromJson(data, MessageCustom.class);
            if (customShareActivityBean != null) {
                // Here data is converted with toString, not toJson, before it is parsed into the
                // typed class.
                String dataString = customShareActivityBean.data.toString();
                CustomShareActivity customShareActivity = new Gson().fromJson(dataString, CustomShareActivity.class);
                if (customShareActivity != null) {
                    mCustomShareActivity = customShareActivity;
                    // Display text is built only when author is non-empty; otherwise it stays as
                    // it was, normally empty. With title "Trip" the text is "【分享】Trip". With an
                    // empty title and media_type 2 it is "【分享】视频", and with media_type 1 it is
                    // "【分享】图片".
                    if (mCustomShareActivity.author != null && !mCustomShareActivity.author.isEmpty()) {
                        // 无标题时按媒体类型显示：2 为视频，其余为图片
                        displayString = "【分享】" + (TextUtils.isEmpty(mCustomShareActivity.title) ? (2 == getMediaType() ? "视频" : "图片") : mCustomShareActivity.title);
                    }
                }
            }
        } catch (JsonSyntaxException e) {
            System.out.println(e.toString());
        }

        // Called on every path, so the stored extra matches the current display text, which is
        // empty after a failed first parse.
        setExtra(displayString);
    }
}
