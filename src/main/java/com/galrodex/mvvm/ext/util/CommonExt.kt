package com.galrodex.mvvm.ext.util

import android.content.Context
import android.view.LayoutInflater
import com.galrodex.mvvm.util.DkLogUtils
import com.google.gson.Gson

private val gson by lazy { Gson() }

/** This object as JSON. */
fun Any?.toJson(): String = gson.toJson(this)

fun Any?.toJsonString(): String = toJson()

/** This object's text for a log line. */
fun Any?.toLogString(): String = toString()

val Context.layoutInflater: LayoutInflater?
    get() = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as? LayoutInflater

/** Writes [message] to the debug log. */
fun logMessage(message: String?) = DkLogUtils.log(message)
