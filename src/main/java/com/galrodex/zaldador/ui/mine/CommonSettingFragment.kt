/*
 * Shows the general settings screen: initView binds a ClickHandler to the layout, shows the cache
 * size, wires a Wi-Fi-only HD video switch to CacheUtil and reports the page visit. Clearing the
 * cache goes through a confirmation dialog. That dialog's callback tracks the click, clears
 * QCloudManager and PetCacheUtil data, then refreshes the shown size after a delay. The cacheSize
 * field is shared state: getAllCacheSize writes it and the dialog callback reads it.
 */
package com.galrodex.zaldador.ui.mine

import android.os.Bundle
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.ActivityCommonSettingBinding
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.navigate2
import com.galrodex.zaldador.ui.user.ui.ClearCacheDialogFragment
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.PetCacheUtil
import com.galrodex.zaldador.util.qcloud.QCloudManager
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventContentProperties
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.mvvm.util.ZHToastUtils
import com.galrodex.viewmodel.MineViewModel

class CommonSettingFragment : BaseFragment<MineViewModel, ActivityCommonSettingBinding>() {

    /**
     * Holds the megabyte figure from the last getAllCacheSize call. It stays empty only until
     * initView runs, and is sent as UsedMemory when clearing is confirmed.
     */
    var cacheSize = ""

    inner class ClickHandler {
        // 清空本地缓存
        fun goClearAllCache() {
            val dialog = ClearCacheDialogFragment.newInstance(
                getFragmentString(R.string.txt_clear_local_all_cache_history),
                getFragmentString(R.string.txt_clear_all_cache)
            )
            // Set before show so the dialog has it on click. The tracking call runs first, so
            // cacheSize still reports the size from before clearing.
            dialog.mClearCacheClick = {
                ThinkingDataUtils.trackPageClick(
                    pageId = EventPageProperties.generalSettingPageId,
                    pageName = EventPageProperties.generalSettingPageName,
                    contentName = EventContentProperties.eventLabel711,
                    contentType = EventContentProperties.eventId711,
                    visibilityInfo = ConversionEntityUtils.buildJsonString("UsedMemory" to cacheSize),
                )
                QCloudManager.instance.clearAllCache()
                PetCacheUtil.clearAll2()
                mDatabind.tvCacheSize.postDelayed({
                    // Runs 150 ms later through the text view's message queue on the UI thread,
                    // re-reading both size values before the finish toast appears.
                    getAllCacheSize()
                    ZHToastUtils.showLongFormat(getFragmentString(R.string.txt_clear_cache_finish))
                }, 150L)
            }
            dialog.show(childFragmentManager, "ClearCacheDialogFragment")
        }

        // 清空本地所有缓存和消息
        fun goClearAllChatHistory() {
            ThinkingDataUtils.trackPageClick(
                pageId = EventPageProperties.generalSettingPageId,
                pageName = EventPageProperties.generalSettingPageName,
                contentName = EventContentProperties.eventLabel709,
                contentType = EventContentProperties.eventId709,
                visibilityInfo = null,
            )
            navigate2(requireActivity(),R.id.action_to_clearAllChatHistoryFragment)
        }
    }

    override fun createObserver() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.clickHandler = ClickHandler()

        mDatabind.titleBar.ivTitleBack.setOnClickListener {

            popBackFragment()
        }
        mDatabind.titleBar.tvTitleName.text = getFragmentString(R.string.app_common_setting)
        getAllCacheSize()

        // The local flag, not the switch, is the source of truth: each click flips it, stores it
        // with CacheUtil, then pushes it to the switch, so true becomes false and is saved before
        // the view changes.
        var isOpenWifiPlay = CacheUtil.isOnlyWifiPlayHdpiVideo()
        mDatabind.sbWifiPlay.setCheckedImmediatelyNoEvent(isOpenWifiPlay)
        mDatabind.sbWifiPlay.setOnClickListener {
            isOpenWifiPlay = !isOpenWifiPlay
            CacheUtil.setOnlyWifiPlayHdpiVideo(isOpenWifiPlay)
            mDatabind.sbWifiPlay.setCheckedImmediatelyNoEvent(isOpenWifiPlay)
        }
        // 给 父级 设置 数据
        this.setCurPageReportData(
            ConversionEntityUtils.buildPreviousPageJson(
                EventPageProperties.generalSettingPageName,
                EventPageProperties.generalSettingPageId
            )
        )
        this.goUploadPageVisit("", EventPageProperties.generalSettingPageName, EventPageProperties.generalSettingPageId)
    }

    override fun layoutId(): Int = R.layout.activity_common_setting

    /**
     * Reads two values: the raw megabyte string kept for tracking, and the formatted text shown in
     * the label.
     */
    private fun getAllCacheSize() {
        cacheSize = QCloudManager.instance.getAllCacheSizeMb()
        mDatabind.tvCacheSize.text = QCloudManager.instance.getFormattedCacheSize()
    }
}
