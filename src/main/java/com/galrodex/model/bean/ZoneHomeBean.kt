/*
 * Serializable bundle of a zone's display strings and Long counters, plus two Boolean flags, one
 * ActivityV1 and a list of ActivityV1.
 */
package com.galrodex.model.bean

import java.io.Serializable
import java.util.ArrayList

 /**
  * Every property is read-only and non-null, but activitys is still a mutable ArrayList that
  * holders of this object can change.
  */
 data class ZoneHomeBean(val name:String,
                           val avatar:String,
                           val background:String,
                           val overview:String,
                           val online:Long,
                           val count:Long,
                           val privilege:Long,
                           val b_show:Boolean,
                           val has_publish_activity:Boolean,
                           val activity_num:Long,
                           val top_activity:ActivityV1,
                           val activitys:ArrayList<ActivityV1>):Serializable
