/*
 * Open base class with no members and an empty companion, extended by the interstitial and reward
 * constant classes.
 */
package com.galrodex.zaldador.ad

open class AdConstants {
    companion object
}
