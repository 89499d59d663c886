/*
 * Gives each module an integer code from one to five; the code is a var, so it can be changed.
 */
package com.galrodex.model.bean

enum class VideoWelfareModule(var module: Int) {
    MODULE_VIDEO_GIFT(1),
    MODULE_VIDEO_DAY(2),
    MODULE_DAY_EXT(3),
    MODULE_LOTTERY(4),
    MODULE_TASK(5);

}
