/*
 * Builds an empty-state view by inflating one layout and setting its icon, text, and optional
 * background, colour and top margins. Both createEmptyView variants forward to getEmptyView. The
 * LayoutInflater extension passes no background or colour and applies marginTop to the icon only.
 */
package com.galrodex.zaldador.ext

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.blankj.utilcode.util.ConvertUtils
import com.galrodex.zaldador.R

fun getEmptyView(
    inflater: LayoutInflater,
    @DrawableRes backgroundResourceId: Int? = null,
    @DrawableRes iconResourceId: Int = R.drawable.ic_empty_common,
    @StringRes emptyStrId: Int = R.string.no_data,
    @ColorRes emptyStrColorId: Int? = null,
    iconMarginTopDp: Float = 0f,
    textMarginTopDp: Float = 0f,
    textSize: Float = 13f
): View {
    // With a null parent, the root's layout_ attributes are not applied at inflation; the caller
    // attaches the returned view.
    val emptyView = inflater.inflate(R.layout.layout_empty, null)
    // Inside apply, this is the drawable id itself.
    backgroundResourceId?.apply {
        emptyView.findViewById<LinearLayout>(R.id.ll_root).setBackgroundResource(this)
    }
    emptyView.findViewById<TextView>(R.id.tv_empty).apply {
        setText(emptyStrId)
        // The size is taken in sp, so it follows the user's font scale. Only a positive size is
        // applied, as with the margins below; 0 keeps the layout's size.
        if (textSize > 0f) setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        emptyStrColorId?.let {
            setTextColor(it)
        }
        if (textMarginTopDp > 0f) {
            (layoutParams as? LinearLayout.LayoutParams)?.apply {
                // Only the top margin comes from the argument; left, right and bottom are reset to
                // 0. If the view's params are not LinearLayout ones, the safe cast skips the
                // margin.
                setMargins(0, ConvertUtils.dp2px(textMarginTopDp), 0, 0)
            }
        }

    }
    emptyView.findViewById<ImageView>(R.id.iv_empty).apply {
        // The icon is always set, because iconResourceId has a non-null default.
        setImageResource(iconResourceId)
        if (iconMarginTopDp > 0f) {
            (layoutParams as? LinearLayout.LayoutParams)?.apply {
                setMargins(0, ConvertUtils.dp2px(iconMarginTopDp), 0, 0)
            }
        }

    }
    return emptyView
}

/**
 * 列表空视图，同 [getEmptyView]
 */
fun createEmptyView(
    inflater: LayoutInflater,
    @DrawableRes backgroundResourceId: Int? = null,
    @DrawableRes iconResourceId: Int = R.drawable.ic_empty_common,
    @StringRes emptyStrId: Int = R.string.no_data,
    emptyStrColorId: Int? = null,
    iconMarginTopDp: Float = 0f,
    textMarginTopDp: Float = 0f,
    textSize: Float = 13f
): View = getEmptyView(
    inflater, backgroundResourceId, iconResourceId, emptyStrId, emptyStrColorId,
    iconMarginTopDp, textMarginTopDp, textSize
)

/**
 * tipSize defaults to 0 here, unlike 13 elsewhere, so the layout's own text size is kept unless a
 * positive size is passed.
 */
fun LayoutInflater.createEmptyView(
    @DrawableRes emptyRes: Int = R.drawable.ic_empty_common,
    @StringRes tip: Int = R.string.no_data,
    marginTop: Float = 0f,
    tipSize: Float = 0f
): View = getEmptyView(this, null, emptyRes, tip, null, marginTop, textSize = tipSize)
