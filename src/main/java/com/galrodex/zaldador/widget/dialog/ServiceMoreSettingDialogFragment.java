/*
 * Dialog offering a report action and a cancel action for a service identified by a circle ID. The
 * two-argument constructor supplies the owner flag and the ID, and initViews wires the clicks. A
 * report click hands the stored ID to whatever OnDlgListener is set at that moment, then closes
 * the dialog.
 */
package com.galrodex.zaldador.widget.dialog;

import android.view.View;
import android.widget.TextView;

import com.galrodex.zaldador.R;
import com.galrodex.mvvm.im.BaseDialogNotFullScreenFragment;

public class ServiceMoreSettingDialogFragment  extends BaseDialogNotFullScreenFragment {
    private OnDlgListener mOnDlgListener = null;
    private boolean isOwner = false;
    String circleID;
    public ServiceMoreSettingDialogFragment() {
    }

    public ServiceMoreSettingDialogFragment(boolean isOwner, String circleID){
       this.isOwner = isOwner;
       this.circleID = circleID;
    }


    @Override
    public int getLayoutId() {
        return R.layout.layout_service_more_setting;
    }

    @Override
    public void initViews(View view) {

        TextView tvReport = view.findViewById(R.id.tv_report_service);
        TextView tvCancle = view.findViewById(R.id.tv_cancle);

        View divideLine = view.findViewById(R.id.view_divide_line);
        // The divider view is shown only for non-owners; an owner has it hidden.
        divideLine.setVisibility(isOwner? View.GONE : View.VISIBLE);

        tvReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional and read at click time, so it may be set after the
                // views are built; the dialog dismisses either way.
                if(mOnDlgListener != null) {
                    mOnDlgListener.onServiceSelected(circleID);
                }
                dismiss();
            }
        });
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //该地方应该设置dismiss()
                dismiss();
            }
        });
    }

    public interface OnDlgListener {
        /**
         * Receives the circleID given to the constructor, which stays null if the no-argument
         * constructor was used.
         */
        void onServiceSelected(String circleID);
    }

    public void setOnDlgListener(OnDlgListener listener) {
        mOnDlgListener = listener;
    }
}
