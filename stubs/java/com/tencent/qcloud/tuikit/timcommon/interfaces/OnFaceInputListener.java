// Stand-in for TUIKit's TIMCommon (see IUIKitCallback): taps in the face panel.
package com.tencent.qcloud.tuikit.timcommon.interfaces;

import com.tencent.qcloud.tuikit.timcommon.bean.ChatFace;

public interface OnFaceInputListener {
    default void onFaceClicked(ChatFace face) {
    }

    default void onEmojiClicked(String emojiKey) {
    }

    default void onDeleteClicked() {
    }

    default void onSendClicked() {
    }
}
