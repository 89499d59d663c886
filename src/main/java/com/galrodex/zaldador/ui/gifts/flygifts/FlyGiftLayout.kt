package com.galrodex.zaldador.ui.gifts.flygifts

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.galrodex.zaldador.R
import com.galrodex.zaldador.databinding.ItemFlyGiftBinding
import com.galrodex.zaldador.ext.loadImage

/**
 * One gift row of the fly-gift strip: sender avatar and name, receiver, gift icon and count. It
 * stays on screen for GIFT_DISMISS_TIME after the last send of its gift, then asks its listener
 * (the controller) to dismiss it.
 */
class FlyGiftLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface LeftGiftAnimationStatusListener {
        fun dismiss(giftFrameLayout: FlyGiftLayout?)
    }

    private val mBinding: ItemFlyGiftBinding =
        ItemFlyGiftBinding.inflate(LayoutInflater.from(context), this, true)
    private val mHandler = Handler(Looper.getMainLooper())
    private val mDismissRunnable = Runnable { mListener?.dismiss(this) }

    private var mIndex = 0
    private var mListener: LeftGiftAnimationStatusListener? = null
    private var mHideMode = false
    private var mShowing = false
    private var mGiftCount = 0L
    private var mSendGiftTime = 0L
    private var mCustomAnim: IFlyGiftsAnim? = null
    private val mAnimators = arrayListOf<AnimatorSet>()

    var mGiftModel: GiftModel? = null
        private set

    val index: Int
        get() = mIndex

    val isShowing: Boolean
        get() = mShowing

    val currentGiftId: String
        get() = mGiftModel?.gift_id ?: ""

    val currentSendUserId: String
        get() = mGiftModel?.give_user_id ?: ""

    fun setIndex(index: Int) {
        mIndex = index
    }

    fun setGiftAnimationListener(listener: LeftGiftAnimationStatusListener?) {
        mListener = listener
    }

    /**
     * In hide mode the row is hidden once the last queued gift has left.
     */
    fun setHideMode(hideMode: Boolean) {
        mHideMode = hideMode
    }

    fun setCurrentShowStatus(showing: Boolean) {
        mShowing = showing
    }

    /**
     * Fills the row from the gift; a positive jumpCombo is shown in place of giftCount.
     */
    fun bindGift(model: GiftModel): Boolean {
        mGiftModel = model
        mGiftCount = if (model.jumpCombo > 0) model.jumpCombo.toLong() else model.giftCount
        mSendGiftTime = if (model.sendGiftTime > 0) model.sendGiftTime else System.currentTimeMillis()
        loadImage(model.give_user_avatar, mBinding.ivHead)
        loadImage(model.gift_icon, mBinding.ivGift)
        mBinding.txtNickName.text = model.give_user_nickname
        mBinding.txtSend.setText(R.string.fly_gift_send)
        mBinding.txtReceiver.text = model.recUsername
        showCount()
        return true
    }

    fun startGiftAnimation(anim: IFlyGiftsAnim?) {
        mCustomAnim = anim
        mShowing = true
        visibility = VISIBLE
        val enter = anim?.playEnterAnimation(this, mBinding.root)
        if (enter == null) {
            startTimer()
            return
        }
        mAnimators.add(enter)
        enter.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if (!mShowing) return
                anim.playFlyAnimation(this@FlyGiftLayout, mBinding.root, true)?.let { mAnimators.add(it) }
                startTimer()
            }
        })
    }

    /**
     * Starts the exit animation; without a custom animation an empty set is returned so the
     * caller's end listener still runs.
     */
    fun endGiftAnimation(anim: IFlyGiftsAnim?): AnimatorSet {
        cancelTimer()
        // The empty set is started on the next frame, after the caller has added its listener.
        val exit = anim?.playExitAnimation(this, mBinding.root) ?: AnimatorSet().also { set -> post { set.start() } }
        mAnimators.add(exit)
        return exit
    }

    fun setGiftCount(count: Long) {
        mGiftCount = count
        mGiftModel?.giftCount = count
        showCount()
        mCustomAnim?.playFlyAnimation(this, mBinding.root, false)?.let { mAnimators.add(it) }
        startTimer()
    }

    fun setGiftCount(count: Int) = setGiftCount(count.toLong())

    /**
     * A new send of the same gift restarts the stay time.
     */
    fun setSendGiftTime(time: Long) {
        mSendGiftTime = time
        mGiftModel?.sendGiftTime = time
        startTimer()
    }

    fun finishDismiss(dismissed: Boolean) {
        if (dismissed) {
            mShowing = false
            mGiftModel = null
            mGiftCount = 0L
        }
    }

    fun setGiftViewEndVisibility(noMoreGifts: Boolean) {
        visibility = if (mHideMode && noMoreGifts) GONE else INVISIBLE
    }

    fun cancelTimer() {
        mHandler.removeCallbacks(mDismissRunnable)
    }

    fun cancelAnimations() {
        mAnimators.forEach { it.cancel() }
        mAnimators.clear()
        clearAnimation()
    }

    private fun startTimer() {
        cancelTimer()
        mHandler.postDelayed(mDismissRunnable, GIFT_DISMISS_TIME)
    }

    private fun showCount() {
        mBinding.llAnimationNum.findViewById<TextView>(R.id.txtGiftNum)?.text =
            context.getString(R.string.fly_gift_count, mGiftCount)
    }

    override fun onDetachedFromWindow() {
        cancelTimer()
        super.onDetachedFromWindow()
    }

    companion object {
        /** How long a row stays after its last send, in ms. */
        const val GIFT_DISMISS_TIME = 3000L
    }
}
