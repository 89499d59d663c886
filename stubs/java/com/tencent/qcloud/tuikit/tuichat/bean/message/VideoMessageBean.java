// Stand-in for TUIKit's TUIChat (see TUIChatLog): a video message (local video and snapshot).
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public class VideoMessageBean extends TUIMessageBean {
    /**
     * Just the snapshot path is kept; TUIKit also keeps video path.
     */
    private String snapshotPath;

    @Override
    public String onGetDisplayString() {
        return "[视频]";
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        if (v2TIMMessage.getVideoElem() != null) {
            snapshotPath = v2TIMMessage.getVideoElem().getSnapshotPath();
        }
        setExtra(onGetDisplayString());
    }

    public String getSnapshotPath() {
        return snapshotPath;
    }
}
