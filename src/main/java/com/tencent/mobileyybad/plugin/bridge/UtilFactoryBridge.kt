/*
 * Declares a factory whose only method returns a UtilBridge instance.
 */
package com.tencent.mobileyybad.plugin.bridge

interface UtilFactoryBridge {
    fun create():UtilBridge
}
