/*
 * TextView helpers that color matched text and put compound drawables on one side.
 * highlightKeywords escapes the keyword with escapeRegex and colors each case-sensitive literal
 * match in the current text. setHtmlWithHighlight first parses HTML and passes the result through
 * FaceManager.handlerEmojiText, then colors case-insensitive literal matches. The drawable setters
 * load a resource and install it on a single side. The remaining one-line functions are aliases
 * that forward to these with default arguments.
 */
package com.galrodex.zaldador.ext

import android.graphics.drawable.Drawable
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.galrodex.zaldador.R
import com.tencent.qcloud.tuikit.timcommon.component.face.FaceManager
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * 关键词高亮显示
 *
 * @param keyWords 需要高亮的关键词字符串
 * @param colorRes 高亮颜色资源ID，默认为[R.color.key_word_text]
 *
 * 功能说明：
 * - 使用正则表达式匹配关键词
 * - 将匹配到的文本设置为指定颜色
 * - 支持空关键词检查，避免不必要的处理
 * - 使用runCatching确保稳定性，即使异常也不会导致应用崩溃
 */
fun TextView.highlightKeywords(keyWords: String?, @ColorRes colorRes: Int = R.color.key_word_text) {
    if (keyWords.isNullOrBlank()) {
        return
    }
    runCatching {
        val pattern = Pattern.compile(keyWords.escapeRegex())
        val matcher: Matcher = pattern.matcher(this.text.toString())
        // Built from the CharSequence rather than the string, so spans already on the text are
        // kept. Match offsets from the string still line up because both hold the same characters.
        val spannableString = SpannableStringBuilder(this.text)

        while (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()
            val colorSpan = ForegroundColorSpan(context.getColor(colorRes))
            // EXCLUSIVE_INCLUSIVE lets text later typed at the end of a match take the highlight
            // color.
            spannableString.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        }

        // Assigned last inside runCatching, so any failure leaves the view's text untouched.
        this.text = spannableString
    }
}

/**
 * 设置支持HTML和高亮显示的文本
 *
 * @param contentString 原始HTML字符串内容
 * @param partString 需要高亮显示的部分字符串
 * @param colorInt 高亮颜色资源ID
 * @param emojiSize 表情符号大小，默认为16
 *
 * 功能说明：
 * - 解析HTML内容
 * - 处理Emoji表情显示
 * - 对指定部分进行颜色高亮
 * - 使用runCatching确保稳定性，即使异常也不会导致应用崩溃
 */
fun TextView.setHtmlWithHighlight(
    contentString: String,
    partString: String,
    @ColorRes colorInt: Int,
    emojiSize: Int = 16,
) {
    val resultFromHtml = Html.fromHtml(contentString)
    val spannable = FaceManager.handlerEmojiText(resultFromHtml, emojiSize)
    val spannableString = SpannableString(spannable)
    runCatching {
        // Pattern.quote makes partString literal, and with CASE_INSENSITIVE the search "abc" also
        // colors "ABC".
        val pattern = Pattern.compile(Pattern.quote(partString), Pattern.CASE_INSENSITIVE)
        val matcher = pattern.matcher(spannableString)

        while (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()
            val foregroundColorSpan = ForegroundColorSpan(context.getColor(colorInt))
            spannableString.setSpan(
                foregroundColorSpan,
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
    // This is outside runCatching, so if highlighting fails the parsed, emoji-processed text is
    // still shown, just without color.
    text = spannableString
}

/**
 * 设置TextView左侧图标
 *
 * @param id 图标资源ID
 * @return 设置成功返回Drawable对象，失败返回null
 *
 * 功能说明：
 * - 设置图标并调整其大小以适应TextView的最小宽度和高度
 * - 自动处理图标的边界设置
 */
fun TextView.setLeftDrawable(@DrawableRes id: Int): Drawable? {
    val drawable = ContextCompat.getDrawable(context, id)
    drawable?.let {
        it.setBounds(0, 0, this.minimumWidth, this.minimumHeight)
        // This call sets all four sides, so any top, right or bottom drawable already on the view
        // is cleared. A null drawable leaves the view unchanged and null is returned.
        setCompoundDrawablesWithIntrinsicBounds(it, null, null, null)
    }
    return drawable
}

/**
 * 设置TextView右侧图标
 *
 * @param id 图标资源ID
 * @return 设置成功返回Drawable对象，失败返回null
 *
 * 功能说明：
 * - 设置图标并调整其大小以适应TextView的最小宽度和高度
 * - 自动处理图标的边界设置
 */
fun TextView.setRightDrawable(@DrawableRes id: Int): Drawable? {
    val drawable = ContextCompat.getDrawable(context, id)
    drawable?.let {
        it.setBounds(0, 0, this.minimumWidth, this.minimumHeight)
        // Same contract as setLeftDrawable, with the drawable placed on the right side.
        setCompoundDrawablesWithIntrinsicBounds(null, null, it, null)
    }
    return drawable
}

/**
 * 设置TextView顶部图标
 *
 * @param id 图标资源ID
 * @return 设置成功返回Drawable对象，失败返回null
 *
 * 功能说明：
 * - 设置图标并调整其大小以适应TextView的最小宽度和高度
 * - 自动处理图标的边界设置
 */
fun TextView.setTopDrawable(@DrawableRes id: Int): Drawable? {
    val drawable = ContextCompat.getDrawable(context, id)
    drawable?.let {
        it.setBounds(0, 0, this.minimumWidth, this.minimumHeight)
        setCompoundDrawablesWithIntrinsicBounds(null, it, null, null)
    }
    return drawable
}

/**
 * Alias that uses the default highlight color.
 */
fun TextView.highlightKeyWords(keyWords: String?) = highlightKeywords(keyWords)

fun TextView.highlightKeyword(keyWords: String?) = highlightKeywords(keyWords)

fun TextView.setDrawableLeft(@DrawableRes id: Int): Drawable? = setLeftDrawable(id)

fun TextView.setCompoundDrawable(@DrawableRes id: Int): Drawable? = setLeftDrawable(id)

fun TextView.setDrawableRes(@DrawableRes id: Int): Drawable? = setLeftDrawable(id)

/**
 * 设置文字并把其中的 partString 着色
 */
fun TextView.setSpannableText(contentString: String, partString: String, @ColorRes colorRes: Int) =
    setHtmlWithHighlight(contentString, partString, colorRes)

/**
 * Does nothing for a null view; otherwise highlights with the default key_word_text color.
 */
fun highlightKeywords(textView: TextView?, keyWords: String?) {
    textView?.highlightKeywords(keyWords)
}
