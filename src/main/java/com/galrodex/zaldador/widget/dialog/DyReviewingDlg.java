/*
 * Two-button confirm dialog built on the dlg_common_button layout, showing a title, Spannable
 * content and left and right buttons, with the card sized the same way as in CommonButtonDlg.
 * Setters only store values and initViews applies them once, so they must be set before the view
 * is created. Touches on the content go to LinkTouchMovementMethod's shared instance. Button taps
 * only call the matching callback and do not dismiss.
 */
package com.galrodex.zaldador.widget.dialog;

import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.util.DodScreenUtil;
import com.galrodex.zaldador.widget.LinkTouchMovementMethod;
import com.galrodex.mvvm.im.BaseDialogNotFullScreenFragment;

import org.jetbrains.annotations.NotNull;

public class DyReviewingDlg extends BaseDialogNotFullScreenFragment {
    public static final int TYPE_BUTTON_ONE = 1;
    public static final int TYPE_BUTTON_TWO = 2;
    private LinearLayout llDialog;
    private CallBack leftCallBack;
    private CallBack rightCallBack;
    private String leftStr;
    private String rightStr;
    private Spannable contentStr;
    private String titleStr;
    /**
     * 0 means unset; resetDialogSize replaces it with 3/4 of the screen width, e.g. 810 on a 1080
     * px screen.
     */
    private int dialogWidth = 0;
    private String oneButtonStr;
    private CallBack oneButtonCallBack;
    /**
     * Static and final, so every instance shows the two-button row and the check in initViews
     * always passes.
     */
    private static final int type = TYPE_BUTTON_TWO;

    private void resetDialogSize(){
        try {
            ViewGroup.LayoutParams layoutParams = llDialog.getLayoutParams();
            if (dialogWidth == 0){
                dialogWidth = DodScreenUtil.getScreenWidth(requireContext()) * 3 /4;
            }
            layoutParams.width = dialogWidth;
            llDialog.setLayoutParams(layoutParams);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_common_button;
    }

    @Override
    public void initViews(View view) {
        llDialog = view.findViewById(R.id.ll_dialog);
        LinearLayout llTwoButton = view.findViewById(R.id.ll_two_button);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvLeft = view.findViewById(R.id.tv_left);
        TextView tvRight = view.findViewById(R.id.tv_right);
        View viewDivider = view.findViewById(R.id.view_divider);
        tvTitle.setText(titleStr);
        tvContent.setText(contentStr);
        tvLeft.setText(leftStr);
        tvRight.setText(rightStr);


        llTwoButton.setVisibility(type == TYPE_BUTTON_TWO ? View.VISIBLE : View.GONE);
        tvTitle.setVisibility( TextUtils.isEmpty(titleStr) ? View.GONE : View.VISIBLE);
        // Hands every touch on the content view to the shared LinkTouchMovementMethod instance.
        tvContent.setOnTouchListener(LinkTouchMovementMethod.getInstance());
        tvContent.setVisibility( TextUtils.isEmpty(contentStr) ? View.GONE : View.VISIBLE);
        // The divider appears only when both title and content are non-empty.
        viewDivider.setVisibility(tvTitle.getVisibility() == View.VISIBLE && tvContent.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
        resetDialogSize();

        // Neither button handler dismisses; callers close the dialog from their callback when
        // needed.
        tvLeft.setOnClickListener(v -> {
            if (leftCallBack != null){
                leftCallBack.onClick();
            }
        });
        tvRight.setOnClickListener(v -> {
            if (rightCallBack != null){
                rightCallBack.onClick();
            }
        });

    }

    public void setContent(@NotNull Spannable contentString) {
        this.contentStr = contentString;
    }

    public void setDialogWidth(int width) {
        this.dialogWidth = width;
    }

    public void setLeftBtnTxt(@NotNull String left) {
        this.leftStr = left;
    }

    public void setLeftCallBack(CallBack callBack) {
        this.leftCallBack = callBack;
    }

    public void setRightBtnTxt(@NotNull String right) {
        this.rightStr = right;
    }

    public void setRightCallBack(CallBack callBack) {
        this.rightCallBack = callBack;
    }

    public void setTitle(@NotNull String titleStr) {
        this.titleStr = titleStr;
    }

    public interface CallBack {
        void onClick();
    }
}
