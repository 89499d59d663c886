/*
 * Draws a one-line tip about a coin red-envelope event: a red-envelope icon followed by the
 * message's display string. The sender and receiver nicknames become blue clickable spans, except
 * the one belonging to the logged-in user, and the fixed red-envelope word is coloured red.
 * Tapping a nickname first calls onUserIconClick with that user's id, then
 * onRedEnvelopeTipsUserClick with both ids, a role code and the event type. The text is built
 * fresh on each bind. Any exception while building the spans is logged, and the view keeps
 * whatever text it had before.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.dod;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zaldador.utilslib.weight.VerticalImageSpan;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageBaseHolder;
import com.tencent.qcloud.tuikit.timcommon.interfaces.dod.TouchLinkMovementMethod;
import com.tencent.qcloud.tuikit.timcommon.util.TIMCommonLog;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.dod.CustomCoinRedEnvelopeTipsBean;

public class CustomCoinRedEnvelopeTipsHolder extends MessageBaseHolder {
    public static final String TAG = "CustomCoinRedEnvelopeTipsHolder";

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_tips;
    }

    private TextView mChatTipsTv;
    /**
     * This view is always hidden by layoutViews.
     */
    protected TextView mReEditText;

    public CustomCoinRedEnvelopeTipsHolder(View itemView) {
        super(itemView);
        mChatTipsTv = itemView.findViewById(R.id.chat_tips_tv);
        mReEditText = itemView.findViewById(R.id.re_edit);
    }
    /**
     * Only the first occurrence of ClickText is marked, so spanText must be the exact string
     * spanString was built from for the indices to line up. Example: content "? Amy took..." with
     * ClickText "Amy" gives start 2 and len 5, so the span covers [2,5). A missing ClickText gives
     * start -1, and a null one fails on indexOf; in both cases the exception reaches the catch in
     * layoutViews and no text is set.
     */
    private void setClickSpan(String spanText, String ClickText, Spannable spanString, String uid, String colorStr, TUIMessageBean messageInfo, int position, V2TIMValueCallback<String> valueCallback) {
        int start = spanText.indexOf(ClickText);
        int len = ClickText.length() + start;
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // An empty uid skips the profile click, but the extra callback still runs if one
                // was supplied.
                if (!TextUtils.isEmpty(uid) && onItemClickListener != null) {
                    onItemClickListener.onUserIconClick(view, position, messageInfo, uid);
                }

                if(valueCallback != null){
                    valueCallback.onSuccess(uid);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Each span takes its own colour and no underline, so the linked names look like
                // plain coloured text.
                ds.setColor(Color.parseColor(colorStr));
                ds.setUnderlineText(false);
            }
        };
        spanString.setSpan(clickableSpan, start, len, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

    }

    @Override
    public void layoutViews(TUIMessageBean msg, int position) {
        // The base layout runs first. The tips styling then overrides it only where properties
        // supply a bubble, a non-zero colour or a non-zero size; otherwise the layout's defaults
        // stay.
        super.layoutViews(msg, position);
        mReEditText.setVisibility(View.GONE);
        if (properties.getTipsMessageBubble() != null) {
            mChatTipsTv.setBackground(properties.getTipsMessageBubble());
        }
        if (properties.getTipsMessageFontColor() != 0) {
            mChatTipsTv.setTextColor(properties.getTipsMessageFontColor());
        }

        if (properties.getTipsMessageFontSize() != 0) {
            mChatTipsTv.setTextSize(properties.getTipsMessageFontSize());
        }
        if(msg instanceof CustomCoinRedEnvelopeTipsBean){
            CustomCoinRedEnvelopeTipsBean.CustomCoinRedEnvelopeTips customCoinRedEnvelopeTips = ((CustomCoinRedEnvelopeTipsBean)msg).getCustomCoinRedEnvelopeTips();

            // The spannable is applied only by the final setText, so a failure anywhere in this
            // block leaves the view's previous text untouched.
            try {
                String loginUid = TUILogin.getLoginUser();
                int type = customCoinRedEnvelopeTips.getType();
                // The placeholder character at index 0 is drawn over by the image span below. The
                // following space separates the icon from the text.
                final String content = "\ue812 " + msg.onGetDisplayString();
                Spannable spanString= new SpannableStringBuilder(content);
                //设置图片
                Drawable d = mChatTipsTv.getContext().getDrawable(R.drawable.ic_red_envelope);
                if (d != null) {
                    // An ImageSpan draws its drawable within its bounds, so these are set to the
                    // intrinsic size before wrapping it.
                    d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                    VerticalImageSpan span = new VerticalImageSpan (d);
                    int start =0;
                    int end = start + 1;
                    spanString.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                String rec_uid=customCoinRedEnvelopeTips.getRec_uid();
                String send_uid=customCoinRedEnvelopeTips.getSend_uid();
                // Type 1 links both nicknames: the receiver's with role code 1 and the sender's
                // with role code 2, each followed by type 1. Type 2 links only the sender's, using
                // codes 1 and 2. Other types link only the red-envelope word. Example: if the
                // logged-in user is the type-1 receiver, only the sender's name is clickable.
                if (type == 1){
                    if(!TextUtils.equals(loginUid,customCoinRedEnvelopeTips.getRec_uid())){
                        setClickSpan(content, customCoinRedEnvelopeTips.getRec_nick(), spanString, rec_uid, "#297FFB", msg, position, new V2TIMValueCallback<String>() {
                            @Override
                            public void onSuccess(String s) {
                                if (onItemClickListener!=null){
                                    onItemClickListener.onRedEnvelopeTipsUserClick(mChatTipsTv,msg,rec_uid,send_uid,1,1);
                                }

                            }

                            @Override
                            public void onError(int code, String desc) {

                            }
                        });
                    }
                    if(!TextUtils.equals(loginUid,customCoinRedEnvelopeTips.getSend_uid())){
                        setClickSpan(content, customCoinRedEnvelopeTips.getSend_nick(), spanString, customCoinRedEnvelopeTips.getSend_uid(), "#297FFB", msg, position, new V2TIMValueCallback<String>() {
                            @Override
                            public void onSuccess(String s) {
                                if (onItemClickListener!=null){
                                    onItemClickListener.onRedEnvelopeTipsUserClick(mChatTipsTv,msg,rec_uid,send_uid,2,1);
                                }

                            }

                            @Override
                            public void onError(int code, String desc) {

                            }
                        });
                    }
                }else if (type == 2){

                    if(!TextUtils.equals(loginUid,customCoinRedEnvelopeTips.getSend_uid())){
                        setClickSpan(content, customCoinRedEnvelopeTips.getSend_nick(), spanString, customCoinRedEnvelopeTips.getSend_uid(), "#297FFB", msg, position, new V2TIMValueCallback<String>() {
                            @Override
                            public void onSuccess(String s) {
                                if (onItemClickListener!=null){
                                    onItemClickListener.onRedEnvelopeTipsUserClick(mChatTipsTv,msg,rec_uid,send_uid,1,2);
                                }
                            }

                            @Override
                            public void onError(int code, String desc) {

                            }
                        });
                    }
                }
                String redEnvelope = "红包";
                // This span has an empty uid and no callback, so tapping it triggers nothing; it
                // only colours the word red.
                setClickSpan(content, redEnvelope, spanString, "", "#F62423", msg, position, null);
                // The touch listener routes taps to the clickable spans. A transparent highlight
                // stops a coloured box from appearing behind a pressed span.
                mChatTipsTv.setOnTouchListener(TouchLinkMovementMethod.getInstance());
                mChatTipsTv.setHighlightColor(Color.TRANSPARENT);
                mChatTipsTv.setText(spanString);
            } catch (Exception e) {
                TIMCommonLog.d(TAG,"setRichText->  exception: "+e.toString());
            }
        }


    }

}
