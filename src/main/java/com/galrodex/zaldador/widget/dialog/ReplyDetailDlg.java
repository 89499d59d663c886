/*
 * Shows a reply's full text in a dialog with no window animation and no dimmed background. A
 * single tap on the text, or a click on the root container, closes it. The text must be set with
 * setContent before the view is created.
 */
package com.galrodex.zaldador.widget.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrodex.zaldador.R;
import com.galrodex.mvvm.im.BaseDialogFragment;

import org.jetbrains.annotations.NotNull;

public class ReplyDetailDlg extends BaseDialogFragment {
    private String contentStr;
    private View fl_root;

    @Override
    public int getLayoutId() {
        return R.layout.dlg_reply_detail;
    }

    @Override
    public void initViews(View view) {
        fl_root = view.findViewById(R.id.fl_root);
        TextView tvDetail =view.findViewById(R.id.tv_detail);
        tvDetail.setText(contentStr);
        // The detector turns a completed single tap on the text into dismiss() and leaves other
        // gestures alone.
        final GestureDetector gestureDetector = new GestureDetector(tvDetail.getContext(),new GestureDetector.SimpleOnGestureListener(){
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                ReplyDetailDlg.this.dismiss();
                return true;
            }
        });
        tvDetail.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                // Returning false leaves the events to the TextView's own handling; the detector
                // only observes them.
                return false;
        }
    });
        fl_root.setOnClickListener(v -> dismiss());

    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The dialog already exists when onCreateView runs, so its window is adjusted before super
        // inflates the layout.
        getDialog().getWindow().setWindowAnimations(0);
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public void setContent(@NotNull String contentString) {
        this.contentStr = contentString;
    }

    public interface CallBack {
    }
}
