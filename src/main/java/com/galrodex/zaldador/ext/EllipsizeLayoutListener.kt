/*
 * Shortens a TextView's text to fit widthRatio times its content width and appends a coloured
 * suffix, or shows the full text when expanded. It runs on the first global layout, when the width
 * is known, then unregisters itself. All lateinit fields must be set before it is added.
 */
package com.galrodex.zaldador.ext

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.ViewTreeObserver
import android.widget.TextView

class EllipsizeLayoutListener() : ViewTreeObserver.OnGlobalLayoutListener {

    lateinit var fullText: String
    lateinit var textView: TextView
    lateinit var suffixText: String
    lateinit var context: Context
    var colorResId: Int = 0
    var widthRatio: Int = 0
    var expanded: Boolean = false
    
    override fun onGlobalLayout() {
        if (expanded){
            textView.text = fullText
        }else{
            val paddingLeft = textView.paddingLeft
            val paddingRight = textView.paddingRight
            val textPaint: TextPaint = textView.paint
            // Reserves room for the suffix plus one character, using the text size as the width of
            // each character. textSize 40 and "more" reserve 200 px, so a content width of 280
            // with widthRatio 2 leaves 360 px.
            val out = textView.textSize * (suffixText.length + 1)
            val width = (textView.width - paddingLeft - paddingRight) * widthRatio - out
            val truncatedText: CharSequence = TextUtils.ellipsize(
                fullText,
                textPaint,
                width,
                TextUtils.TruncateAt.END
            )
            // A shorter result means ellipsize cut the text; only then is the suffix appended and
            // coloured.
            if (truncatedText.length < fullText.length) {
                val text: String =
                    truncatedText.toString() + suffixText
                val spannableString: Spannable = SpannableStringBuilder(text)
                spannableString.setSpan(
                    ForegroundColorSpan(
                        context.resources.getColor(colorResId)
                    ),
                    text.length - suffixText.length,
                    text.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                textView.text = spannableString
            } else {
                textView.text = fullText
            }
        }

        textView.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

}
