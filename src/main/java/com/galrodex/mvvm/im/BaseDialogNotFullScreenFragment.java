/*
 * Base for dialog fragments shown as a sized window rather than full screen. Subclasses supply a
 * layout id and bind their views, while this class builds the dialog from stored window settings.
 * The setters only change fields, and onCreateDialog copies them onto the window, so they must be
 * called before the dialog is created to take effect. By default the window spans the width, wraps
 * its height, sits centered over a half-dimmed background and uses the input method animation.
 */
package com.galrodex.mvvm.im;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

public abstract class BaseDialogNotFullScreenFragment extends DialogFragment {

    /**
     * 默认宽度
     */
    private int DEFAULT_WIDTH = ViewGroup.LayoutParams.MATCH_PARENT;

    /**
     * 默认高度
     */
    private int DEFAULT_HEIGHT = ViewGroup.LayoutParams.WRAP_CONTENT;

    /**
     * 默认位置
     */
    private int DEFAULT_GRAVITY = Gravity.CENTER;

    /**
     * 默认背景透明度
     */
    private float DEFAULT_DIMAMOUNT = 0.5f;

    /**
     * 默认背景颜色
     */
    private int DEFAULT_BACKGROUND_COLOR = 0;

    /**
     * 为false时，点击屏幕或物理返回键，dialog不消失
     */
    private boolean mCancelable = true;

    /**
     * 为false时，点击屏幕，dialog不消失
     */
    private boolean mCanceledOnTouchOutside = true;
    private int windowAnimations = android.R.style.Animation_InputMethod;


    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog != null) {
            // This must run before the dialog's content is attached, which DialogFragment does
            // later, so the window gets no title bar.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
            dialog.setCancelable(mCancelable);
            final Window window = dialog.getWindow();
            if (window != null) {
                window.getDecorView().setPadding(0, 0, 0, 0);
                // Color 0 is fully transparent, so with the padding cleared only the inflated
                // layout shows.
                window.setBackgroundDrawable(new ColorDrawable(DEFAULT_BACKGROUND_COLOR));
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.dimAmount = DEFAULT_DIMAMOUNT;
                layoutParams.width = DEFAULT_WIDTH;
                layoutParams.height = DEFAULT_HEIGHT;
                layoutParams.gravity = DEFAULT_GRAVITY;
                layoutParams.windowAnimations = windowAnimations;
                window.setAttributes(layoutParams);
            }
            dialog.setOnKeyListener(new Dialog.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // Returning true consumes the back key, so a non-cancelable dialog ignores
                        // it; returning false lets the dialog cancel as usual.
                        return !mCancelable;
                    }
                    return false;
                }
            });
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(getLayoutId(), container, false);
        // initViews gets the inflated view before it is returned, so subclasses can look up its
        // children there.
        initViews(contentView);
        return contentView;
    }

    public abstract int getLayoutId();

    public abstract void initViews(View contentView);

    public void setGravity(int gravity) {
        DEFAULT_GRAVITY = gravity;
    }

    public void setWidth(int width) {
        DEFAULT_WIDTH = width;
    }

    public void setHeight(int height) {
        DEFAULT_HEIGHT = height;
    }

    public void setDimamount(float dimamount) {
        DEFAULT_DIMAMOUNT = dimamount;
    }

    public void setBackGroundColor(int backGroundColor){
        DEFAULT_BACKGROUND_COLOR = backGroundColor;
    }

    @Override
    public void setCancelable(boolean cancelable) {
        // The flag is also kept locally because the back-key listener and onCreateDialog read
        // mCancelable.
        super.setCancelable(cancelable);
        this.mCancelable = cancelable;
    }

    /**
     * Only stored here; it is applied to the dialog the next time onCreateDialog runs.
     */
    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.mCanceledOnTouchOutside = canceledOnTouchOutside;
    }

    public void setWindowAnimations(int windowAnimations) {
        this.windowAnimations = windowAnimations;
    }
}
