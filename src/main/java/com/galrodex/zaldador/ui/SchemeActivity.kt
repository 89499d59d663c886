package com.galrodex.zaldador.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.blankj.utilcode.util.LogUtils
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.ext.isNotLoggedIn
import com.galrodex.zaldador.ext.parseJsonToMap
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.mvvm.base.activity.DkAppCompatActivity
import com.galrodex.mvvm.util.DkLogUtils
import com.fm.openinstall.OpenInstall
import com.fm.openinstall.listener.AppWakeUpAdapter
import com.fm.openinstall.model.AppData
import com.jeremyliao.liveeventbus.LiveEventBus

class SchemeActivity : DkAppCompatActivity() {
    /**
     * The adapter is set to null in onDestroy. After that, schemeIntent no longer registers a
     * wake-up listener with OpenInstall.
     */
    private var wakeUpAdapter: AppWakeUpAdapter?=object:com.fm.openinstall.listener.AppWakeUpAdapter(){
        override fun onWakeUp(appData: AppData) {
            DkLogUtils.i("OpenInstall","getWakeUp : wakeupData = $appData")
            val data = appData.data

            val uri = this@SchemeActivity.buildSchemeUri("fenberex://page",data.parseJsonToMap())
            // The rebuilt URI no longer starts with slkr10. The second pass therefore skips the
            // OpenInstall branch and reaches normal routing with isFromOpenInstallTag set.
            this@SchemeActivity.intent.data = uri
            this@SchemeActivity.schemeIntent(this@SchemeActivity.intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        schemeIntent(intent)
    }

    private fun schemeIntent(intent: Intent?) {
        // A null intent, data or scheme counts as no match.
        if (intent?.data?.scheme?.startsWith("slkr10") == true) {
            isFromOpenInstallTag = true
            // Without consent, OpenInstall is not initialised and the link is handed to
            // WelcomeActivity. The wake-up listener is still registered below.
            if (!CacheUtil.isPrivacyAgreed()) {
                val intentWelcome = Intent(this, WelcomeActivity::class.java)
                if (intent.data != null) {
                    intentWelcome.data = intent.data
                }
                startActivity(intentWelcome)
                finish()
            } else {
                OpenInstall.init(this)
            }
            wakeUpAdapter?.let {
                OpenInstall.getWakeUp(intent, it)
            }
            // Returning here skips the final finish. With consent given, the activity stays open
            // until the wake-up callback routes again.
            return
        }

        if (GApp.is_app_init) {
            // A link that came through OpenInstall is sent to WelcomeActivity instead of the bus.
            // Resetting the flag makes later links use the bus.
            if (isFromOpenInstallTag) {
                val intentWelcome = Intent(this, WelcomeActivity::class.java)
                if (intent?.data != null) {
                    intentWelcome.data = intent.data
                    startActivity(intentWelcome)
                }
                isFromOpenInstallTag = false
            } else {
                LogUtils.i("analysisSchemeForward  schemeIntent post ${intent?.getStringExtra("KEY_PREVIOUS_PAGE_DATA")}")
                // Receivers get the whole intent, extras included, after a 100 ms delay.
                LiveEventBus.get<Intent>("BUS_KEY_SCHEME_FORWARD").postDelay(intent, 100)
            }
        } else {
            if (isFromOpenInstallTag) {
                isFromOpenInstallTag = false
            }
            // If the app is not initialised, WelcomeActivity starts only when a URI is present.
            // Otherwise the activity just finishes.
            val intentWelcome = Intent(this, WelcomeActivity::class.java)
            if (intent?.data != null) {
                intentWelcome.data = intent.data
                startActivity(intentWelcome)
            }
        }

        // For logged-out users, only type "3" (GAME_SEARCH_SERVER) is handled. A link such as
        // ?type=3&cid=42 stores "42" in GApp.schemeCircleId, while an empty cid is ignored.
        if (isNotLoggedIn() && intent != null) {
            intent.data?.let { uri ->
                val type = uri.getQueryParameter("type")
                uri.takeIf { type == SchemeType.GAME_SEARCH_SERVER.type }
                    ?.let { uria ->
                        uri.getQueryParameter("cid")?.let {
                            if (it.isNotEmpty()) {
                                GApp.schemeCircleId = it
                            }
                        }
                    }
            }
        }
        // Every path reaches here except the slkr10 branch, which returns early.
        finish()

    }

    /**
     * Each type string is matched against the URI's "type" query parameter.
     */
    enum class SchemeType(var type: String) {
        //搜服
        SEARCH_SERVER("1"),

        //动态详情页
        DYNAMIC_DETAIL("2"),

        //游戏内搜服
        GAME_SEARCH_SERVER("3"),

        //好友请求
        FRIEND_REQUEST("4"),

        //打开web页
        OPEN_WEB("5"),

        //打开游戏内
        OPEN_UNITY("6"),

        //打开动态话题
        OPEN_DYNAMIC_TOPIC("7"),

        //定位到圈子的频道消息
        LOCATE_CIRCLE_CHANNEL("8"),

        //兑换码
        REDEMPTION_CODE("9"),

        //打开攻略
        OPEN_MAIN_STRATEGY_DETAIL("10"),
        //打开个人页面
        OPEN_PERSONAL_PAGE("11"),
        //打开某个群的聊天
        OPEN_GROUP_CHAT("12"),
        //打开某个超级群的聊天
        OPEN_SUP_GROUP_CHAT("13"),
        //打开服务器首页
        OPEN_SERVER_HOME("14"),
        //打开账号管理
        OPEN_MY_ACCOUNT("15"),
        //打开我的动态
        OPEN_MY_MOMENT("16"),
        //打开圈子和游戏推送
        OPEN_CIRCLE_AND_GAME_PUSH("17"),
        //打开APP并跳转到指定tab
        OPEN_APP_AND_GO_TAB("18"),
        //打开我的收藏
        OPEN_MY_COLLECT("19"),
        //打开广告页面
        OPEN_AD_TK_STORE("20"),
        //活动中心
        OPEN_ACTIVITY_CENTER("21"),
        //关注公会的打开游戏搜服
        OPEN_GAME_PUSH_SUBSCRIBE("22"),

        //打开内部透明浏览器
        OPEN_TRANSPARENT_WEB("23"),

        //打开C2C聊天
        OPEN_C2C_CHAT("25")
    }

    enum class ActionEventType(var type: String) {
        //发布的动态
        PUBLICSH_DYNAMIC("1"),
    }

    enum class FriendRequestEventType(var type: String) {
        //添加好友，用户收到好友请求
        ADD_FRIEND_REQUEST("1"),
        //同意好友添加请求
        AGREE_FRIEND_REQUEST("2")
    }

    fun buildSchemeUri(baseUrl: String, paramsMap: Map<String, Any>?): Uri {
        val uri = Uri.parse(baseUrl)
        val uriBuilder = uri.buildUpon()
        //一个个添加参数
        paramsMap?.forEach { (k, v) ->
            if (k.isNotBlank() && v.toString().isNotBlank()) {
                uriBuilder.appendQueryParameter(k, v.toString())
            }
        }
        return uriBuilder.build()
    }

    override fun onDestroy() {
        super.onDestroy()
        wakeUpAdapter = null
    }

    /**
     * setIntent is not called. The wake-up callback therefore still writes into the intent the
     * activity was created with.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        schemeIntent(intent)
    }

    /**
     * The flag belongs to this activity instance, so a newly created SchemeActivity starts with it
     * false.
     */
    private var isFromOpenInstallTag=false
}
