package cj.mobile.web8.common.nativepot;

import android.view.View;
import android.view.ViewGroup;

import cj.mobile.web8.common.Ilistener.IWMAppDownloadListener;

import java.util.List;

/***
 * 原生广告
 */
public interface NativeWMResponse {


    /**
     * 绑定视图容器
     *
     * @return 广告展示视图容器
     */
    ViewGroup buildContainer();

    /**
     * 绑定广告展示容器
     *
     * @param container 展示容器
     * @param view      广告视图
     */
    void bindToAdContainer(ViewGroup container, View view);

    /**
     * 广告注册点击事件
     */
    void registerClickableViews(List<View> views);


    /**
     * 构建HTML广告视图
     *
     * @return 广告视图
     */
    HtmlBean buildHtmlView();

    AdBaseInfo getBaseInfo();

    /**
     * Builds the video view with the given options and reports playback to the listener; the
     * result pairs the view with its control.
     */
    WMVideoBean buildVideoView(WMVideoOption wmVideoOption, WMVideoListener wmVideoListener);

    /**
     * 广告曝光
     */
    void notifyAdViewShow();

    /**
     * 设置下载监听
     *
     * @param listener 下载监听
     */
    void setAppDownloadListener(IWMAppDownloadListener listener);
}
