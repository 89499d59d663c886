/*
 * Keeps a downward pull on a gallery page from reaching the image's click or the pager, and turns
 * it into a drag of the image. onInterceptTouchEvent watches each gesture from its DOWN. Once the
 * pull qualifies it sets dragging, and the remaining events go to onTouchEvent instead of the
 * image. onTouchEvent moves the image with the finger and, on release, either reports onExit or
 * animates the image back. bind(info) can run again on the same page, so it resets the vote button
 * each time.
 */
package com.draggable.library.core

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.draggable.library.extension.entities.DraggableImageInfo
import com.eldavel.library.databinding.ViewDraggableSimpleImageBinding
import kotlin.math.abs

/**
 * One gallery page: the image (its thumbnail until the original has loaded) and, for images that
 * belong to a vote, a vote button with the count. A tap reports onTap; dragging the image down by
 * more than a fifth of the page height and letting go reports onExit, a shorter drag springs back.
 */
class DraggableImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = ViewDraggableSimpleImageBinding.inflate(LayoutInflater.from(context), this)
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    /**
     * Set by onInterceptTouchEvent and cleared on each DOWN and on UP or CANCEL. While it is true,
     * onTouchEvent drags instead of handing events to the default handling.
     */
    private var dragging = false

    var onTap: (() -> Unit)? = null
    var onExit: (() -> Unit)? = null
    var onVoteClick: ((DraggableImageInfo) -> Unit)? = null

    init {
        binding.mDraggableImageViewViewOriginImage.visibility = View.GONE
        binding.mDraggableImageViewViewOProgressBar.visibility = View.GONE
        binding.mDraggableImageViewPhotoView.setOnClickListener { onTap?.invoke() }
    }

    fun bind(info: DraggableImageInfo) {
        val photoView = binding.mDraggableImageViewPhotoView
        Glide.with(photoView)
            .load(info.originImg)
            .thumbnail(Glide.with(photoView).load(info.thumbnailImg))
            .into(photoView)
        val vote = info.vote
        val voteButton = binding.tvOperateVote
        if (vote == null) {
            voteButton.visibility = View.GONE
            // Clears any listener left from an earlier bind, so a rebound page without a vote
            // cannot report one.
            voteButton.setOnClickListener(null)
        } else {
            voteButton.visibility = View.VISIBLE
            voteButton.text = (vote.count ?: 0L).toString()
            voteButton.isSelected = vote.isVote == true
            voteButton.setOnClickListener { onVoteClick?.invoke(info) }
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.rawX
                downY = ev.rawY
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                // With a touch slop of 24 px, a move of 40 px down and 15 px sideways starts a
                // drag (40 > 24 and 40 > 30). A move of 40 px down and 25 px sideways does not (40
                // < 50).
                val dy = ev.rawY - downY
                // Only a mostly vertical pull downwards starts a drag; sideways moves page.
                if (dy > touchSlop && dy > abs(ev.rawX - downX) * 2) {
                    dragging = true
                }
            }
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!dragging) {
            return super.onTouchEvent(event)
        }
        val photoView = binding.mDraggableImageViewPhotoView
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                // Measured from the DOWN point and never above it, so pulling back up past the
                // start leaves the image at its resting place.
                photoView.translationY = (event.rawY - downY).coerceAtLeast(0f)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                // Only a release can close: on a page 2000 px high the image must be more than 400
                // px down. A CANCEL always springs back.
                if (event.actionMasked == MotionEvent.ACTION_UP && photoView.translationY > height / 5f) {
                    onExit?.invoke()
                } else {
                    photoView.animate().translationY(0f).setDuration(150L).start()
                }
            }
        }
        return true
    }
}
