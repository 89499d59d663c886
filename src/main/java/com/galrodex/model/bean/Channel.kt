/*
 * Channel with id and name in the constructor and status fields in the body.
 */
package com.galrodex.model.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

data class Channel(val id: String, var name: String) :Serializable,
    MultiItemEntity {
     /**
      * Body fields stay out of equals and copy; only id and name compare.
      */
     var type: Int = 0
     var lock:Boolean = false
     val chat:Boolean = false
     var v_limit:Int = 0
     var group_id:String = ""
     var count:Int =0
     var normalMsgCount:Int = 0
     var t_overview:String = ""
     val category_id: Long = 0
     val status: Long = 0
     var shutup = false
     val category_name: String? = null
     var localIsLast = false
     val v_privilege: String = ""

     /**
      * Always 2, unlike Category's 1.
      */
     override val itemType: Int get() {
        return 2
    }
}
