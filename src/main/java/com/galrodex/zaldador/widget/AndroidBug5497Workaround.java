/*
 * Resizes an activity's content view to the part of the window that stays visible, so the soft
 * keyboard does not cover it. The constructor takes the first child of android.R.id.content and
 * listens for global layout. On each layout pass it compares the visible height with the last
 * height it saw, and when the height changes it sets the child's height and requests layout.
 */
package com.galrodex.zaldador.widget;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

public class AndroidBug5497Workaround {

    // To use this class, simply invoke assistActivity() on an Activity that already has its content view set.

    public static void assistActivity(Activity activity) {
        // The registered listener captures the new instance, which keeps it alive; the returned
        // object is not needed.
        new AndroidBug5497Workaround(activity);
    }

    public View mContentView;
    public int previousHeight;
    public FrameLayout.LayoutParams contentLayoutParams;

    public AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        mContentView = content.getChildAt(0);
        mContentView.getViewTreeObserver().addOnGlobalLayoutListener(
                () -> adjustContentHeight());
        contentLayoutParams = (FrameLayout.LayoutParams) mContentView.getLayoutParams();
    }

    public final int getVisibleHeight() {
        Rect r = new Rect();
        mContentView.getWindowVisibleDisplayFrame(r);
        return r.bottom - r.top;
    }

    public final void adjustContentHeight() {
        int height = getVisibleHeight();
        // 高度变化的时候才进行操作
        if (height != previousHeight) {
            int rootViewHeight = mContentView.getRootView().getHeight();
            int rootViewKeyboardHeight = rootViewHeight - height;
            // The keyboard counts as shown when it hides more than a quarter of the root height.
            // Example: root 2000, visible 1200 gives 800 > 500, so the height becomes 1200.
            // Visible 1900 gives 100, so the height goes back to 2000.
            if (rootViewKeyboardHeight > (rootViewHeight / 4)) {
                // 键盘弹出时，被键盘遮挡的高度
                contentLayoutParams.height = rootViewHeight - rootViewKeyboardHeight; // 被键盘遮挡后，contentView可见的大小
            } else {
                // 键盘退出时，设置contentView为键盘退出时的大小
                contentLayoutParams.height = rootViewHeight;
            }
            mContentView.requestLayout();
            previousHeight = height;
        }
    }
}
