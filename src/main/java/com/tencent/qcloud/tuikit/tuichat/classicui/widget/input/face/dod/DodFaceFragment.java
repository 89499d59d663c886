/*
 * Builds a FaceView inside a Fragment and passes its settings into it. The setters only store
 * values in fields, and onCreateView reads them once when it builds the view, so they take effect
 * only if called before the view is created. When showCustomFace is true, the FaceManager face
 * sets are initialised before the FaceView is constructed. updateData re-initialises one face set
 * and asks an existing view to reload its custom face data.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.face.dod;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.tencent.qcloud.tuikit.timcommon.component.face.FaceManager;
import com.tencent.qcloud.tuikit.timcommon.interfaces.OnFaceInputListener;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.face.FaceView;

public class DodFaceFragment extends Fragment {
    private static final String TAG = DodFaceFragment.class.getSimpleName();
    private FaceView faceView;
    private int backgroundColor;
    private OnFaceInputListener onFaceInputListener;
    /**
     * Defaults to true, and controls both the FaceManager initialisation and the flag passed to
     * the FaceView constructor.
     */
    private boolean showCustomFace = true;
    private boolean mJustEmojiWithRecent = false;

    private Drawable indicator;
    /**
     * -1 marks "no colour set", so onCreateView leaves the FaceView's own indicator colour in
     * place.
     */
    private int indicatorColor = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before the FaceView is constructed, so both face sets are initialised by the time
        // the view is built with showCustomFace.
        if (showCustomFace) {
            FaceManager.getInstance().initCommendFace();
            FaceManager.getInstance().initAppFace();
        }
        faceView = new FaceView(getContext(), showCustomFace, mJustEmojiWithRecent);
        // Full width, with the height taken from the chat_face_input_fragment_height dimension.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            getContext().getResources().getDimensionPixelSize(R.dimen.chat_face_input_fragment_height));
        layoutParams.bottomMargin = getContext().getResources().getDimensionPixelSize(R.dimen.chat_face_input_bottom_margin);
        faceView.setLayoutParams(layoutParams);
        // A null indicator leaves the FaceView's default tab indicator unchanged.
        if (null != indicator) {
            faceView.setTabIndicator(indicator);
        }
        if (indicatorColor != -1) {
            faceView.setTabIndicatorColor(indicatorColor);
        }
        faceView.setBackgroundColor(backgroundColor);
        faceView.setOnFaceInputListener(onFaceInputListener);
        return faceView;
    }

    /**
     * Only stores the colour; an already created faceView is not updated.
     */
    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    public void setJustEmojiWithRecent(boolean just) {
        mJustEmojiWithRecent = just;
    }

    public void setListener(OnFaceInputListener onFaceInputListener) {
        this.onFaceInputListener = onFaceInputListener;
    }

    public void setShowCustomFace(boolean showCustomFace) {
        this.showCustomFace = showCustomFace;
    }

    public void setTabIndicator(Drawable drawable) {
        indicator = drawable;
    }

    public void setTabIndicatorColor(int color) {
        indicatorColor = color;
    }

    /**
     * Before onCreateView, faceView is null, so only the commend-face initialisation runs.
     * initAppFace is not repeated here.
     */
    public void updateData() {
        if (showCustomFace) {
            FaceManager.getInstance().initCommendFace();
        }

        if (null != faceView) {
            faceView.updateCustomFaceData();
        }
    }
}
