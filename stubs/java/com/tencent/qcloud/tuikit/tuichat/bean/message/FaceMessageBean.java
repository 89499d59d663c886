// Stand-in for TUIKit's TUIChat (see TUIChatLog): a face (sticker) message; its data is the
// picture's URL as bytes, its index the face group.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public class FaceMessageBean extends TUIMessageBean {
    private byte[] data;

    @Override
    public String onGetDisplayString() {
        return "[动画表情]";
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        if (v2TIMMessage.getFaceElem() != null) {
            data = v2TIMMessage.getFaceElem().getData();
        }
        setExtra(onGetDisplayString());
    }

    public byte[] getData() {
        return data;
    }

}
