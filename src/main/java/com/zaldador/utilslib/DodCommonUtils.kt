/*
 * Gives access to the system display metrics and to one persisted boolean flag held in a named
 * MMKV store.
 */
package com.zaldador.utilslib

import android.content.res.Resources
import android.util.DisplayMetrics
import com.tencent.mmkv.MMKV

object DodCommonUtils {
    /** The object itself, for Java callers that go through `instance`. */
    @JvmField
    val instance = this

    /**
     * Read once from the system resources when the object first loads.
     */
    val displayMetrics: DisplayMetrics = Resources.getSystem().displayMetrics

    /**
     * MMKV's decodeBool returns false when the key has never been written.
     */
    fun isShareIntimacyShown() = MMKV.mmkvWithID("GalroDex").decodeBool("K_SHOW_SHARE_INTIMACY")
    fun setShareIntimacyShown(isShow: Boolean) =
        MMKV.mmkvWithID("GalroDex").encode("K_SHOW_SHARE_INTIMACY", isShow)
}
