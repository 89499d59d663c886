/*
 * Fills placeholders in click-report URLs from a ClickDetailInfo. The values are the click type,
 * view size, touch points in pixels and in density-independent units, and the device dpi. Shake
 * and turn sensor values and a callback URL are added when they were recorded.
 */
package com.youdao.sdk.nativeads;

import android.text.TextUtils;

import com.youdao.sdk.common.YoudaoSDK;
import com.youdao.sdk.other.DeviceInfo;

public class AntiCheatingUtil {

    /**
     * A null string gives null, and a null info returns the string unchanged. Coordinates still
     * holding the -999 reset value are written as -999. Shake placeholders are replaced only when
     * shake data exists, turn placeholders only with turn data, and __CALLBACK__ only with a
     * non-empty callback; otherwise those placeholders stay in the result as they are.
     */
    public static String replaceMacros(String string, ClickDetailInfo clickDetailInfo) {
        if (string == null) {
            return null;
        }
        if(clickDetailInfo == null){
            return string;
        }
        // String.replace swaps every occurrence, so a placeholder used twice is filled twice; with
        // width 1080, __width__ becomes 1080 while __width_logic__ does not match it.
        string = string.replace("__sld__", clickDetailInfo.getClickType())
                .replace("__width__", String.valueOf(clickDetailInfo.width))
                .replace("__height__", String.valueOf(clickDetailInfo.height))
                .replace("__down_x__", String.valueOf(clickDetailInfo.downX))
                .replace("__down_y__", String.valueOf(clickDetailInfo.downY))
                .replace("__up_x__", String.valueOf(clickDetailInfo.upX))
                .replace("__up_y__", String.valueOf(clickDetailInfo.upY))
                .replace("__width_logic__", String.valueOf(clickDetailInfo.logicWidth))
                .replace("__height_logic__", String.valueOf(clickDetailInfo.logicHeight))
                .replace("__down_logic_x__", String.valueOf(clickDetailInfo.downLogicX))
                .replace("__down_logic_y__", String.valueOf(clickDetailInfo.downLogicY))
                .replace("__up_logic_x__", String.valueOf(clickDetailInfo.upLogicX))
                .replace("__up_logic_y__", String.valueOf(clickDetailInfo.upLogicY))
                .replace("__dpi__", String.valueOf(DeviceInfo.getInstance(YoudaoSDK.getAppContext()).getDpi()));
        if(clickDetailInfo.getShakeData() != null){
            string = string.replace("__x_max_acc__", String.valueOf(clickDetailInfo.getShakeData().x))
                    .replace("__y_max_acc__", String.valueOf(clickDetailInfo.getShakeData().y))
                    .replace("__z_max_acc__", String.valueOf(clickDetailInfo.getShakeData().z));
        }
        if(clickDetailInfo.getTurnData() != null){
            string = string.replace("__turn_x__", String.valueOf(clickDetailInfo.getTurnData().x))
                    .replace("__turn_y__", String.valueOf(clickDetailInfo.getTurnData().y))
                    .replace("__turn_z__", String.valueOf(clickDetailInfo.getTurnData().z))
                    .replace("__turn_time__", String.valueOf(clickDetailInfo.getTurnData().time));
        }
        if(!TextUtils.isEmpty(clickDetailInfo.callbackUrl)){
            string = string.replace("__CALLBACK__", clickDetailInfo.callbackUrl);
        }
        return string;
    }

}
