/*
 * Binds ChannelMember rows for an @-mention picker, using one of four layouts chosen by each
 * item's type: an @all row, group title headers, identity-group rows and individual members.
 * BaseMultiItemQuickAdapter reads the type from each item, and the init block must register a
 * layout for every type before any row is bound. convert branches on holder.itemViewType and fills
 * only the views of that layout. On member rows, a non-empty searchKeyword makes matcherSearchText
 * colour every case-insensitive match in the nickname. LoadMoreModule adds paging support to the
 * list.
 */
package com.galrodex.zaldador.ui.server.leftPanel.adapter

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadAvatar
import com.galrodex.model.bean.ChannelMember
import com.galrodex.mvvm.ext.view.gone
import com.galrodex.mvvm.ext.view.visible
import java.util.regex.Pattern
import com.zaldador.utilslib.ShimmerTextViewUtil

class AtMemberAdapter :
    BaseMultiItemQuickAdapter<ChannelMember, BaseViewHolder>(),
    LoadMoreModule {


    /**
     * An empty value turns highlighting off. Changing it does not rebind rows, so visible rows
     * keep their old highlighting until the adapter is notified.
     */
    var searchKeyword: String = ""

    /**
     * Returns a styled copy of text with every match of keyword coloured. Null or empty text gives
     * an empty SpannableString.
     */
    private fun matcherSearchText(
        color: Int,
        text: String?,
        keyword: String
    ): SpannableString {
        if (text.isNullOrEmpty()) return SpannableString.valueOf("")
        val string = SpannableString(text)
        // Pattern.quote makes regex characters in the keyword match literally, so "a.b" matches
        // only that sequence and not "axb". With CASE_INSENSITIVE, the keyword "an" colours
        // indices 0 to 2 of "Ann".
        val pattern = Pattern.compile(Pattern.quote(keyword), Pattern.CASE_INSENSITIVE)
        val matcher = pattern.matcher(string)
        // Each find() resumes after the previous match, so matches never overlap: keyword "aa" in
        // "aaa" colours only 0 to 2. An empty keyword would match at every position, which is why
        // convert checks isEmpty before calling.
        while (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()
            string.setSpan(
                ForegroundColorSpan(color),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return string
    }

    init {
        // Item types: 1 = @all, 2 = group title, 0 = member, 3 = identity group
        addItemType(1, R.layout.item_at_member_all)
        addItemType(2, R.layout.item_at_group_title)
        addItemType(0, R.layout.item_at_member)
        addItemType(3, R.layout.item_at_identity_group)
    }

    override fun convert(holder: BaseViewHolder, item: ChannelMember) {
        when (holder.itemViewType) {
            1 -> {
                holder.setText(
                    R.id.txt_times,
                    context.getString(R.string.at_all_times, item.atAllCount.toString())
                )
                // Because rows are recycled, both branches set the visibility of txt_times
                // explicitly. A small group gets a title without a count and a hidden counter. Any
                // other group shows server_member_count and the counter.
                if (item.isSmallGroup == true) {
                    holder.setText(
                        R.id.txt_title,
                        context.getString(R.string.at_all_member_no_count)
                    )
                    val atTimes = holder.getViewOrNull<TextView>(R.id.txt_times)
                    atTimes?.gone()
                } else {
                    holder.setText(
                        R.id.txt_title,
                        context.getString(R.string.at_all_member, item.server_member_count.toString())
                    )
                    val atTimes = holder.getViewOrNull<TextView>(R.id.txt_times)
                    atTimes?.visible()
                }
            }
            2 -> {
                holder.setText(R.id.txt_title, item.groupName)
            }
            3 -> {
                // A colour that does not parse shows the title in the main text colour.
                item.identity_group?.also {
                    holder.setText(R.id.txt_title, "@${it.name}")
                        .setTextColor(R.id.txt_title, ShimmerTextViewUtil.parseColorOrNull(it.colour) ?: context.getColor(R.color.txt_main))
                }
            }
            0 -> {
                // Member rows show the avatar, then the nickname, then the uid with a "#" prefix.
                item.avatar.loadAvatar(holder.getView<ImageView>(R.id.siv_avatar))
                holder.setText(
                    R.id.txt_nick_name,
                    if (searchKeyword.isEmpty()) item.nickname else matcherSearchText(
                        Color.parseColor("#297FFB"),
                        item.nickname,
                        searchKeyword
                    )
                )
                holder.setText(R.id.txt_user_id, "#${item.uid}")
            }
        }
    }

}
