/*
 * Binds reply comments into list rows: user identity and badges, time, like count, and content
 * text with clickable links, an optional reply prefix and an optional picture. Link and content
 * taps go to the single ReplyLogicCallBackListener set by the host, and dyUserID marks which rows
 * belong to the post writer. The host can look up or remove rows by comment id. It can also set
 * mHighShowPosition so that the row at that position flashes a tint once.
 */
package com.galrodex.zaldador.ui.dynamic

import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zaldador.utilslib.DodConfig
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.applyContentClick
import com.galrodex.zaldador.ext.formatCount
import com.galrodex.zaldador.ext.loadAvatar
import com.galrodex.zaldador.ext.loadUrl
import com.galrodex.zaldador.ext.loadUrlWithPlaceholder
import com.galrodex.zaldador.ext.markDefineLinks
import com.galrodex.zaldador.ext.parseDefineLink
import com.galrodex.zaldador.util.qcloud.QCosxmlManager
import com.galrodex.zaldador.widget.DynamicLikeIconView
import com.galrodex.zaldador.widget.LinkTouchMovementMethod
import com.galrodex.model.bean.DynamicComment
import com.galrodex.model.bean.local.DefineLinkBean
import com.draggable.library.extension.ImageViewerHelper
import com.google.android.material.imageview.ShapeableImageView
import com.tencent.qcloud.tuikit.timcommon.component.face.FaceManager
import com.tencent.qcloud.tuikit.timcommon.util.DateTimeUtil

/**
 * 评论回复列表adapter
 */
class QaCommentReplyAdapter : BaseQuickAdapter<DynamicComment, BaseViewHolder>(R.layout.item_qa_comment_reply) {
    // 帖子发表人id
    var dyUserID: String = ""
    // 回复逻辑回调
    private var replyLogicCallBackListener: ReplyLogicCallBackListener? = null
    // 要高亮显示的item位置
    var mHighShowPosition: Int = -1

    /**
     * Receives taps from the content text. A tap on a marked link gets the parsed link and its raw
     * text; a tap elsewhere gets the row's layout position, the comment and the text.
     */
    interface ReplyLogicCallBackListener {
        fun onLinkClick(link: DefineLinkBean?, curClickContent: String)

        fun onContentClick(position: Int, item: Any?, curClickContent: String)
    }

    fun setReplyLogicCallBackListener(listener: ReplyLogicCallBackListener) {
        replyLogicCallBackListener = listener
    }

    /**
     * Returns the first comment whose id equals objectId, or null when none matches.
     */
    fun getItemByOjectId(objectId: String): DynamicComment? {
        return (data as ArrayList<DynamicComment>).firstOrNull { objectId == it.id }
    }

    /**
     * Keeps a counter in step with the iterator and removes only the first match. It stops right
     * away, because removing through the list rather than the iterator would make a further next()
     * throw ConcurrentModificationException.
     */
    fun removeItemByOjectId(objectId: String?) {
        val list = data as ArrayList<DynamicComment>
        val it = list.iterator()
        var index = 0
        while (it.hasNext()) {
            if (objectId == it.next().id) {
                list.removeAt(index)
                notifyItemRemoved(index)
                break
            }
            index++
        }
    }

