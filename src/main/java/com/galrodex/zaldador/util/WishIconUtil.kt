/*
 * Builds a lookup from the integer ids in the wish_icon_id array resource to drawable resource
 * ids, pairing each id with one of thirteen fixed state icons by position.
 */
package com.galrodex.zaldador.util

import android.util.LruCache
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.R

object WishIconUtil {
    /**
     * 状态id对应的icon资源
     */
    fun buildIconCache(): LruCache<Int, Int> {
        val stateCache = LruCache<Int, Int>(1024)
        val ids = GApp.instance.resources.getIntArray(R.array.wish_icon_id)
        val icons = arrayOf(
            R.drawable.state_icon_study,
            R.drawable.state_icon_sad,
            R.drawable.state_icon_happy,
            R.drawable.state_icon_emo,
            R.drawable.state_icon_wave,
            R.drawable.state_icon_game,
            R.drawable.state_icon_fish,
            R.drawable.state_icon_consum,
            R.drawable.state_icon_spring,
            R.drawable.state_icon_swing,
            R.drawable.state_icon_seesaw,
            R.drawable.state_icon_brick,
            R.drawable.state_icon_coffee
        )
        // Pairing is by index: the n-th id gets the n-th icon, so the array must keep this order
        // and hold at most thirteen entries, or icons[index] throws
        // ArrayIndexOutOfBoundsException; a repeated id keeps the later icon.
        ids.forEachIndexed { index, id ->
            stateCache.put(id, icons[index])
        }
        return stateCache
    }
}
