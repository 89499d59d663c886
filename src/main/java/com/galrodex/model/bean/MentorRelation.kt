/*
 * Holds the mentor and disciple tag lists with a show flag, plus server_id and two declarations
 * that default to empty strings.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class MentorRelation(
    var mentor_tags: ArrayList<MentorRelationTag>?,
    var disciple_tags: ArrayList<MentorRelationTag>?,
    var is_show: Boolean
) : Serializable {
    var server_id: String? = ""
    var mentor_declaration: String? = ""
    var disciple_declaration: String? = ""
}
