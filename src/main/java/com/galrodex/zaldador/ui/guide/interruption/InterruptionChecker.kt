/*
 * Persists the guide flow in progress in the MMKV store "GuideFlow": its flow type, its current
 * step index and a MineActivity serialized with Gson. It also keeps a completed flag for each flow
 * type. Getters read empty strings back as null and a missing step as -1. That lets
 * clearGuideState reset by writing those values while completion flags stay.
 */
package com.galrodex.zaldador.ui.guide.interruption

import com.galrodex.model.bean.MineActivity
import com.google.gson.Gson
import com.tencent.mmkv.MMKV

/**
 * 引导断点记录
 *
 * 保存进行中的流程、步骤索引、查看动态步骤的数据，以及已完成的流程
 */
class InterruptionChecker {

    /**
     * The store is looked up on each access instead of being cached in a field.
     */
    private val kv: MMKV get() = MMKV.mmkvWithID("GuideFlow")

    fun setFlowType(flowType: String) {
        kv.encode(KEY_FLOW_TYPE, flowType)
    }

    fun getFlowType(): String? = kv.decodeString(KEY_FLOW_TYPE, null)?.takeIf { it.isNotEmpty() }

    fun setCurrentStep(index: Int) {
        kv.encode(KEY_CURRENT_STEP, index)
    }

    fun getCurrentStep(): Int = kv.decodeInt(KEY_CURRENT_STEP, -1)

    fun setViewDynamicData(data: MineActivity) {
        kv.encode(KEY_VIEW_DYNAMIC, Gson().toJson(data))
    }

    fun getViewDynamicData(): MineActivity? {
        val json = kv.decodeString(KEY_VIEW_DYNAMIC, null)?.takeIf { it.isNotEmpty() } ?: return null
        return Gson().fromJson(json, MineActivity::class.java)
    }

    fun markFlowCompleted(flowType: String) {
        kv.encode(KEY_COMPLETED_PREFIX + flowType, true)
    }

    /**
     * The key is the prefix plus the flow type, so each type has its own flag, and a type never
     * marked reads false.
     */
    fun isFlowCompleted(flowType: String): Boolean = kv.decodeBool(KEY_COMPLETED_PREFIX + flowType, false)

    /**
     * 清除进行中的流程记录，已完成的流程保留
     */
    fun clearGuideState() {
        // Empty values are written instead of removing keys, and the getters above treat empty and
        // -1 as absent.
        kv.encode(KEY_FLOW_TYPE, "")
        kv.encode(KEY_CURRENT_STEP, -1)
        kv.encode(KEY_VIEW_DYNAMIC, "")
    }

    companion object {
        private const val KEY_FLOW_TYPE = "K_GUIDE_FLOW_TYPE"
        private const val KEY_CURRENT_STEP = "K_GUIDE_CURRENT_STEP"
        private const val KEY_VIEW_DYNAMIC = "K_GUIDE_VIEW_DYNAMIC"
        private const val KEY_COMPLETED_PREFIX = "K_GUIDE_COMPLETED_"
    }
}
