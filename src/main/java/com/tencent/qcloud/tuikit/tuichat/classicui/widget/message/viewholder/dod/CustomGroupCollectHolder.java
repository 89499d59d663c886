/*
 * Renders a group collect/vote card: a title with a single- or multi-select icon, the end time,
 * the number of people who joined, an options list and owner-only controls. layoutVariableViews
 * first sets the bubble background and hides the operate bar, the ended label and the list. It
 * then shows each one only when the vote data calls for it. A new CustomGroupCollectItemAdapter is
 * built on every bind. Its callbacks, and the card's buttons and root, report the vote id and
 * group id through onItemClickListener. The vote id is 0 when no vote is present.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.dod;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldador.utilslib.weight.VerticalImageSpan;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.dod.CustomGroupCollect;
import com.tencent.qcloud.tuikit.tuichat.bean.message.dod.CustomGroupCollectBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.dod.CustomGroupCollectItemAdapter;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.MessageContentHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Fun收集
 */
public class CustomGroupCollectHolder extends MessageContentHolder {

    public static final String TAG = "CustomGroupCollectHolder";

    private RelativeLayout customShareRootLl;
    private TextView tv_collect_title;
    private TextView tv_finish_time;
    private TextView tv_has_join;

    private LinearLayout ll_operate_layout;
    private TextView tv_send_again;
    private TextView tv_finish_collect;
    private TextView tv_collect_is_end;
    private RecyclerView rvOptions;

