/*
 * Selects the whole of a link span that ends exactly at the cursor. For example, with the cursor
 * at 10 after a link spanning 4 to 10, the selection becomes 4 to 10.
 */
package com.galrodex.zaldador.widget.editText

import android.text.Selection
import android.text.Spannable
import android.text.style.URLSpan

class KeyCodeDeleteHelper private constructor() {
    companion object {
        fun selectUrlSpanAtCursor(text: Spannable): Boolean {
            val selStart = Selection.getSelectionStart(text)
            val list = text.getSpans(selStart, Selection.getSelectionEnd(text), URLSpan::class.java)
            for (span in list) {
                // Only a link whose end equals the selection start is taken, and the loop stops at
                // the first match in span order.
                if (text.getSpanEnd(span) == selStart) {
                    Selection.setSelection(text, text.getSpanStart(span), text.getSpanEnd(span))
                    break
                }
            }
            return false
        }
    }

}
