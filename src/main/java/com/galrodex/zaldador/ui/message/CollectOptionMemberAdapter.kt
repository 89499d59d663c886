/*
 * Binds member rows in a load-more list and colors each search hit in them. convert decides which
 * name goes on which line, then passes each name through matcherSearchText with the adapter-wide
 * searchKeyword. The caller must set searchKeyword before rows are bound for the highlights to
 * follow the current query.
 */
package com.galrodex.zaldador.ui.message

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadAvatar
import com.galrodex.model.bean.OptionMember
import com.galrodex.mvvm.ext.view.gone
import com.galrodex.mvvm.ext.view.visible
import com.google.android.material.imageview.ShapeableImageView
import java.util.regex.Pattern

class CollectOptionMemberAdapter : BaseQuickAdapter<OptionMember, BaseViewHolder>(
    R.layout.item_collect_option_member
), LoadMoreModule {

    /**
     * This is read only while a row binds, so changing it does not redraw rows already on screen.
     */
    var searchKeyword = ""

    private fun matcherSearchText(color: Int, text: String?, keyword: String): SpannableString {
        if (text === null || TextUtils.isEmpty(text)) {
            return SpannableString.valueOf("")
        }
        val ss = SpannableString(text)
        // Pattern.quote makes the keyword match literally, so "." or "*" are not treated as regex.
        // The case-insensitive flag makes "ann" color both "Ann" and "ANN".
        val p = Pattern.compile(Pattern.quote(keyword), Pattern.CASE_INSENSITIVE)
        val m = p.matcher(ss)
        // Every non-overlapping hit gets its own span; for example, keyword "a" in "Anna" colors
        // the characters at positions 0 and 3.
        while (m.find()) {
            val start = m.start()
            val end = m.end()
            ss.setSpan(
                ForegroundColorSpan(color),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return ss
    }

    override fun convert(holder: BaseViewHolder, item: OptionMember) {
        holder.getViewOrNull<ShapeableImageView>(R.id.siv_head)?.let {
            item.avatar.loadAvatar(it)
        }

        val tvMain = holder.getViewOrNull<TextView>(R.id.tv_main)
        val tvSecond = holder.getViewOrNull<TextView>(R.id.tv_second)
        val nickname = item.nickname
        val userName = item.user_name
        // Without a nickname, the user name moves up to the main line and the second line is
        // hidden. Otherwise the nickname is the main line and the user name is the second.
        if (TextUtils.isEmpty(nickname)) {
            tvSecond?.gone()
            tvMain?.text = matcherSearchText(Color.parseColor("#297FFB"), userName, searchKeyword)

        } else {
            tvSecond?.visible()
            tvMain?.text = matcherSearchText(Color.parseColor("#297FFB"), nickname, searchKeyword)
            tvSecond?.text = matcherSearchText(Color.parseColor("#297FFB"), userName, searchKeyword)
        }
    }
}
