/*
 * Texts, icons and fade duration for a multi-state page, with a default for every field so a
 * config can be built with no arguments.
 */
package com.galrodex.zaldador.lib_multistatepage

import androidx.annotation.DrawableRes

data class MultiStateConfig(
    val errorMsg: String = "哎呀,出错了",
    @DrawableRes val errorIcon: Int = R.drawable.ic_empty_common,

    val emptyMsg: String = "暂无数据",
    @DrawableRes val emptyIcon: Int = R.drawable.ic_empty_common,

    val loadingMsg: String = "loading...",
    var alphaDuration:Long = 500L,
) {
    /**
     * Holds mutable defaults that mirror the config fields, except that emptyMsg here defaults to
     * a different text from the constructor's.
     */
    class Builder {
        var errorMsg = "哎呀,出错了"

        @DrawableRes
        var errorIcon = R.drawable.ic_empty_common
        var emptyMsg = "这里什么都没有"

        @DrawableRes
        var emptyIcon = R.drawable.ic_empty_common

        var loadingMsg = "loading..."
        var alphaDuration = 500L
    }
}
