/*
 * Context extensions that build a popup view from the context and hand it to the shared
 * HomePopupManager.
 */
package com.galrodex.zaldador.widget.popManager

import android.content.Context

/**
 * 弹窗统一触发扩展
 */

fun Context.show(
    id: IPopup,
    block: (context: Context) -> IPopupView
) {
    HomePopupManager.instance.activatePopup(this, id, block(this))
}

/**
 * @param id 弹窗id
 * @param condition 条件
 * @param block 无条件, 则找到对应的id清除注册
 */
fun Context.showIf(
    id: IPopup,
    condition: () -> Boolean,
    block: (context: Context) -> IPopupView
) {
    // The view is built before the condition is checked, even when the condition fails.
    HomePopupManager.instance.showPopupIf(this, id, block(this), condition)
}

fun Context.dismiss(popup: IPopup) {
    HomePopupManager.instance.unregisterPopup(popup)
}
