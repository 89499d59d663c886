/*
 * Queues home-screen popups and shows them one at a time by priority. A caller first registers
 * each IPopup, which creates its PopupDelegate and queues it. Activating the popup later binds a
 * view and searches for the highest-priority delegate that is ready. A registered delegate that
 * still lacks a view holds back every lower one. A popup leaves the queue when it is dismissed,
 * when its show condition fails, or right after showing if its view does not block the next one.
 * Changes to the maps and the queue run under the singleton's monitor.
 */
package com.galrodex.zaldador.widget.popManager

import android.content.Context
import com.galrodex.zaldador.MainFragment
import com.galrodex.mvvm.util.DkLogUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.PriorityQueue

/**
 * 首页弹窗融合弹窗
 */
class HomePopupManager private constructor() {

    private val tag = "HomePopupManager"
    /**
     * Holds one delegate per registered popup; activatePopup drops any popup missing here, so
     * registration must come first.
     */
    private val popupDelegates = mutableMapOf<IPopup, PopupDelegate>()
    /**
     * Holds the delegate last shown; the search stops when it reaches it, and unregisterPopup
     * clears its view.
     */
    private var currentDelegate : PopupDelegate? = null
    /**
     * While this is true, tryShowNext does nothing; suspend sets it and resumeQueue clears it.
     */
    private var suspended = false
    /**
     * Holds the context from the latest activate or resume, which unregisterPopup reuses to show
     * the next popup.
     */
    private var context: Context? = null

    /**
     * Keeps the highest priority at the head.
     */
    private val priorityQueue = PriorityQueue<PopupDelegate>(
        compareByDescending { it.priority }
    )
    /**
     * Holds popups that have a bound view; unregisterPopup looks for a next popup only while this
     * is non-empty.
     */
    private val activePopups = mutableMapOf<IPopup, PopupDelegate>()

    companion object {

        val instance by lazy { HomePopupManager() }
    }


    fun activatePopup(
        context: Context,
        homePopup: IPopup,
        popupView: IPopupView
    ) {
        val delegate = popupDelegates[homePopup] ?: run {
            DkLogUtils.e(tag, "activatePopup: PopupDelegate not found for id: ${homePopup.id}")
            return
        }

        synchronized(this) {
            if (this.context != context) {
                this.context = context
            }
            delegate.bindView(popupView)
            activePopups[homePopup] = delegate
            // This runs inside the lock, and the monitor is reentrant, so nested unregisterPopup
            // calls from showPopup do not deadlock.
            this.context?.tryShowNext()
        }

    }

    fun showPopupIf(
        context: Context,
        popup: IPopup,
        popupView: IPopupView,
        condition: () -> Boolean
    ) {
        // The condition is evaluated once; a false result removes the registration, so the popup
        // stops blocking lower ones.
        if (condition()) {
            activatePopup(context, popup, popupView)
        } else {
            unregisterPopup(popup) // 清理不满足条件的弹窗注册
        }
    }

    /**
     * Clears views, the queue and the maps but keeps the context and the suspended flag, so popups
     * must be registered again.
     */
    fun reset() {
        synchronized(this) {
            currentDelegate = null
            popupDelegates.values.forEach { it.clearView() }
            priorityQueue.clear()
            popupDelegates.clear()
            activePopups.clear()
        }
    }


    /**
     * Walks delegates from the highest priority. It stops at one that is showing, returns null at
     * one without a view, and otherwise returns the first with a view. For example, if
     * version_upgrade (100) is registered but not activated and notify (99) is activated, nothing
     * shows until version_upgrade is activated or unregistered.
     */
    private fun findNextEnablePopup(): PopupDelegate? {
        var nextHighestActive: PopupDelegate? = null
        // Sorting a copy is needed because PriorityQueue iteration order is not sorted.
        for (delegate in priorityQueue.sortedByDescending { it.priority }) {
            // A showing view or the current delegate ends the search, so nothing of lower priority
            // interrupts it.
            val currentView = delegate.getPopView()
            // 遇到正在显示的弹窗则停止查找
            if (currentView?.isShowing() == true || delegate == currentDelegate) break

            if (nextHighestActive == null || delegate.priority > nextHighestActive.priority) {
                nextHighestActive = delegate
            }
            // 阻塞队列处理逻辑
            if (delegate.isViewAbsent()) {
                DkLogUtils.d(tag, "findNextEnablePopup: 未激活代理阻塞队列-> ${delegate.popup}")
                return null
            } else if (delegate.hasView()) {
                return delegate
            }
        }
        return null
    }

    fun registerPopup(homePopup: IPopup) {
        synchronized(this) {
            if (homePopup !in popupDelegates) {
                val delegate = PopupDelegate(homePopup, MainFragment::class.java)
                popupDelegates[homePopup] = delegate
                priorityQueue.add(delegate)
            }
        }
    }

    fun resumeQueue(context: Context) {
        if (this.context != context) {
            this.context = context
        }
        suspended = false
        context.tryShowNext()
    }

    fun setup(block: HomePopupManager.() -> Unit) {
        this.block()
    }

    /**
     * Installs a dismiss handler, records the delegate as current, then shows it; a view that does
     * not block the next popup is unregistered at once, so the next popup can show alongside it.
     */
    private fun Context.showPopup(delegate: PopupDelegate) {
        val popupView = delegate.getPopView() ?: return
        popupView.setOnDismissListener { popId, dismissRemove ->
            DkLogUtils.d(tag, "OnDismissListener: popId-> ${popId.id}")
            // Every dismissal unregisters the popup, whatever dismissRemove says.
            unregisterPopup(popId)
            synchronized(this@HomePopupManager) {
                // Only for this delegate's own popup with dismissRemove set does the next popup
                // follow, after a 350 ms delay on the main thread.
                if (popId == delegate.popup && dismissRemove) {
                    // 延迟后尝试展示下一个弹窗
                    MainScope().launch {
                        delay(350)
                        tryShowNext()
                    }
                }
            }
        }
        currentDelegate = delegate
        popupView.mShow(this, delegate.popup)
        DkLogUtils.d(tag, "showPopup: popupView-> ${delegate.getPopView()?.popupId}")
        if (!popupView.blockNextPopup()) unregisterPopup(delegate.popup)

    }

    fun suspend() {
        suspended = true
    }

    private fun Context.tryShowNext() {
        // While suspended, nothing is searched or shown until resumeQueue.
        if (suspended) return
        DkLogUtils.d(tag, "tryShowNext: findNextEnablePopup-> ${this@HomePopupManager.findNextEnablePopup()?.popup} ")
        val nextPopup = this@HomePopupManager.findNextEnablePopup() ?: return
        showPopup(nextPopup)
    }

    fun unregisterPopup(popup: IPopup) {
        synchronized(this) {
            DkLogUtils.d(tag, "unregisterPopup: id-> $popup")
            // Unknown or already removed popups are ignored.
            val delegate = popupDelegates[popup] ?: return

            // 清理状态, 剔除对于代理对象的引用
            if (currentDelegate == delegate) {
                // 当前代理正在显示
                currentDelegate?.clearView()
                currentDelegate = null
            }
            // Removal from the queue and both maps means a later registerPopup creates a fresh
            // delegate.
            priorityQueue.remove(delegate)
            popupDelegates.remove(popup)
            activePopups.remove(popup)
            // 尝试显示下一个活动的弹窗
            if (activePopups.isNotEmpty()) {
                DkLogUtils.d(tag, "unregisterPopup: activeMap非空需要尝试展示Next")
                // This uses the stored context, so nothing shows here before an activate or resume
                // has set it.
                context?.tryShowNext()
            }
        }
    }

}
