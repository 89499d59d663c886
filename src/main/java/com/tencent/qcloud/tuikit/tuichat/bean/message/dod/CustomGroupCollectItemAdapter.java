/*
 * Draws each option of a group collection as a row: check icon, option text, vote count,
 * percentage with a progress bar, and a strip of participant avatars ending in a count of the
 * rest. Rows the logged-in user voted for get the highlight color and a selected check. Taps on a
 * row, taps on its avatar strip and long presses all go to one VoteOnClickListener set by the
 * host. An adapter built with isEnd true hides the check icons and ignores row taps, and setList
 * replaces every row at once.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.dod;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil;
import com.tencent.qcloud.tuikit.tuichat.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义群聚集列表适配器
 **/
public class CustomGroupCollectItemAdapter extends RecyclerView.Adapter<CustomGroupCollectItemAdapter.ShareActivityViewHolder> {

    private Context mContext;
    // 列表
    private List<CustomGroupCollect.VoteOptionInfo> imgBeanList = new ArrayList<>();
    private VoteOnClickListener voteOnClickListener;
    // 是否已经结束
    private boolean isEnd;

    /**
     * isEnd is set only here, so it applies to every row this adapter binds.
     */
    public CustomGroupCollectItemAdapter(Context context, boolean isEnd) {
        this.mContext = context;
        this.isEnd = isEnd;
    }

