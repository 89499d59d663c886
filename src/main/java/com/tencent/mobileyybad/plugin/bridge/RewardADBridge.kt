package com.tencent.mobileyybad.plugin.bridge

/**
 * 激励广告实例接口
 *
 * 封装激励广告的加载和播放流程，提供加载、展示、关闭、配置等能力。
 * 通过 [RewardADFactoryBridge.create] 创建实例。
 */
interface RewardADBridge {

    // ==================== 核心方法 ====================

    /**
     * 加载激励广告
     */
    fun loadAD()

    /**
     * 展示广告
     */
    fun showAD()

    /**
     * 关闭广告
     */
    fun closeAD()

    // ==================== 查询方法 ====================

    /**
     * 获取广告eCPM价格
     *
     * @return 广告价格
     */
    fun getECPM(): Int

    /**
     * 获取eCPM等级
     *
     * @return eCPM等级，可能为null
     */
    fun getECPMLevel(): String?

    /**
     * 获取广告过期时间戳
     *
     * @return 过期时间戳
     */
    fun getExpireTimestamp(): Long

    /**
     * 判断广告是否已经曝光
     *
     * @return true表示已曝光，false表示未曝光
     */
    fun hasShown(): Boolean

    /**
     * 获取AId列表
     *
     * @return 广告aid列表，可能为null
     */
    fun getAidList(): List<String>?

    /**
     * 是否为互动广告
     *
     * @return true表示互动广告，false表示普通广告
     */
    fun isInteractiveAd(): Boolean

    /**
     * 根据key获取广告信息
     *
     * @param adKey 广告key
     * @return 对应的广告信息，可能为null
     */
    fun getAdInfoByAdKey(adKey: String): String?

    /**
     * 获取激活广告key的列表
     *
     * @return 被激活广告的key列表，可能为null
     */
    fun getActivateAdKeys(): List<String>?

    /**
     * 获取透传数据的json格式
     *
     * @return json格式字符串，可能为null
     */
    fun getPassThroughDataJson(): String?

    // ==================== 配置方法 ====================

    /**
     * 设置视频是否开启声音播放
     *
     * @param isVolumeOn true开启声音，false静音
     */
    fun setVideoVolumeOn(isVolumeOn: Boolean)

    /**
     * 设置加载广告时的额外参数
     *
     * @param params 加载广告参数
     */
    fun setLoadAdParams(params: Map<String, Any>)

    /**
     * 设置视频页和详情页在未获得奖励和已获得奖励时的顶部浮层文案
     *
     * @param videoUnmetTipsText 视频页未达成奖励条件时的文案
     * @param videoHasDoneTipsText 视频页已达成奖励条件时的文案
     * @param pageUnmetTipsText 详情页未达成奖励条件时的文案
     * @param pageHasDoneTipsText 详情页已达成奖励条件时的文案
     */
    fun setRewardADTopTips(
        videoUnmetTipsText: String,
        videoHasDoneTipsText: String,
        pageUnmetTipsText: String,
        pageHasDoneTipsText: String,
    )

    /**
     * 设置视频页和详情页在未获得奖励和已获得奖励时的顶部浮层文案（扩展）
     *
     * @param videoShorterThanRewardTipsText 视频时长短于奖励时长时的文案
     * @param videoUnmetTipsText 视频页未达成奖励条件时的文案
     * @param videoHasDoneTipsText 视频页已达成奖励条件时的文案
     * @param pageUnmetTipsText 详情页未达成奖励条件时的文案
     * @param pageHasDoneTipsText 详情页已达成奖励条件时的文案
     */
    fun setRewardADTopTipsExt(
        videoShorterThanRewardTipsText: String,
        videoUnmetTipsText: String,
        videoHasDoneTipsText: String,
        pageUnmetTipsText: String,
        pageHasDoneTipsText: String,
    )

    /**
     * 设置视频页和详情页未获得奖励时关闭广告的提示弹窗文案
     *
     * @param videoDialogText 视频页弹窗文案
     * @param videoConfirmButtonText 视频页弹窗确认按钮文案
     * @param videoCancelButtonText 视频页弹窗取消按钮文案
     * @param pageDialogText 详情页弹窗文案
     * @param pageConfirmButtonText 详情页弹窗确认按钮文案
     * @param pageCancelButtonText 详情页弹窗取消按钮文案
     */
    fun setRewardADCloseDialogTips(
        videoDialogText: String,
        videoConfirmButtonText: String,
        videoCancelButtonText: String,
        pageDialogText: String,
        pageConfirmButtonText: String,
        pageCancelButtonText: String,
    )

    /**
     * 设置左上角提示文案
     *
     * @param unmetTipsText 未获得奖励时的文案
     * @param hasDoneTipsText 已获得奖励时的文案
     */
    fun setLeftTopTips(
        unmetTipsText: String,
        hasDoneTipsText: String,
    )

    /**
     * 设置未获得奖励时关闭广告的提示弹窗文案
     *
     * @param dialogText 弹窗文案
     * @param confirmButtonText 弹窗确认按钮文案
     * @param cancelButtonText 弹窗取消按钮文案
     */
    fun setCloseDialogTips(
        dialogText: String,
        confirmButtonText: String,
        cancelButtonText: String,
    )

    /**
     * 设置自定义广告数据生成器
     *
     * @param generator 自定义广告数据生成器实例
     */
    fun setCustomAdDataGenerator(generator: CustomAdDataGeneratorBridge)

    /**
     * 媒体侧传递动态数据到广告库
     *
     * @param data 动态数据
     */
    fun setCustomDynamicData(data: String)

    /**
     * 设置自定义额外奖励信息
     *
     * @param info 额外奖励信息
     */
    fun setCustomExtraRewardInfo(info: String)

    /**
     * 设置再看一个广告的提示文案
     *
     * @param oneMoreAdTips 提示文案
     */
    fun setOneMoreAdTips(oneMoreAdTips: String)

    /**
     * 设置梯度奖励信息
     *
     * @param info 梯度奖励信息
     */
    fun setCustomGradientRewardInfo(info: String)

    /**
     * 设置获得奖励所需时长
     *
     * @param gainRewardTime 获得奖励所需时长
     */
    fun setGainRewardTime(gainRewardTime: Int)

    /**
     * 设置曝光透传参数
     *
     * @param info 透传参数
     */
    fun setExposurePassThroughInfo(info: Map<String, String>)

    /**
     * 设置激励广告对话框内容视图渲染
     *
     * @param bridge 对话框内容视图渲染接口
     */
    fun setRewardDialogContentViewHolder(bridge: DialogContentViewBridge)
}
