/*
 * Parcelable gift entry whose helpers pick the count to display: num_desc text if present, else a
 * positive quantity.
 */
package com.galrodex.model.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NormalWelfareItem(
    val content: String,
    val icon: String,
    @SerializedName("num_desc")
    val numDesc: String? = null,
    val quantity: Int?,
    val day: Int?,
    val status: Int?
) : Serializable, Parcelable {
    /**
     * Null quantity counts as 0.
     */
    fun showNum(): Boolean {
        return if (numDesc.isNullOrEmpty()) {
            (quantity ?: 0) > 0
        } else {
            true
        }
    }

    /**
     * Matches showNum: for example, null numDesc with quantity 3 gives "3", and quantity 0 or null
     * gives "".
     */
    fun getNumTxt(): String {
        return if (numDesc.isNullOrEmpty()) {
            if ((quantity ?: 0) > 0) {
                quantity.toString()
            } else {
                ""
            }
        } else {
            numDesc
        }
    }
}