    public CustomGroupCollectHolder(View itemView) {
        super(itemView);
        customShareRootLl = itemView.findViewById(R.id.rl_custom_share_root);
        tv_collect_title = itemView.findViewById(R.id.tv_collect_title);
        tv_finish_time = itemView.findViewById(R.id.tv_finish_time);
        tv_has_join = itemView.findViewById(R.id.tv_has_join);
        ll_operate_layout = itemView.findViewById(R.id.ll_operate_layout);
        tv_collect_is_end = itemView.findViewById(R.id.tv_collect_is_end);
        tv_send_again = itemView.findViewById(R.id.tv_send_again);
        tv_finish_collect = itemView.findViewById(R.id.tv_finish_collect);
        rvOptions = itemView.findViewById(R.id.rvOptions);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.custom_group_collect;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean message, int position) {
        // The background is chosen by sender side, and the base message area is cleared so this
        // card supplies the only bubble.
        customShareRootLl.setBackground(customShareRootLl.getContext()
                .getDrawable(message.isSelf() ? R.drawable.dod_right_whit_bubble : R.drawable.dod_left_bubble));
        msgArea.setBackground(null);
        setBigMsgAreaView(message.isSelf());
        setHighLightBackgroundView(customShareRootLl);

        // The defaults stay in place when the message is not a CustomGroupCollectBean. In that
        // case nothing below is shown except the empty card.
        CustomGroupCollect.Vote vote = null;
        int total = 0;
        ArrayList<CustomGroupCollect.VoteOptionInfo> optionInfoArrayList = null;
        if (message instanceof CustomGroupCollectBean){
            CustomGroupCollectBean groupBean = (CustomGroupCollectBean) message;
            vote  = groupBean.getVote();
            total = groupBean.getTotal();
            optionInfoArrayList = groupBean.getOptionInfoList();
        }

        // These three views are hidden on every bind before the checks below. A recycled holder
        // then shows them only if this message qualifies.
        ll_operate_layout.setVisibility(View.GONE);
        tv_collect_is_end.setVisibility(View.GONE);
        rvOptions.setVisibility(View.GONE);

        // 判断接龙是否已经结束, 默认为false
        final boolean isEnd = vote != null && vote.IsEnd;
        // Without a vote, the id falls back to 0, and the button callbacks below still pass that
        // 0.
        int voteID = vote != null ? vote.getId() : 0;
        if (vote != null){
            // Two spaces are added and the image span covers only the last one. Example: "Lunch"
            // becomes "Lunch " (6 chars), then "Lunch  " (7 chars). The span covers index 6 to 7,
            // so the icon replaces the second space and the first space stays as a gap.
            String collectTitle = vote.getTitle()+" ";
            String collectTitleSpace = collectTitle+" ";
            //设置投票标题
            SpannableStringBuilder builder = new SpannableStringBuilder(collectTitleSpace);
            VerticalImageSpan verticalImageSpan = new VerticalImageSpan(tv_collect_title.getContext(),vote.MultiSelect ? R.drawable.ic_muti_select : R.drawable.ic_single_select);
            builder.setSpan(verticalImageSpan,collectTitle.length(),collectTitleSpace.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_collect_title.setText(builder);

            //设置投票结束时间
            tv_finish_time.setCompoundDrawablesWithIntrinsicBounds(tv_finish_time.getContext().getDrawable(isEnd ? R.drawable.ic_finish_time_disable : R.drawable.ic_finish_time_able),null,null,null);
            // The end time is in seconds and is multiplied by 1000L to get epoch milliseconds for
            // Date. It is formatted in the device's default time zone. The prefix text changes
            // once the vote has ended.
            tv_finish_time.setText(tv_finish_time.getContext().getString(isEnd ? R.string.collect_vote_finished_time : R.string.collect_vote_finish_time) +
                    new SimpleDateFormat("yyyy.MM.dd HH:mm").format(new Date(vote.getEndTime()*1000L)));

            //设置参与人数
            tv_has_join.setText(String.format(tv_has_join.getContext().getString(R.string.collect_has_join_num),total));

            //最底部菜单布局的显示
            boolean owner = TextUtils.equals(vote.CreatorId + "", TUILogin.getLoginUser());
            ll_operate_layout.setVisibility(owner && !isEnd ? View.VISIBLE : View.GONE);
            tv_collect_is_end.setVisibility(owner && isEnd ? View.VISIBLE : View.GONE);
        }

        if (optionInfoArrayList != null && !optionInfoArrayList.isEmpty()){
            rvOptions.setVisibility(View.VISIBLE);
            //设置列表数据
            CustomGroupCollectItemAdapter optionAdapter = new CustomGroupCollectItemAdapter(rvOptions.getContext(),isEnd);
            rvOptions.setLayoutManager(new LinearLayoutManager(rvOptions.getContext()));
            rvOptions.setAdapter(optionAdapter);
            optionAdapter.setList(optionInfoArrayList);
            //单选时判断当前用户是否已参与过某个选项
            boolean tempChangeOption = false;
            // Only single-select votes are checked. The scan sets the flag if the login user's id
            // appears in any option's JoinUserId list. The break exits only the inner loop, so the
            // remaining options are still scanned.
            if (!vote.MultiSelect){
                for (CustomGroupCollect.VoteOptionInfo optionInfo : optionInfoArrayList){
                    String loginUser = TUILogin.getLoginUser();
                    if (optionInfo.JoinUserId != null && !optionInfo.JoinUserId.isEmpty()){
                        for (Integer integer : optionInfo.JoinUserId){
                            if (TextUtils.equals(integer+"",loginUser)){
                                tempChangeOption = true;
                                break;
                            }
                        }
                    }
                }
            }

            // Copied to a final local so the anonymous listener can capture it.
            boolean finalTempChangeOption = tempChangeOption;
            optionAdapter.setVoteOnClickListener(new CustomGroupCollectItemAdapter.VoteOnClickListener() {
                @Override
                public void onLongClickListener() {
                    // A long press inside the list is forwarded to the root, so it opens the same
                    // message long-click handling as the card.
                    customShareRootLl.performLongClick();
                }

                @Override
                public void onSelectVote(int position, boolean isSelect) {
                    if (onItemClickListener != null) {
                        // The last argument is true when the user already joined an option in a
                        // single-select vote, or when the adapter reports the option as selected.
                        onItemClickListener.onVoteOptionSelectionClick(rvOptions,voteID,position,message.getGroupId(), finalTempChangeOption || isSelect);
                    }
                }

                @Override
                public void onJoinUsers(int optionId,String users) {
                    if (onItemClickListener !=null){
                        onItemClickListener.onVoteOptionJoinUserClick(rvOptions,voteID,optionId,message.getGroupId(),users);
                    }
                }

            });
        }

        int clickVoteId = voteID;
        tv_send_again.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onVoteSendAgainClick(v,clickVoteId,message.getGroupId());
            }
        });

        tv_finish_collect.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onVoteFinishClick(v,clickVoteId,message.getGroupId());
            }
        });

        // A tap on the card body opens it as a shared activity. The long press below always
        // returns true, which consumes the event even when no listener is set.
        customShareRootLl.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onShareActivityClick(v, message);
            }
        });
        customShareRootLl.setOnLongClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onMessageLongClick(v, position, message);
            }
            return true;
        });
    }

}
