package com.tencent.mobileyybad.plugin.bridge

/**
 * 跨包激励广告监听器
 */
interface RewardListenerBridge {

    /**
     * 广告加载成功
     */
    fun onADLoad()

    /**
     * 广告曝光
     */
    fun onADExpose()

    /**
     * 广告点击
     */
    fun onADClick()

    /**
     * 广告关闭
     */
    fun onADClose()

    /**
     * 广告播放完成
     */
    fun onADComplete()

    /**
     * 广告错误回调
     *
     * @param errorMap 错误信息Map，可能为null
     */
    fun onError(errorMap: Map<String, Any>?)

    /**
     * 奖励触发
     */
    fun onReward()

    /**
     * 广告缓存完成
     */
    fun onADCached()

    /**
     * 广告展示
     */
    fun onADShow()

    /**
     * 广告开始播放
     *
     * @param adData 广告数据，key见 [RewardADDataKeys]，可能为null
     */
    fun onADPlay(adData: Map<String, Any>?)

    /**
     * 奖励结果回调
     *
     * @param rewardResult 奖励结果，key见 [RewardResultKeys]，可能为null
     */
    fun onReward(rewardResult: Map<String, Any>?)

    /**
     * 奖励透传回调
     *
     * @param data 透传数据
     */
    fun onRewardDataPassthrough(data: String)

    /**
     * 额外奖励
     *
     * @param info 额外奖励信息
     */
    fun onExtraReward(info: String)
}
