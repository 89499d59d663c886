/*
 * Shows a fixed tip dialog with two text buttons; a click on either one notifies the optional
 * OnDlgListener through onConfirm and then dismisses. Each click handler reads the listener at
 * click time, so it can be set before or after show().
 */
package com.galrodex.zaldador.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.galrodex.zaldador.R;
import com.galrodex.mvvm.im.BaseDialogNotFullScreenFragment;

public class AdminDeleteCurChannelTipDialogFragment extends BaseDialogNotFullScreenFragment {
    
    /**
     * Null until setOnDlgListener is called; until then a click only dismisses.
     */
    private OnDlgListener mOnDlgListener = null;

    @Override
    public int getLayoutId() {
        return R.layout.layout_admin_delete_cur_channel_tip;
    }

    @Override
    public void initViews(View view) {
        TextView tvIKnow = view.findViewById(R.id.tv_i_know);
        TextView tvCancel = view.findViewById(R.id.tv_cancle);
        tvIKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnDlgListener != null) {
                    mOnDlgListener.onConfirm();
                }
                dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnDlgListener != null) {
                    mOnDlgListener.onConfirm();
                }
                dismiss();
            }
        });
    }

    public void setOnDlgListener(OnDlgListener listener) {
        mOnDlgListener = listener;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Queues removal of this instance before the show transaction, so showing an instance the
        // manager may already hold goes through one remove and one add, committed in that order.
        manager.beginTransaction().remove(this).commit();
        super.show(manager,tag);
    }

    public interface OnDlgListener {
        void onConfirm();
    }
}
