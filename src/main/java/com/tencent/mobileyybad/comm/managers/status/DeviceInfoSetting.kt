/*
 * Stores device info strings by integer id in one map; snapshot returns a copy, and restoreFrom
 * clears the map and then refills it, so the two round-trip the state.
 */
package com.tencent.mobileyybad.comm.managers.status

import java.util.HashMap

class DeviceInfoSetting {
    private val values: HashMap<Int, String> = HashMap()

    fun getDeviceInfoValue(id: Int): String? {
        return values[id]
    }

    fun setDeviceInfoValue(id: Int, value: String) {
        values[id] = value
    }

    internal fun snapshot(): Map<Int, String> = HashMap(values)

    internal fun restoreFrom(map: Map<Int, String>) {
        values.clear()
        values.putAll(map)
    }
}
