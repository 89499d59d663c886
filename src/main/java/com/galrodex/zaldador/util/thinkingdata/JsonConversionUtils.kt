/*
 * Deep-merges two JSON object strings, with values from the second one winning. mergeJsonStrings
 * handles empty inputs and inputs that parse to null, passes the parsed objects to the recursive
 * mergeJsonObjects, and serializes the result.
 */
package com.galrodex.zaldador.util.thinkingdata

import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.JsonObject

object JsonConversionUtils {

    private fun mergeJsonObjects(objMain: JsonObject?, objSub: JsonObject?): JsonObject? {
        if (objMain == null && objSub == null) {
            return null
        }
        if (objMain == null && objSub != null) {
            return objSub
        }
        if (objMain != null && objSub == null) {
            return objMain
        }
        // The main object is deep-copied so the caller's object stays unchanged. A sub key
        // overwrites the main key unless both values are objects, which are merged recursively.
        // For example, main {"a":1,"b":{"x":1}} and sub {"a":2,"b":{"y":3}} give
        // {"a":2,"b":{"x":1,"y":3}}.
        val mergedJson: JsonObject = objMain!!.deepCopy()
        // An error stops the loop, and the keys merged up to that point are returned.
        try {
            for (key in objSub!!.keySet()) {
                val value = objSub[key]!!
                if (mergedJson.has(key) && value.isJsonObject && mergedJson[key].isJsonObject) {
                    val mainPart = mergedJson.getAsJsonObject(key)
                    val subPart = value.asJsonObject
                    mergedJson.add(key, mergeJsonObjects(mainPart, subPart))
                } else {
                    mergedJson.add(key, value)
                }
            }
        } catch (_: Throwable) {
        }
        return mergedJson
    }

    fun mergeJsonStrings(strMain: String?, strSub: String?): String? {
        if (TextUtils.isEmpty(strMain) && TextUtils.isEmpty(strSub)) {
            return ""
        }
        if (!TextUtils.isEmpty(strMain) && TextUtils.isEmpty(strSub)) {
            return strMain
        }
        if (TextUtils.isEmpty(strMain) && !TextUtils.isEmpty(strSub)) {
            return strSub
        }
        val objMain = GsonUtils.fromJson(strMain, JsonObject::class.java)
        val objSub = GsonUtils.fromJson(strSub, JsonObject::class.java)
        // When one string parses to null, the other original string is returned as given, not
        // reserialized.
        if (objMain == null && objSub == null) {
            return ""
        }
        if (objMain == null && objSub != null) {
            return strSub
        }
        if (objMain != null && objSub == null) {
            return strMain
        }
        return GsonUtils.toJson(mergeJsonObjects(objMain, objSub))
    }
}
