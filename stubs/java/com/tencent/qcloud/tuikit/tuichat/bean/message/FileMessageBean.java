// Stand-in for TUIKit's TUIChat (see TUIChatLog): a file message.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public class FileMessageBean extends TUIMessageBean {
    /**
     * Only the name is kept; TUIKit also tracks path, size.
     */
    private String fileName;

    @Override
    public String onGetDisplayString() {
        return "[文件]" + (fileName == null ? "" : fileName);
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        if (v2TIMMessage.getFileElem() != null) {
            fileName = v2TIMMessage.getFileElem().getFileName();
        }
        setExtra(onGetDisplayString());
    }

}
