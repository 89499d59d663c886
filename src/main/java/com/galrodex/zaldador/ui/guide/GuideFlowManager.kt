/*
 * Runs one guide flow at a time as a popup managed by the popup manager. setFlow picks the flow,
 * then the manager's mShow calls startGuide. Each step is then checked, built from its registered
 * factory and shown. The step's completion callback leads to moveToNextStep, which posts the next
 * showCurrentStep to the window. The current index is saved through InterruptionChecker on every
 * change. When the index passes the last step, or the guide is skipped, the flow is marked
 * completed under its display name, the state is cleared and the dismiss listener is notified.
 */
package com.galrodex.zaldador.ui.guide

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.galrodex.zaldador.ui.guide.interruption.InterruptionChecker
import com.galrodex.zaldador.ui.guide.step.StepId
import com.galrodex.zaldador.widget.popManager.CircleTabPopup
import com.galrodex.zaldador.widget.popManager.IPopup
import com.galrodex.zaldador.widget.popManager.IPopupView
import com.galrodex.model.bean.MineActivity

/**
 * 引导流程管理器
 *
 * 统一管理所有引导步骤的顺序、状态和断点，支持：
 * - 注册自定义步骤（通过 stepFactory）
 * - 定义流程顺序（通过 FlowType）
 * - 管理断点记录（通过 InterruptionChecker）
 *
 * 使用方式：
 * 1. 在 GuideConfig 中注册步骤工厂
 * 2. 调用 [startGuide] 启动引导
 * 3. 调用 [resume] 继续引导
 */
@SuppressLint("StaticFieldLeak")
object GuideFlowManager : IPopupView {

    // ===== Step Factories =====

    /**
     * 步骤 View 提供者接口
     */
    @SuppressLint("StaticFieldLeak")
    interface StepViewProvider {
        /** 展示步骤 */
        fun show(activity: Activity, onComplete: () -> Unit, onSkip: () -> Unit)
        /** 关闭步骤 */
        fun dismiss()
    }

    // ===== State =====

    private var currentFlow: FlowType? = null
    /**
     * Index into currentFlow.steps. It can equal the step count after the last step and is not
     * reset when a flow finishes.
     */
    private var currentIndex: Int = 0
    /**
     * Held between steps so the next step can be posted. It is cleared when the flow finishes.
     */
    private var currentActivity: Activity? = null
    /**
     * True from startGuide until saveStateAndFinish. getFlowProgress and isShowing read it.
     */
    private var active: Boolean = false

    /** 步骤正在展示中 */
    private var stepVisible: Boolean = false

    /** 等待 resume 信号 */
    private var waitingForResume: Boolean = false

    /** 当前展示的步骤 View */
    private var currentStepView: StepViewProvider? = null

    /** 注册的步骤 View 工厂 */
    private val stepFactories = mutableMapOf<StepId, () -> StepViewProvider>()

    /** 弹窗消失监听器 */
    private var dismissListener: ((IPopup, Boolean) -> Unit)? = null

    /** 弹窗展示时的回调 */
    var onCompleteCallback: (() -> Unit)? = null

    // ===== Interruption =====

    private val interruptionChecker = InterruptionChecker()

    // ===== Public API =====

    /**
     * 设置当前流程类型
     */
    fun setFlow(flowType: FlowType) {
        this.currentFlow = flowType
    }

    /**
     * 注册步骤 View 工厂
     *
     * @param stepId 步骤 ID
     * @param factory 工厂函数，返回实现 [StepViewProvider] 的实例
     */
    fun registerStepFactory(stepId: StepId, factory: () -> StepViewProvider) {
        Log.d("GuideFlow", "[registerStepViewFactory] stepId=${stepId.name}")
        // Overwrites any factory already registered for this ID.
        stepFactories[stepId] = factory
    }

    /**
     * 移除指定步骤的工厂
     */
    fun unregisterStepFactory(stepId: StepId) {
        Log.d("GuideFlow", "[unRegisterStepViewFactory] stepId=${stepId.name}")
        stepFactories.remove(stepId)
    }

    /**
     * 跳过指定步骤：移除其工厂，流程走到该步骤时直接进入下一步
     */
    fun skipStep(stepId: StepId) {
        // Works because showCurrentStep auto-advances when no factory exists. The removal lasts
        // until the ID is registered again.
        unregisterStepFactory(stepId)
    }

    /**
     * 启动引导流程
     *
     * @param activity 当前页面
     * @param flowType 引导流程类型
     */
    fun startGuide(activity: Activity, flowType: FlowType) {
        Log.d("GuideFlow", "[startGuide] flowType=${flowType.displayName}, steps=${flowType.steps.size}")
        // Neither defined flow is empty, so this stops only flow types with empty step lists.
        if (flowType.steps.isEmpty()) {
            Log.w("GuideFlow", "[startGuide] no steps for ${flowType.displayName}, abort")
            return
        }

        // Resets all run state, so calling this again restarts the flow at step 0.
        currentFlow = flowType
        currentActivity = activity
        currentIndex = 0
        active = true
        stepVisible = false
        waitingForResume = false

        // 保存断点信息首次启动
        interruptionChecker.setFlowType(flowType.displayName)
        interruptionChecker.setCurrentStep(currentIndex)

        Log.d("GuideFlow", "[startGuide] started, flowType=${flowType.displayName}, firstStepIndex=$currentIndex")
        showCurrentStep()
    }

