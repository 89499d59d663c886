// Stand-in for TUIKit's TUIChat (see MessageRecyclerView): the rows of the message list. Row 0 is an
// empty header (TUIKit's "load more" row), so message i is at position i + 1. Each bean class is
// shown by its holder: the app's cards by the app's holders (TUIKit's registration of them is not in
// the tree, so the table is kept here), TUIKit's kinds by DefaultMessageHolder, the rest as tips.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.bean.dod.GroupWelcomMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageBaseHolder;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageProperties;
import com.tencent.qcloud.tuikit.timcommon.interfaces.OnItemClickListener;
import com.tencent.qcloud.tuikit.timcommon.interfaces.dod.OnDodLogicListener;
import com.tencent.qcloud.tuikit.tuichat.bean.message.FaceMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.FileMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ImageMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ReplyMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.VideoMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.dod.*;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.DefaultMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.MessageContentHolder;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.TipsMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.dod.*;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = -1;
    /** Messages closer than this (seconds) share one time line. */
    private static final long TIME_GAP = 5 * 60;
    private static final Map<Class<? extends TUIMessageBean>, Class<? extends MessageBaseHolder>> HOLDERS = new HashMap<>();
    private static final List<Class<? extends MessageBaseHolder>> VIEW_TYPES = new ArrayList<>();

    static {
        HOLDERS.put(TextMessageBean.class, DefaultMessageHolder.class);
        HOLDERS.put(ReplyMessageBean.class, DefaultMessageHolder.class);
        HOLDERS.put(ImageMessageBean.class, DefaultMessageHolder.class);
        HOLDERS.put(FaceMessageBean.class, DefaultMessageHolder.class);
        HOLDERS.put(VideoMessageBean.class, DefaultMessageHolder.class);
        HOLDERS.put(FileMessageBean.class, DefaultMessageHolder.class);
        HOLDERS.put(CustomAnnouncementBean.class, CustomAnnouncementHolder.class);
        HOLDERS.put(CustomBanTalkingNoticeBean.class, CustomBanTalkingNoticeHolder.class);
        HOLDERS.put(CustomCircleBotTextBean.class, CustomCircleBotTextHolder.class);
        HOLDERS.put(CustomCoinRedEnvelopeBean.class, CustomCoinRedEnvelopeHolder.class);
        HOLDERS.put(CustomCoinRedEnvelopeTipsBean.class, CustomCoinRedEnvelopeTipsHolder.class);
        HOLDERS.put(CustomFunCheckInGenBean.class, CustomFunCheckInGenHolder.class);
        HOLDERS.put(CustomFunCheckInInviteBean.class, CustomFunCheckInInviteHolder.class);
        HOLDERS.put(CustomGamePartnerTextBean.class, CustomGamePartnerTextHolder.class);
        HOLDERS.put(CustomGroupCollectBean.class, CustomGroupCollectHolder.class);
        HOLDERS.put(CustomJoinSubGroupCardBean.class, CustomJoinSubGroupCardHolder.class);
        HOLDERS.put(CustomLogisticsBean.class, CustomLogisticsHolder.class);
        HOLDERS.put(CustomMenterDeclarationBean.class, CustomMenterDeclarationHolder.class);
        HOLDERS.put(CustomMenterTipsBean.class, CustomMenterTipsHolder.class);
        HOLDERS.put(CustomMiniGameInviteBean.class, CustomMiniGameInviteHolder.class);
        HOLDERS.put(CustomOfficialNumberImageTextBean.class, CustomOfficialNumberImageTextHolder.class);
        HOLDERS.put(CustomPetSparkBean.class, CustomPetSparkHolder.class);
        HOLDERS.put(CustomPetTipsBean.class, CustomPetTipsHolder.class);
        HOLDERS.put(CustomRobotAttendanceBean.class, CustomRobotAttendanceHolder.class);
        HOLDERS.put(CustomSendGiftBean.class, CustomSendGiftHolder.class);
        HOLDERS.put(CustomShareActivityBean.class, CustomShareActivityHolder.class);
        HOLDERS.put(CustomSubGroupInviteBean.class, CustomSubGroupInviteHolder.class);
        HOLDERS.put(CustomWebCardBean.class, CustomWebCardHolder.class);
        HOLDERS.put(GroupWelcomMessageBean.class, GroupWelcomMessageHolder.class);
    }

    private final List<TUIMessageBean> data = new ArrayList<>();
    private final MessageProperties properties;
    private OnItemClickListener onItemClickListener;
    private OnDodLogicListener onDodLogicListener;
    private int chatObjectType;

    MessageAdapter(MessageProperties properties) {
        this.properties = properties;
    }

    private static Class<? extends MessageBaseHolder> holderOf(TUIMessageBean bean) {
        Class<? extends MessageBaseHolder> holder = HOLDERS.get(bean.getClass());
        return holder != null ? holder : TipsMessageHolder.class;
    }

    public List<TUIMessageBean> getData() {
        return data;
    }

    public void setData(List<TUIMessageBean> beans) {
        data.clear();
        data.addAll(beans);
        notifyDataSetChanged();
    }

    public void addOlder(List<TUIMessageBean> beans) {
        data.addAll(0, beans);
        notifyItemRangeInserted(1, beans.size());
    }

    public void addMessage(TUIMessageBean bean) {
        data.add(bean);
        notifyItemInserted(data.size());
    }

    /** Puts the bean in place of the one with the same id. */
    public void replace(TUIMessageBean bean) {
        int index = indexOf(bean.getId());
        if (index >= 0) {
            data.set(index, bean);
            notifyItemChanged(index + 1);
        }
    }

    public int indexOf(String msgID) {
        for (int i = 0; i < data.size(); i++) {
            if (msgID != null && msgID.equals(data.get(i).getId())) {
                return i;
            }
        }
        return -1;
    }

    void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
        notifyDataSetChanged();
    }

    void setOnDodLogicListener(OnDodLogicListener listener) {
        this.onDodLogicListener = listener;
        notifyDataSetChanged();
    }

    void setChatObjectType(int chatObjectType) {
        this.chatObjectType = chatObjectType;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }
        Class<? extends MessageBaseHolder> holder = holderOf(data.get(position - 1));
        int type = VIEW_TYPES.indexOf(holder);
        if (type < 0) {
            VIEW_TYPES.add(holder);
            type = VIEW_TYPES.size() - 1;
        }
        return type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            View header = new View(parent.getContext());
            header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            return new RecyclerView.ViewHolder(header) {
            };
        }
        View item = MessageBaseHolder.createItemView(parent.getContext());
        try {
            return VIEW_TYPES.get(viewType).getConstructor(View.class).newInstance(item);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + VIEW_TYPES.get(viewType), e);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof MessageBaseHolder)) {
            return;
        }
        TUIMessageBean bean = data.get(position - 1);
        if (bean instanceof ReplyMessageBean && ((ReplyMessageBean) bean).getReplyQuoteBean() == null) {
            int origin = indexOf(((ReplyMessageBean) bean).getOriginMsgId());
            if (origin >= 0) {
                ((ReplyMessageBean) bean).setOriginMessageBean(data.get(origin));
            }
        }
        MessageBaseHolder h = (MessageBaseHolder) holder;
        h.setProperties(properties);
        h.setOnItemClickListener(onItemClickListener);
        if (h instanceof MessageContentHolder) {
            ((MessageContentHolder) h).setOnDodLogicListener(onDodLogicListener);
            ((MessageContentHolder) h).setChatObjectType(chatObjectType);
        }
        boolean showTime = position == 1
                || bean.getMessageTime() - data.get(position - 2).getMessageTime() >= TIME_GAP;
        h.setShowTime(showTime && bean.getMessageTime() > 0);
        h.layoutViews(bean, position);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof MessageBaseHolder) {
            ((MessageBaseHolder) holder).onRecycled();
        }
    }
}
