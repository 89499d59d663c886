/*
 * Serializable record of a user's nickname, id and phone, each of which may be null.
 */
package com.galrodex.model.bean.thinkingdata

import java.io.Serializable

data class ChangeAccountUserBean(var nickname: String?, var id: String?, var phone: String?) :
    Serializable
