package com.galrodex.mvvm.ext.view

import android.os.SystemClock
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ImageSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/** 设置view显示 */
fun View.visible() {
    visibility = View.VISIBLE
}

/** 设置view隐藏（不占位） */
fun View.gone() {
    visibility = View.GONE
}

/** 设置view不可见（仍占位） */
fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.show() = visible()

fun View.hide() = gone()

fun View.showView() = visible()

fun View.hideView() = gone()

/** VISIBLE when [flag] is true, otherwise GONE. */
fun View.visibleOrGone(flag: Boolean) {
    visibility = if (flag) View.VISIBLE else View.GONE
}

fun View.setVisible(flag: Boolean) = visibleOrGone(flag)

fun View.setViewVisible(flag: Boolean) = visibleOrGone(flag)

fun View.toggleVisibility(flag: Boolean) = visibleOrGone(flag)

fun View.showIf(flag: Boolean) = visibleOrGone(flag)

/**
 * Runs [action] for a click only when at least [interval] ms have passed since the last one
 * it let through.
 */
fun View.setOnClickWithInterval(interval: Long, action: (View) -> Unit) {
    var lastClick = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= interval) {
            lastClick = now
            action(it)
        }
    }
}

/** Click listener that ignores repeated taps within 500 ms. */
fun View.onSingleClick(action: (View) -> Unit) = setOnClickWithInterval(500L, action)

/** Calls [action] with the new text after every edit. */
fun TextView.afterTextChange(action: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            action(s?.toString() ?: "")
        }
    })
}

fun TextView.bindTextChanged(action: (String) -> Unit) = afterTextChange(action)

/** Shows [text] with the drawable [iconRes] in front of it, inside the text. */
fun TextView.setTextWithIcon(@DrawableRes iconRes: Int, text: CharSequence) {
    val drawable = ContextCompat.getDrawable(context, iconRes)
    if (drawable == null) {
        this.text = text
        return
    }
    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    val builder = SpannableStringBuilder(" ").append(" ").append(text)
    builder.setSpan(ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    this.text = builder
}

fun TextView.setTextWithStartIcon(@DrawableRes iconRes: Int, text: CharSequence) =
    setTextWithIcon(iconRes, text)

/** Sets [text] with [iconRes] as the start compound drawable. */
fun TextView.setDrawableAndText(@DrawableRes iconRes: Int, text: CharSequence?) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0)
    this.text = text
}
