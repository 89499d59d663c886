/*
 * Renders a chat card announcing that a user joined a subgroup, for messages that are
 * CustomJoinSubGroupCardBean. The constructor caches the card's views once. layoutVariableViews
 * then restyles the shared message frame and loads the joiner's avatar with Glide. It builds the
 * description text with bold black spans on the joiner's and inviter's names, skipping whichever
 * of them is the logged-in user, and fills a four-column image grid from the bean's activity
 * items. Taps on grid images and on the avatar go to onItemClickListener, inherited from
 * MessageContentHolder. Taps and long presses on the card root are absorbed.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.dod;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.util.TIMCommonLog;
import com.tencent.qcloud.tuikit.tuichat.bean.message.dod.CustomInviteJoinGroupImgAdapter;
import com.tencent.qcloud.tuikit.tuichat.bean.message.dod.CustomJoinSubGroupCard;
import com.tencent.qcloud.tuikit.tuichat.bean.message.dod.CustomJoinSubGroupCardBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.MessageContentHolder;

import java.util.ArrayList;

public class CustomJoinSubGroupCardHolder extends MessageContentHolder {
    public static final String TAG = "CustomJoinSubGroupCardHolder";
    private RelativeLayout customShareRootLl;
    private ShapeableImageView siv_user_avatar;
    private TextView tv_invate_des;
    private RecyclerView gv_pictures;

    public CustomJoinSubGroupCardHolder(View itemView) {
        super(itemView);
        customShareRootLl = itemView.findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.ll_custom_share_root);
        siv_user_avatar = itemView.findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.siv_user_avatar);
        tv_invate_des = itemView.findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.tv_invate_des);
        gv_pictures = itemView.findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.gv_pictures);
    }

    @Override
    public int getVariableLayout() {
        return com.tencent.qcloud.tuikit.tuichat.R.layout.custom_join_sub_group_card;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        // The background, the hidden base views and the zero padding are set again on every bind,
        // because RecyclerView reuses holders and a reused one may still carry another message's
        // styling.
        msgArea.setBackground(msgArea.getContext().getDrawable(com.tencent.qcloud.tuikit.timcommon.R.drawable.dod_rect_c12_fefefe));
        setBaseViewGone();
        setMessageTopTimeVisible(msg);
        msgArea.setPadding(0, 0, 0, 0);

        int horizontalPadding = itemView.getResources()
                .getDimensionPixelSize(com.tencent.qcloud.tuikit.timcommon.R.dimen.message_invite_card_horizontal_spacing);
        int topPadding = itemView.getResources().getDimensionPixelSize(com.tencent.qcloud.tuikit.timcommon.R.dimen.message_content_padding_top);
        int bottomPadding = itemView.getResources().getDimensionPixelSize(com.tencent.qcloud.tuikit.timcommon.R.dimen.message_content_padding_bottom);
        // Horizontal padding uses the invite-card spacing, while top and bottom use the general
        // message content padding, so the card lines up vertically with other messages.
        mContentLayout.setPadding(horizontalPadding, topPadding, horizontalPadding, bottomPadding);

        // The grid is hidden first, so a reused holder shows no stale images when this bean has no
        // activities or is another message type.
        gv_pictures.setVisibility(View.GONE);

        if (msg instanceof CustomJoinSubGroupCardBean) {
            CustomJoinSubGroupCardBean cardBean = (CustomJoinSubGroupCardBean) msg;

            Glide.with(TUILogin.getAppContext())
                    .load(cardBean.getJoinAvatar())
                    .into(siv_user_avatar);

            // If building the spans throws, the exception is only logged and tv_invate_des keeps
            // its previous text. This happens when a nick or the content is null, or when indexOf
            // returns -1 and setSpan gets a negative start.
            try {
                String joinName = cardBean.getFormatJoinNick();
                String inviteName = cardBean.getFormatInviterNick();
                String content = cardBean.onGetDisplayString();
                SpannableStringBuilder sb = new SpannableStringBuilder(content);
                String loginUser = TUILogin.getLoginUser();
                String joinUid = cardBean.getJoinUid();
                String inviterUid = cardBean.getInviterUid();
                // TextUtils.equals treats two nulls as equal. For example, when the viewer is the
                // inviter, only the joiner's name is bolded and the viewer's own name stays plain.
                if (!TextUtils.equals(loginUser, joinUid)) {
                    setClickSpan(content, joinName, sb);
                }
                if (!TextUtils.equals(loginUser, inviterUid)) {
                    setClickSpan(content, inviteName, sb);
                }
                tv_invate_des.setText(sb);
            } catch (Exception e) {
                TIMCommonLog.d(TAG, "setRichText->  exception: " + e.toString());
            }
            ArrayList<CustomJoinSubGroupCard.CustomJoinSubGroupCardDyItem> activitys = cardBean.getActivitys();
            if (activitys != null && activitys.size() > 0) {
                gv_pictures.setVisibility(View.VISIBLE);
                // A new adapter and layout manager are made on each bind, so the grid always shows
                // exactly this bean's activities.
                CustomInviteJoinGroupImgAdapter imgAdapter = new CustomInviteJoinGroupImgAdapter(itemView.getContext());
                gv_pictures.setLayoutManager(new GridLayoutManager(itemView.getContext(), 4));
                // addItemDecoration adds to a list, so without this check a reused holder would
                // gain one more set of gaps every time it is bound.
                if (gv_pictures.getItemDecorationCount() == 0) {
                    gv_pictures.addItemDecoration(new CustomShareActivityHolder.GridDecoration(4, (int)
                            itemView.getContext().getResources().getDimension(com.tencent.qcloud.tuikit.tuichat.R.dimen.message_invite_img_horizontal_spacing), (int)
                            itemView.getContext().getResources().getDimension(com.tencent.qcloud.tuikit.tuichat.R.dimen.message_invite_img_horizontal_spacing)), 0);
                }
                // The tapped list is turned into its dy_pic strings, and those are passed with the
                // tapped position, the view and the joiner's uid.
                imgAdapter.setImgOnClickListener((list, pos, v) -> {
                    if (onItemClickListener != null) {
                        ArrayList<String> images = new ArrayList<String>();
                        for (CustomJoinSubGroupCard.CustomJoinSubGroupCardDyItem item : list) {
                            images.add(item.dy_pic);
                        }
                        onItemClickListener.onJoinSubGroupCardImgClick(gv_pictures, msg, images, pos, v, cardBean.getJoinUid());
                    }
                });
                gv_pictures.setAdapter(imgAdapter);
                imgAdapter.setList(activitys);
            }

            // A tap is ignored when the joiner uid is empty. Otherwise the icon callback fires
            // first, then the subgroup-user callback, which gets tv_invate_des as its view.
            siv_user_avatar.setOnClickListener(view -> {
                if (TextUtils.isEmpty(cardBean.getJoinUid())) {
                    return;
                }
                if (onItemClickListener != null) {
                    onItemClickListener.onUserIconClick(view, position, msg, cardBean.getJoinUid());
                    onItemClickListener.onJoinSubGroupUserClick(tv_invate_des, msg, cardBean.getJoinUid());
                }
            });
        }

        // The empty click listener and the long-click listener that returns true consume both
        // gestures on the card root, so neither one triggers anything.
        customShareRootLl.setOnClickListener(view -> {
        });
        customShareRootLl.setOnLongClickListener(vv -> true);
    }

    // Highlights the given name inside the content in bold black
    private void setClickSpan(String content, String name, Spannable spannableString) {
        // Only the first occurrence is styled. If both names are the same string, both spans cover
        // the same range.
        final int inviteIndex = content.indexOf(name);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.BLACK);
                ds.setFakeBoldText(true);
                ds.setUnderlineText(false);
            }
        }, inviteIndex, inviteIndex + name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    }
}
