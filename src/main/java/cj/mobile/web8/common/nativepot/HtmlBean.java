/*
 * Pairs a View with a code string. Both setters return this, so the two fields can be filled in
 * one chained expression.
 */
package cj.mobile.web8.common.nativepot;

import android.view.View;

/**
 * 类：内容类
 */
public class HtmlBean {
    public View view;
    public String code;

    public String getCode() {
        return code;
    }

    public View getView() {
        return view;
    }

    public HtmlBean setCode(String code) {
        this.code = code;
        return this;
    }

    public HtmlBean setView(View view) {
        this.view = view;
        return this;
    }
}
