/*
 * Maps ZhGender codes to icons and labels, and answers login and identity questions from values
 * cached in CacheUtil. The three gender lookups share the same three cases and differ only in
 * their fallback: a null drawable, resource 0, or empty text. getUserType builds on isCurrentUser,
 * and the @JvmName receiver variants forward to the top-level functions.
 */
package com.galrodex.zaldador.ext

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.galrodex.zaldador.R
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.model.bean.ZhGender

/**
 * 获取用户性别图标
 * @param gender 性别值
 * @return 对应的 Drawable
 */
fun getGenderDrawable(context: Context, gender: Int?): Drawable? {
    return when (gender) {
        ZhGender.FEMALE.value ->
            ContextCompat.getDrawable(context, R.drawable.svg_gender_female)
        ZhGender.MALE.value ->
            ContextCompat.getDrawable(context, R.drawable.svg_gender_male)
        ZhGender.THIRD_MALE.value ->
            ContextCompat.getDrawable(context, R.drawable.svg_gender_secrecy)
        else -> null
    }
}

/**
 * 获取性别图标资源ID
 */
fun getGenderIconRes(gender: Int?): Int {
    return when (gender) {
        ZhGender.FEMALE.value -> R.drawable.svg_gender_female
        ZhGender.MALE.value -> R.drawable.svg_gender_male
        ZhGender.THIRD_MALE.value -> R.drawable.svg_gender_secrecy
        else -> 0
    }
}

/**
 * 获取性别文本
 */
fun getGenderText(gender: Int?): String {
    return when (gender) {
        ZhGender.MALE.value -> "男"
        ZhGender.FEMALE.value -> "女"
        ZhGender.THIRD_MALE.value -> "保密"
        else -> ""
    }
}

/**
 * 获取当前用户是否已登陆
 */
fun isLoggedIn(): Boolean {
    // Counts as logged in only when both the token and the IM user signature are non-empty.
    return !TextUtils.isEmpty(CacheUtil.token) && !TextUtils.isEmpty(CacheUtil.getImUserSig())
}

/**
 * 判断用户ID是否为当前用户
 * @param userID 用户ID
 * @return true表示是当前用户，false表示不是
 */
fun isCurrentUser(userID: String?): Boolean {
    // A blank ID never matches, even if the cached uid is also blank.
    if (userID.isNullOrBlank()){
        return false
    }
    return userID == CacheUtil.getUid()
}

/**
 * 获取用户身份
 * @param userID 用户ID
 * @return  1-自己  2-陌生人
 */
fun getUserType(userID: String?): Int {
    // Any ID that is not the current user's, including null or blank, yields 2.
    return if (isCurrentUser(userID)) 1 else 2
}

/**
 * Renamed because Context.getGenderDrawable(gender) and getGenderDrawable(context, gender) would
 * otherwise share one JVM signature.
 */
@JvmName("getGenderDrawableOf")
fun Context.getGenderDrawable(gender: Int?): Drawable? = getGenderDrawable(this, gender)

@JvmName("getGenderIconResOf")
fun Int?.getGenderIconRes(): Int = getGenderIconRes(this)

@JvmName("getUserTypeOf")
fun String?.getUserType(): Int = getUserType(this)
