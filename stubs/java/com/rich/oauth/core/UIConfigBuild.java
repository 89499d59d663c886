// Stand-in for the RichAuth carrier one-tap login SDK's UIConfigBuild (com.rich.oauth, not served):
// the look of the SDK's authorisation page and its listeners. The page is never shown on this
// machine (see RichAuth), so the look is taken and not kept; only the listeners are.
package com.rich.oauth.core;

import android.content.Context;

import com.cmic.gen.sdk.view.AuthLoginCallBack;
import com.rich.oauth.callback.AuthLoginClickListener;

import org.json.JSONObject;

public class UIConfigBuild {

    /** Told when login is pressed with the terms unticked. */
    public interface CheckboxUnCheckedClickListener {
        void onClick(Context context, JSONObject jsonObj);
    }

    /** Shows the app's own terms dialog; callback.a(true) goes on with login. */
    public interface UncheckDialogAuthLoginListener {
        void onShow(Context context, AuthLoginCallBack callback);
    }

    /** Told when back is pressed on the authorisation page. */
    public interface OnPressBackListener {
        void onBackPressed();
    }

    private final AuthLoginClickListener authLoginClickListener;
    private final CheckboxUnCheckedClickListener checkboxUnCheckedClickListener;
    private final UncheckDialogAuthLoginListener uncheckDialogAuthLoginListener;
    private final OnPressBackListener onPressBackListener;

    /**
     * Only the four listeners reach the built object, and it has no getter for them.
     * RichAuth.login here ignores its UIConfigBuild and never opens a page, so none of these
     * listeners is ever called, whereas the SDK calls them from its authorisation page.
     */
    private UIConfigBuild(Builder builder) {
        authLoginClickListener = builder.authLoginClickListener;
        checkboxUnCheckedClickListener = builder.checkboxUnCheckedClickListener;
        uncheckDialogAuthLoginListener = builder.uncheckDialogAuthLoginListener;
        onPressBackListener = builder.onPressBackListener;
    }

    public static class Builder {
        private AuthLoginClickListener authLoginClickListener;
        private CheckboxUnCheckedClickListener checkboxUnCheckedClickListener;
        private UncheckDialogAuthLoginListener uncheckDialogAuthLoginListener;
        private OnPressBackListener onPressBackListener;

        public Builder setAuthLoginClickListener(AuthLoginClickListener listener) {
            authLoginClickListener = listener;
            return this;
        }

        public Builder setCheckboxUnCheckedClickListener(CheckboxUnCheckedClickListener listener) {
            checkboxUnCheckedClickListener = listener;
            return this;
        }

        public Builder setUncheckDialogAuthLoginListener(UncheckDialogAuthLoginListener listener) {
            uncheckDialogAuthLoginListener = listener;
            return this;
        }

        public Builder setOnPressBackListener(OnPressBackListener listener) {
            onPressBackListener = listener;
            return this;
        }

        public Builder setAuthContentView(android.view.View v) {
            return this;
        }

        public Builder setStatusBar(int color, boolean lightColor) {
            return this;
        }

        public Builder setFitsSystemWindows(boolean fits) {
            return this;
        }

        public Builder setNumberSize(int size, boolean bold) {
            return this;
        }

        public Builder setNumberColor(int color) {
            return this;
        }

        public Builder setNumberOffsetX(int x) {
            return this;
        }

        public Builder setNumberOffsetY(int y) {
            return this;
        }

        public Builder setLoginBtnBg(int resId) {
            return this;
        }

        public Builder setLoginBtnText(String text) {
            return this;
        }

        public Builder setLoginBtnTextSize(int size) {
            return this;
        }

        public Builder setLoginBtnTextBold(boolean bold) {
            return this;
        }

        public Builder setLoginBtnWidth(int width) {
            return this;
        }

        public Builder setLoginBtnHight(int height) {
            return this;
        }

        public Builder setLoginBtnTextColor(int color) {
            return this;
        }

        public Builder setLogBtnOffsetY(int y) {
            return this;
        }

        public Builder setLogBtnMarginLeft(int margin) {
            return this;
        }

        public Builder setLogBtnMarginRight(int margin) {
            return this;
        }

        public Builder setProtocolSelected(boolean selected) {
            return this;
        }

        public Builder setUnCheckWay(int way) {
            return this;
        }

        public Builder setCheckTipText(String text) {
            return this;
        }

        public Builder setProtocol(String name, String url) {
            return this;
        }

        public Builder setSecondProtocol(String name, String url) {
            return this;
        }

        public Builder setPrivacyContentText(String text) {
            return this;
        }

        public Builder setPrivacyBookSymbol(boolean bookSymbol) {
            return this;
        }

        public Builder setPrivacyColor(int baseColor, int clauseColor) {
            return this;
        }

        public Builder setPrivacyOffsetY(int y) {
            return this;
        }

        public Builder setPrivacyMarginLeft(int margin) {
            return this;
        }

        public Builder setPrivacyMarginRight(int margin) {
            return this;
        }

        public Builder setPrivacyTextSize(int size) {
            return this;
        }

        public Builder setClauseBaseColor(int color) {
            return this;
        }

        public Builder setClauseColor(int color) {
            return this;
        }

        public Builder setIsGravityCenter(boolean center) {
            return this;
        }

        public Builder setCheckBoxLocation(int location) {
            return this;
        }

        public Builder setCheckBoxImageWidth(int width) {
            return this;
        }

        public Builder setCheckBoxImageheight(int height) {
            return this;
        }

        public Builder setPrivacyNavBgColor(int color) {
            return this;
        }

        public Builder setPrivacyNavTextColor(int color) {
            return this;
        }

        public Builder setPrivacyNavTextSize(int size) {
            return this;
        }

        public Builder setPrivacyNavReturnBackClauseLayoutResID(int layoutResId) {
            return this;
        }

        public Builder setAuthPageWindowMode(boolean windowMode) {
            return this;
        }

        public Builder setAuthPageWindowWith(int width) {
            return this;
        }

        public Builder setAuthPageWindowHight(int height) {
            return this;
        }

        public Builder setAuthPageWindowOffsetX(int x) {
            return this;
        }

        public Builder setAuthPageWindowOffsetY(int y) {
            return this;
        }

        public Builder setAuthPageWindowThemeId(int themeId) {
            return this;
        }

        public Builder setAuthPageWindowBottom(int bottom) {
            return this;
        }

        public Builder setBackButton(boolean show) {
            return this;
        }

        public Builder setAuthPageActIn(String enterAnim, String exitAnim) {
            return this;
        }

        public Builder setAuthPageActOut(String enterAnim, String exitAnim) {
            return this;
        }

        public Builder setAutoClosAuthPage(boolean autoClose) {
            return this;
        }

        public Builder setAppLanguageType(int type) {
            return this;
        }

        public UIConfigBuild build() {
            return new UIConfigBuild(this);
        }
    }
}
