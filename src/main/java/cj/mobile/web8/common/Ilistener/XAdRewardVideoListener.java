package cj.mobile.web8.common.Ilistener;

import android.os.Bundle;

import cj.mobile.web8.common.Ibase.XAdBaseListener;

//激励视频callback
public interface XAdRewardVideoListener extends XAdBaseListener {

    /**
     * 激励视频缓存成功
     */
    void onAdLoad();
    /**
     * 广告展现失败
     */
    void onExposureFailed(String message);
    /**
     * 缓存失败
     * @param message
     */
    void onVideoError(String message);

    /**
     * 用户达到奖励条件
     * @param info 奖励相关信息
     */
    void onRewarded(boolean isRewards, Bundle info);
    /**
     * 用户点击广告关闭
     */
    void onAdClose();

    /**
     * 激励广告播放结束
     */
    void onVideoComplete();

}
