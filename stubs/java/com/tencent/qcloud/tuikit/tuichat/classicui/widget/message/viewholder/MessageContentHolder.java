// Stand-in for TUIKit's TUIChat (com.tencent.qcloud.tuikit.tuichat, a TUIKit source module the
// registry does not serve): a message row with avatar, name and bubble (msgArea). Subclasses fill
// the bubble in layoutVariableViews.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageBaseHolder;
import com.tencent.qcloud.tuikit.timcommon.interfaces.dod.OnDodLogicListener;
import com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil;

public abstract class MessageContentHolder extends MessageBaseHolder {
    protected ImageView leftUserIcon;
    protected ImageView rightUserIcon;
    protected TextView usernameText;
    protected LinearLayout mContentLayout;
    protected FrameLayout msgArea;
    protected OnDodLogicListener onDodLogicListener;
    private int chatObjectType;
    private View highLightView;

    public MessageContentHolder(View itemView) {
        super(itemView);
        // The stub finds the avatar, name, content and bubble views by these tag strings, so a row
        // layout must carry exactly these tags; TUIKit's own class finds them by resource id in
        // its own layout instead.
        leftUserIcon = itemView.findViewWithTag("left_avatar");
        rightUserIcon = itemView.findViewWithTag("right_avatar");
        usernameText = itemView.findViewWithTag("user_name");
        mContentLayout = itemView.findViewWithTag("content_layout");
        msgArea = itemView.findViewWithTag("msg_area");
    }

    /** Fills the bubble for the message. */
    public abstract void layoutVariableViews(TUIMessageBean msg, int position);

    public void setOnDodLogicListener(OnDodLogicListener listener) {
        this.onDodLogicListener = listener;
    }

    /** 0 for a normal chat; the C2C screen sets 1 for a chat with the AI partner. */
    public int getChatObjectType() {
        return chatObjectType;
    }

    public void setChatObjectType(int chatObjectType) {
        this.chatObjectType = chatObjectType;
    }

    /** The sender's name as the chat shows it. */
    public String getUserName(TUIMessageBean msg) {
        return msg == null ? null : msg.getUserDisplayName();
    }

    @Override
    public void layoutViews(TUIMessageBean msg, int position) {
        super.layoutViews(msg, position);
        boolean self = msg.isSelf();
        mContentLayout.setGravity(self ? Gravity.END : Gravity.START);
        ImageView avatar = self ? rightUserIcon : leftUserIcon;
        (self ? leftUserIcon : rightUserIcon).setVisibility(View.INVISIBLE);
        avatar.setVisibility(View.VISIBLE);
        if (properties.getAvatarSize() != null) {
            ViewGroup.LayoutParams lp = avatar.getLayoutParams();
            lp.width = ScreenUtil.dip2px(properties.getAvatarSize()[0]);
            lp.height = ScreenUtil.dip2px(properties.getAvatarSize()[1]);
            avatar.setLayoutParams(lp);
        }
        if (!TextUtils.isEmpty(msg.getFaceUrl())) {
            if (properties.getAvatarRadius() > 0) {
                Glide.with(avatar.getContext()).load(msg.getFaceUrl())
                        .transform(new RoundedCorners(ScreenUtil.dip2px(properties.getAvatarRadius()))).into(avatar);
            } else {
                Glide.with(avatar.getContext()).load(msg.getFaceUrl()).into(avatar);
            }
        } else if (properties.getAvatar() != 0) {
            avatar.setImageResource(properties.getAvatar());
        } else {
            avatar.setImageDrawable(null);
        }
        avatar.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onUserIconClick(v, position, msg, msg.getSender());
            }
        });
        avatar.setOnLongClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onUserIconLongClick(v, position, msg);
            }
            return true;
        });

        usernameText.setVisibility(self ? View.GONE : properties.getLeftNameVisibility());
        usernameText.setText(getUserName(msg));
        if (properties.getNameFontSize() != 0) {
            usernameText.setTextSize(properties.getNameFontSize());
        }
        if (properties.getNameFontColor() != 0) {
            usernameText.setTextColor(properties.getNameFontColor());
        }

        ViewGroup.LayoutParams areaParams = msgArea.getLayoutParams();
        areaParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        msgArea.setLayoutParams(areaParams);
        msgArea.setBackground(defaultBubble(self));
        int pad = ScreenUtil.dip2px(10);
        msgArea.setPadding(pad, pad, pad, pad);
        View.OnLongClickListener longClick = v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onMessageLongClick(v, position, msg);
            }
            return true;
        };
        View.OnClickListener click = v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onMessageClick(v, position, msg);
            }
        };
        msgArea.setOnLongClickListener(longClick);
        msgContentFrame.setOnLongClickListener(longClick);
        msgArea.setOnClickListener(click);
        msgContentFrame.setOnClickListener(click);
        highLightView = null;
        layoutVariableViews(msg, position);
    }

    private Drawable defaultBubble(boolean self) {
        if (chatObjectType == 1) {
            // the AI partner's chat draws white text on its dark bubbles, as the app's own cards there
            return msgArea.getContext().getDrawable(self ? com.tencent.qcloud.tuikit.tuichat.R.drawable.dod_right_bubble_ai
                    : com.tencent.qcloud.tuikit.tuichat.R.drawable.dod_left_bubble_ai);
        }
        android.graphics.drawable.GradientDrawable d = new android.graphics.drawable.GradientDrawable();
        d.setCornerRadius(ScreenUtil.dip2px(12));
        d.setColor(self ? Color.parseColor("#297FFB") : Color.WHITE);
        return d;
    }

    /** Hides avatars and name, for cards that take the whole row. */
    public void setBaseViewGone() {
        leftUserIcon.setVisibility(View.GONE);
        rightUserIcon.setVisibility(View.GONE);
        usernameText.setVisibility(View.GONE);
    }

    /** Lets the bubble take the whole row beside the sender's avatar, for wide cards. */
    public void setBigMsgAreaView(boolean isSelf) {
        (isSelf ? leftUserIcon : rightUserIcon).setVisibility(View.GONE);
        ViewGroup.LayoutParams lp = msgArea.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        msgArea.setLayoutParams(lp);
    }

    /** The view that flashes when the chat jumps to this message. */
    public void setHighLightBackgroundView(View view) {
        highLightView = view;
    }

    /** Flashes the message, after a jump to it. */
    public void highLight() {
        View target = highLightView != null ? highLightView : msgArea;
        Drawable old = target.getForeground();
        ColorDrawable flash = new ColorDrawable(Color.parseColor("#33FFB800"));
        target.setForeground(flash);
        ValueAnimator animator = ValueAnimator.ofInt(255, 0);
        animator.setDuration(1500);
        animator.addUpdateListener(a -> flash.setAlpha((int) a.getAnimatedValue()));
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                target.setForeground(old);
            }
        });
        animator.start();
    }
}
