/*
 * Plain serializable class, not a data class, holding a mutable nullable circle_id.
 */
package com.galrodex.model.bean.mqtt

import java.io.Serializable

class BindGameResultBean(var circle_id: String?) : Serializable
