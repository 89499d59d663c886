// Stand-in for TUIKit's TUIChat (see ChatView): the face panel, built in code. It lists the emojis
// (see FaceManager), then the user's own faces and the circle's faces as pictures, and a delete key.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.face;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tuikit.timcommon.bean.ChatFace;
import com.tencent.qcloud.tuikit.timcommon.bean.FaceGroup;
import com.tencent.qcloud.tuikit.timcommon.component.face.FaceManager;
import com.tencent.qcloud.tuikit.timcommon.interfaces.OnFaceInputListener;
import com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil;

public class FaceView extends LinearLayout {
    private static final int COLUMNS = 7;
    private final boolean showCustomFace;
    private final GridLayout grid;
    private OnFaceInputListener listener;
    private Drawable tabIndicator;
    private int tabIndicatorColor;

    /** justEmojiWithRecent: only emojis (no picture faces) are offered. */
    public FaceView(Context context, boolean showCustomFace, boolean justEmojiWithRecent) {
        super(context);
        this.showCustomFace = showCustomFace && !justEmojiWithRecent;
        setOrientation(VERTICAL);
        ScrollView scroll = new ScrollView(context);
        grid = new GridLayout(context);
        grid.setColumnCount(COLUMNS);
        scroll.addView(grid);
        addView(scroll, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        TextView delete = new TextView(context);
        delete.setText("⌫");
        delete.setGravity(Gravity.END);
        int pad = ScreenUtil.dip2px(12);
        delete.setPadding(pad, pad, pad, pad);
        delete.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDeleteClicked();
            }
        });
        addView(delete, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        fill();
    }

    private void fill() {
        grid.removeAllViews();
        int cell = ScreenUtil.dip2px(44);
        for (String key : FaceManager.getEmojiKey()) {
            TextView emoji = new TextView(getContext());
            emoji.setGravity(Gravity.CENTER);
            emoji.setText(FaceManager.handlerEmojiText(key));
            emoji.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onEmojiClicked(key);
                }
            });
            grid.addView(emoji, new GridLayout.LayoutParams(new ViewGroup.LayoutParams(cell, cell)));
        }
        if (!showCustomFace) {
            return;
        }
        addFaces(FaceManager.getInstance().getCustomFaceGroup(), cell);
        for (FaceGroup group : FaceManager.getInstance().getAppFaceGroups()) {
            addFaces(group, cell);
        }
    }

    private void addFaces(FaceGroup group, int cell) {
        for (ChatFace face : group.getFaces()) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            Glide.with(getContext()).load(face.getFaceUrl()).into(image);
            image.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onFaceClicked(face);
                }
            });
            grid.addView(image, new GridLayout.LayoutParams(new ViewGroup.LayoutParams(cell, cell)));
        }
    }

    public void setOnFaceInputListener(OnFaceInputListener listener) {
        this.listener = listener;
    }

    public void setTabIndicator(Drawable drawable) {
        this.tabIndicator = drawable;
    }

    public void setTabIndicatorColor(int color) {
        this.tabIndicatorColor = color;
    }

    /** Shows the faces again after the user's faces changed. */
    public void updateCustomFaceData() {
        fill();
    }
}
