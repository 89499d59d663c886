/*
 * Serializable read-only pair of a nullable avatar image path and file name.
 */
package com.galrodex.model.bean.local

import java.io.Serializable

data class TempAvatarInfo(val avatarImgPath: String?, val avatarImgName: String?): Serializable
