/*
 * Bottom dialog offering an image or a video choice; each option first asks for album permission
 * and, once granted, forwards the choice to the CallBackListener. Refusal does nothing, and every
 * option dismisses the dialog right after making the request.
 */
package com.galrodex.zaldador.ui.server;

import android.view.View;
import android.widget.TextView;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.ext.AndroidPermissionExtKt;
import com.galrodex.mvvm.im.BaseDialogNotFullScreenFragment;

public class ChoicePicOrVideoDialogFragment extends BaseDialogNotFullScreenFragment {
    /**
     * Optional; if unset, a granted permission leads to no action.
     */
    ChoicePicOrVideoDialogFragment.CallBackListener mListener;

    @Override
    public int getLayoutId() {
        return R.layout.layout_choice_pic_or_video;
    }

    @Override
    public void initViews(View view) {
        TextView tvChoicePic = view.findViewById(R.id.tv_choice_pic);
        TextView tvVideo = view.findViewById(R.id.tv_video);
        TextView tvCancel = view.findViewById(R.id.tv_cancle);
        tvChoicePic.setOnClickListener(view1 -> {
            // onPicClick receives the dialog's root view, while the video option below passes the
            // tapped TextView.
            AndroidPermissionExtKt.requestAlbumPermission(() -> null, () -> {
               if (mListener != null) mListener.onPicClick(view);
               return null;
            });
            dismiss();
        });

        tvVideo.setOnClickListener(view1 -> {
            AndroidPermissionExtKt.requestAlbumPermission(() -> null, () -> {
                if (mListener != null)mListener.onVideoClick(view1);
                return null;
            });
            dismiss();
        });

        tvCancel.setOnClickListener(view1 -> {
            dismiss();
        });
    }

    public void setCallBackListener(ChoicePicOrVideoDialogFragment.CallBackListener listener) {
        mListener = listener;
    }

    public interface CallBackListener {
        void onVideoClick(Object object);
        void onPicClick(Object object);
    }
}
