// Stand-in for TUIKit's TIMCommon (see IUIKitCallback): one entry of a pop-up menu.
package com.tencent.qcloud.tuikit.timcommon.component.action;

public class PopMenuAction {
    public interface ActionClickListener {
        void onActionClick(int position, Object data);
    }

    private String actionName;
    private ActionClickListener actionClickListener;

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public ActionClickListener getActionClickListener() {
        return actionClickListener;
    }

    public void setActionClickListener(ActionClickListener actionClickListener) {
        this.actionClickListener = actionClickListener;
    }
}
