/*
 * Holds property key strings such as "serverID" and "loadID" as mutable companion vars, so
 * reassigning one changes that key for every later reader.
 */
package com.galrodex.zaldador.util.thinkingdata

class ThinkingProperties {
    companion object {

        var serverIdKey: String = "serverID"

        var wayKey:String = "way"

        var groupIdKey:String = "groupID"

        var postsIdKey:String = "postsID"

        var receiveIdKey:String = "receiveID"

        var typeKey:String = "type"

        var logicalStepKey:String = "logicalStep"

        var channelIdKey:String = "channelID"

        var resultKey:String = "result"

        var preEcpmKey: String = "preEcpm"

        var adsSceneKey:String = "adsScene"

        var loadIdKey:String = "loadID"

        var networkNameKey:String = "networkName"

        var nullPointerObjectKey:String = "nullPointerObject"
    }
}
