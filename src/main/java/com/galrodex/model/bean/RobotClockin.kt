/*
 * Serializable clock-in result with points, rank, day counts and two URLs.
 */
package com.galrodex.model.bean

import java.io.Serializable

/**
 * Number fields need explicit conversion, for example toInt(), before arithmetic.
 */
data class RobotClockin(
    val add_score: Number,          //新增积分
    val score_num: Number,          //积分数
    val ranking_num: Number,        //排名
    val total_clockin_day: Number,  //累计签到天数
    val continuous_clockin_day: Number, //连续签到天数
    val today_sign: String,         //已签到
    val score_shop_url: String,
    val score_task_url: String,
    val msg_seq: Number             //消息记录seq
) : Serializable
