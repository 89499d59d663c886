/*
 * Wraps a NativeResponse with the display and interaction settings of a splash ad. The settings
 * come either from a SplashProperties object or, in the two-argument constructor, from named
 * values in the response itself; a missing or mistyped value keeps its field default. clickType
 * selects the interaction kind through the is* methods. Those methods also decide the detail text
 * and the fallbacks for rotation angle and slide angle. For those values and for shake speed, a
 * non-negative number in the response wins over a stored or fixed default. release destroys the
 * response, after which recordClick does nothing and getNativeResponse returns null.
 */
package com.youdao.sdk.splash;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.youdao.sdk.R;
import com.youdao.sdk.common.YoudaoSDK;
import com.youdao.sdk.nativeads.NativeResponse;
import com.youdao.sdk.nativeads.YoudaoBaseSplashAd;
import com.youdao.sdk.other.PreferenceStore;
import com.youdao.sdk.other.SplashProperties;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import lombok.Getter;
import lombok.Setter;

/**
 * 新版开屏广告信息设置 v2
 */
public final class YoudaoSplashAdV2 implements YoudaoBaseSplashAd {
    /**
     * Lombok generates getNativeResponse, getSourceType, getSlotIndex, getDetailText and
     * setDisplayIndex from these annotations.
     */
    @Getter
    public NativeResponse nativeResponse;
    @Getter
    public final int sourceType;

    @Getter
    public int slotIndex;
    public int showInterval = 3;
    @Setter
    public int displayIndex;

    public boolean fullScreen = true;
    public boolean fullScreenClick = false;
    public boolean autoPlay = false;
    public String uiStyle = "";
    public String clickType = "";
    @Getter
    public String detailText = "";

    public YoudaoSplashAdV2(@NonNull NativeResponse nativeResponse) {
        this(nativeResponse, 1);
    }