    /**
     * 继续引导
     *
     * 仅在等待 resume 信号时推进到下一步
     */
    fun resume() {
        Log.d("GuideFlow", "[resume] invoked, isWaiting=$waitingForResume")
        // Does nothing unless waitForResume was called first. The flag is cleared before
        // advancing, so a second resume does nothing.
        if (waitingForResume) {
            waitingForResume = false
            onStepComplete()
        }
    }

    /**
     * 当前步骤完成，进入下一步
     */
    fun onStepComplete() {
        Log.d("GuideFlow", "[complete] invoked, currentIndex=$currentIndex")
        // Advances whether or not a step is showing. It does not dismiss the current step view.
        moveToNextStep()
    }

    /**
     * 跳过引导
     */
    fun skip() {
        Log.d("GuideFlow", "[skip] invoked, currentIndex=$currentIndex")
        // Moves the index to the end, so a skipped flow is marked completed just like a finished
        // one.
        currentIndex = getStepCount()
        saveStateAndFinish()
    }

    /**
     * 等待 resume 信号
     */
    fun waitForResume() {
        Log.d("GuideFlow", "[waitForResume] wait signal sent, currentIndex=$currentIndex")
        waitingForResume = true
    }

    /**
     * 获取当前步骤 ID
     */
    fun getCurrentStepId(): StepId? {
        // Null when no flow is set or the index is past the last step.
        return currentFlow?.steps?.getOrNull(currentIndex)
    }

    /**
     * 获取步骤总数
     */
    fun getStepCount(): Int = currentFlow?.steps?.size ?: 0

    /**
     * 获取某个流程的进度
     *
     * @param flowType 流程类型
     * @return 进度值：
     *   - 如果正在进行，返回当前步骤索引
     *   - 如果有该流程的断点记录，返回断点中的步骤索引
     *   - 否则返回 -1
     */
    fun getFlowProgress(flowType: FlowType): Int {
        // A running flow reports its live index. Otherwise the saved index is used, but only if
        // the saved flow name matches.
        if (currentFlow == flowType && active) {
            return currentIndex
        }
        // 检查是否有断点记录
        val savedFlowType = interruptionChecker.getFlowType()
        if (savedFlowType == flowType.displayName) {
            return interruptionChecker.getCurrentStep()
        }
        return -1
    }

    /**
     * 检查指定流程是否已全部完成
     *
     * @param flowType 流程类型
     * @return true=已全部完成, false=未完成
     */
    fun isFlowCompleted(flowType: FlowType): Boolean {
        return interruptionChecker.isFlowCompleted(flowType.displayName)
    }

    /**
     * 检查指定流程是否已完成或存在进度
     *
     * @param flowType 流程类型
     * @return true=已完成或有进度, false=未完成且无进度
     */
    fun canStartFlow(flowType: FlowType): Boolean {
        // Returns false only when the flow is neither completed nor has progress, i.e.
        // getFlowProgress returns -1.
        if (isFlowCompleted(flowType)) return true
        return getFlowProgress(flowType) >= 0
    }

    /**
     * 获取断点数据
     */
    fun getInterruptedData(): MineActivity? {
        // Passes straight through to InterruptionChecker, which stores the data used by the
        // view-dynamic step.
        return interruptionChecker.getViewDynamicData()
    }

    /**
     * 保存断点数据
     */
    fun saveInterruption(data: MineActivity) {
        interruptionChecker.setViewDynamicData(data)
    }

    // ===== Private Methods =====

    private fun showCurrentStep() {
        val activity = currentActivity
        // Can happen if a posted call runs after the flow finished and the activity was cleared.
        if (activity == null) {
            Log.w("GuideFlow", "[showCurrentStep] no activity, abort")
            return
        }

        val stepId = getCurrentStepId()
        Log.d("GuideFlow", "[showCurrentStep] index=$currentIndex, step=${stepId?.name}")
        // Reached when the index has run past the end, so the flow finishes instead of showing a
        // step.
        if (stepId == null) {
            Log.w("GuideFlow", "[showCurrentStep] no step at index=$currentIndex, guide finished")
            finishGuide()
            return
        }

        // 检查 targetView 是否存在且可见
        if (!isTargetVisible(activity, stepId)) {
            Log.d("GuideFlow", "[showCurrentStep] targetView not visible, skip this step")
            onStepComplete()
            return
        }

        // Both flags are cleared before each step, so a waitForResume from an earlier step does
        // not carry over.
        stepVisible = false
        waitingForResume = false

        // 保存断点
        interruptionChecker.setCurrentStep(currentIndex)

        // 查找并执行步骤
        val factory = stepFactories[stepId]
        Log.d("GuideFlow", "[showCurrentStep] factory=${factory != null}, showing step ${stepId.name}")
        if (factory != null) {
            val stepView = factory()
            currentStepView = stepView
            // Finishing the step advances the flow; skipping ends the whole flow.
            stepView.show(activity, { onStepComplete() }, { skip() })
        } else {
            Log.w("GuideFlow", "[showCurrentStep] no factory for ${stepId.name}, auto advance")
            // 没有 View 处理，直接进入下一步
            onStepComplete()
        }
    }

