/*
 * A functional interface, so a lambda can receive the exposed view as a weak reference.
 */
package com.tencent.mobileyybad.plugin.bridge

import android.view.View
import java.lang.ref.WeakReference

/**
 * 曝光回调桥接接口
 */
fun interface ExposureCallbackBridge {
    fun onExposure(viewRef: WeakReference<View>)
}
