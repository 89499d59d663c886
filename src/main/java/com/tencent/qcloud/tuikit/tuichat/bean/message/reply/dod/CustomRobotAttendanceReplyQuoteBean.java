/*
 * Copies the display string of a quoted CustomRobotAttendanceBean message into the reply quote's
 * text.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.reply.dod;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.dod.CustomRobotAttendanceBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TextReplyQuoteBean;

public class CustomRobotAttendanceReplyQuoteBean extends TextReplyQuoteBean {
    @Override
    public void onProcessReplyQuoteBean(TUIMessageBean messageBean) {
        // The type check guards the cast, and other beans leave the quote text unchanged.
        if (messageBean instanceof CustomRobotAttendanceBean) {
            CustomRobotAttendanceBean customRobotAttendanceBean = (CustomRobotAttendanceBean) messageBean;
            setText(customRobotAttendanceBean.onGetDisplayString());
        }
    }
}
