/*
 * Builds the editable text for a text field with each given no-copy span already attached across
 * the whole content.
 */
package com.galrodex.zaldador.widget.editText

import android.text.Editable
import android.text.NoCopySpan
import android.text.SpannableStringBuilder
import android.text.Spanned

class NoCopySpanEditableFactory(private vararg val spans: NoCopySpan) : Editable.Factory() {
    override fun newEditable(source: CharSequence): Editable {
        val sp = SpannableStringBuilder.valueOf(source)
        val len = source.length
        for (span in spans) {
            // The span is inclusive at both ends, so it grows to cover text typed at the start or
            // end. For empty source it sits at 0 to 0.
            sp.setSpan(span, 0, len, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
        return sp
    }

}
