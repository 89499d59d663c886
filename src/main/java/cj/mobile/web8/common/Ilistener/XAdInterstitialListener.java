package cj.mobile.web8.common.Ilistener;

import cj.mobile.web8.common.Ibase.XAdBaseListener;

//插屏+开屏+全屏视频事件
public interface XAdInterstitialListener extends XAdBaseListener {

    /**
     * 广告关闭时的回调
     */
    void onAdClose();

    /**
     * 广告展现失败
     * @param message
     */
    void onExposureFailed(String message);
}
