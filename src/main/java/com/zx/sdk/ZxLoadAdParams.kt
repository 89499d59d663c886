package com.zx.sdk

/**
 * 广告加载参数配置类
 *
 * 封装广告加载时所需的参数，包括用户信息、登录信息等。
 */
class ZxLoadAdParams private constructor(
    /** 用户唯一标识 */
    val uid: String,
    
    /** 登录方式，0:其他, 1:微信登录, 2:qq登录 */
    val loginType: Int,
    
    /** 微信登录传微信appid, qq登录传qq appid, 其他登录传空字符串 */
    val loginAppId: String,
    
    /** 微信登录传微信openid，qq登录传qq openid，其他登录传空字符串 */
    val loginOpenid: String
) {
    /**
     * 建造者模式构建类
     *
     * 通过流式API构建ZxLoadAdParams实例。
     */
    class Builder {
        /**
         * build() passes fields by position. loginAppId and loginOpenid are both Strings, so
         * swapping them there would still compile.
         */
        private var uid: String = ""
        /**
         * The defaults form a consistent "other" login: type OTHER with an empty appId and openid.
         */
        private var loginType: Int = LOGIN_TYPE_OTHER
        private var loginAppId: String = ""
        private var loginOpenid: String = ""

        /**
         * 设置用户唯一标识
         *
         * @param uid 用户唯一标识
         */
        fun setUid(uid: String) = apply { this.uid = uid }
        
        /**
         * 设置登录方式
         *
         * @param loginType 登录方式，使用 LOGIN_TYPE_* 常量
         */
        fun setLoginType(loginType: Int) = apply { this.loginType = loginType }
        
        /**
         * 设置登录App ID
         *
         * @param loginAppId 微信App ID或QQ App ID
         */
        fun setLoginAppId(loginAppId: String) = apply { this.loginAppId = loginAppId }
        
        /**
         * 设置登录OpenID
         *
         * @param loginOpenid 微信OpenID或QQ OpenID
         */
        fun setLoginOpenid(loginOpenid: String) = apply { this.loginOpenid = loginOpenid }

        /**
         * 构建最终的参数对象
         *
         * @return ZxLoadAdParams 实例
         */
        fun build(): ZxLoadAdParams = ZxLoadAdParams(uid, loginType, loginAppId, loginOpenid)
    }
    
    /**
     * setLoginType accepts any Int. Nothing checks it against these constants.
     */
    companion object {
        /** 其他登录方式 */
        const val LOGIN_TYPE_OTHER = 0
        /** 微信登录 */
        const val LOGIN_TYPE_WEIXIN = 1
        /** QQ登录 */
        const val LOGIN_TYPE_QQ = 2
    }
}
