/*
 * Starts the third-party SDKs in a fixed order: Umeng with a profile sign-in for the cached uid,
 * ThinkingData, offline push, Bugly in production builds only, the permission helper, and finally
 * Volcengine. Volcengine setup depends on a server call made in a GlobalScope coroutine, so it
 * finishes some time after initThirdPartySdks returns. Any failure of that call is swallowed.
 * updateSdkUserId re-binds the cached uid to Umeng and, in production, to Bugly.
 */
package com.galrodex.zaldador.util

import com.zaldador.utilslib.VolcengineUtil
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.ext.isProduction
import com.galrodex.zaldador.network.getApiService
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataManager
import com.galrodex.model.bean.VolcengineInfoBean
import com.galrodex.mvvm.util.BuglyManager
import com.tencent.bugly.crashreport.CrashReport
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.zyq.easypermission.EasyPermissionHelper
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object ThirdSdkRealInitUtil {
    fun initThirdPartySdks() {
        GApp.instance.initUmeng()
        // Signs in with whatever uid is cached at this point, even if that is empty;
        // updateSdkUserId later re-binds a non-empty uid.
        MobclickAgent.onProfileSignIn(CacheUtil.getUid())
        ThinkingDataManager.initialize(GApp.instance)
        GApp.instance.initOfflinePushConfigs()
        if (isProduction()) {
            BuglyManager.init(GApp.instance, "", !isProduction(), CacheUtil.getUid())
        }
        EasyPermissionHelper.getInstance().init(GApp.instance)
        initVolcengine()
    }

    fun initVolcengine() {
        GlobalScope.launch {
            // Exceptions from the request are caught and there is no onFailure, so a failed lookup
            // leaves the Volcengine SDK uninitialised with no error surfaced.
            runCatching {
                getApiService().getVolcengineStatus()
            }.onSuccess {
                if (it.isSuccess) {
                    val data: VolcengineInfoBean = it.responseData
                    // status is compared with true, so both null and false skip initialisation.
                    if (data.status == true) {
                        // The values stored on GApp fall back to "" when null, while initSdk below
                        // receives the raw nullable fields.
                        GApp.volcengineAppId = data.volcengine_app_id ?: ""
                        GApp.volcengineLicense = data.volcengine_license ?: ""
                        VolcengineUtil.initSdk(
                            GApp.instance,
                            ChannelHelper.getChannel(GApp.instance),
                            data.volcengine_app_id,
                            data.volcengine_license
                        )
                    }
                }
            }
        }
    }

    fun updateSdkUserId() {
        val uid = CacheUtil.getUid()
        if (uid.isEmpty()) {
            return
        }
        // Umeng's profile calls run only after UMConfigure has initialised; signing off first
        // replaces any previously bound uid.
        if (UMConfigure.isInit) {
            MobclickAgent.onProfileSignOff()
            MobclickAgent.onProfileSignIn(uid)
        }
        if (isProduction()) {
            CrashReport.setUserId(uid)
        }
    }
}
