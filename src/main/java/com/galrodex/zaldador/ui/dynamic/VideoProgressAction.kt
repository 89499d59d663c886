/*
 * Function object passing video width, height and duration to the fragment's videoProgress method.
 */
package com.galrodex.zaldador.ui.dynamic

class VideoProgressAction(private val fragment: DynamicVideoFragment) : (Int, Int, Int) -> Unit {
    override fun invoke(width: Int, height: Int, duration: Int) {
        fragment.videoProgress(width, height, duration)
    }
}
