/*
 * A subclass fixes its id list at construction; onDataUsed receives the data as an id-to-string
 * map.
 */
package com.tencent.mobileyybad.comm.pi

abstract class YYBAdDataUseNotification {
    internal val idList: List<Int>

    constructor(idList: List<Int>) {
        this.idList = idList
    }

    abstract fun onDataUsed(dataSet: Map<Int, String>)
}
