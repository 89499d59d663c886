// Stand-in for the ToBid/WindMill-style mediation host (com.velrilio.sdk, not served): screen size
// and dp conversion read from the context's display metrics.
package com.velrilio.sdk.common.util;

import android.content.Context;
import android.util.DisplayMetrics;

public final class UIUtils {

    private UIUtils() {
    }

    public static int dp2px(Context context, float dp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return (int) (dp * metrics.density + 0.5f);
    }

    public static int getRealWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getRealHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
