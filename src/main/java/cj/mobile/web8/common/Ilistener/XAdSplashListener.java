/*
 * Callback contract for splash ads: it extends the shared base listener with events for the
 * zoom-out flow after a failed download-link click, for exposure failure and for user dismissal.
 */
package cj.mobile.web8.common.Ilistener;

import cj.mobile.web8.common.Ibase.XAdBaseListener;

public interface XAdSplashListener extends XAdBaseListener {

    /**
     * 开屏广告点击下载链接失败，用户选择点击后会自动跳过splash倒计时
     */
    void onAdZoomOut();

    /**
     * 点击下载链接失败时，用户关闭下载提示框
     */
    void onAdZoomOutDismissed();

    /**
     * 点击下载链接失败时，再次点击下载链接
     */
    void onAdZoomOutClick();
    /**
     * 广告展现失败
     * @param message
     */
    void onExposureFailed(String message);
    /**
     * 广告被用户主动关闭的回调
     */
    void onAdDismissed();
}
