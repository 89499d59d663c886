// Stand-in for TUIKit's TUIChat (see ChatPresenter): a one-to-one chat.
package com.tencent.qcloud.tuikit.tuichat.presenter;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.bean.dod.SayHiWelcomBean;
import com.tencent.qcloud.tuikit.timcommon.bean.dod.SayHiWelcomMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageAdapter;

import java.util.Collections;
import java.util.List;

public class C2CChatPresenter extends ChatPresenter {
    private SayHiWelcomBean sayHiWelcomBean;

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
    }

    /** Reads the other user's profile; his nickname names the chat when it has no name yet. */
    public void getC2CUsersInfo() {
        if (chatInfo == null || TextUtils.isEmpty(chatInfo.getId())) {
            return;
        }
        V2TIMManager.getInstance().getUsersInfo(Collections.singletonList(chatInfo.getId()),
                new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
                    @Override
                    public void onSuccess(List<V2TIMUserFullInfo> infos) {
                        if (!infos.isEmpty() && TextUtils.isEmpty(chatInfo.getChatName())
                                && !TextUtils.isEmpty(infos.get(0).getNickname())) {
                            chatInfo.setChatName(infos.get(0).getNickname());
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                    }
                });
    }

    /** The "say hi" card shown while the chat has no message yet. */
    public void setSayHiWelcomBean(SayHiWelcomBean bean) {
        this.sayHiWelcomBean = bean;
        MessageAdapter adapter = adapter();
        if (adapter != null && adapter.getData().isEmpty()) {
            onMessagesLoaded(adapter.getData());
        }
    }

    @Override
    protected void onMessagesLoaded(List<TUIMessageBean> list) {
        MessageAdapter adapter = adapter();
        if (sayHiWelcomBean != null && adapter != null && list.isEmpty()) {
            SayHiWelcomMessageBean card = new SayHiWelcomMessageBean();
            card.setBean(sayHiWelcomBean);
            adapter.addMessage(card);
        }
    }
}
