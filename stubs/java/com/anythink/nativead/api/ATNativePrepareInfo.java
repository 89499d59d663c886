// Stand-in for the Taku (TopOn/AnyThink) mediation host (com.anythink, not served): the views the app prepared for
// a native ad (click views, close view, ad-choice position).
package com.anythink.nativead.api;

import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ATNativePrepareInfo {

    private List<View> clickViewList = new ArrayList<>();
    private View closeView;
    private FrameLayout.LayoutParams choiceViewLayoutParams;

    public List<View> getClickViewList() {
        return clickViewList;
    }

    public void setClickViewList(List<View> clickViewList) {
        this.clickViewList = clickViewList;
    }

    public View getCloseView() {
        return closeView;
    }

    public void setCloseView(View closeView) {
        this.closeView = closeView;
    }

    public FrameLayout.LayoutParams getChoiceViewLayoutParams() {
        return choiceViewLayoutParams;
    }

    public void setChoiceViewLayoutParams(FrameLayout.LayoutParams params) {
        this.choiceViewLayoutParams = params;
    }
}
