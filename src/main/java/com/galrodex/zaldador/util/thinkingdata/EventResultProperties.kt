/*
 * Holds the two result strings, "success" and "fail", as mutable companion values.
 */
package com.galrodex.zaldador.util.thinkingdata

class EventResultProperties {

    companion object {
        /**
         * 成功
         */
        var successValue: String = "success"

        /**
         * 失败
         */
        var failValue: String = "fail"
    }
}
