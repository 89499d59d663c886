/*
 * Renders a mini-game invite card: cover, name, description, a status capsule, and, for a pending
 * invite that was received, accept and reject buttons. The action buttons report to
 * onItemClickListener.onMiniGameInviteLogicClick with an action code ("1" accept, "2" reject). A
 * pending invite whose window is at most 60 seconds also gets a circular countdown. It is driven
 * by a tick listener registered with the shared MiniGameCountdownManager, and that listener is
 * removed again on rebind, on reaching zero, and in onRecycled, so at most one listener per holder
 * stays registered.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.dod;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.view.ViewCompat;

import com.bumptech.glide.Glide;
import com.zaldador.utilslib.MiniGameCountdownManager;
import com.zaldador.utilslib.weight.progressbar.CircularProgressBar;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.dod.CustomMiniGameInvite;
import com.tencent.qcloud.tuikit.tuichat.bean.message.dod.CustomMiniGameInviteBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.MessageContentHolder;

import java.util.function.Consumer;

public class CustomMiniGameInviteHolder extends MessageContentHolder {
    public static final String TAG = "CustomMiniGameInviteHolder";

    /**
     * Action codes sent as the fourth argument of onMiniGameInviteLogicClick.
     */
    private final static String GAME_ACCEPT = "1";
    private final static String GAME_REJECT = "2";
    private final static String GAME_CANCLE = "3";

    /**
     * Values compared with getGame_status(); any other value falls into the final else branches.
     */
    private final static int GAME_STATUS_WAIT = 0;
    private final static int GAME_STATUS_ACCEPT = 1;
    private final static int GAME_STATUS_REJECT = 2;
    private final static int GAME_STATUS_EXPIRE = 3;


    private RelativeLayout ll_custom_root;
    private ImageView iv_game_bg;
    private TextView tv_name;
    private TextView tv_desc;
    private TextView tv_go_play;

    private TextView tv_status;

    private Group group_progress_layout;
    private CircularProgressBar circularProgressBar;
    private TextView tvProgress;

    /**
     * Registered while a countdown is showing; null otherwise. releaseCountdown relies on this
     * reference to unregister it.
     */
    private Consumer<Long> tickListener;

    public CustomMiniGameInviteHolder(View itemView) {
        super(itemView);

        ll_custom_root = itemView.findViewById(R.id.ll_custom_root);
        iv_game_bg = itemView.findViewById(R.id.iv_game_bg);
        tv_name = itemView.findViewById(R.id.tv_name);
        tv_desc = itemView.findViewById(R.id.tv_desc);
        tv_go_play = itemView.findViewById(R.id.tv_go_play);
        tv_status = itemView.findViewById(R.id.tv_status);

        tvProgress = itemView.findViewById(R.id.tvProgress);
        circularProgressBar = itemView.findViewById(R.id.circularProgressBar);
        group_progress_layout = itemView.findViewById(R.id.group_progress_layout);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.custom_mini_game_invite;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {

        // Clears click handlers that the base holder may have set, so taps and long presses on the
        // card reach only the listeners set below.
        msgContentFrame.setOnLongClickListener(null);
        msgArea.setOnLongClickListener(null);
        msgContentFrame.setOnClickListener(null);
        msgArea.setOnClickListener(null);


        // Drops the default bubble and its padding so the card layout fills the message area edge
        // to edge.
        msgArea.setBackground(null);
        msgArea.setPadding(0, 0, 0, 0);

        if (msg instanceof CustomMiniGameInviteBean) {
            CustomMiniGameInviteBean customMiniGameInviteBean = (CustomMiniGameInviteBean) msg;
            CustomMiniGameInvite customMiniGameInvite = customMiniGameInviteBean.getCustomMiniGameInvite();
            // With a null payload the method returns early, so the views and any earlier countdown
            // listener are left as the previous bind set them.
            if (customMiniGameInvite == null) {
                return;
            }
            // Without a cover URL the pending Glide request is cleared so a recycled view does not
            // show an earlier cover.
            if (!TextUtils.isEmpty(customMiniGameInvite.getCover_url())) {
                Glide.with(TUILogin.getAppContext()).load(customMiniGameInvite.getCover_url()).into(iv_game_bg);
            } else {
                Glide.with(TUILogin.getAppContext()).clear(iv_game_bg);
                iv_game_bg.setImageDrawable(null);
            }
            tv_name.setText(customMiniGameInvite.getName());
            tv_desc.setText(customMiniGameInvite.getDesc());

            tv_go_play.setVisibility(View.GONE);
            tv_status.setVisibility(View.GONE);
            tv_go_play.setOnClickListener(null);
            int game_status = customMiniGameInvite.getGame_status();
            // Defaults describe a faded "expired" capsule. Each branch overrides only what
            // differs, e.g. self plus status 1 sets the main capsule and text but keeps alpha 0.4,
            // while status 2 or an unknown status sets alpha to 1.0.
            int tvStatusBackgroundRes = R.drawable.capsule_secondary_p20;
            int tvStatusBackgroundTextColorRes = R.color.txt_secondary_p70;
            int tvStatusTextStringRes = R.string.txt_has_expire;
            float alpha = 0.4f;
            View.OnClickListener onClickListener = null;
            if (msg.isSelf()) {
                if (game_status == GAME_STATUS_WAIT) {
                    tvStatusBackgroundRes = R.drawable.capsule_main;
                    tvStatusBackgroundTextColorRes = R.color.white;
                    tvStatusTextStringRes = R.string.txt_wait_accept;
                } else if (game_status == GAME_STATUS_ACCEPT) {
                    tvStatusBackgroundRes = R.drawable.capsule_main;
                    tvStatusBackgroundTextColorRes = R.color.white;
                    tvStatusTextStringRes = R.string.txt_has_accept;
                } else if (game_status == GAME_STATUS_REJECT) {
                    tvStatusTextStringRes = R.string.txt_has_refuse;
                    alpha = 1.0f;
                } else {
                    alpha = 1.0f;
                }
            } else {
                // For a received pending invite, tv_status turns into the reject button and
                // tv_go_play into the accept button. In every other case tv_status is a plain
                // label with a null click listener.
                if (game_status == GAME_STATUS_WAIT) {
                    tvStatusBackgroundRes = R.drawable.capsule_stroke_main;
                    tvStatusBackgroundTextColorRes = R.color.main_color;
                    tvStatusTextStringRes = R.string.txt_reject;
                    onClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (onItemClickListener != null) {
                                // Reject sends an empty URL. Only accept passes getFenberex_url().
                                onItemClickListener.onMiniGameInviteLogicClick(ll_custom_root, msg, customMiniGameInvite.getInvited_id(), GAME_REJECT, customMiniGameInvite.game_id, "");
                            }
                        }
                    };

                    tv_go_play.setVisibility(View.VISIBLE);
                    tv_go_play.setBackgroundResource(R.drawable.capsule_main);
                    tv_go_play.setTextColor(tv_status.getContext().getColor(R.color.white));
                    tv_go_play.setText(tv_status.getContext().getString(R.string.txt_accept));
                    alpha = 1.0f;
                    // Accept sends code "1" with the invite id, the game id and getFenberex_url().
                    tv_go_play.setOnClickListener(v -> {
                        if (onItemClickListener != null) {
                            onItemClickListener.onMiniGameInviteLogicClick(ll_custom_root, msg, customMiniGameInvite.getInvited_id(), GAME_ACCEPT, customMiniGameInvite.game_id, customMiniGameInvite.getFenberex_url());
                        }
                    });
                } else if (game_status == GAME_STATUS_ACCEPT) {
                    tvStatusBackgroundRes = R.drawable.capsule_main;
                    tvStatusBackgroundTextColorRes = R.color.white;
                    tvStatusTextStringRes = R.string.txt_has_accept;
                } else if (game_status == GAME_STATUS_REJECT) {
                    tvStatusTextStringRes = R.string.txt_has_refuse;
                    alpha = 1.0f;
                } else {
                    alpha = 1.0f;
                }
            }
            tv_status.setAlpha(alpha);
            tv_status.setVisibility(View.VISIBLE);
            tv_status.setBackgroundResource(tvStatusBackgroundRes);
            tv_status.setTextColor(tv_status.getContext().getColor(tvStatusBackgroundTextColorRes));
            tv_status.setText(tv_status.getContext().getString(tvStatusTextStringRes));
            tv_status.setOnClickListener(onClickListener);

            // The countdown runs only when the invite is still waiting, its window (exp_time -
            // start_time, in seconds) is at most 60, and it has not yet expired. Example: start
            // 1000, exp 1060, now 1070 gives 1060 - 1070 = -10, so no countdown.
            group_progress_layout.setVisibility(View.GONE);
            int start_time = customMiniGameInvite.getStart_time();
            int exp_time = customMiniGameInvite.getExp_time();
            int currentSecond = (int) (System.currentTimeMillis() / 1000);
            int maxTime = 60;
            if (game_status != GAME_STATUS_WAIT || exp_time - start_time > maxTime || exp_time - currentSecond <= 0) {
                releaseCountdown();
            } else {
                // Releases any listener left from a previous bind before registering a new one, so
                // one holder never keeps two listeners.
                releaseCountdown();
                group_progress_layout.setVisibility(View.VISIBLE);
                updateCountdownView(start_time, exp_time, currentSecond);
                // The tick ignores its remainTime argument and recomputes from the wall clock. It
                // skips the update while the row is detached from the window.
                tickListener = remainTime -> {
                    if (!ViewCompat.isAttachedToWindow(itemView)) {
                        return;
                    }
                    updateCountdownView(start_time, exp_time, (int) (System.currentTimeMillis() / 1000));
                };
                MiniGameCountdownManager.addListener(tickListener);
                MiniGameCountdownManager.start();
            }


            ll_custom_root.setOnClickListener(view -> {

            });

            // Returning true consumes the long press on the card.
            ll_custom_root.setOnLongClickListener(view -> {
                return true;
            });
        }
    }


    /**
     * Hides the countdown views and unregisters the tick listener if one is set. It is safe to
     * call repeatedly.
     */
    private void releaseCountdown() {
        group_progress_layout.setVisibility(View.GONE);
        if (tickListener != null) {
            MiniGameCountdownManager.removeListener(tickListener);
            tickListener = null;
        }
    }


    /**
     * All three arguments are Unix seconds here, not milliseconds. A window of zero or less leaves
     * the view unchanged.
     */
    private void updateCountdownView(long startMs, long expMs, long currentMs) {
        final long total = expMs - startMs;
        final long target = expMs - currentMs;
        if (total <= 0) {
            return;
        }
        // Example: start 1000, exp 1060, now 1030 gives total 60 and target 30, so progress is
        // (int)(100 * 30 / 60) = 50 and the label shows "30".
        int uiProgress = (int) (100F * target / total);
        circularProgressBar.setProgress(uiProgress);
        // Once the remaining time reaches zero or below, the countdown hides itself and stops
        // listening.
        if (uiProgress <= 0) {
            releaseCountdown();
        } else {
            tvProgress.setText("" + target);
        }

    }

    @Override
    public void onRecycled() {
        super.onRecycled();
        releaseCountdown();

    }
}
