/*
 * Renders a check-in card for a message: its display text, a check-in button styled by whether
 * check-in is already done, and a row of overlapping participant avatars closed by a "+N" pill. On
 * every bind the sender name gets a robot tag drawable on its right, whatever the message type. A
 * tap on the button is forwarded with the message to onRobotCheckINClick.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.dod;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.util.ScreenUtil;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.dod.CustomRobotAttendanceBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.MessageContentHolder;

import java.util.ArrayList;

public class CustomRobotAttendanceHolder extends MessageContentHolder {

    public static final String TAG = "CustomRobotAttendanceHolder";

    private TextView tv_visa_content;
    private FrameLayout fl_participant;
    private TextView tv_check_in;

    public CustomRobotAttendanceHolder(View itemView) {
        super(itemView);

        tv_visa_content = itemView.findViewById(R.id.tv_visa_content);
        fl_participant = itemView.findViewById(R.id.fl_participant);
        tv_check_in = itemView.findViewById(R.id.tv_check_in);

    }

    @Override
    public int getVariableLayout() {
        return R.layout.custom_robot_attendance;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        // The card handles its own taps through the check-in button, so the frame and area
        // listeners, bubble background and padding are cleared.
        msgContentFrame.setOnLongClickListener(null);
        msgArea.setOnLongClickListener(null);
        msgContentFrame.setOnClickListener(null);
        msgArea.setOnClickListener(null);
        msgArea.setBackground(null);
        msgArea.setPadding(0, 0, 0, 0);
        usernameText.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(usernameText.getContext(), R.drawable.ic_robot_tag), null);

        if (msg instanceof CustomRobotAttendanceBean) {
            CustomRobotAttendanceBean myBean = (CustomRobotAttendanceBean) msg;

            tv_visa_content.setText(msg.onGetDisplayString());
            // Label, background and text color all follow hasCheckin, so a checked-in card shows
            // the stroked style with main text color, and otherwise the filled main style with
            // white text.
            tv_check_in.setText(tv_check_in.getContext().getString(myBean.hasCheckin() ? R.string.im_has_attendance : R.string.im_go_attendance));
            tv_check_in.setBackground(tv_check_in.getContext().getDrawable(myBean.hasCheckin() ? R.drawable.dod_bg_rect_c12_stroke_1_94b080_p50 : R.drawable.rect_c12_main));
            tv_check_in.setTextColor(tv_check_in.getContext().getColor(myBean.hasCheckin() ? R.color.txt_main : R.color.white));

            ArrayList<String> arr = myBean.getAvatar();
            // The row is reused, so the container is cleared first. With a null or empty list it
            // stays empty and no count pill is added.
            fl_participant.removeAllViews();
            if (arr != null && arr.size() > 0) {
                // Each avatar is 32dp wide but placed only 24dp after the previous one, so
                // neighbours overlap by 8dp. Three avatars sit at left margins 0, 24 and 48dp,
                // converted to pixels.
                int gap = ScreenUtil.dip2px(24);
                int size = ScreenUtil.dip2px(32);
                int lastMarginLeft = 0;
                for (int i = 0; i < arr.size(); i++) {
                    // The item is inflated against the container for its layout params but
                    // attached only by the addView below.
                    View view = LayoutInflater.from(fl_participant.getContext()).inflate(R.layout.custom_robot_attendance_avatar, fl_participant, false);
                    ShapeableImageView imageView = view.findViewById(R.id.siv_user_avatar);
                    Glide.with(TUILogin.getAppContext()).load(arr.get(i)).into(imageView);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
                    // lastMarginLeft keeps the margin of the final avatar so the pill can be
                    // placed after it.
                    params.leftMargin = gap * i;
                    lastMarginLeft = params.leftMargin;
                    imageView.setLayoutParams(params);
                    fl_participant.addView(view);
                }

                TextView tvNum = new TextView(fl_participant.getContext());
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, size);
                // The pill starts one gap after the last avatar, so with three avatars it sits at
                // 72dp and overlaps the last one the same way.
                params.leftMargin = lastMarginLeft + gap;
                tvNum.setLayoutParams(params);
                tvNum.setPadding(ScreenUtil.dip2px(10), 0, ScreenUtil.dip2px(10), 0);
                tvNum.setTextColor(fl_participant.getContext().getResources().getColor(R.color.txt_secondary));
                tvNum.setBackground(fl_participant.getResources().getDrawable(R.drawable.dod_bg_capsule_avatar_more));
                tvNum.setGravity(Gravity.CENTER);
                tvNum.setTextSize(13);
                // The count shown comes from getNumber, not from the number of avatars drawn.
                tvNum.setText("+" + myBean.getNumber());
                fl_participant.addView(tvNum);
            }

            // The listener gets the tapped view and the bound message rather than the cast bean.
            tv_check_in.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onRobotCheckINClick(v, msg);
                }
            });
        }
    }
}