    /**
     * A source-retention marker for the source parameter; it has no members and restricts no
     * value.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface From {
    }

    public YoudaoSplashAdV2(@NonNull NativeResponse nativeResponse, @From int from) {
        // Passes null properties so the field defaults stand. detailText is first built here with
        // an empty clickType and is rebuilt below once clickType has been read.
        this(nativeResponse, null, from);
        this.clickType = nativeResponse.getStringValue("clickType", "");

        // getValue returns an Object. A missing value unboxes null and throws
        // NullPointerException, a wrong type throws ClassCastException, and either way the default
        // is kept.
        try {
            this.fullScreenClick = (boolean) nativeResponse.getValue("fullScreenClick");
        } catch (Exception ignored) {
        }
        try {
            this.showInterval = (int) nativeResponse.getValue("showInterval");
        } catch (Exception ignored) {
        }

        // Must come after clickType is read, because the text depends on isSlide, isShake and
        // isRotation.
        this.detailText = buildDetailText();

        try {
            this.fullScreen = (boolean) nativeResponse.getValue("fullScreen");
        } catch (Exception ignored) {
        }

        this.uiStyle = nativeResponse.getStringValue("uiStyle", "");
    }


    public YoudaoSplashAdV2(@NonNull NativeResponse nativeResponse, @Nullable SplashProperties properties, @From int from) {
        this.nativeResponse = nativeResponse;
        this.sourceType = from;

        if (properties != null) {
            this.showInterval = properties.showInterval;
            this.fullScreen = properties.fullScreen;
            this.fullScreenClick = properties.fullScreenClick;
            this.autoPlay = properties.autoPlay;
            this.uiStyle = properties.uiStyle;
            this.clickType = properties.clickType;
            this.slotIndex = properties.slotIndex;
            // Also pushes the click type from the properties into the response.
            nativeResponse.setClickType(properties.clickType);
        }

        this.detailText = buildDetailText();
    }

    public final String buildDetailText() {
        StringBuilder sb = new StringBuilder();
        // Slide (2), shake (1) and rotation (5) ads get no prefix; every other click type starts
        // with the go-to-detail prefix.
        boolean isJumpAd = !isSlide() && !isShake() && !isRotation();
        if (isJumpAd) {
            sb.append(YoudaoSDK.getAppContext().getResources().getText(R.string.youdao_adsdk_splash_go_to_detail_prefix));
        }
        String s = nativeResponse.getStringValue("clkText", "");
        if (TextUtils.isEmpty(s)) {
            // With no click text, the h5 string is used when both the deep link and the final URL
            // are empty, and the app string otherwise. With click text, a fixed lead-in is
            // followed by that text.
            if (TextUtils.isEmpty(nativeResponse.getDeepLinkPlus()) && TextUtils.isEmpty(nativeResponse.getFinalUrlPlus())) {
                sb.append(YoudaoSDK.getAppContext().getResources().getText(R.string.youdao_adsdk_splash_go_to_h5_detail));
            } else {
                sb.append(YoudaoSDK.getAppContext().getResources().getText(R.string.youdao_adsdk_splash_go_to_app_detail));
            }
        } else {
            sb.append(YoudaoSDK.getAppContext().getResources().getText(R.string.youdao_adsdk_splash_go_to_detail_with_click_text));
            sb.append(s);
        }
        return sb.toString();
    }

    public int getRotationAngle() {
        int degrees = -1;
        try {
            // An empty or non-numeric value throws NumberFormatException and leaves -1. "45"
            // returns 45, while "-5" or "" falls through to the click-type defaults below.
            degrees = Integer.parseInt(nativeResponse.getStringValue(NativeResponse.Parameter.ROTATION_ANGLE.name, ""));
        } catch (NumberFormatException ignored) {
        }
        if (degrees >= 0) return degrees;

        if ("1".equals(clickType)) {
            return PreferenceStore.getShakeRotationAngle();
        } else if ("6".equals(clickType)) {
            return PreferenceStore.getThreeInOneRotationAngle();
        } else {
            // This branch includes rotation ads (clickType "5"), which get 30 when the response
            // gives no usable angle.
            return 30;
        }
    }


    public int getShakeSpeed() {
        int speed = -1;
        try {
            speed = Integer.parseInt(nativeResponse.getStringValue(NativeResponse.Parameter.SHAKE_SPEED.name, ""));
        } catch (NumberFormatException ignored) {
        }
        if (speed >= 0) return speed;
        // Uses the same parsing rule as getRotationAngle, with one stored fallback for every click
        // type.
        return PreferenceStore.getShakeSpeed();
    }

    public int getSlideAngle() {
        int angle = -1;
        try {
            angle = Integer.parseInt(nativeResponse.getStringValue(NativeResponse.Parameter.SLIDE_ANGLE.name, ""));
        } catch (NumberFormatException ignored) {
        }
        if (angle >= 0) return angle;

        if ("2".equals(clickType)) {
            return PreferenceStore.getSlideAngle();
        } else {
            return PreferenceStore.getDefaultSlideAngle();
        }
    }

    /**
     * 视频开屏 素材获取到视频url
     *
     * @return 视频URL
     */
    public String getVideoUrl() {
        String videoUrl = "";
        try {
            // A wrong type is caught and "" is returned; a null value passes through the cast and
            // is returned as null.
            videoUrl = (String) nativeResponse.getValue("videourl");
        } catch (Exception ignored) {
        }
        return videoUrl;
    }

    public void release() {
        if (nativeResponse != null) {
            nativeResponse.destroy();
            // Nulling after destroy turns a second release, and any later recordClick, into a
            // no-op.
            nativeResponse = null;
        }
    }

    public void recordClick(@NonNull View view) {
        if (nativeResponse != null) {
            nativeResponse.handleClick(view);
        }
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public boolean isFullScreenClick() {
        return fullScreenClick;
    }

    /**
     * Click types as this class reads them: 1 shake, 2 slide, 3 and 4 multi-link, 5 rotation, 6
     * three-in-one. Any other value, including "", gets the plain jump button in the media view.
     */
    public boolean isRotation() {
        return "5".equals(clickType);
    }

    public boolean isShake() {
        return "1".equals(clickType);
    }

    public boolean isSlide() {
        return "2".equals(clickType);
    }

    public boolean isThreeInOne() {
        return "6".equals(clickType);
    }

    public boolean isMultiLinkType4() {
        return "4".equals(clickType);
    }

    public boolean isMultiLinkType3() {
        return "3".equals(clickType);
    }

}
