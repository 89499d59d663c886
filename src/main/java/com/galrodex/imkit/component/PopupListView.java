package com.galrodex.imkit.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

/**
 * A small pop-up list of text items next to a view, built in code. The listener may refuse to
 * show it; a tapped item closes it and is reported with its position.
 */
public class PopupListView {

    public interface PopupListListener {
        /** Return false to not show the list. */
        boolean showPopupList(View adapterView, View contextView, int contextPosition);

        void onPopupListClick(View contextView, int contextPosition, int position);
    }

    private final Context context;
    private PopupWindow popupWindow;

    public PopupListView(Context context) {
        this.context = context;
    }

    /** Shows the items below the anchor; the anchor is the context view, at position 0. */
    public void showPopupListWindow(View anchor, List<String> items, PopupListListener listener) {
        if (anchor == null || items == null || items.isEmpty()) {
            return;
        }
        if (listener != null && !listener.showPopupList(anchor, anchor, 0)) {
            return;
        }
        hidePopupListWindow();
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.parseColor("#E6000000"));
        PopupWindow window = new PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < items.size(); i++) {
            int position = i;
            TextView item = new TextView(context);
            item.setText(items.get(i));
            item.setTextColor(Color.WHITE);
            item.setPadding(pad, pad, pad, pad);
            item.setOnClickListener(v -> {
                window.dismiss();
                if (listener != null) {
                    listener.onPopupListClick(anchor, 0, position);
                }
            });
            list.addView(item);
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(true);
        window.showAsDropDown(anchor);
        popupWindow = window;
    }

    public void hidePopupListWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        popupWindow = null;
    }
}
