/*
 * Declares a Gson TypeToken that captures ArrayList<Any?>? for parsing JSON arrays.
 */
package com.galrodex.zaldador.ext

import com.google.gson.reflect.TypeToken

class JsonExtJsonStringToArrayList1 : TypeToken<ArrayList<Any?>?>()
