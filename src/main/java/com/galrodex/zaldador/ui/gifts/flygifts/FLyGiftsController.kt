/*
 * Queues incoming gifts and shows them as FlyGiftLayout rows inside a LinearLayout, with no more
 * rows than mGiftLayoutMaxNum (3 by default). loadGift either updates a showing row for the same
 * gift and sender or passes the gift to addGiftQueue, which merges combo duplicates or appends,
 * and calls showGift only when the queue was empty. showGift adds one row and binds the queue head
 * to it. When a row reports dismiss, its end animation runs, the row is removed and showGift runs
 * again, so the queue drains one row at a time. onDestroy clears the queue and the rows through
 * cleanAll.
 */
package com.galrodex.zaldador.ui.gifts.flygifts

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.LayoutTransition
import android.content.Context
import android.util.Log
import android.widget.LinearLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 礼物动画控制器
 */
class FLyGiftsController(
    val mContext: Context,
    var mGiftLayoutParent: LinearLayout
) : DefaultLifecycleObserver, FlyGiftLayout.LeftGiftAnimationStatusListener {

    /**
     * FIFO: takeGift removes index 0, and combo merges update entries in place, so a merged gift
     * keeps its original position.
     */
    internal val mGiftQueue: ArrayList<GiftModel> = arrayListOf()//待显示的礼物队列

    /**
     * Compared with the parent's child count in showGift; setMaxGiftsNum rejects zero or negative
     * values.
     */
    private var mGiftLayoutMaxNum: Int = 3 //store GiftFrameLayout Scope of runnable number

    /**
     * Used for each row's start and end animations; it defaults to FlyGiftsDefaultAnim and
     * setCustomAnim may set it to null.
     */
    private var mCustomAnim: IFlyGiftsAnim? = null

    private var mCrossMode: Boolean = false

    init {
        val layoutTransition = LayoutTransition()
        layoutTransition.setAnimator(
            LayoutTransition.CHANGE_APPEARING,
            layoutTransition.getAnimator(LayoutTransition.CHANGE_APPEARING)
        )
        layoutTransition.setAnimator(
            LayoutTransition.APPEARING,
            layoutTransition.getAnimator(LayoutTransition.APPEARING)
        )
        // CHANGE_APPEARING and APPEARING keep their own default animators, while DISAPPEARING is
        // given the CHANGE_APPEARING animator, so rows leaving the parent use the change
        // animation.
        layoutTransition.setAnimator(
            LayoutTransition.DISAPPEARING,
            layoutTransition.getAnimator(LayoutTransition.CHANGE_APPEARING)
        )
        layoutTransition.setAnimator(
            LayoutTransition.DISAPPEARING,
            layoutTransition.getAnimator(LayoutTransition.CHANGE_APPEARING)
        )
        mGiftLayoutParent.layoutTransition = layoutTransition

        mCustomAnim = FlyGiftsDefaultAnim()
    }

    /**
     * @param gift
     * @param supportCombo
     * 向礼物队列中添加一个数据
     */
    private fun addGiftQueue(gift: GiftModel, supportCombo: Boolean) {
        // With an empty queue the gift is shown at once; otherwise it waits until a dismiss calls
        // showGift.
        if (mGiftQueue.size == 0) {
            mGiftQueue.add(gift)
            showGift()
        } else {
            if (supportCombo) {
                //查询队列中是否存在同一礼物同一用户的数据，有的话就更新数量字段，否则添加到队尾
                // determine whether the same person gave the same class of gifts
                var isChanged = false
                // Example: a queued gift A from user U with count 2 plus an incoming A from U with
                // count 3 becomes one entry with count 5; only the first match is updated.
                for (model in mGiftQueue) {
                    if (model.gift_id == gift.gift_id && model.give_user_id == gift.give_user_id) {
                        model.giftCount = model.giftCount + gift.giftCount
                        isChanged = true
                        break
                    }
                }
                if (!isChanged) {
                    mGiftQueue.add(gift)
                }
            } else {
                mGiftQueue.add(gift)
            }
        }
    }

    /**
     * @param mDisAnimationFlyGiftLayout
     * @param index
     * 礼物动画重启
     */
    private fun reStartAnimation(
        mDisAnimationFlyGiftLayout: FlyGiftLayout,
        index: Int
    ) {
        mDisAnimationFlyGiftLayout.setCurrentShowStatus(false)
        Log.d(TAG, "reStartAnimation: 动画结束")
        mDisAnimationFlyGiftLayout.endGiftAnimation(mCustomAnim)
            .addListener(object : AnimatorListenerAdapter() {
                // Removing the row frees a slot under mGiftLayoutMaxNum, and showGift then moves
                // the next queued gift into a new row; index is used only for this log line.
                override fun onAnimationEnd(animation: Animator) {
                    Log.i(TAG, "礼物动画dismiss: index = $index")
                    mDisAnimationFlyGiftLayout.finishDismiss(true)
                    mDisAnimationFlyGiftLayout.setGiftViewEndVisibility(mGiftQueue.isEmpty())
                    mGiftLayoutParent.removeView(mDisAnimationFlyGiftLayout)
                    showGift()
                }
            })
    }

    /**
     * 清空礼物
     */
    @Synchronized
    fun cleanAll() {
        // Every child is cast to FlyGiftLayout, so the parent must hold nothing else; each row's
        // timer and animations are stopped before all views are removed.
        mGiftQueue.clear()
        val count = mGiftLayoutParent.childCount
        for (i in 0 until count) {
            val flyGiftLayout = mGiftLayoutParent.getChildAt(i) as FlyGiftLayout
            flyGiftLayout.cancelTimer()//取消计时等
            flyGiftLayout.cancelAnimations()//清除动画
        }
        mGiftLayoutParent.removeAllViews()
    }

    override fun dismiss(giftFrameLayout: FlyGiftLayout?) {
        // A null layout is ignored; otherwise the row's own index is passed along.
        if (giftFrameLayout == null) {
            return
        }
        reStartAnimation(giftFrameLayout, giftFrameLayout.index)
    }

    /**
     * 返回指定用户指定礼物的数量，如果不存在则为零
     */
    fun getCurGiftCountByUserId(giftId: String, userId: String): Long {
        // For each row, a matching bound model gives its count; a row with no model, or one that
        // doesn't match, searches the queue for the first matching entry instead. A later match
        // overwrites an earlier one, and with no rows the queue is never searched, so the result
        // is 0.
        var giftCount = 0L
        val count = mGiftLayoutParent.childCount
        for (i in 0 until count) {
            val flyGiftLayout = mGiftLayoutParent.getChildAt(i) as FlyGiftLayout
            val mCurrentGiftModel = flyGiftLayout.mGiftModel
            if (mCurrentGiftModel == null) {
                val iterator = mGiftQueue.iterator()
                while (iterator.hasNext()) {
                    val model = iterator.next()
                    if (model.gift_id == giftId) {
                        if (model.give_user_id == userId) {
                            giftCount = model.giftCount
                            break
                        }
                    }
                }
            } else {
                if (mCurrentGiftModel.gift_id == giftId) {
                    if (mCurrentGiftModel.give_user_id == userId) {
                        giftCount = mCurrentGiftModel.giftCount
                        continue
                    }
                }
                val iterator = mGiftQueue.iterator()
                while (iterator.hasNext()) {
                    val model = iterator.next()
                    if (model.gift_id == giftId) {
                        if (model.give_user_id == userId) {
                            giftCount = model.giftCount
                            break
                        }
                    }
                }
            }
        }
        return giftCount
    }

    //还剩几个在运行
    val showingGiftLayoutCount: Int
        get() {
            // Counts only rows whose isShowing is true, which can be fewer than childCount.
            var n = 0
            val count = mGiftLayoutParent.childCount
            for (i in 0 until count) {
                val flyGiftLayout = mGiftLayoutParent.getChildAt(i) as FlyGiftLayout
                if (flyGiftLayout.isShowing) {
                    n++
                }
            }
            return n
        }

    val showingGiftLayouts: List<FlyGiftLayout>
        get() {
            val ret: MutableList<FlyGiftLayout> = mutableListOf()
            val count = mGiftLayoutParent.childCount
            for (i in 0 until count) {
                val flyGiftLayout = mGiftLayoutParent.getChildAt(i) as FlyGiftLayout
                if (flyGiftLayout.isShowing) {
                    ret.add(flyGiftLayout)
                }
            }
            return ret
        }

    /**
     * @param gift
     * 添加一个礼物，有两种可能，一种是当前已有，另一种是没有
     */
    fun loadGift(gift: GiftModel, supportCombo: Boolean = false) {
        // determine whether current is displayed
        if (supportCombo) {
            // Example: a showing row for gift A from user U and an incoming A from U with
            // jumpCombo 10 passes 10 to setGiftCount; if jumpCombo is 0 or less, giftCount is
            // passed instead, and in both cases the gift never enters the queue.
            val count = mGiftLayoutParent.childCount
            for (i in 0 until count) {
                val flyGiftLayout = mGiftLayoutParent.getChildAt(i) as FlyGiftLayout
                if (flyGiftLayout.isShowing) {
                    val sameGiftId = flyGiftLayout.currentGiftId == gift.gift_id && flyGiftLayout.currentSendUserId == gift.give_user_id
                    if (sameGiftId) {
                        if (gift.jumpCombo > 0) {
                            flyGiftLayout.setGiftCount(gift.jumpCombo)
                        } else {
                            flyGiftLayout.setGiftCount(gift.giftCount)
                        }
                        // 更新最后点击时间
                        flyGiftLayout.setSendGiftTime(gift.sendGiftTime)
                        return
                    }
                }
            }
        }

        //当前礼物无重复
        addGiftQueue(gift, supportCombo)
    }

    /**
     * @param giftsMaxNum
     * 设置同时显示礼物动画的数量
     */
    fun setMaxGiftsNum(giftsMaxNum: Int): FLyGiftsController {
        if (giftsMaxNum <= 0) {
            throw IllegalArgumentException("GiftFrameLayout数量必须大于0")
        }
        mGiftLayoutMaxNum = giftsMaxNum
        return this
    }

    /**
     * 显示礼物动画，判断所有显示礼物动画的个数和最大礼物动画显示个数
     */
    @Synchronized
    fun showGift() {
        // Adds at most one row per call, and only while the parent holds fewer children than
        // mGiftLayoutMaxNum; otherwise the gift stays queued until a dismiss frees a slot.
        if (mGiftQueue.isEmpty()) return
        //校验不能大于Max个数
        if (mGiftLayoutParent.childCount < mGiftLayoutMaxNum) {
            val flyGiftLayout = FlyGiftLayout(mContext)
            flyGiftLayout.setIndex(0) //设置下标
            flyGiftLayout.setGiftAnimationListener(this)
            flyGiftLayout.setHideMode(mCrossMode) //设置礼物显示模式
            //添加到礼物界面打包帧
            mGiftLayoutParent.addView(flyGiftLayout)
            //取出队列中的第一个礼物加载
            val model = takeGift()
            if (model != null) {
                if (flyGiftLayout.bindGift(model))
                    flyGiftLayout.startGiftAnimation(mCustomAnim)
            }
        }
    }

    /**
     * @return
     * 从队列中获取礼物数据
     */
    @Synchronized
    fun takeGift(): GiftModel? {
        var model: GiftModel? = null
        if (mGiftQueue.size != 0) {
            model = mGiftQueue[0] //0为队列头部
            mGiftQueue.removeAt(0)//删除并移除第一条数据
        }
        return model
    }

    /**
     * @param anim
     * Inject animation
     */
    fun setCustomAnim(anim: IFlyGiftsAnim?): FLyGiftsController {
        mCustomAnim = anim
        return this
    }

    /**
     * @param crossMode
     * cross mode
     */
    fun setCrossMode(crossMode: Boolean): FLyGiftsController {
        // Only rows created after this call get the new mode, because showGift applies it when it
        // builds each row.
        mCrossMode = crossMode
        return this
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        cleanAll()
    }

    companion object {
        internal val TAG = FLyGiftsController::class.java.simpleName
    }
}
