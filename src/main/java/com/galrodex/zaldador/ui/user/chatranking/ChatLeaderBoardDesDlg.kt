/*
 * Dialog that explains the chat leaderboard with two items, each inflated from the same item
 * layout into ll_des_content. The first item's body colours every case-insensitive match of a
 * highlight string and places a dragon image span at character 62. The second item is plain title
 * and text. Tapping the root outside the content closes the dialog, and window animations are
 * cleared before the view is built.
 */
package com.galrodex.zaldador.ui.user.chatranking

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.zaldador.utilslib.weight.VerticalImageSpan
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.mvvm.im.BaseDialogFragment
import java.util.regex.Pattern

class ChatLeaderBoardDesDlg : BaseDialogFragment() {
    companion object {
        private const val KEY_DES_LIST = "KEY_DES_LIST"
        fun newInstance(): ChatLeaderBoardDesDlg {
            return ChatLeaderBoardDesDlg()
        }
    }

    override fun getLayoutId(): Int = R.layout.dlg_chat_leader_board_des

    override fun initViews(v: View?) {
        val llContent = v?.findViewById<LinearLayout>(R.id.ll_content)
        val llRoot = v?.findViewById<LinearLayout>(R.id.ll_root)

        val llDesContent = v?.findViewById<LinearLayout>(R.id.ll_des_content)

        // 第一条
        val itemView1 = LayoutInflater.from(context)
            .inflate(R.layout.item_chat_leader_board_des, null)
        val tvTitle1 = itemView1.findViewById<TextView>(R.id.tv_title)
        val tvContent1 = itemView1.findViewById<TextView>(R.id.tv_content)

        tvTitle1.text = getFragmentString(R.string.chat_leader_board_des_title1)
        val content = getFragmentString(R.string.chat_leader_board_des_content1)
        val spannable = SpannableStringBuilder(content)
        val contentLength = content.length
        val dragon = getFragmentString(R.string.chat_leader_board_des_color_content1)
        // Pattern.quote makes the highlight string match literally even if it holds regex
        // characters. Each occurrence found by the loop gets its own colour span.
        val pattern = Pattern.compile(Pattern.quote(dragon), Pattern.CASE_INSENSITIVE)
        val matcher = pattern.matcher(content)
        while (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()
            spannable.setSpan(
                ForegroundColorSpan(tvContent1.context.getColor(R.color.dk_blue)),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // The image span covers the single character at index 62, range 62 to 63. The check
        // requires at least 63 characters, since a shorter text would put the span end past the
        // builder's length and setSpan would throw.
        if (62 < contentLength) {
            spannable.setSpan(
                VerticalImageSpan(requireContext(), R.drawable.ic_chat_ranking_dragon),
                62,
                63,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        tvContent1.text = spannable
        // The item was inflated with a null parent, so its root's layout_ attributes are dropped
        // and addView gives it the container's default layout params.
        llDesContent?.addView(itemView1)

        // 第二条
        val itemView2 = LayoutInflater.from(context)
            .inflate(R.layout.item_chat_leader_board_des, null)
        val tvTitle2 = itemView2.findViewById<TextView>(R.id.tv_title)
        val tvContent2 = itemView2.findViewById<TextView>(R.id.tv_content)
        tvTitle2.text = getFragmentString(R.string.chat_leader_board_des_title2)
        tvContent2.text = getFragmentString(R.string.chat_leader_board_des_content2)
        llDesContent?.addView(itemView2)

        // Consume clicks on the content so they don't reach the root
        llContent?.setOnClickListener {
        }
        // Only taps that land on the root itself close the dialog, giving tap-outside-to-dismiss
        // behaviour.
        llRoot?.setOnClickListener {
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A zero animation style makes the dialog appear and vanish with no transition. It is
        // applied here, before super inflates the layout.
        dialog?.window?.setWindowAnimations(0)
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
