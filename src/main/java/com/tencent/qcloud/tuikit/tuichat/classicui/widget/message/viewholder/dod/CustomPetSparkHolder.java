/*
 * Renders a card-style chat message showing an icon, a title and a description, plus controls
 * chosen by the numeric status in the message's nested payload. The constructor looks up the child
 * views once in the layout named by getVariableLayout, and layoutVariableViews fills them each
 * time a message is bound. For status 1 the sender sees a cancel button and the other side sees
 * agree and reject buttons. Each of these buttons passes the payload's request id to
 * onItemClickListener. Statuses 2 to 5 show only a text label.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.dod;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.dod.CustomPetSparkBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.MessageContentHolder;

public class CustomPetSparkHolder extends MessageContentHolder {

    public static final String TAG = "CustomPetSparkHolder";

    /**
     * Views from custom_pet_spark, found once in the constructor and refilled on every bind
     * because the holder is reused across rows.
     */
    private AppCompatImageView ivSpark;
    private TextView tvTitle;
    private TextView tvDesc;
    private LinearLayout llOtherOperate;
    private TextView tvAgreeChange;
    private TextView tvRejectChange;
    private TextView tvCancel;
    private TextView tvStatus;

    public CustomPetSparkHolder(View itemView) {
        super(itemView);

        ivSpark = itemView.findViewById(R.id.iv_spark);
        tvTitle = itemView.findViewById(R.id.tv_title);
        tvDesc = itemView.findViewById(R.id.tv_desc);
        llOtherOperate = itemView.findViewById(R.id.ll_other_operate);
        tvAgreeChange = itemView.findViewById(R.id.tv_agree_change);
        tvRejectChange = itemView.findViewById(R.id.tv_reject_change);
        tvCancel = itemView.findViewById(R.id.tv_cancel);
        tvStatus = itemView.findViewById(R.id.tv_status);

    }

    @Override
    public int getVariableLayout() {
        return R.layout.custom_pet_spark;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        // Click and long-click listeners on msgContentFrame and msgArea are removed, so taps on
        // the card only act through the buttons set below. The padding is cleared so the card
        // fills the message area.
        msgContentFrame.setOnLongClickListener(null);
        msgArea.setOnLongClickListener(null);
        msgContentFrame.setOnClickListener(null);
        msgArea.setOnClickListener(null);
        msgArea.setPadding(0, 0, 0, 0);
        if (msg instanceof CustomPetSparkBean) {
            CustomPetSparkBean myBean = (CustomPetSparkBean) msg;
            CustomPetSparkBean.CustomPetSpark petSparkBean = myBean.getCustomPetSpark();
            // With no nested payload the method returns before touching the card, so the image,
            // texts and button visibility keep whatever the last bind left.
            if (petSparkBean == null) {
                return;
            }
            Glide.with(TUILogin.getAppContext()).load(petSparkBean.getSparkIcon()).into(ivSpark);
            tvTitle.setText(petSparkBean.getTitle());
            tvDesc.setText(petSparkBean.getDesc());

            // All status controls are hidden first, and each case shows only what it needs; a
            // status not listed below (for example 0) leaves the card with no controls.
            llOtherOperate.setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);
            tvStatus.setVisibility(View.GONE);
            switch (petSparkBean.getStatus()) {
                case 1:
                    // isSelf picks the side: the sender can only withdraw the request, while the
                    // receiver answers it.
                    if (msg.isSelf()) {
                        tvCancel.setVisibility(View.VISIBLE);
                        // The lambda captures this bind's bean and payload, and a later bind of
                        // another status-1 message replaces it. A null onItemClickListener makes
                        // the tap do nothing.
                        tvCancel.setOnClickListener(v -> {
                            if (onItemClickListener != null) {
                                onItemClickListener.onCancelSparkChange(tvCancel, myBean, petSparkBean.getRequestId());
                            }
                        });
                    } else {
                        llOtherOperate.setVisibility(View.VISIBLE);
                        tvAgreeChange.setOnClickListener(v -> {
                            if (onItemClickListener != null) {
                                onItemClickListener.onAgreeSparkChange(tvAgreeChange, myBean, petSparkBean.getRequestId());
                            }
                        });
                        tvRejectChange.setOnClickListener(v -> {
                            if (onItemClickListener != null) {
                                onItemClickListener.onRejectSparkChange(tvRejectChange, myBean, petSparkBean.getRequestId());
                            }
                        });
                    }
                    break;
                // Statuses 5 and 2 share one label, so both show the same expired text.
                case 5:
                case 2:
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setText(tvStatus.getContext().getString(R.string.expired_spark_change));
                    break;
                case 3:
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setText(tvStatus.getContext().getString(R.string.agreed_spark_change));
                    break;
                case 4:
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setText(tvStatus.getContext().getString(R.string.refused_spark_change));
                    break;
                default:
                    break;
            }

        }


    }
}
