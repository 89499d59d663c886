/*
 * Consent dialog with a title, a fixed body text and two buttons whose actions are delegated to
 * callbacks. The body text and the agreement and privacy phrases go to
 * PrivacyProtocolUtil.applyProtocolLinks together with their URLs from ConfigConstants. Callers
 * set the title, button texts, title flag and callbacks through the setters before the view is
 * created, because initViews copies those fields into the views only once. Neither button
 * dismisses the dialog itself; closing is left to the callbacks.
 */
package com.galrodex.zaldador.widget.dialog;

import android.view.View;
import android.widget.TextView;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.constant.ConfigConstants;
import com.galrodex.zaldador.util.PrivacyProtocolUtil;
import com.galrodex.mvvm.im.BaseDialogFragment;

import org.jetbrains.annotations.NotNull;

/**
 * 隐私协议提示弹窗
 */
public class UserPrivacyProtocolDialogFragment extends BaseDialogFragment {
    TextView tv_dialog_title;
    TextView tv_dialog_content;
    TextView tv_dialog_sure;
    TextView tv_dialog_cancel;

    String title;
    String content;
    String leftBtnTxt;
    String rightBtnTxt;
    boolean isTitleVisibility;

    /**
     * Returns null until initViews has run.
     */
    public TextView getContentView(){
        return tv_dialog_content;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_user_privacy_protocol_dialog;
    }

    @Override
    public void initViews(View view) {
        tv_dialog_title = view.findViewById(R.id.tv_dialog_title);
        tv_dialog_content = view.findViewById(R.id.tv_dialog_content);
        tv_dialog_sure = view.findViewById(R.id.tv_right);
        tv_dialog_cancel = view.findViewById(R.id.tv_left);

        // These fields are read only here, so setter calls made after the view is built do not
        // change what is shown.
        tv_dialog_title.setText(title);
        tv_dialog_sure.setText(rightBtnTxt);
        tv_dialog_cancel.setText(leftBtnTxt);

        // The body text and both phrases come from string resources; each phrase is passed twice,
        // once before its URL and once after it.
        PrivacyProtocolUtil.applyProtocolLinks(tv_dialog_content,getString(R.string.user_privacy_protocol_content),
                getString(R.string.user_protocol_txt), ConfigConstants.INSTANCE.getAgreementUrl()
                , getString(R.string.user_protocol_txt)
                , getString(R.string.user_privacy_protocol_txt),ConfigConstants.INSTANCE.getPrivacyUrl()
                , getString(R.string.user_privacy_protocol_txt));


        // A true flag hides the title; the default false leaves it visible.
        tv_dialog_title.setVisibility(isTitleVisibility? View.GONE: View.VISIBLE);

        tv_dialog_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null checks make both callbacks optional; with none set, the buttons do nothing
                // and the dialog stays open.
                if(mSureCallBack != null) {
                    mSureCallBack.onClick();
                }
            }
        });
        tv_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mCancelCallBack != null) {
                    mCancelCallBack.onClick();
                }
            }
        });

    }

    public interface CallBack {
        void onClick();
    }

    CallBack mSureCallBack;
    CallBack mCancelCallBack;

    public void setSureCallBack(CallBack mSureCallBack) {
        this.mSureCallBack = mSureCallBack;
    }

    public void setCancelCallBack(CallBack mCancelCallBack) {
        this.mCancelCallBack = mCancelCallBack;
    }

    public void setTitle(@NotNull String title){
        this.title = title;
    }

    public void setLeftBtnTxt(@NotNull String left){
        this.leftBtnTxt = left;
    }

    public void setRightBtnTxt(@NotNull String right){
        this.rightBtnTxt = right;
    }

    public void setTitleVisibility(boolean isVisibility){
        this.isTitleVisibility = isVisibility;
    }

}