    override fun convert(holder: BaseViewHolder, item: DynamicComment) {
        item.user?.apply {
            loadAvatar(avatar, holder.getView(R.id.siv_avatar))
            holder.setText(R.id.tv_user_nickname, nickname)
            // The writer tag shows only when this user's id equals dyUserID; the badge is hidden
            // when badge_icon is null or empty.
            holder.setGone(R.id.tv_writer_tag, dyUserID != id).setGone(R.id.iv_badge, TextUtils.isEmpty(badge_icon))
            badge_icon?.let { url ->
                loadUrl(url, holder.getView<ImageView>(R.id.iv_badge))
            }
            val ivCrown = holder.getView<ImageView>(R.id.iv_crown)
            if (!TextUtils.isEmpty(avatar_frame_icon)) {
                ivCrown.visibility = View.VISIBLE
                loadUrl(avatar_frame_icon, ivCrown)
            } else {
                ivCrown.visibility = View.INVISIBLE
            }

            val ivLogoVip = holder.getView<ImageView>(R.id.iv_log_vip)
            if (!TextUtils.isEmpty(vip_member_level_icon)) {
                ivLogoVip.visibility = View.VISIBLE
                loadUrl(vip_member_level_icon, ivLogoVip)
            } else {
                ivLogoVip.visibility = View.INVISIBLE
            }
            val ivOfficialCert = holder.getView<ImageView>(R.id.iv_official_cert)
            // A positive official_flag still shows no icon unless DodConfig finds a matching
            // entry. The view is hidden first so that a recycled row does not keep an old icon.
            if (official_flag > 0) {
                ivOfficialCert.visibility = View.GONE
                DodConfig.findOfficialBean(official_flag)?.apply {
                    ivOfficialCert.visibility = View.VISIBLE
                    loadUrl(icon, ivOfficialCert)
                }
            } else {
                ivOfficialCert.visibility = View.GONE
            }
        }
        holder.setText(R.id.tv_time, DateTimeUtil.getDyTimeFormatText(item.created_at))
                ?.setText(R.id.tv_praise, if (item.like_count > 0) formatCount(item.like_count) else "")
        holder.getView<DynamicLikeIconView>(R.id.dlivLike).setLikeStatus(item.is_like)
        // Image and content start hidden on every bind because rows are recycled; the branches
        // below reveal only what this comment has.
        holder.setGone(R.id.siv_img, true)
        holder.setGone(R.id.tv_content, true)
        // A deleted reply keeps its row but shows a fixed notice in the secondary colour, with the
        // like area and picture hidden.
        if (item.is_delete) {
            holder.setGone(R.id.ll_praise, true)
            holder.setGone(R.id.siv_img, true)
            holder.setGone(R.id.tv_content, false).setTextColor(R.id.tv_content, holder.itemView.context.getColor(R.color.txt_secondary)).setText(R.id.tv_content, holder.itemView.context.getString(R.string.txt_comment_reply_is_delete))
        } else {
            holder.setGone(R.id.ll_praise, false).setTextColor(R.id.tv_content, holder.itemView.context.getColor(R.color.txt_main))
                    .setGone(R.id.tv_content, TextUtils.isEmpty(item.content))
            val tvContent = holder.getView<TextView>(R.id.tv_content)
            tvContent.setOnTouchListener(LinkTouchMovementMethod.getInstance())
            // When pid differs from replied_id, the text is prefixed with the reply label and the
            // target user's nickname. Otherwise the text is the content alone, using content_link
            // instead when it is not blank.
            val isShowReply = item.pid != item.replied_id
            val contentStr = if (item.content_link.isNullOrBlank()) item.content.orEmpty() else item.content_link
            val curClickText = if (isShowReply) "${context.getString(R.string.reply)} ${item.to_user?.nickname}：${contentStr}" else contentStr
            // Links are marked first, then the rest of the text is made clickable; each callback
            // receives the string handed to its lambda.
            val spannable = curClickText.markDefineLinks({
                replyLogicCallBackListener?.onLinkClick(parseDefineLink(it), it)
            }).applyContentClick({
                replyLogicCallBackListener?.onContentClick(holder.layoutPosition, item, it)
            })
            // 显示 回复：xx 字段
            if (isShowReply) {
                // Colours a fixed range that starts at offset 3 and runs for 1 plus the nickname
                // length. For example, a 4-character nickname gives the span 3 to 8, end excluded.
                // If that range runs past the text, setSpan throws and the error is ignored so
                // binding continues.
                try {
                    spannable.setSpan(
                            ForegroundColorSpan(context.getColor(R.color.txt_secondary)),
                            3,
                            3 + 1 + (item.to_user?.nickname ?: "").length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } catch (e: Throwable) {
                    // 忽略异常
                }
            }
            tvContent.text = FaceManager.handlerEmojiText(spannable)

            // A picture uses the same placeholder while loading and on failure, and a tap opens
            // the image viewer with the original URL.
            item.picture?.apply {
                holder.setGone(R.id.siv_img, false)
                loadUrlWithPlaceholder(QCosxmlManager.addCompressionParams(item.picture),
                        holder.getView<ImageView>(R.id.siv_img),
                        R.drawable.ps_ic_placeholder,
                        R.drawable.ps_ic_placeholder)

                holder.getView<ShapeableImageView>(R.id.siv_img).setOnClickListener {
                    ImageViewerHelper.showImage(
                            context,
                            item.picture!!,
                            item.picture!!,
                            it,
                            true
                    )
                }
            }
        }
        // Flashes the row once. After 200 ms the tint is applied, but only if the holder still
        // shows the same position; 800 ms later it is cleared, but only if the background is still
        // that same tint object. The marker is reset to -1 so later rebinds do not flash again.
        if (getItemPosition(item) == mHighShowPosition) {
            val handler = Handler()
            val boundPosition = holder.layoutPosition
            val tint = ColorDrawable(holder.itemView.context.resources.getColor(R.color.color_p10_ff6f0a))
            handler.postDelayed({
                if (holder.layoutPosition == boundPosition) {
                    holder.getView<ConstraintLayout>(R.id.cl_reply_root_layout).background = tint
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({
                        if (holder.getView<ConstraintLayout>(R.id.cl_reply_root_layout).background === tint) {
                            holder.getView<ConstraintLayout>(R.id.cl_reply_root_layout).background = ColorDrawable(holder.itemView.context.resources.getColor(R.color.transparent))
                        }
                    }, 800)
                }
            }, 200)
            mHighShowPosition = -1
        }
    }
}
