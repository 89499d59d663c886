/*
 * Applies freshly loaded server home data to the home fragment. A result for a server other than
 * the fragment's current one is dropped after the fragment's popups are unregistered. Otherwise
 * the data is passed to the global ad-free count, the selected server id, a page-tab bus event,
 * the enclosing TabCircleFragment and the shared view model. After those, the fragment's own view,
 * ads, notification dialog and popups are updated.
 */
package com.galrodex.zaldador.ui

import android.text.TextUtils
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.ext.isNotificationEnabled
import com.galrodex.zaldador.lib_multistatepage.state.SuccessState
import com.galrodex.zaldador.ui.circle.TabCircleFragment
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.model.bean.CircleV3
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 服务器首页数据成功回调
 */
internal class ServerHomeSuccessObserver(private val homeFragment: ServerHomeFragment) :
    ((CircleV3) -> Unit) {
    override fun invoke(it: CircleV3) {
        // TextUtils.equals treats two nulls as equal, so a null id on both sides still passes.
        if (!TextUtils.equals(homeFragment.mServerID, it.server_id)) {
            homeFragment.unregisterPop()
            return
        }

        // The notification switch is tracked once, guarded by GApp.reportNotifyAuthority: 1 when
        // notifications are enabled, 2 otherwise.
        if (!GApp.reportNotifyAuthority) {
            GApp.reportNotifyAuthority = true
            ThinkingDataUtils.trackSwitch(
                it.server_id ?: "",
                if (homeFragment.context.isNotificationEnabled()) 1 else 2
            )
        }

        GApp.setVipAdFreeCount(it.ad_free_count)
        //发送BUS_GET_PAGE_TAB通知
        it.server_id?.let { it1 ->
            LiveEventBus.get("BUS_GET_PAGE_TAB", String::class.java)
                .post(it1)
        }
        CacheUtil.setHomeSelectServerId(it.server_id)
        var parentFragment = homeFragment.parentFragment
        // Finds the nearest TabCircleFragment ancestor; when there is none, the circle refresh is
        // skipped.
        while (!(parentFragment == null || parentFragment is TabCircleFragment)) {
            parentFragment = parentFragment.parentFragment
        }
        if (parentFragment != null) {
            (parentFragment as TabCircleFragment).refreshCircleData(it)
        }
        homeFragment.sharedViewModel.updateShareCircle(it)
        // Set before the success page is shown, so ServerHomeErrorObserver then leaves the content
        // in place on later errors.
        homeFragment.mHadLoadHomeSuccess = true
        homeFragment.mDatabind.mscServerHome.show<SuccessState>(
            true,
            ServerHomeSuccessCallback
        )
        homeFragment.mViewModel.isJoinCircle = it.is_follow
        homeFragment.updateView(it)
        homeFragment.saveAdOptionsAndLoad()
        homeFragment.showNotifyDialog()
        homeFragment.showPop()

        //静默下载k5游戏
        if (it.is_reservation == 1) {
            homeFragment.silenceDownloadK5(it.android_package_name, it.reservation_url)
        }
    }
}
