/*
 * Binds channel members to rows of a search result list and colors every case-insensitive match of
 * searchKeyword in the names shown. The owner sets searchKeyword and groupBiz before the rows are
 * bound. For small groups, groupBiz shows the member's cname and nickname on the two lines. For
 * any other group it shows the nickname and the uid.
 */
package com.galrodex.zaldador.ui.server.search.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.model.bean.ChannelMember
import com.galrodex.model.bean.GroupBiz
import java.util.regex.Matcher
import java.util.regex.Pattern

class ChSearchMemberAdapter : BaseQuickAdapter<ChannelMember, BaseViewHolder>(R.layout.item_ch_search_member){
    /**
     * The keyword is read again on each bind, so rows already on screen keep their old
     * highlighting until they are bound again.
     */
    var searchKeyword = ""
    /**
     * Only GROUP_SMALL changes the row layout in convert. Any other value gives the nickname plus
     * uid form.
     */
    var groupBiz: Int = GroupBiz.GROUP_SERVER.value

    //匹配搜搜字体关键字
    private fun matcherSearchText(color: Int, text: String?, keyword: String): SpannableString {
        // Null or empty text returns an empty span string, so a recycled row's old text is cleared
        // rather than kept.
        if (text == null || TextUtils.isEmpty(text)) {
            return SpannableString.valueOf("")
        }
        val spannableString = SpannableString(text)
        // Pattern.quote makes characters such as '.' or '+' in the keyword match only themselves,
        // so "a.b" highlights just that exact text. For text "Alice" and keyword "LI", offsets 1
        // to 3 are colored.
        val matcher: Matcher =
            Pattern.compile(Pattern.quote(keyword), Pattern.CASE_INSENSITIVE).matcher(spannableString)
        while (matcher.find()) {
            val start: Int = matcher.start()
            val end: Int = matcher.end()
            // Exclusive-exclusive spans do not grow when text is inserted at their edges.
            spannableString.setSpan(
                ForegroundColorSpan(color), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannableString
    }
    override fun convert(holder: BaseViewHolder, item: ChannelMember) {
        val ivHead = holder.getView<ImageView>(R.id.siv_head)
        loadImage(item.avatar, ivHead)
        if(groupBiz == GroupBiz.GROUP_SMALL.value){
            // In a small group a non-empty cname takes the main line and the nickname moves to the
            // second line. Without a cname the nickname is the only line and the second line is
            // hidden.
            if(TextUtils.isEmpty(item.cname)){
                holder.setGone(R.id.txt_content, true)
                holder.setText(R.id.txt_nick_name, matcherSearchText(Color.parseColor("#297FFB"), item.nickname, searchKeyword))
            }else{
                // Visibility is set in every branch because holders are recycled and may arrive
                // still hidden from an earlier row.
                holder.setGone(R.id.txt_content, false)
                holder.setText(R.id.txt_nick_name, matcherSearchText(Color.parseColor("#297FFB"), item.cname, searchKeyword))
                holder.setText(R.id.txt_content, matcherSearchText(Color.parseColor("#297FFB"), item.nickname, searchKeyword))
            }
        }else{
            val nickName = matcherSearchText(Color.parseColor("#297FFB"), item.nickname, searchKeyword)
            holder.setGone(R.id.txt_content, false)
            holder.setText(R.id.txt_nick_name, nickName)
            // The uid line is shown with a leading '#' and is not highlighted.
            holder.setText(R.id.txt_content, "#"+item.uid)
        }

    }
}
