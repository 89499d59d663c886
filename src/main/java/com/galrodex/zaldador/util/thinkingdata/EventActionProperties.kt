/*
 * Pairs each interaction label with the code string in the field after it: codeOne "1", codeTwo
 * "6", codeThree "7".
 */
package com.galrodex.zaldador.util.thinkingdata

class EventActionProperties {

    companion object {
        /**
         * 普通点击 1
         */
        var labelOne: String = "普通点击"

        var codeOne: String = "1"

        /**
         * 向上滑动 6
         */
        var labelTwo: String = "向上滑动"

        var codeTwo: String = "6"

        /**
         * 向下滑动 7
         */
        var labelThree: String = "向下滑动"

        var codeThree: String = "7"
    }
}
