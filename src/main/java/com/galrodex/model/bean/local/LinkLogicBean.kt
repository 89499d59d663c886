/*
 * Serializable wrapper around a nullable ID, used as DefineLinkBean.linkLogic.
 */
package com.galrodex.model.bean.local

import java.io.Serializable

data class LinkLogicBean(
    val id: String?
) : Serializable
