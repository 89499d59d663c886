package cj.mobile.web8.common.Ilistener;

import android.view.View;

import cj.mobile.web8.common.Ibase.XAdBaseListener;

//信息流callback
public interface XAdNativeExpressListener extends XAdBaseListener {

    /**
     * 当模版信息流广告的视频素材加载到内存，或者加载失败，会回调该方法
     * @param isAdReady    true表示广告的视频素材加载到内存；
     *                     false表示广告的视频素材没有加载到内存或者加载失败
     */
    void onADIsVideo(boolean isAdReady);

    /**
     * 广告被成功展示后，如果用户操作广告，则会调用关闭广告的回调
     */
    void onAdClose();

    /**
     * 模版广告渲染成功
     * @param adView 返回的模版广告view
     * @param viewWidth 模版广告宽度
     * @param viewHeight 模版广告高度
     */
    void onRenderSuccess(View adView, int viewWidth, int viewHeight);
    /**
     * 模版广告渲染失败
     * @param message
     */
    void onRenderFailed(String message);
}
