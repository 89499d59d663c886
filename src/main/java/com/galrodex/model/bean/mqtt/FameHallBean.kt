/*
 * Serializable data class pairing a nullable circle_id with a nullable FameHallFlyBean list.
 */
package com.galrodex.model.bean.mqtt

import java.io.Serializable
import java.util.ArrayList

data class FameHallBean(
    val circle_id: String?, val list: ArrayList<FameHallFlyBean>?
) : Serializable
