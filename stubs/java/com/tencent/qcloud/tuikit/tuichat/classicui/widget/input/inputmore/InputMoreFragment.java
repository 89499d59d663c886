// Stand-in for TUIKit's TUIChat (see ChatView): the "more" panel below the input: a grid of actions
// (icon and name), built in code. A picked file or picture comes back through the callback.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.inputmore;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.InputMoreActionUnit;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.BaseInputFragment;

import java.util.ArrayList;
import java.util.List;

public class InputMoreFragment extends BaseInputFragment {
    private final List<InputMoreActionUnit> actions = new ArrayList<>();
    private IUIKitCallback callback;
    private ChatInfo chatInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GridLayout grid = new GridLayout(inflater.getContext());
        grid.setColumnCount(4);
        int size = ScreenUtil.dip2px(48);
        int pad = ScreenUtil.dip2px(12);
        for (int i = 0; i < actions.size(); i++) {
            InputMoreActionUnit action = actions.get(i);
            int position = i;
            LinearLayout cell = new LinearLayout(inflater.getContext());
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(pad / 3, pad, pad / 3, pad);
            ImageView icon = new ImageView(inflater.getContext());
            if (!TextUtils.isEmpty(action.getIconUrl())) {
                Glide.with(this).load(action.getIconUrl()).into(icon);
            } else if (action.getIconResId() != 0) {
                icon.setImageResource(action.getIconResId());
            } else {
                // an action without an icon of its own shows its name only
                icon.setVisibility(View.GONE);
            }
            cell.addView(icon, new LinearLayout.LayoutParams(size, size));
            TextView name = new TextView(inflater.getContext());
            name.setText(action.getName());
            name.setGravity(Gravity.CENTER);
            cell.addView(name);
            cell.setOnClickListener(v -> action.onAction(chatInfo == null ? null : chatInfo.getId(), position));
            // four equal columns, so that a name wider than its icon shows whole
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f));
            lp.width = 0;
            grid.addView(cell, lp);
        }
        return grid;
    }

    public void setActions(List<InputMoreActionUnit> list) {
        actions.clear();
        actions.addAll(list);
    }

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
    }

    /** Gets the picked item's Uri (or the error) after startActivityForResult. */
    public void setCallback(IUIKitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (callback == null) {
            return;
        }
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            callback.onError("TUIChat", resultCode, "nothing picked");
            return;
        }
        callback.onSuccess(data.getData());
    }
}
