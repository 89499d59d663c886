/*
 * Binds each reply to a dynamic post's comment into an item_dynamic_comment_reply row. convert
 * fills the user header (avatar, styled nickname, author tag, badge, frame, VIP and official
 * icons, game fields), then the time and like count. It then shows either a deleted placeholder or
 * the reply text. The text is taken from content_link or content, prefixed with the replied-to
 * nickname, parsed for HTML and links that are routed to ReplyLogicCallBackListener, and converted
 * for emoji. mHighShowPosition acts as a one-shot flag: the row bound at that position flashes its
 * background, and the flag resets to -1.
 */
package com.galrodex.zaldador.ui.dynamic

import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zaldador.utilslib.DodConfig
import com.zaldador.utilslib.ShimmerTextViewUtil
import com.zaldador.utilslib.weight.textView.ShimmerTextView
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.formatCountWan
import com.galrodex.zaldador.ext.linkifyZaldadorUrls
import com.galrodex.zaldador.ext.loadAvatar
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.ext.parseDefineLink
import com.galrodex.zaldador.ext.parseHtmlWithClicks
import com.galrodex.zaldador.widget.DynamicLikeIconView
import com.galrodex.zaldador.widget.LinkTouchMovementMethod
import com.galrodex.model.bean.DynamicComment
import com.galrodex.model.bean.local.DefineLinkBean
import com.google.android.material.imageview.ShapeableImageView
import com.tencent.qcloud.tuikit.timcommon.component.face.FaceManager
import com.tencent.qcloud.tuikit.timcommon.util.DateTimeUtil

