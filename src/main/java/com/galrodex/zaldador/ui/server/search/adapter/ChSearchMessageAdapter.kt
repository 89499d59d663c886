/*
 * Binds message search results to rows showing the title, avatar, the day the message was sent and
 * its subtitle text. Every case-insensitive match of searchKeyword in the subtitle is colored.
 * LoadMoreModule lets the owning screen add paging to this adapter's list.
 */
package com.galrodex.zaldador.ui.server.search.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadImage
import com.tencent.qcloud.tuikit.tuisearch.bean.SearchDataBean
import java.util.Date
import java.util.regex.Matcher
import java.util.regex.Pattern

class ChSearchMessageAdapter : BaseQuickAdapter<SearchDataBean, BaseViewHolder>(R.layout.item_ch_search_message),
    LoadMoreModule{

    /**
     * Set this before results are submitted; it is read on each bind, so the highlighting follows
     * the value current at bind time.
     */
    var searchKeyword = ""

    //匹配搜搜字体关键字
    private fun matcherSearchText(color: Int, text: String?, keyword: String): SpannableString {
        // A null or empty subtitle clears the content line of a recycled row.
        if (text == null || TextUtils.isEmpty(text)) {
            return SpannableString.valueOf("")
        }
        val spannableString = SpannableString(text)
        // The keyword is quoted, so regex characters match literally. For subtitle "Hello hello"
        // and keyword "hello", both words are colored.
        val matcher: Matcher =
            Pattern.compile(Pattern.quote(keyword), Pattern.CASE_INSENSITIVE).matcher(spannableString)
        while (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()
            spannableString.setSpan(
                ForegroundColorSpan(color), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannableString
    }
    override fun convert(holder: BaseViewHolder, item: SearchDataBean) {

        // Only the subtitle is highlighted; the title is shown unchanged.
        holder.setText(R.id.txt_nick_name, item.title)
        // Date takes milliseconds, so the timestamp is multiplied by 1000, which treats it as
        // seconds. Only the day is shown, in yyyy.MM.dd form.
        val date = TimeUtils.date2String(Date(item.locateTimMessage.timestamp * 1000), "yyyy.MM.dd")
        holder.setText(R.id.txt_date,  date)
        val content = holder.getView<TextView>(R.id.txt_content)

        loadImage(item.iconPath, holder.getView(R.id.siv_head))
        content.text = matcherSearchText(Color.parseColor("#297FFB"), item.subTitle, searchKeyword)
    }
}
