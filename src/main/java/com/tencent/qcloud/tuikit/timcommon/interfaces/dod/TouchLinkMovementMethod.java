/*
 * Touch listener for a TextView that maps each down or up touch to a text offset, finds the
 * ClickableSpan there, and tells a tap from a long press by the time between down and up. Down and
 * tap-up events on a span return true; long-press ups, other actions and touches off any span
 * return false.
 */
package com.tencent.qcloud.tuikit.timcommon.interfaces.dod;

import android.text.Layout;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class TouchLinkMovementMethod implements View.OnTouchListener {

    //按下到抬起超过500ms视为长按
    private static final long CLICK_DELAY = 500L;
    private long lastClickTime;
    /**
     * A single shared instance, so lastClickTime is shared by every TextView this listener is
     * attached to.
     */
    private static TouchLinkMovementMethod sInstance;

    public static TouchLinkMovementMethod getInstance() {
        if (sInstance == null) {
            sInstance = new TouchLinkMovementMethod();
        }
        return sInstance;
    }

    @Override
    public boolean onTouch(View widget, MotionEvent event) {
        TextView view = (TextView) widget;
        CharSequence text = view.getText();
        // Wraps the text in a Spannable so getSpans works whatever CharSequence type getText
        // returns.
        Spanned stringBuilder = Spannable.Factory.getInstance().newSpannable(text);
        int action = event.getAction();

        boolean ret = false;
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Subtracting padding and adding scroll turns view-relative coordinates into
            // coordinates within the text layout.
            x -= view.getTotalPaddingLeft();
            y -= view.getTotalPaddingTop();

            x += view.getScrollX();
            y += view.getScrollY();

            Layout layout = view.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            ClickableSpan[] link = stringBuilder.getSpans(off, off, ClickableSpan.class);

            if (link.length != 0) {
                ret = true;
                if (action == MotionEvent.ACTION_UP) {
                    // Example: down at 1000 ms and up at 1300 ms gives 300 < 500, a tap; up at
                    // 1600 ms gives 600, a long press. Returning false here leaves the up event
                    // unconsumed.
                    if ((System.currentTimeMillis() - lastClickTime) >= CLICK_DELAY) {
                        //长按
                        view.performLongClick();ret = false;
                        System.out.println("LinkMovementClickMethod -> **** 长按 ret = " + ret);
                        return ret;
                    } else {
                        link[0].onClick(view);
                        System.out.println("LinkMovementClickMethod ->点击 ret = " + ret);
                    }
                } else if (action == MotionEvent.ACTION_DOWN) {
                    lastClickTime = System.currentTimeMillis();
                    System.out.println("LinkMovementClickMethod -> **** 重置时间 ret = " + ret);
                }
            }
        }
        return ret;
    }

}
