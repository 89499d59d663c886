/*
 * Serializable holder for a nullable, mutable list of OptionMember entries.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class OptionMemberList(
    var members: ArrayList<OptionMember>?
): Serializable {
}
