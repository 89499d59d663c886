/*
 * Shows registered popups one at a time, choosing by priority and by whether each popup's target
 * Fragment class is on screen. registerPopup wraps each IPopup in a PopupDelegate and queues it.
 * activatePopup binds a view to it, and showNextPopup then selects a delegate under the lock and
 * calls mShow outside it. Fragment lifecycle callbacks keep the set of visible target classes
 * current and start a delayed retry on resume. A dismiss that allows the next popup unregisters
 * the popup after 550 ms, and unregistering tries the next one while activated delegates remain.
 */
package com.galrodex.zaldador.widget.popManager

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.galrodex.mvvm.util.DkLogUtils
import java.util.PriorityQueue
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class BasePopupManager {

    /**
     * javaClass is the runtime class, so log lines carry the concrete subclass name.
     */
    private val tag: String = javaClass.simpleName

    /**
     * A non-null value means the callbacks are already registered; release needs it and
     * fragmentManager to unregister from the same manager.
     */
    private var lifecycleCallbacks: FragmentManager.FragmentLifecycleCallbacks? = null

    private var fragmentManager: FragmentManager? = null

    /**
     * The last context given to resumePopups or activatePopup; unregisterPopup reuses it to show
     * the next popup.
     */
    private var context: Context? = null

    // 弹窗注册
    private val delegatesByPopup = mutableMapOf<IPopup, PopupDelegate>()

    // 弹窗目标Fragment集合
    private val registeredFragmentClasses = mutableSetOf<Class<out Fragment>>()

    // 弹窗目标Fragment展示集合
    private val visibleFragmentClasses  = mutableSetOf<Class<out Fragment>>()

    // 弹窗队列
    private val popupQueue =
        PriorityQueue<PopupDelegate>(compareByDescending {
            // This order only fixes the queue head; iterating the queue is unordered, so readers
            // sort a copy instead.
            it.priority
        })

    // 当前展示的弹窗
    private var currentDelegate: PopupDelegate? = null

    /**
     * Only consulted by selectNextPopup, so a popup already handed to showPopup still shows after
     * a pause.
     */
    private var paused: Boolean = false

    // 已激活的弹窗
    private val activeDelegates = mutableMapOf<IPopup, PopupDelegate>()

    private val activeViews = mutableMapOf<IPopup, IPopupView>()

    /**
     * Unbinds every delegate's view and drops all popup state, but the fragment callbacks and the
     * paused flag stay as they are.
     */
    fun reset() {
        synchronized(this) {
            currentDelegate = null
            delegatesByPopup.forEach { (_, delegate) ->
                delegate.clearView()
            }
            popupQueue.clear()
            delegatesByPopup.clear()
            activeDelegates.clear()
            activeViews.clear()
            registeredFragmentClasses.clear()
            visibleFragmentClasses.clear()
            context = null
        }
    }

    /**
     * Walks delegates from highest priority down. A delegate whose fragment is hidden is skipped,
     * and one with no view bound skips too. One reporting isViewAbsent stops the search, so lower
     * priorities wait: with a priority 10 delegate unactivated on a visible fragment and an
     * activated priority 5 one, this returns null.
     */
    private fun findNextEnabledPopup(): PopupDelegate? {
        for (delegate in getPrioritySortedPopupList()) {
            if (!visibleFragmentClasses.contains(delegate.targetFragmentClass)) {
                DkLogUtils.d(tag, "findNextEnablePopup: 当前弹窗的目标Fragment未展示，跳过-> ${delegate.popup}")
                continue
            }

            if (delegate.isViewAbsent()) {
                DkLogUtils.d(tag, "findNextEnablePopup: 未激活代理阻塞队列-> ${delegate.popup}")
                return null
            }

            if (!delegate.hasView()) {
                continue
            }

            return delegate
        }
        return null
    }

    /**
     * Returns null while paused, or while any delegate that canShow has a view that is showing, so
     * two popups are not opened together.
     */
    private fun selectNextPopup(): PopupDelegate? {
        if (paused) return null
        getPrioritySortedPopupList().forEach { delegate ->
            if (!delegate.canShow()) return@forEach
            val popupView = delegate.getPopView()
            if (popupView?.isShowing() == true) {
                DkLogUtils.d(tag, "tryShowNext: 存在还在展示的弹窗，不许找下一个弹窗-> ${delegate.popup}")
                return null
            }
        }

        val nextDelegate = findNextEnabledPopup()

        // Concurrent callers can select the same delegate that is already on screen; this stops a
        // second show.
        if (nextDelegate == currentDelegate && currentDelegate?.getPopView()?.isShowing() == true) {
            DkLogUtils.d(tag, "tryShowNext: 避免并发时多次show同一个弹窗-> ${nextDelegate?.popup}")
            return null
        }
        DkLogUtils.d(tag, "tryShowNext: findNextEnablePopup-> ${nextDelegate?.popup} ")
        return nextDelegate
    }

    private fun getPrioritySortedPopupList(): List<PopupDelegate> {
        return popupQueue.toList().sortedByDescending { it.priority }
    }

    /**
     * A Fragment counts as shown only if it and every ancestor is resumed, not hidden and has a
     * shown view.
     */
    private fun isFragmentShown(fragment: Fragment): Boolean {
        return fragment.isResumed &&
                !fragment.isHidden &&
                fragment.view?.isShown == true &&
                (fragment.parentFragment == null || isFragmentShown(fragment.parentFragment!!))
    }

    /**
     * Calling it again does nothing until release clears lifecycleCallbacks.
     */
    fun registerFragmentCallbacks(activity: FragmentActivity) {
        synchronized(this) {
            if (lifecycleCallbacks != null) return

            val fm = activity.supportFragmentManager
            val callbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
                    super.onFragmentPaused(fm, f)
                    synchronized(this@BasePopupManager) {
                        // Visibility is tracked per class, so pausing one instance hides every
                        // popup aimed at that class.
                        if (visibleFragmentClasses.contains(f.javaClass)) {
                            visibleFragmentClasses.remove(f.javaClass)
                        }
                    }
                }

                override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                    super.onFragmentResumed(fm, f)
                    // 递归检查Fragment及其父Fragment是否都在展示
                    if (!isFragmentShown(f) || registeredFragmentClasses.contains(f.javaClass).not()) {
                        return
                    }
                    synchronized(this@BasePopupManager) {
                        visibleFragmentClasses.add(f.javaClass)
                    }
                    // This also clears a pause set by pausePopups.
                    resumePopups(activity)
                }
            }
            // 注册递归回调支持子FragmentManager
            fm.registerFragmentLifecycleCallbacks(callbacks, true)
            this.fragmentManager = fm
            this.lifecycleCallbacks = callbacks
        }
    }

    // 暂停弹窗
    fun pausePopups() {
        synchronized(this) {
            paused = true
        }
    }

    // 恢复弹窗
    fun resumePopups(context: Context) {
        synchronized(this) {
            if (this.context != context) {
                this.context = context
            }
            paused = false
        }

        // A fresh MainScope per call runs on the main thread; the delay lets the screen settle
        // before a popup is chosen.
        MainScope().launch {
            delay(550)
            showNextPopup(context)
        }
    }

    /**
     * Registered popups and queue survive; only visibility tracking is dropped, and callbacks can
     * be registered again later.
     */
    fun release() {
        synchronized(this) {
            lifecycleCallbacks?.let { callback ->
                fragmentManager?.unregisterFragmentLifecycleCallbacks(callback)
            }
            lifecycleCallbacks = null
            fragmentManager = null
            visibleFragmentClasses.clear()
        }
    }

    /**
     * registerPopup must come first; an unknown popup is logged and ignored.
     */
    fun activatePopup(context: Context, popup: IPopup, popupView: IPopupView) {
        val delegate = synchronized(this) {
            delegatesByPopup[popup]
        } ?: run {
            DkLogUtils.e(tag, "activatePopup: PopupDelegate not found for id: ${popup.id}")
            return
        }

        synchronized(this) {
            DkLogUtils.d(tag, "activatePopup: id-> $popup")
            if (this.context != context) {
                this.context = context
            }
            delegate.bindView(popupView)
            activeDelegates[popup] = delegate
            activeViews[popup] = popupView
        }

        // 尝试展示下一个弹窗
        showNextPopup(context)
    }

    fun configure(block: PopupSetupBuilder.() -> Unit) {
        PopupSetupBuilder(this).block()
    }

    /**
     * A duplicate popup is ignored. The target class is marked visible at once, so the popup may
     * show before any resume callback fires.
     */
    fun registerPopup(popup: IPopup, targetFragmentClass: Class<out Fragment>) {
        synchronized(this) {
            DkLogUtils.d(tag, "registerPopup: id-> $popup")
            if (!delegatesByPopup.containsKey(popup)) {
                registeredFragmentClasses.add(targetFragmentClass)
                visibleFragmentClasses.add(targetFragmentClass)
                PopupDelegate(popup, targetFragmentClass).apply {
                    delegatesByPopup[popup] = this
                }.also {
                    popupQueue.add(it)
                }
            }
        }
    }

    private fun showNextPopup(context: Context) {
        // Only the selection happens under the lock; showing runs unlocked so that view code does
        // not hold it.
        val nextDelegate = synchronized(this) { selectNextPopup() }
        nextDelegate?.let {
            showPopup(context, it)
        }
    }

    private fun showPopup(context: Context, delegate: PopupDelegate) {
        val popupView = synchronized(this) {
            // The lock was released after selection, so the delegate may have been unregistered
            // meanwhile.
            if (delegatesByPopup[delegate.popup] != delegate) {
                DkLogUtils.d(tag, "showPopup: 弹窗已被反注册，跳过-> ${delegate.popup}")
                return
            }
            val view = delegate.getPopView()
            if (view == null) {
                DkLogUtils.d(tag, "showPopup: popupView为空，跳过-> ${delegate.popup}")
                return
            }
            currentDelegate = delegate
            view
        }

        popupView.setOnDismissListener { popId, enableNext ->
            DkLogUtils.d(tag, "OnDismissListener: popId-> ${popId.id}")
            synchronized(this@BasePopupManager) {
                // Only a dismiss of this same popup that permits the next one triggers removal,
                // after the same 550 ms delay used on resume.
                if (popId == delegate.popup && enableNext) {
                    MainScope().launch {
                        delay(550)
                        unregisterPopup(popId)
                    }
                }
            }
        }
        try {
            if (context is FragmentActivity) {
                val fragmentManager = context.supportFragmentManager
                // Pending transactions are flushed so findFragmentByTag sees a popup Fragment
                // added just before under the popup id.
                fragmentManager.executePendingTransactions()
                fragmentManager.findFragmentByTag(delegate.popup.id)?.let {
                    DkLogUtils.e(tag, "showPopup: 弹窗已存在-> ${delegate.popup.id}")
                    return
                }
            }
            if (popupView.isShowing()) return
            // 弹窗Fragment已添加则跳过
            if ((popupView as? Fragment)?.isAdded == true) return
            popupView.mShow(context, delegate.popup)
            DkLogUtils.d(tag, "showPopup: popupView-> ${delegate.getPopView()?.popupId}")
        } catch (e: Exception) {
            // A popup whose show throws is removed so it cannot block the queue.
            unregisterPopup(delegate.popup)
            DkLogUtils.e(tag, "showPopup: 弹窗展示异常-> ${e.message}")
        }
        // A view that does not block the next popup is unregistered right away, but
        // unregisterPopup keeps it if it is current and still reports showing.
        if (!popupView.blockNextPopup()) {
            unregisterPopup(delegate.popup)
        }
    }

    /**
     * Ignored while the popup is the current one and still showing. Otherwise it is removed from
     * every collection, and the next popup is tried with the stored context.
     */
    fun unregisterPopup(popup: IPopup) {
        val nextContext = synchronized(this) {
            DkLogUtils.d(tag, "unregisterPopup: id-> $popup")
            // 检查当前弹窗是否正在显示
            if (currentDelegate?.popup == popup && currentDelegate?.getPopView()?.isShowing() == true) return

            val delegate = delegatesByPopup[popup] ?: return
            // 清理状态
            if (currentDelegate == delegate) {
                currentDelegate?.clearView()
                currentDelegate = null
            }

            // 清理所有集合引用
            popupQueue.remove(delegate)
            delegatesByPopup.remove(popup)
            activeDelegates.remove(popup)
            activeViews.remove(popup)

            // With popups A and B activated, removing A leaves B active and triggers a show
            // attempt; removing the last active popup stops the chain.
            if (activeDelegates.isNotEmpty()) {
                DkLogUtils.d(tag, "unregisterPopup: activeMap非空需要尝试展示Next")
                context
            } else {
                null
            }
        }
        nextContext?.let {
            showNextPopup(it)
        }
    }
}
