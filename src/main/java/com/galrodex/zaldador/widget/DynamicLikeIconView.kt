/*
 * Shows the liked or unliked drawable and, on a change to liked, scales up to 1.3 and back in two
 * 150 ms steps.
 */
package com.galrodex.zaldador.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.galrodex.zaldador.R

/**
 * 动态点赞图标：显示已赞/未赞状态，点赞时播放一次放大回弹。
 */
class DynamicLikeIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        setLikeStatus(false)
    }

    fun setLikeStatus(isLike: Boolean) {
        setImageResource(if (isLike) R.drawable.feed_ic_dynamic_liked else R.drawable.feed_ic_dynamic_like)
    }

    /** 状态切换后调用；变为已赞时播放动画，取消点赞不播放。 */
    fun onLikeChanged(isLike: Boolean) {
        // Cancelling and resetting the scale first means a repeated call starts from normal size,
        // not from a half-played scale; an unlike only gets this reset.
        animate().cancel()
        scaleX = 1f
        scaleY = 1f
        if (!isLike) return
        animate().scaleX(LIKE_SCALE).scaleY(LIKE_SCALE).setDuration(LIKE_ANIM_DURATION)
            .withEndAction {
                animate().scaleX(1f).scaleY(1f).setDuration(LIKE_ANIM_DURATION).start()
            }.start()
    }

    companion object {
        private const val LIKE_SCALE = 1.3f
        private const val LIKE_ANIM_DURATION = 150L
    }
}
