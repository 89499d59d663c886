// Stand-in for TUIKit's TUIChat (see ChatView): the chat layout as its input bar knows it.
package com.tencent.qcloud.tuikit.tuichat.classicui.interfaces;

import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;

public interface IChatLayout {
    ChatInfo getChatInfo();
}
