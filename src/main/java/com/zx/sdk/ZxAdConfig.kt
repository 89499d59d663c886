/*
 * Holds the SDK-wide ad request settings in read-only properties. The private constructor means
 * instances come only from the nested Builder. Each setter assigns one field and returns the same
 * builder through apply, so calls can be chained. build() passes every current field to the
 * constructor, and any setter left uncalled keeps the default declared below. ZxAdSdk.init stores
 * the built object as ZxAdSdk.config and copies six of its fields into its own properties: busid,
 * scene, count, bidFloor, disablePersonalRecommend and oaid.
 */
package com.zx.sdk

/**
 * 广告联盟SDK初始化配置
 *
 * 包含SDK全局配置参数，如广告请求参数、个性化推荐开关、广告模式等。
 * 配置信息在SDK初始化时读取。
 */
class ZxAdConfig private constructor(
    /** 账务主体ID */
    val busid: String,
    
    /** 是否启用调试模式 */
    val debug: Boolean,
    
    /** 投放入口场景值 */
    val scene: Int,
    
    /** 请求广告个数 */
    val count: Int,
    
    /** 底价 */
    val bidFloor: Int,
    
    /** 媒体可投行业，以行业代码表示 */
    val allowList: List<String>,
    
    /** 媒体禁投行业，以行业代码表示 */
    val blockList: List<String>,
    
    /** 业务方定义的透传参数 */
    val query: String,
    
    /** 应用包名 */
    val appBundle: String,
    
    /** 应用版本号 */
    val appVer: String,
    
    /** 是否关闭Android设备的个性化广告推荐 */
    val disablePersonalRecommend: Boolean,
    
    /** 设备 OAID */
    val oaid: String?,
    
    /** 是否为聚合模式，true为聚合模式，false为非聚合模式 */
    val isAggregationMode: Boolean
) {
    /**
     * 建造者模式构建类
     *
     * 通过流式API构建ZxAdConfig实例，支持链式调用配置各个参数。
     * 配置完成后调用 build() 方法生成最终的配置对象。
     */
    class Builder {
        /**
         * ZxAdSdk.init copies this value over ZxAdSdk.busid, so a value set there before init is
         * replaced even if setBusid was never called here.
         */
        private var busid: String = "default"
        /**
         * ZxAdSdk.init does not copy this flag, and it does not touch ZxAdSdk.debugEnv; the YYB
         * environment is chosen only through that property.
         */
        private var debug: Boolean = false
        private var scene: Int = 0
        /**
         * One ad per request by default; build() does no range check, so zero or negative values
         * reach the config unchanged.
         */
        private var count: Int = 1
        private var bidFloor: Int = 0
        /**
         * Both lists default to empty; the setters keep the caller's list reference and build()
         * passes that same reference on.
         */
        private var allowList: List<String> = emptyList()
        private var blockList: List<String> = emptyList()
        private var query: String = ""
        private var appBundle: String = ""
        private var appVer: String = ""
        private var disablePersonalRecommend: Boolean = false
        /**
         * Defaults to a non-null value, unlike ZxAdSdk's own oaid, which starts null; after init
         * copies it, ZxAdSdk.oaid is null only if setOaid(null) was called.
         */
        private var oaid: String? = ""
        /**
         * ZxAdSdk.init does not copy this field, so it is read from the config object itself.
         */
        private var isAggregationMode: Boolean = false

        /**
         * 设置账务主体ID
         *
         * @param busid 账务主体ID
         */
        fun setBusid(busid: String) = apply { this.busid = busid }
        
        /**
         * 设置入口场景值
         */
        fun setScene(scene: Int) = apply { this.scene = scene }
        
        /**
         * 设置请求广告个数
         */
        fun setCount(count: Int) = apply { this.count = count }

        /**
         * 设置是否启用调试模式
         *
         * @param debug true启用调试模式，false关闭，默认false
         */        
        fun setDebug(debug: Boolean) = apply { this.debug = debug }

        /**
         * 设置底价
         *
         * @param bidFloor 底价
         */
        fun setBidFloor(bidFloor: Int) = apply { this.bidFloor = bidFloor }

        /**
         * 设置媒体可投行业列表
         *
         * @param allowList 媒体可投行业代码列表
         */
        fun setAllowList(allowList: List<String>) = apply { this.allowList = allowList }
        
        /**
         * 设置媒体禁投行业列表
         *
         * @param blockList 媒体禁投行业代码列表
         */
        fun setBlockList(blockList: List<String>) = apply { this.blockList = blockList }
        
        /**
         * 设置业务方定义的透传参数
         *
         * @param query 透传参数字符串
         */
        fun setQuery(query: String) = apply { this.query = query }
        
        /**
         * 设置应用包名
         *
         * @param appBundle 应用包名
         */
        fun setAppBundle(appBundle: String) = apply { this.appBundle = appBundle }
        
        /**
         * 设置应用版本号
         *
         * @param appVer 应用版本号
         */
        fun setAppVer(appVer: String) = apply { this.appVer = appVer }

        /**
         * 设置是否关闭 Android 设备的个性化广告推荐。
         *
         * @param disable 设为 true 时关闭个性化广告推荐
         */
        fun setDisablePersonalRecommend(disable: Boolean) = apply { this.disablePersonalRecommend = disable }

        /**
         * 设置 OAID。
         *
         * @param oaid 设备 OAID
         */
        fun setOaid(oaid: String?) = apply { this.oaid = oaid }

        /**
         * 设置是否为聚合模式
         *
         * @param enabled true为聚合模式，false为非聚合模式
         */
        fun setAggregationMode(enabled: Boolean) = apply { this.isAggregationMode = enabled }

        /**
         * 构建最终的配置对象
         *
         * @return ZxAdConfig 配置实例
         */
        fun build(): ZxAdConfig = ZxAdConfig(
            busid = busid,
            debug = debug,
            scene = scene,
            count = count,
            bidFloor = bidFloor,
            allowList = allowList,
            blockList = blockList,
            query = query,
            appBundle = appBundle,
            appVer = appVer,
            disablePersonalRecommend = disablePersonalRecommend,
            oaid = oaid,
            isAggregationMode = isAggregationMode
        )
    }
}
