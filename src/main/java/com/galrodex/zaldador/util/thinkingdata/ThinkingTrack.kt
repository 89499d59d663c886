/*
 * Gathers string keys in one companion object so other code can name a tracking key by property
 * instead of repeating the literal. Nothing here sends, checks or combines the keys. Each property
 * only pairs a name with a string, and the Chinese comments group them into screens and features
 * such as login, registration, gifts, guards, ads and uploads. Every property is a var, so any
 * caller can reassign a key at runtime, and all later readers then see the new value.
 */
package com.galrodex.zaldador.util.thinkingdata

/**
 * The class has no instance members, and all keys live in the companion, so reading a key needs no
 * instance.
 */
class ThinkingTrack {
    companion object {
        //异常捕获
        var catchExceptionKey = "KEY_CATCH_EXCEPTION"

        //给对方服务器分享埋点
        var shareServer = "shareServer"

        //给对方动态分享埋点
        var shareDynamic = "shareDynamic"

        //首页通知栏消息点击
        var openInformation = "openInformation"
        /**
         * Belongs to the notification-bar click group above it, and its value matches the property
         * name.
         */
        var openIM = "openIM"

        //推送埋点
        var offlinePushClick = "OfflinePushClick"

        //我的页面
        var openMyself = "opneMyself"

        //编辑资料页面
        var editInformation = "editInformation"

        //我的圈子
        var openMyCircle = "openMyCircle"

        //服务器弹窗曝光
        var serverPopupsExposure = "serverPopupsExposure"

        //服务器弹窗点击
        var serverPopupsClick = "serverPopupsClick"
        var openChannel = "openChannel"

        //角色选择点击
        var roleSelectClick = "roleSelectClick"

        //注册页曝光
        var registerExposure = "registerExposure"

        //注册页点击
        var registerClick = "registerClick"

        //登录页曝光
        var loginExposure = "LoginExposure"
        /**
         * The stored string starts with an uppercase L though the property name does not, so
         * readers get "LoginClick", not "loginClick".
         */
        var loginClick = "LoginClick"

        //快速登录曝光
        var phoneExposure = "phoneExposure"
        var phoneClick = "phoneClick"

        //验证码登录曝光
        var verificationCodeExposure = "verificationCodeExposure"
        var verificationCodeClick = "verificationCodeClick"

        //动态点击
        var topDynamicClick = "topDynamicClick"

        //快捷启动栏点击
        var shortcutClick = "shortcutClick"

        //首页点击
        var homepageExposure = "homepageExposure"
        var homepageClick = "homepageClick"

        //礼物弹窗曝光
        var giftPopupsExposure = "giftPopupsExposure"

        //守护团曝光
        var guardExposure = "guardExposure"
        /**
         * The click key and both list keys extend the guard group. Exposure and click of the guard
         * list are tracked separately from the guard entry itself.
         */
        var guardClick = "guardClick"
        var guardListExposure = "guardListExposure"
        var guardListClick = "guardListClick"

        //充值页曝光
        var rechargePageExposure = "rechargePageExposure"

        //抽奖界面点击记录
        var rafflePageRecordClick = "rafflePageRecordClick"

        //我的tab点击
        var myselfClick = "myselfClick"

        //宠友圈曝光
        var appCircleExposure = "appCircleExposure"

        //福利列表曝光
        var welfareListExposure = "welfareListExposure"
        var activityListExposure = "activityListExposure"

        //联运弹窗
        var circleOperatePopupsExposure = "circleOperatePopupsExposure"
        /**
         * The digit is part of the key string itself, so any other slot would need its own
         * property.
         */
        var operationsPosition1Exposure = "operationsPosition1Exposure"
        var operationsPosition1Click = "operationsPosition1Click"
        var headClick = "headClick"
        var circleOperatePopupsClick = "circleOperatePopupsClick"

        //好友tab点击
        var friend3dTabClick = "friend3dTabClick"

        //添加好友页面曝光
        var addFriendPageExposure = "addFriendPageExposure"
        /**
         * Button and avatar clicks on the add-friend page are separate keys that share the page
         * name as a prefix.
         */
        var addFriendPageAddFriendButtonClick = "addFriendPageAddFriendButtonClick"
        var addFriendPageHeadClick = "addFriendPageHeadClick"

        //会话页面发送消息点击
        var cardMessagesClick = "cardMessagesClick"

        //阵营大厅
        var openTeamHallIM = "openTeamHallIM"
        /**
         * Wolf and world hall messages are recorded under separate keys, both grouped with
         * openTeamHallIM.
         */
        var teamHallWolfCardMessagesClick = "teamHallWolfCardMessagesClick"
        var teamHallWorldCardMessagesClick = "teamHallWorldCardMessagesClick"

        //聊天室
        var chatRoomListPageExposure = "chatRoomListPageExposure"
        var openOfficialIM = "openOfficialIM"

        //cos上传图片
        var cosUpLoadImg = "cosUpLoadImg"

        //cos上传失败
        var cosUpLoadImgException = "cosUpLoadImgException"

        //成员缓存信息
        var readModeAndBanTalkStatus = "readModeAndBanTalkStatus"
        /**
         * The value is snake_case, unlike the camelCase values around it, so the literal cannot be
         * inferred from the property name.
         */
        var requestError = "request_error"

        //IM回调失败
        var imCallBackError = "imCallBackError"

        //登录失败
        var quickLoginError = "quickLoginError"
        var circleInletClick = "circleInletClick"

        //新的提示排行蓝信息
        var moonAccumulateSignInClick = "moonAccumulateSignInClick"
        var rankingEntranceClick = "rankingEntranceClick"
        var groupChannelSubjectClick = "groupChannelSubjectClick"

        //新的广告
        var eventPageVisit = "EventPageVisit"
        /**
         * These values are capitalized like EventPageVisit, and so is PageStay below.
         */
        var eventPageImpression = "EventPageImpression"
        var eventPageClick = "EventPageClick"
        var requestAds = "requestAds"
        var preloadAds = "preloadAds"
        var playAds = "playAds"
        var playAdsDown = "playAdsDown"
        var pageStay = "PageStay"

        //权限申请
        var phoneAuthority = "phoneAuthority"

        //上传视频
        var uploadVideo = "uploadVideo"
        var tencentCaptchaError = "tencentCaptchaError"

        //webVIew 地址
        var webViewUrl = "webViewUrl"
        var webViewVersion = "webViewVersion"

        //排行榜入口
        var rankingWay = "rankingWay"

        //类型点击
        var typeClick = "typeClick"

        //注册页
        var registerPageExposure = "registerPageExposure"
        var registerPageClick = "registerPageClick"
        /**
         * Finishing registration has its own key, apart from page exposure and page click.
         */
        var registerFinish = "registerFinish"

        //登录
        var quickLoginClick = "quickLoginClick"

        //页面曝光
        var pageExposure = "pageExposure"
        /**
         * This lowercase value is a different key from the capitalized EventPageVisit and
         * EventPageImpression in the ad group.
         */
        var eventPageExposure = "eventPageExposure"
        var cardMessagesExposure = "cardMessagesExposure"
        var openIMExposure = "openIMExposure"
        var openMessageExposure = "openMessageExposure"

        //礼物、守护
        var giftPopupsClick = "giftPopupsClick"
        /**
         * This key is distinct from guardExposure and guardListExposure, even though all three
         * concern guards.
         */
        var guardPageExposure = "guardPageExposure"
    }
}