    private fun moveToNextStep() {
        Log.d("GuideFlow", "[moveToNextStep] from index=$currentIndex")
        // Example: NewUser at index 6 (GO_SHOP) moves to 7, which reaches the step count of 7, so
        // the flow finishes.
        currentIndex++
        interruptionChecker.setCurrentStep(currentIndex)
        Log.d("GuideFlow", "[moveToNextStep] to index=$currentIndex, total=${getStepCount()}")

        if (currentIndex >= getStepCount()) {
            // 所有步骤完成
            Log.d("GuideFlow", "[moveToNextStep] all steps completed")
            saveStateAndFinish()
        } else {
            // 进入下一步
            val activity = currentActivity
            if (activity != null) {
                Log.d("GuideFlow", "[moveToNextStep] notifying to show next step")
                // Posting runs the next step after the current callback returns. A run of skipped
                // steps therefore does not nest calls.
                activity.window.decorView.post {
                    showCurrentStep()
                }
            } else {
                // The flow stays active with the index advanced, but nothing is shown.
                Log.w("GuideFlow", "[moveToNextStep] no activity, cannot show next step")
            }
        }
    }

    private fun saveStateAndFinish() {
        Log.d("GuideFlow", "[saveStateAndFinish] guide finished, flowType=${currentFlow?.displayName}")
        currentFlow?.let {
            // Completion is keyed by displayName, the same key used for saved progress.
            interruptionChecker.markFlowCompleted(it.displayName)
        }
        // Clears the saved progress, so getFlowProgress no longer finds a saved index for this
        // flow.
        interruptionChecker.clearGuideState()
        active = false
        stepVisible = false
        waitingForResume = false
        currentFlow = null
        currentActivity = null
        currentStepView = null
        // The passed ID is not used by notifyDismissed, which always reports popupId.
        notifyDismissed(popupId.id)
    }

    private fun finishGuide() {
        Log.d("GuideFlow", "[finishGuide] invoked, currentIndex=$currentIndex")
        // Closes the step view before clearing state. saveStateAndFinish alone only drops the
        // reference to it.
        dismissCurrentStep()
        saveStateAndFinish()
    }

    private fun dismissCurrentStep() {
        currentStepView?.dismiss()
        currentStepView = null
    }

    /**
     * 检查步骤的 targetView 是否可见
     * 如果不可见则跳过当前步骤
     */
    private fun isTargetVisible(activity: Activity, stepId: StepId): Boolean {
        val targetViewId = stepId.targetViewId
        // IDs of 0 or less mean the step has no target, so it is always shown.
        if (targetViewId <= 0) return true // 无 targetViewId，视为可见

        val decorView = activity.window.decorView
        // The search is limited to the activity's content view, not the whole window.
        val rootView = decorView.findViewById<ViewGroup>(android.R.id.content)

        // 先尝试通过 tag 查找，再 fallback 到 resourceId
        val targetView = rootView.findViewWithTag<View>(stepId.targetViewId)
            ?: rootView.findViewById(stepId.targetViewId)

        if (targetView == null) {
            Log.d("ViewCheck", "View 为 null")
            return false
        }

        val isVisible = targetView.visibility == View.VISIBLE
        val isWidthNonZero = targetView.width > 0
        val isHeightNonZero = targetView.height > 0
        val isAttached = targetView.windowToken != null

        // All four conditions must hold. A view that has not been laid out yet has width 0, so its
        // step is skipped.
        return isVisible && isAttached && isWidthNonZero && isHeightNonZero
    }

    // ===== IPopupView Implementation =====

    override fun isShowing(): Boolean = waitingForResume || active

    /**
     * The popup manager identifies this guide by this ID. notifyDismissed reports it as well.
     */
    override val popupId: IPopup = CircleTabPopup.NewGuide

    override fun blockNextPopup(): Boolean {
        // Keeps the IPopupView default behaviour.
        return super.blockNextPopup()
    }

    override fun setOnDismissListener(listener: ((IPopup, Boolean) -> Unit)?) {
        dismissListener = listener
    }

    override fun mShow(context: Context, popup: IPopup) {
        // Runs before the flow check, so it fires even when no flow starts.
        onCompleteCallback?.invoke()
        // 根据当前流程类型决定是否展示引导
        if (context is Activity) {
            // Only a flow set through setFlow starts. With no flow set, or a non-Activity context,
            // nothing is shown and no dismiss is reported.
            when (currentFlow) {
                FlowType.NewUser -> startGuide(context, currentFlow!!)
                FlowType.OldUser -> startGuide(context, currentFlow!!)
                else -> {}
            }
        }
    }

    private fun notifyDismissed(popId: String) {
        // Always reports this manager's popupId with true, whatever ID was passed in.
        dismissListener?.invoke(popupId, true)
    }
}
