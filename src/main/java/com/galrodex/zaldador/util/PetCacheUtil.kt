/*
 * Stores per-day "shown" flags for chat cards and lits in the MMKV instance "DkPet". Each key
 * combines the unique key with todayKey(), so a flag reads false again once todayKey() returns a
 * new value.
 */
package com.galrodex.zaldador.util

import com.galrodex.zaldador.ext.todayKey
import com.tencent.mmkv.MMKV

object PetCacheUtil {
    fun getStore(): MMKV = MMKV.mmkvWithID("DkPet")

    /**
     * Wipes every key in that instance, including flags from other days.
     */
    fun clearAll2() {
        val kv = MMKV.mmkvWithID("DkPet")
        kv.clearAll()
    }

    private fun cardShownKey(uniqueKey: String?) =
        "K_CHAT_CARD_SHOWN_${uniqueKey}_${todayKey()}"

    private fun litShownKey(uniqueKey: String?) =
        "K_CHAT_LIT_SHOWN_${uniqueKey}_${todayKey()}"

    fun isCardShown(uniqueKey: String) =
        getStore().decodeBool(cardShownKey(uniqueKey), false)

    fun isLitShown(uniqueKey: String) =
        getStore().decodeBool(litShownKey(uniqueKey), false)

    fun markCardShown(uniqueKey: String) =
        getStore().encode(cardShownKey(uniqueKey), true)

    fun markLitShown(uniqueKey: String) =
        getStore().encode(litShownKey(uniqueKey), true)
}
