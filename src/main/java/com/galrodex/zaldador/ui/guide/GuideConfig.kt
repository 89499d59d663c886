/*
 * Sets up the guide once per process. It starts loading the shared tap animation and registers a
 * factory for each step ID used by FlowType. GuideFlowManager later calls the factory for a step
 * each time that step is reached. A step without a factory is advanced past without being shown,
 * so initialize must run before a flow starts.
 */
package com.galrodex.zaldador.ui.guide

import android.util.Log
import com.airbnb.lottie.LottieCompositionFactory
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.ui.guide.step.StepId
import com.galrodex.zaldador.ui.guide.step.newUser.BindRoleStepView
import com.galrodex.zaldador.ui.guide.step.newUser.ClaimCoinsStepView
import com.galrodex.zaldador.ui.guide.step.newUser.GameGiftStepView
import com.galrodex.zaldador.ui.guide.step.newUser.GoCommunityNewView
import com.galrodex.zaldador.ui.guide.step.newUser.GoShopStepView
import com.galrodex.zaldador.ui.guide.step.newUser.PreStartStepView
import com.galrodex.zaldador.ui.guide.step.newUser.ViewDynamicStepView
import com.galrodex.zaldador.ui.guide.step.oldUser.GoCommunityOldView
import com.galrodex.zaldador.ui.guide.step.oldUser.OfficialRecommendStepView

/**
 * 引导配置类
 *
 * 负责注册所有步骤的工厂到 GuideFlowManager
 */
object GuideConfig {

    /**
     * Guards against registering twice. Once set, a factory removed through
     * GuideFlowManager.skipStep is not restored by calling initialize again.
     */
    private var initialized = false

    /**
     * 初始化引导配置
     */
    fun initialize() {
        if (initialized) {
            Log.d("GuideFlow", "[GuideConfig.init] already initialized, skip")
            return
        }

        // 预加载 lottie 动画
        LottieCompositionFactory.fromAsset(GApp.instance, "guide_click.json")
        // Set before the registrations, so a second call returns early even while this call is
        // still running.
        initialized = true

        Log.d("GuideFlow", "[GuideConfig.init] initializing...")

        // 注册 PRE_START 工厂
        GuideFlowManager.registerStepFactory(StepId.PRE_START) {
            PreStartStepView()
        }

        // 注册其他步骤工厂
        GuideFlowManager.registerStepFactory(StepId.GAME_GIFT) {
            GameGiftStepView()
        }

        GuideFlowManager.registerStepFactory(StepId.BIND_ROLE) {
            BindRoleStepView()
        }

        GuideFlowManager.registerStepFactory(StepId.COMMUNITY_NEW) {
            GoCommunityNewView()
        }

        GuideFlowManager.registerStepFactory(StepId.VIEW_DYNAMIC) {
            ViewDynamicStepView()
        }

        GuideFlowManager.registerStepFactory(StepId.CLAIM_COINS) {
            ClaimCoinsStepView()
        }

        GuideFlowManager.registerStepFactory(StepId.GO_SHOP) {
            GoShopStepView()
        }

        // 老用户补充引导步骤
        GuideFlowManager.registerStepFactory(StepId.OFFICIAL_RECOMMEND) {
            OfficialRecommendStepView()
        }

        GuideFlowManager.registerStepFactory(StepId.COMMUNITY_OLD) {
            GoCommunityOldView()
        }

        // With the two flows from FlowType.getAll, this logs flowCount=2.
        Log.d("GuideFlow", "[GuideConfig.init] done, flowCount=${FlowType.getAll().size}")
    }
}
