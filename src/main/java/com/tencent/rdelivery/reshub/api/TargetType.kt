/*
 * A single-constant enum: AndroidApp is its only value, ordinal 0.
 */
package com.tencent.rdelivery.reshub.api

/**
 * 资源的目标平台。
 */
enum class TargetType {
    AndroidApp
}