    @Override
    public int getItemCount() {
        return imgBeanList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    // 设置列表
    public void setList(List<CustomGroupCollect.VoteOptionInfo> list) {
        // Keeps the given list itself and redraws all rows; ids are positions, so none carry over.
        this.imgBeanList = list;
        notifyDataSetChanged();
    }

    // 设置点击事件
    public void setVoteOnClickListener(VoteOnClickListener listener) {
        this.voteOnClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull CustomGroupCollectItemAdapter.ShareActivityViewHolder holder, int position) {
        // A null list or out-of-range position leaves the recycled row unchanged.
        if (imgBeanList == null || position < 0 || position >= imgBeanList.size()) return;

        CustomGroupCollect.VoteOptionInfo info = imgBeanList.get(position);
        // 是否结束
        holder.iv_check.setVisibility(isEnd ? View.GONE : View.VISIBLE);
        // 标题
        holder.tv_title.setText(info.getVoteOption().getContent());
        // 投票
        holder.tv_vote.setText(String.format(holder.tv_vote.getContext().getString(R.string.collect_vote_num), info.getUserNum()));
        //百分比
        int progress = (int) (info.getProgress() * 100);
        // Multiplying before the int cast truncates, so a Progress of 0.666 shows 66%, and the
        // same number sets the progress bar.
        holder.tv_vote_ratio.setText(progress + "%");

        //进度条
        holder.progressBar.setProgress(progress);

        // 是否投过票
        String userId = TUILogin.getLoginUser();
        // JoinUserId holds integers while the login id is a string, so each id is turned into text
        // before comparing; a null or empty list counts as not voted.
        boolean isVoteByMe = false;
        ArrayList<Integer> joinUserIds = info.getJoinUserId();
        if (joinUserIds != null && !joinUserIds.isEmpty()) {
            for (Integer id : joinUserIds) {
                if (TextUtils.equals("" + id.intValue(), userId)) {
                    isVoteByMe = true;
                    break;
                }
            }
        }
        // Title, count and percentage share one color: the highlight for the user's own choice,
        // and the main text color otherwise.
        int color = holder.tv_title.getContext().getColor(isVoteByMe ? R.color.dk_blue_collect : R.color.txt_main);
        holder.iv_check.setImageResource(isVoteByMe ? R.drawable.cb_collect_select : R.drawable.cb_collect_unselect);
        holder.tv_title.setTextColor(color);
        holder.tv_vote.setTextColor(color);
        holder.tv_vote_ratio.setTextColor(color);

        // 参与者头像
        ArrayList<CustomGroupCollect.VoteUser> voteUsers = info.getShowUser();
        // Clears avatars left from an earlier binding of this recycled row before adding the new
        // ones.
        holder.ll_vote_join.removeAllViews();
        int length = voteUsers.size();
        for (int i = 0; i < length; i++) {
            View voteAvatarItem = LayoutInflater.from(holder.ll_vote_join.getContext()).
                    inflate(R.layout.custom_group_collect_join_avatar, holder.ll_vote_join, false);
            ShapeableImageView voteAvatar = voteAvatarItem.findViewById(R.id.siv_user_avatar);
            CustomGroupCollect.VoteUser user = voteUsers.get(i);
            // Glide gets the application context, so each avatar load follows the application's
            // lifecycle rather than the screen's.
            Glide.with(TUILogin.getAppContext())
                    .load(user.getAvatar())
                    .into(voteAvatar);
            holder.ll_vote_join.addView(voteAvatarItem);
        }
        // When more people voted than are shown, one 25dp marker counts the rest: UserNum 8 with 3
        // avatars reads +5.
        if (info.getUserNum() > length) {
            TextView tvMore = new TextView(holder.ll_vote_join.getContext());
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ScreenUtil.dip2px(25), ScreenUtil.dip2px(25));
            tvMore.setLayoutParams(layoutParams);
            tvMore.setTextColor(holder.ll_vote_join.getContext().getResources().getColor(R.color.txt_main_p60));
            tvMore.setGravity(Gravity.CENTER);
            tvMore.setTextSize(12);
            int moreNum = info.getUserNum() - length;
            // Past 99 hidden voters the text is dropped and an icon stands in, so 99 reads +99 and
            // 150 shows only the icon.
            if (moreNum > 99) {
                tvMore.setBackground(holder.ll_vote_join.getResources().getDrawable(R.drawable.ic_collect_more));
                tvMore.setText("");
            } else {
                tvMore.setBackground(holder.ll_vote_join.getResources().getDrawable(R.drawable.dod_bg_capsule_collect_avatar_more));
                tvMore.setText("+" + moreNum);
            }

            holder.ll_vote_join.addView(tvMore);
        }

        // 投票
        boolean votedByMe = isVoteByMe;
        // Ended polls get no row tap listener, which also clears one left from an earlier binding.
        // A tap reports the option id and whether the user already voted, using the copy taken
        // before the lambda.
        holder.rl_root_layout.setOnClickListener(isEnd ? null : v -> {
            if (voteOnClickListener != null) {
                voteOnClickListener.onSelectVote(info.getVoteOption().getId(), votedByMe);
            }
        });

        // 参与者查看
        holder.ll_vote_join.setOnClickListener(v -> {
            // The avatar strip stays tappable after the poll ends and reports the option id and
            // its text.
            if (voteOnClickListener != null) {
                voteOnClickListener.onJoinUsers(info.getVoteOption().getId(), info.getVoteOption().getContent());
            }
        });
        // 长按
        holder.rl_root_layout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so it is not followed by a row tap.
                if (voteOnClickListener != null) {
                    voteOnClickListener.onLongClickListener();
                }
                return true;
            }
        });
    }

    @NonNull
    @Override
    public CustomGroupCollectItemAdapter.ShareActivityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the list, so the item root's layout_width and layout_height apply and
        // a row takes the card's width.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_group_collect, parent, false);
        return new CustomGroupCollectItemAdapter.ShareActivityViewHolder(inflate);
    }

    /**
     * Looks up the row's child views once per inflated row so binding reuses them.
     */
    public class ShareActivityViewHolder extends RecyclerView.ViewHolder {
        // 选择框
        ImageView iv_check;
        // 标题
        TextView tv_title;

        // 票数
        TextView tv_vote;
        // 百分比
        TextView tv_vote_ratio;
        //进度条
        ProgressBar progressBar;
        // 选择参加者
        LinearLayout ll_vote_join;
        // 根布局
        RelativeLayout rl_root_layout;

        public ShareActivityViewHolder(@NonNull View itemView) {
            super(itemView);
            this.iv_check = itemView.findViewById(R.id.iv_check);
            this.tv_title = itemView.findViewById(R.id.tv_title);
            this.tv_vote = itemView.findViewById(R.id.tv_vote);
            this.tv_vote_ratio = itemView.findViewById(R.id.tv_vote_ratio);
            this.progressBar = itemView.findViewById(R.id.progressBar);
            this.ll_vote_join = itemView.findViewById(R.id.ll_vote_join);
            this.rl_root_layout = itemView.findViewById(R.id.rl_root_layout);
        }
    }

    /**
     * Every call in this adapter checks the listener for null first, so events that arrive before
     * one is set are dropped.
     */
    public interface VoteOnClickListener {
        void onSelectVote(int voteId, boolean isVoteByMe);

        void onJoinUsers(int voteId, String content);

        void onLongClickListener();
    }
}
