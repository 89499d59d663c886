/*
 * Binds a web card message into a card with an icon, a title and optional content text. A click on
 * the card hands the card's links to onItemClickListener. The message area's bubble and padding
 * are removed so the card's own background forms the visible shape. When getChatObjectType()
 * returns 1, an AI bubble is used instead. Long presses on the card are consumed and trigger
 * nothing.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.dod;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.dod.CustomWebCardBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.MessageContentHolder;

public class CustomWebCardHolder extends MessageContentHolder {
    public static final String TAG = CustomWebCardHolder.class.getSimpleName();
    private RelativeLayout llCustomWebCardRoot;
    private ShapeableImageView sivCover;
    private TextView tvTitle;
    private TextView tvContent;

    public CustomWebCardHolder(View itemView) {
        super(itemView);
        llCustomWebCardRoot = itemView.findViewById(R.id.ll_custom_web_card_root);
        sivCover = itemView.findViewById(R.id.siv_cover);
        tvTitle = itemView.findViewById(R.id.tv_title);
        tvContent = itemView.findViewById(R.id.tv_content);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.custom_web_card;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        // Empty strings are shown when msg is not a CustomWebCardBean, and the icon is then loaded
        // from an empty path.
        String cardTitle = "";
        String cardContent = "";
        String cardIcon = "";

        if (msg instanceof CustomWebCardBean) {
            CustomWebCardBean customWebCardBean = (CustomWebCardBean) msg;
            cardIcon = customWebCardBean.getCardIcon();
            cardTitle = customWebCardBean.getCardTitle();
            cardContent = customWebCardBean.getCardContent();
        }

        tvTitle.setText(cardTitle);
        // The content view collapses when its text is null or empty, so a title-only card has no
        // blank line.
        tvContent.setVisibility(TextUtils.isEmpty(cardContent) ? View.GONE : View.VISIBLE);
        tvContent.setText(cardContent);
        Glide.with(TUILogin.getAppContext()).load(cardIcon).into(sivCover);

        msgArea.setBackground(null);
        msgArea.setPadding(0, 0, 0, 0);


        // The AI bubble, chosen by sender side, and the white text colours are applied only when
        // getChatObjectType() returns 1.
        if (getChatObjectType() == 1) {
            llCustomWebCardRoot.setBackground(llCustomWebCardRoot.getResources().getDrawable(
                    msg.isSelf() ? R.drawable.dod_right_bubble_ai : R.drawable.dod_left_bubble_ai));
            tvTitle.setTextColor(tvTitle.getResources().getColor(R.color.white));
            tvContent.setTextColor(tvContent.getResources().getColor(R.color.white_p50));
        }

        llCustomWebCardRoot.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                CustomWebCardBean customWebCardBean = (CustomWebCardBean) msg;
                String cardDkLink = customWebCardBean.getCardDkLink();
                String cardLink = customWebCardBean.getCardLink();
                int linkH5Type = customWebCardBean.getLinkH5Type();

                // The callback fires only when at least one of the two links is non-empty. It
                // receives both links, linkH5Type and the message.
                if (!TextUtils.isEmpty(cardDkLink) || !TextUtils.isEmpty(cardLink)) {
                    onItemClickListener.onWebCard(v, cardDkLink, cardLink, linkH5Type, msg);
                }
            }
        });

        // Returning true consumes the long press on the card, so no long-click action runs and no
        // click follows it.
        llCustomWebCardRoot.setOnLongClickListener(v -> true);
    }
}
