/*
 * Shows a reply popup next to a chat message view, on a rounded, shadowed background whose small
 * triangle points at that view. show stores the anchor and a minimum screen y, gives the popup a
 * new PopIndicatorDrawable and calls showAtLocation. showAtLocation measures the popup, picks x,
 * decides whether the popup fits above the anchor or must go below it, and adds padding on the
 * edge that will carry the triangle. It then shows the window, or moves it if it is already open.
 * At draw time the drawable reads the on-screen positions of the anchor and the popup to choose
 * that same edge, so it depends on the padding set in showAtLocation.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.component.popmenu.dod;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil;
import com.tencent.qcloud.tuikit.tuichat.R;

public class DodChatReplyPopMenu {

    private final Context context;
    private final View popupView;
    private final PopupWindow popupWindow;

    /**
     * Blur radius of the background shadow; the constructor pads the popup view by this amount on
     * each side so the shadow fits inside the view.
     */
    private static final int SHADOW_WIDTH = 7;
    private static final int RECT_RADIUS = 16;

    /**
     * Height of the triangle; it is also half the triangle's base and the extra padding reserved
     * on the edge that carries it.
     */
    private int indicatorHeight;
    /**
     * Screen y that the popup's top must stay below for it to be placed above the anchor; each
     * show call sets it.
     */
    private int minY;
    private View anchorView;
    /**
     * Triangle padding added by the last showAtLocation call; the next call subtracts it first, so
     * repeated shows do not keep growing the padding.
     */
    private int paddingTopOffset;
    private int paddingBottomOffset;
    private View menu_content_layout;

    public DodChatReplyPopMenu(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(this.context);
        popupView = inflater.inflate(R.layout.chat_reply_pop_layout, null);
        menu_content_layout = popupView.findViewById(R.id.menu_content_layout);
        indicatorHeight = context.getResources().getDimensionPixelOffset(R.dimen.chat_pop_menu_indicator_height);
        popupView.setPadding(popupView.getPaddingLeft() + SHADOW_WIDTH, popupView.getPaddingTop() + SHADOW_WIDTH,
            popupView.getPaddingRight() + SHADOW_WIDTH, popupView.getPaddingBottom() + SHADOW_WIDTH);
        // The window is non-focusable and sized to its content; together with the background
        // drawable, outside touchability lets a touch outside the popup dismiss it.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.ChatPopMenuAnimation);
        popupWindow.setOutsideTouchable(true);
    }

    /**
     * Navigation bar height, taken as the gap between the real display height and the app's
     * display height; for example 2400 real and 2280 usable gives 120, and equal heights give 0.
     */
    private int getNavigateBarHeight(){
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        manager.getDefaultDisplay().getMetrics(metrics);
        int h1 = metrics.heightPixels;
        manager.getDefaultDisplay().getRealMetrics(metrics);
        int h2 = metrics.heightPixels;
        if (h2 > h1)
            return h2 - h1;
        else
            return 0;
    }

    /**
     * Soft keyboard height: the part of the decor view below the visible frame, minus the
     * navigation bar. The context must be an Activity, otherwise the cast throws.
     */
    private int getSoftInputHeight() {
        // 获取Activity的DecorView
        View decorView = ((Activity)context).getWindow().getDecorView();
        // 获取DecorView的高度（包括虚拟导航栏）
        int decorViewHeight = decorView.getHeight();

        // 创建Rect对象来存储屏幕可见区域的坐标
        Rect rect = new Rect();
        // 获取屏幕可见区域的坐标
        decorView.getWindowVisibleDisplayFrame(rect);

        // 计算可见区域下方被遮挡的高度（软键盘与虚拟导航栏）
        int navigationBarHeight = decorViewHeight - rect.bottom;

        return navigationBarHeight - getNavigateBarHeight();
    }


    private void showAtLocation() {
        // Removes the triangle padding from the previous placement before measuring, so the
        // measured height starts from the base padding.
        popupView.setPadding(popupView.getPaddingLeft(), popupView.getPaddingTop() - paddingTopOffset,
            popupView.getPaddingRight(), popupView.getPaddingBottom() - paddingBottomOffset);
        paddingTopOffset = 0;
        paddingBottomOffset = 0;

        // 一般消息的回复消息，要显示到屏幕的课显示区域
        // 首先计算出弹窗的宽度和高度
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        popupView.measure(widthSpec, heightSpec);

        int popWidth = popupView.getMeasuredWidth();
        int popHeight = popupView.getMeasuredHeight();
        float anchorWidth = anchorView.getWidth();
        float anchorHeight = anchorView.getHeight();

        int location[] = new int[2];
        anchorView.getLocationOnScreen(location);

        int screenWidth = ScreenUtil.getScreenWidth(context);
        int screenHeight = ScreenUtil.getScreenHeight(context);

        boolean isTop = false;
        // By default the popup's left edge sits one indicator height left of the anchor. A popup
        // no wider than the anchor is centred on it instead. A wider popup is right-aligned when
        // the anchor's centre lies right of the screen middle: with screen width 1080 and an
        // anchor at x 600 of width 200, 600*2+200 = 1400 > 1080.
        int x = location[0] - indicatorHeight;
        // Candidate y puts the popup's bottom one indicator height above the anchor.
        int y = location[1] - popHeight - indicatorHeight;
        // 如果弹窗宽度小于等于 anchor Width
        if (popWidth <= anchorWidth) {
            // 如果小于, 居中显示
            x = (int) (location[0] + (anchorWidth - popWidth) / 2);
        } else {
            // 如果弹窗宽度大于 anchor Width, 尽量优先居左显示
            if (location[0] * 2 + anchorWidth > screenWidth) {
                // 右边空间不足, 改成右对齐
                x = (int) (location[0] + anchorWidth - popWidth) + indicatorHeight;
            }
        }
        // 显示在anchor view的下方
        if (y <= minY) {
            // If that would reach minY or higher, the popup goes below the anchor instead; isTop
            // then means the triangle sits on the popup's top edge.
            isTop = true;
        }
        System.out.println("DodChatReplyPopMenu" + "  minY = " + minY + " y = " + y  + " location[0] = "+ location[0] + " location[1] = "+ location[1] + " anchorHeight = "+ anchorHeight  + " popHeight = "+ popHeight);
        if (isTop) {
            // The top starts half an indicator below the anchor's bottom, and the added top
            // padding holds the triangle.
            y = (int) (location[1] + anchorHeight + indicatorHeight / 2);
            paddingTopOffset = indicatorHeight;
            popupView.setPadding(popupView.getPaddingLeft(), popupView.getPaddingTop() + paddingTopOffset,
                popupView.getPaddingRight(), popupView.getPaddingBottom());
            System.out.println("DodChatReplyPopMenu" + " y = " + y + " getSoftInputHeight() = " + getSoftInputHeight());
            // 定义输入框高度为屏幕高度的百分之十五
            final int INPUT_BOX_HEIGHT = screenHeight * 3 / 20;
            // INPUT_BOX_HEIGHT is 15% of the screen, for example 360 on a 2400 screen. If y falls
            // off the screen, the popup moves to half the height left above the keyboard. If its
            // bottom would reach into the input box and keyboard area, y is halved after
            // subtracting the keyboard: y 2000 with popHeight 300 and no keyboard gives 2300 >
            // 2040, so y becomes 1000.
            if (y > screenHeight) {
                y = (screenHeight - getSoftInputHeight()) / 2;
            } else if (y + popHeight > screenHeight - INPUT_BOX_HEIGHT - getSoftInputHeight()) {
                y = (y - getSoftInputHeight()) / 2;
            }
        } else {
            // 否则显示在anchor view的上方
            paddingBottomOffset = indicatorHeight;
            // popHeight was measured without this padding. With indicator 20, anchor top 1000 and
            // popHeight 200, y becomes 770 and the window is 220 tall, so its bottom lands at 990,
            // half an indicator above the anchor.
            popupView.setPadding(popupView.getPaddingLeft(), popupView.getPaddingTop(),
                popupView.getPaddingRight(), popupView.getPaddingBottom() + paddingBottomOffset);
            y = y - indicatorHeight / 2;
        }
        System.out.println("DodChatReplyPopMenu" + " + isTop = " + isTop + " minY = " + minY  + " y = " + y  + " screenHeight = "+ screenHeight);
        // Width and height of -1 keep the current size, so an open popup is moved rather than
        // shown a second time.
        if (popupWindow.isShowing()) {
            popupWindow.update(x, y, -1, -1, true);
        } else {
            popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, x, y);
        }
    }

    public void hide() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Clicks on the menu content area go to the listener; nothing happens if the layout has no
     * such view.
     */
    public void setOnGoOrgMessage(View.OnClickListener listener) {
        if (menu_content_layout == null) {
            return;
        }
        menu_content_layout.setOnClickListener(listener);
    }

    public void show(View anchorView, int minY) {
        this.anchorView = anchorView;
        this.minY = minY;
        // 设置弹窗背景，指向目标View
        popupView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // A new drawable is made on each show because it holds the current anchor.
        popupView.setBackground(new PopIndicatorDrawable(anchorView, indicatorHeight, RECT_RADIUS));
        // 显示PopupWindow
        showAtLocation();
    }

    /**
     * Fills a rounded rectangle inset by SHADOW_WIDTH, plus a triangle pointing at the anchor, all
     * with a shadow; the edge that gets the triangle depends on the anchor's screen position at
     * draw time.
     */
    public class PopIndicatorDrawable extends Drawable {

        private final float radius;
        private final Paint paint;
        private final Path path;
        private final View anchorView;
        private final int indicatorHeight;

        public PopIndicatorDrawable(View anchorView, int indicatorHeight, float radius) {
            this.paint = new Paint();
            this.path = new Path();
            this.radius = radius;
            this.anchorView = anchorView;
            this.indicatorHeight = indicatorHeight;
            this.paint.setColor(anchorView.getContext().getColor(R.color.dod_white_fefefe));
            this.paint.setStyle(Paint.Style.FILL);
            this.paint.setShadowLayer(SHADOW_WIDTH, 0, 0, anchorView.getContext().getColor(R.color.dod_black_p12));
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            Rect bounds = getBounds();
            float width = bounds.width();
            float height = bounds.height();
            float anchorWidth = anchorView.getWidth();
            int anchorX[] = new int[2];
            anchorView.getLocationOnScreen(anchorX);
            int x = anchorX[0];
            int y = anchorX[1];
            int popX[] = new int[2];
            popupView.getLocationOnScreen(popX);
            int pX = popX[0];
            int pY = popX[1];

            // The anchor's horizontal centre in popup coordinates; for example, an anchor at 100
            // with width 200 and a popup at 50 give 150. The triangle's base spans centerX ±
            // indicatorHeight.
            int centerX = (int)(x + anchorWidth / 2 - pX);

            boolean directTop = false;
            // An anchor top above the popup top means the popup lies below the anchor, so the
            // triangle goes on the top edge, matching the top padding showAtLocation adds in that
            // case.
            if (y < pY) {
                directTop = true;
            }
            path.reset();

            if (directTop) {
                // The rectangle's top drops by one indicator height to leave room for the
                // triangle, whose tip reaches pT - indicatorHeight.
                float pT = indicatorHeight + SHADOW_WIDTH;
                path.addRoundRect(new RectF(SHADOW_WIDTH, pT, width - SHADOW_WIDTH, height - SHADOW_WIDTH), radius, radius, Path.Direction.CW);
                path.moveTo(centerX - indicatorHeight, pT);
                path.lineTo(centerX, pT - indicatorHeight);
                path.lineTo(centerX + indicatorHeight, pT);
            } else {
                // Mirror of the top case: the rectangle ends one indicator above the bottom inset,
                // and the tip points down to pB + indicatorHeight.
                float pB = height - SHADOW_WIDTH - indicatorHeight;
                path.addRoundRect(new RectF(SHADOW_WIDTH, SHADOW_WIDTH, width - SHADOW_WIDTH, pB), radius, radius, Path.Direction.CW);
                path.moveTo(centerX - indicatorHeight, pB);
                path.lineTo(centerX, pB + indicatorHeight);
                path.lineTo(centerX + indicatorHeight, pB);
            }

            // 关闭路径
            path.close();

            // 绘制背景
            canvas.drawPath(path, paint);
        }

        @Override
        public void setAlpha(int alpha) {

        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {

        }

        @Override
        public int getOpacity() {
            // Translucent because the corners, the shadow and the area around the triangle stay
            // transparent.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
