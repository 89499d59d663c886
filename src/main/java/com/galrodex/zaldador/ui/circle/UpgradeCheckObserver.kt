/*
 * Decides whether to show the version update dialog from an upgrade check result. The result is
 * cached first, then the status and prompt type choose one of three outcomes: the fragment shows
 * the dialog, the version upgrade popup is unregistered from the shared view model, or the method
 * returns with neither. The cached last shown version and day limit repeat prompts for one
 * version.
 */
package com.galrodex.zaldador.ui.circle

import com.galrodex.zaldador.ext.getTodayText
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.widget.popManager.CircleTabPopup
import com.galrodex.model.bean.UpgradeCheckBean
import com.galrodex.model.bean.VersionStatus
import com.galrodex.model.bean.VersionUpdateShowConfig

class UpgradeCheckObserver(
    private val fragment: TabCircleNewFragment
) : (UpgradeCheckBean) -> Unit {
    override fun invoke(upgradeInfo: UpgradeCheckBean) {
        CacheUtil.saveNewestVersionInfo(upgradeInfo)
        var needShowDlg = true
        when (upgradeInfo.status) {
            VersionStatus.STATUS_IS_NEWEST_VERSION.value -> {
                needShowDlg = false
            }
            VersionStatus.STATUS_VERSION_HAS_AVAILABLE_VERSION.value -> {
                // An ignore prompt unregisters the popup and returns at once, skipping the cache
                // checks.
                if (upgradeInfo.prompt_type == VersionUpdateShowConfig.SHOW_IGNORE.value) {
                    fragment.sharedViewModel.unregisterNewCircleTabPopup(CircleTabPopup.VersionUpGrade)
                    return
                }
                val latestVersion = CacheUtil.getVersionDlgLatestVersion()
                // The limits below apply only when this version was shown before; a different
                // version falls through and shows.
                if (latestVersion == upgradeInfo.version) {
                    when (upgradeInfo.prompt_type) {
                        VersionUpdateShowConfig.SHOW_ONLY_ONE.value -> {
                            needShowDlg = false
                        }
                        VersionUpdateShowConfig.SHOW_EVERYDAY.value -> {
                            val latestXshowDay = CacheUtil.getVersionDlgLatestShowDay()
                            val nowDay = getTodayText()
                            // With everyday prompting, a cached day equal to today's text hides
                            // the dialog, and a different day shows it again.
                            if (latestXshowDay == nowDay) {
                                needShowDlg = false
                            }
                        }
                        // 同一版本的其他提示类型：既不显示也不注销弹窗
                        else -> return
                    }
                }
            }
            // A forced update leaves needShowDlg true, so it always shows.
            VersionStatus.STATUS_VERSION_HAS_FORCE_VERSION.value -> {
                // 显示更新弹窗
            }
            else -> {
                // Unknown status values hide the dialog and unregister the popup.
                needShowDlg = false
            }
        }
        if (needShowDlg) {
            fragment.showUpgradeDlg(upgradeInfo)
        } else {
            fragment.sharedViewModel.unregisterNewCircleTabPopup(CircleTabPopup.VersionUpGrade)
        }
    }
}