class DynamicCommentReplyAdapter :
    BaseQuickAdapter<DynamicComment, BaseViewHolder>(R.layout.item_dynamic_comment_reply) {
    /**
     * May be null, and then link taps do nothing because of the safe calls.
     */
    private var replyLogicCallBackListener: ReplyLogicCallBackListener? = null

    // 是否需要高亮显示
    var mHighShowPosition: Int = -1

    //动态作者id
    var dyUserID: String = ""

    /**
     * Linear scan of data that returns the first comment whose id matches, or null when none does.
     */
    fun getItemByOjectId(objectId: String): DynamicComment? {
        (data as ArrayList<DynamicComment>).let {
            for (i in it.indices) {
                if (objectId == it[i].id) {
                    return it[i]
                }
            }
        }
        return null
    }

    /**
     * Removes only the first match and notifies that index. The break matters because continuing
     * to iterate a list just modified would throw ConcurrentModificationException. If nothing
     * matches, the list is unchanged.
     */
    fun removeItemByOjectId(objectId: String) {
        val list = data as ArrayList<DynamicComment>
        var index = 0
        for (comment in list) {
            if (objectId == comment.id) {
                list.removeAt(index)
                notifyItemRemoved(index)
                break
            }
            index++
        }
    }

    fun setReplyLogicCallBackListener(listener: ReplyLogicCallBackListener) {
        replyLogicCallBackListener = listener
    }

    interface ReplyLogicCallBackListener {
        fun onReplyContentClick(curPosition: Int, curItem: Any?, linkStr: String)
        fun onDefineLinkClick(defineLinkBean: DefineLinkBean?, url: String)
    }

    override fun convert(holder: BaseViewHolder, item: DynamicComment) {
        //用户头像
        item.user?.let {
            loadAvatar(
                it.avatar,
                holder.getView(R.id.siv_avatar)
            )
            holder.setText(R.id.tv_user_nickname, it.nickname)
            //用户名添加效果
            holder.getViewOrNull<ShimmerTextView>(R.id.tv_user_nickname)?.let { shimmerTextView ->
                var textColor : Int? = null
                // An empty colour falls back to the secondary text colour. Otherwise the parsed
                // value is used, which the Int? type allows to be null.
                if (TextUtils.isEmpty(it.nickname_color)) {
                    textColor = context.getColor(R.color.txt_secondary)
                }else {
                    textColor = ShimmerTextViewUtil.parseColorOrNull(it.nickname_color)
                }
                ShimmerTextViewUtil.updateShimmerStyle(shimmerTextView, it.nickname_style, textColor)
            }

            // The author tag is visible only when this commenter's id equals dyUserID.
            holder.setGone(R.id.tv_writer_tag, dyUserID != it.id)
            //用户徽章
            holder.setGone(R.id.iv_badge, TextUtils.isEmpty(item.user?.badge_icon))
            item.user?.badge_icon?.let { it1 -> loadImage(it1, holder.getView(R.id.iv_badge)) }
            val crownView = holder.getView<ImageView>(R.id.iv_crown)
            // The crown and VIP icons use INVISIBLE and keep their space when absent. The official
            // icon below uses GONE and collapses.
            if (!TextUtils.isEmpty(it.avatar_frame_icon)) {
                crownView.visibility = View.VISIBLE
                loadImage(it.avatar_frame_icon, crownView)
            } else {
                crownView.visibility = View.INVISIBLE
            }
            val logVipView = holder.getView<ImageView>(R.id.iv_log_vip)
            if (!TextUtils.isEmpty(it.vip_member_level_icon)) {
                logVipView.visibility = View.VISIBLE
                loadImage(it.vip_member_level_icon, logVipView)
            } else {
                logVipView.visibility = View.INVISIBLE
            }
            val officialCertView = holder.getView<ImageView>(R.id.iv_official_cert)
            // A positive flag is looked up. An id with no entry in DodConfig hides the icon, the
            // same as a flag of zero or below.
            if (it.official_flag > 0){
                val official = DodConfig.getOfficialById(it.official_flag)
                if (official != null){
                    officialCertView.visibility = View.VISIBLE
                    loadImage(official.official_icon, officialCertView)
                } else officialCertView.visibility = View.GONE
            }else {
                officialCertView.visibility = View.GONE
            }

            if (TextUtils.isEmpty(it.game_fields)) {
                holder.setGone(R.id.tv_combat_power, true)
            } else {
                holder.setGone(R.id.tv_combat_power, false)
                holder.setText(R.id.tv_combat_power, it.game_fields)
            }
        }
        //创建时间
        holder.setText(R.id.tv_time, DateTimeUtil.getDyTimeFormatText(item.created_at))
            ?.setText(
                R.id.tv_praise,
                if (item.like_count > 0) formatCountWan(item.like_count) else ""
            )

        //点赞效果
        holder.getView<DynamicLikeIconView>(R.id.dlivLike).setLikeStatus(item.is_like)
        //图片
        holder.setGone(R.id.cl_img, true).setGone(R.id.iv_img_tag, true).setGone(R.id.tv_content, true)
        // The line above first hides the image, image tag and content, so a recycled row does not
        // keep the previous item's state. A deleted reply also hides likes and shows the deleted
        // string in the secondary colour.
        if (item.is_delete) {
            holder.setGone(R.id.ll_praise, true).setGone(R.id.cl_img, true)
                .setGone(R.id.tv_content, false)
            holder.setTextColor(R.id.tv_content, holder.itemView.context.getColor(R.color.txt_secondary))
                .setText(
                    R.id.tv_content,
                    holder.itemView.context.getString(R.string.txt_comment_reply_is_delete)
                )
        } else {
            holder.setGone(R.id.ll_praise, false)
            // The colour is reset to the main colour because a recycled row may still have the
            // deleted styling. The content view is hidden when content is empty.
            holder.setTextColor(R.id.tv_content, holder.itemView.context.getColor(R.color.txt_main)).setGone(R.id.tv_content, TextUtils.isEmpty(item.content))
            val viewById = holder.getView<TextView>(R.id.tv_content)
            // Lets link spans in the text receive taps.
            viewById.setOnTouchListener(LinkTouchMovementMethod.getInstance())

            // A differing pid and replied_id marks a reply to another reply, which gets a nickname
            // prefix.
            val isBySb = item.pid != item.replied_id
            // A non-blank content_link takes precedence over plain content.
            var replyContent = if (item.content_link.isNullOrBlank()) {
                item.content ?: ""
            } else {
                item.content_link
            }
            if (isBySb) {
                // For example, with nickname Ann and text hi, the result is the reply string, a
                // space, Ann, the full-width colon, then hi.
                replyContent = context.getString(R.string.reply) + " " + (item.to_user?.nickname ?: "") + "：" + replyContent
            }


            // HTML links go to onDefineLinkClick with the parsed bean. Plain URLs go to
            // onReplyContentClick with the holder's layoutPosition at the moment of the tap.
            var content = replyContent.parseHtmlWithClicks { url ->
                    replyLogicCallBackListener?.onDefineLinkClick(url.parseDefineLink(), url)
                }.linkifyZaldadorUrls { url ->
                replyLogicCallBackListener?.onReplyContentClick(
                    holder.layoutPosition,
                    item,
                    url
                )
            }

            if (isBySb){

                // Colours characters from index 3 up to 4 plus the nickname length. For Ann, that
                // is indices 3 to 7. Any exception is swallowed, so the row still renders without
                // the colour.
                try {
                    val color = ForegroundColorSpan(context.getColor(R.color.txt_secondary))
                    content.setSpan(
                        color,
                        3,
                        4 + (item.to_user?.nickname ?: "").length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } catch (th: Throwable) {
                }
            }
            // Emoji conversion runs last, on the already spanned text.
            viewById.text =
                FaceManager.handlerEmojiText(
                    content
                )

            // A non-null picture shows the image container and passes picture_type on to
            // CommentHelper.
            item.picture?.let {
                holder.setGone(R.id.cl_img, false)
                val shapeableImageView = holder.getView<ShapeableImageView>(R.id.siv_img)
                shapeableImageView?.let { it1 ->
                    CommentHelper.bindCommentPicture(
                        it,
                        it1,
                        holder.getView(R.id.iv_img_tag),
                        item.picture_type
                    )
                }
            }
        }


        // The item's index in data is compared with the flag. The flag is cleared below so later
        // binds do not flash again.
        if (getItemPosition(item) == mHighShowPosition) {
            val boundPosition = holder.layoutPosition
            // Waits 200 ms, then skips if the holder has since been rebound to a different
            // position.
            Handler().postDelayed({
                if (holder.layoutPosition != boundPosition) return@postDelayed
                val cl_reply_root_layout =
                    holder.getView<ConstraintLayout>(R.id.cl_reply_root_layout)
                cl_reply_root_layout.background = ColorDrawable(
                    (holder.itemView.context.resources.getColor(
                        R.color.color_p10_ff6f0a
                    ))
                )
                // Restores a transparent background 800 ms after the highlight, so the flash runs
                // from about 200 ms to 1000 ms after binding.
                Handler(Looper.getMainLooper()).postDelayed({
                    cl_reply_root_layout.background = ColorDrawable(
                        (holder.itemView.context.resources.getColor(
                            R.color.transparent
                        ))
                    )
                }, 800)
            }, 200)
            // The flag is cleared at once, before either delayed callback runs.
            mHighShowPosition = -1
        }


    }
}
