/*
 * Empty subclass of AdConstants that adds only a bare companion object.
 */
package com.galrodex.zaldador.ad

class RewardAdConstants : AdConstants() {

    companion object
}
