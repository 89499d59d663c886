package com.galrodex.mvvm.im;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Full-screen base dialog fragment: the window fills the screen with a transparent background,
 * so the layout draws its own panel and dimming. Subclasses supply the layout and view setup.
 * See BaseDialogNotFullScreenFragment for the sized variant.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * 为false时，点击屏幕，dialog不消失
     */
    private boolean mCanceledOnTouchOutside = true;

    /**
     * 默认位置
     */
    private int mGravity = Gravity.CENTER;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Must run before the fragment view becomes the dialog content.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
        Window window = dialog.getWindow();
        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.gravity = mGravity;
            window.setAttributes(layoutParams);
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(getLayoutId(), container, false);
        initViews(contentView);
        return contentView;
    }

    public abstract int getLayoutId();

    public abstract void initViews(View contentView);

    /**
     * Takes effect only when called before the dialog is created.
     */
    public void setGravity(int gravity) {
        this.mGravity = gravity;
    }

    /**
     * Applies to the dialog at once when it exists (e.g. from initViews), else when it is created.
     */
    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.mCanceledOnTouchOutside = canceledOnTouchOutside;
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        }
    }
}
