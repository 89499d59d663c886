/*
 * General confirm dialog whose title, content, button texts, colour and callbacks are stored by
 * setters and applied once in initViews, so they must be set before the dialog's view is created.
 * It lays out either a two-button row (left and right) or a single button, and it hides an empty
 * title or empty content. It sizes its card to a given width or to three quarters of the screen.
 * Button taps only invoke the callbacks; closing the dialog is left to the caller.
 */
package com.galrodex.zaldador.widget.dialog;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.util.DodScreenUtil;
import com.galrodex.mvvm.im.BaseDialogNotFullScreenFragment;

import org.jetbrains.annotations.NotNull;

public class CommonButtonDlg extends BaseDialogNotFullScreenFragment {
    public static final int TYPE_BUTTON_ONE = 1;
    public static final int TYPE_BUTTON_TWO = 2;
    private LinearLayout llDialog;
    private CallBack leftCallBack;
    private CallBack rightCallBack;
    private String leftStr;
    private String rightStr;
    private Spanned contentStr;
    private Spanned titleStr;
    /**
     * 0 means unset; resetDialogSize then replaces it with 3/4 of the screen width and keeps that
     * value.
     */
    private int dialogWidth = 0;
    private String oneButtonStr;
    private CallBack oneButtonCallBack;
    private Drawable rightBackground;
    /**
     * A color resource id, not a color value; 0 keeps the layout's text color.
     */
    private int rightTxtColor;
    /**
     * Defaults to the two-button layout; only setOneButtonStyle switches it.
     */
    private int type = TYPE_BUTTON_TWO;

    /**
     * Example: on a 1080 px wide screen with no width set, dialogWidth becomes 1080 * 3 / 4 = 810.
     * Any exception, such as the card having no layout params yet, is printed and the width stays
     * as the layout sets it.
     */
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
        TextView tvOneButton = view.findViewById(R.id.tv_one_button);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvLeft = view.findViewById(R.id.tv_left);
        TextView tvRight = view.findViewById(R.id.tv_right);
        View viewDivider = view.findViewById(R.id.view_divider);
        tvTitle.setText(titleStr);
        tvContent.setText(contentStr);
        tvLeft.setText(leftStr);
        tvRight.setText(rightStr);

        if (rightBackground != null){
            tvRight.setBackground(rightBackground);
        }
        // Only a positive id is applied, and getContext() is checked because getColor needs a
        // context.
        if (rightTxtColor > 0 && getContext() != null){
            tvRight.setTextColor(getContext().getColor(rightTxtColor));
        }
        tvOneButton.setText(this.oneButtonStr);
        tvOneButton.setVisibility(type == TYPE_BUTTON_ONE ? View.VISIBLE : View.GONE);
        llTwoButton.setVisibility(type == TYPE_BUTTON_TWO ? View.VISIBLE : View.GONE);
        tvTitle.setVisibility( TextUtils.isEmpty(titleStr) ? View.GONE : View.VISIBLE);
        tvContent.setVisibility( TextUtils.isEmpty(contentStr) ? View.GONE : View.VISIBLE);
        // The divider between title and content is shown only when both are visible.
        viewDivider.setVisibility(tvTitle.getVisibility() == View.VISIBLE && tvContent.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
        resetDialogSize();

        // None of the three click handlers dismisses the dialog; a callback must call dismiss()
        // itself if needed.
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
        tvOneButton.setOnClickListener(v -> {
            if (oneButtonCallBack != null){
                oneButtonCallBack.onClick();
            }
        });
    }

    public void setContent(@NotNull Spanned contentString) {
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

    /**
     * Switches to the single-button layout; left and right texts and callbacks may still be set,
     * but their row is hidden.
     */
    public void setOneButtonStyle(String oneButtonStr,CallBack callBack) {
        this.type = TYPE_BUTTON_ONE;
        this.oneButtonStr = oneButtonStr;
        this.oneButtonCallBack = callBack;
    }

    public void setRightBtnBackground(@NotNull Drawable background) {
        this.rightBackground = background;
    }

    public void setRightBtnTxt(@NotNull String right) {
        this.rightStr = right;
    }

    public void setRightBtnTxtColor(@NotNull int color){
        this.rightTxtColor = color;
    }
    public void setRightCallBack(CallBack callBack) {
        this.rightCallBack = callBack;
    }

    /**
     * The String overloads wrap their text in a SpannableStringBuilder, so both overloads fill the
     * same Spanned fields.
     */
    public void setTitle(@NotNull String titleStr) {
        this.titleStr = new SpannableStringBuilder(titleStr);
    }

    public void setContent(@NotNull String contentString) {
        this.contentStr = new SpannableStringBuilder(contentString);
    }

    public void setTitle(@NotNull Spanned titleStr) {
        this.titleStr = titleStr;
    }

    public interface CallBack {
        void onClick();
    }
}
