/*
 * Holds two nullable robot lists, both null unless supplied at construction.
 */
package com.galrodex.model.bean

import java.io.Serializable
import java.util.ArrayList

data class RobotStoreBean(
    val robot_market: ArrayList<RobotMarket>? = null,
    val server_robot: ArrayList<ServerRobot>? = null,
) : Serializable
