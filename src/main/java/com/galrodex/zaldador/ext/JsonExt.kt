/*
 * Parses JSON strings with Gson into maps or typed objects, returning null instead of throwing on
 * failure.
 */
package com.galrodex.zaldador.ext

import com.blankj.utilcode.util.GsonUtils
import com.galrodex.zaldador.util.CustomizedObjectTypeAdapter
import com.google.gson.reflect.TypeToken

/**
 * 将 JSON 字符串解析为 Map<String, Any?>
 * @return 解析成功返回 Map，解析失败返回 null
 */
fun parseJsonToMap(jsonStr: String?): Map<String, Any?>? {
    // A new Gson is built on each call with CustomizedObjectTypeAdapter registered for the map
    // type, so that adapter decides how values are produced; a null input gives null.
    return runCatching {
        val gson = com.google.gson.GsonBuilder().apply {
            registerTypeAdapter(
                object : TypeToken<Map<String, Any?>>() {}.type,
                CustomizedObjectTypeAdapter()
            )
        }.create()
        gson.fromJson<Map<String, Any?>>(jsonStr, object : TypeToken<Map<String, Any?>>() {}.type)
    }.getOrNull()
}

fun <T> jsonToObject(jsonStr: String?, cls: Class<T>): T? {
    return try {
        GsonUtils.fromJson(jsonStr, cls)
    } catch (e: Exception) {
        null
    }
}

@JvmName("jsonToObjectOf")
fun <T> String?.jsonToObject(cls: Class<T>): T? = jsonToObject(this, cls)

/**
 * 解析为参数表，值为 null 的键不保留
 */
@JvmName("parseJsonToMapOf")
fun String?.parseJsonToMap(): Map<String, Any>? =
    parseJsonToMap(this)?.let { map -> buildMap { map.forEach { (key, value) -> if (value != null) put(key, value) } } }
