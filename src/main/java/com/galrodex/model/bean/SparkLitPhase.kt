package com.galrodex.model.bean

/**
 * 点亮阶段
 */
enum class SparkLitPhase(var phase: Int) {
    //未知
    UNKNOWN(0),
    //前期准备
    PREPARING(1),
    //激活期
    ACTIVATING(2),
    //点亮期
    LIGHTING(3),
    //重新点亮
    RELIGHTING(4),
    //断开
    DISCONNECTED(5)
}
