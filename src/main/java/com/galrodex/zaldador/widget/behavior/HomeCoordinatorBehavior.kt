/*
 * Drives a top container's vertical translation from the nested scrolls and flings of a
 * NestedScrollView inside the behavior's child and of the content in a ViewPager2, so the header
 * and channel bar move with the content. onLayoutChild caches the views by id and derives the
 * offset limits from the child's height. Each pre-scroll is routed by target to a handler that
 * moves the container through moveContainer, which clamps the offset and reports the consumed dy.
 * Flings and the end of a gesture hand off to a 300 ms animation that snaps the container to a
 * rest offset. Every offset change recomputes a numeric status and passes it to the registered
 * OnStatusChange listener.
 */
package com.galrodex.zaldador.widget.behavior

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.galrodex.zaldador.R
import com.galrodex.mvvm.util.DkLogUtils
import com.galrodex.mvvm.util.ZHScreenUtils
import kotlin.math.abs

/**
 * Behavior meant for the background child. currentOffset mirrors the translationY written to
 * topContainer and is changed only by moveContainer, the animator, resetCurrentOffset and
 * setTopContainerInitTopOffset.
 */
class HomeCoordinatorBehavior(
    context: Context, attrs: AttributeSet? = null
) : CoordinatorLayout.Behavior<View>(context, attrs) {

    private val TAG: String = HomeCoordinatorBehavior::class.java.simpleName

    // 缓存的视图引用
    private var bgContainer: View? = null
    private var scrollView: NestedScrollView? = null
    private var channelLayout: View? = null
    private var viewPager: ViewPager2? = null
    private var topContainer: View? = null

    // 状态变量
    private var totalDy = 0 // 滚动进度
    private var currentOffset = 0 // 当前顶部容器偏移量
    /**
     * Never reassigned, so it stays 0 and the container's lowest resting translation is 0.
     */
    private var minOffset = 0 // 顶部容器最小顶部偏移量
    private var channelLayoutOffset = 0 // 频道栏偏移量
    /**
     * A fifth of the distance between minOffset and maxOffset, e.g. a 500 px background gives
     * maxOffset -500 and snapOffset 100.
     */
    private var snapOffset = 0 // 吸附偏移量
    private var maxOffset = 0 // 顶部容器最大顶部偏移量
    private var bgContainerHeight = 0 // 背景容器高度
    private var topContainerInitTopOffset = 0 // 顶部容器初始顶部偏移量
    /**
     * 0 when the latest dy was positive, -1 when it was zero or negative.
     */
    private var scrollDirection = 0 // 滚动方向
    /**
     * Set by updateStatus: 0 hidden or default, 1 at maxOffset, 2 at the initial offset, 3 beyond
     * maxOffset, 4 at the channel offset.
     */
    private var status = 0 // 当前状态
    /**
     * Kept so a new animation or a touch scroll can cancel the one in flight.
     */
    private var offsetAnimator: ValueAnimator? = null // 当前偏移动画

    /**
     * 状态回调
     */
    interface OnStatusChange {
        fun onStatusChanged(status: Int)
    }

    private var mOnStatusChange: OnStatusChange? = null

    fun setOnStatusChangeListener(listener: OnStatusChange) {
        this.mOnStatusChange = listener
    }

    fun getTAG(): String {
        return TAG
    }

    /**
     * 方法:更新时判断偏移,更新状态
     */
    private fun updateStatus() {
        // 判断状态
        status = when {
            // 顶部
            currentOffset == topContainerInitTopOffset -> 2
            // 全隐藏
            currentOffset == minOffset -> 0
            // 频道栏置顶
            currentOffset == maxOffset -> 1
            // Checks run top-down, so an initial offset of 0 reports 2, not 0. This target is
            // recomputed from the current view heights and equals channelLayoutOffset only while
            // those heights match the last layout. Offsets strictly between maxOffset and 0, e.g.
            // -200 with maxOffset -500, fall through to 0.
            currentOffset == maxOffset - getPixelTopOnChannel() -> 4
            // 上滑中...
            currentOffset < maxOffset -> 3
            // 默认 0
            else -> 0
        }

        // 回调
        mOnStatusChange?.onStatusChanged(status)
    }

    /**
     * 方法:布局子视图,获取视图和偏移范围
     */
    override fun onLayoutChild(parent: CoordinatorLayout, child: View, layoutDirection: Int): Boolean {
        // Lets CoordinatorLayout lay out the child normally; returning true below tells it the
        // layout was done here.
        parent.onLayoutChild(child, layoutDirection)

        // Runs on every layout pass, so the cached views and limits follow size changes, but
        // currentOffset is not adjusted here.
        initializeViews(parent, child)
        calculateOffsetRange()

        return true
    }

    /**
     * 初始化视图引用
     */
    private fun initializeViews(parent: CoordinatorLayout, child: View) {
        bgContainer = child
        scrollView = child.findViewById(R.id.nsv_game_info)
        channelLayout = parent.findViewById(R.id.ll_channel)
        viewPager = parent.findViewById(R.id.vp2Content)
        topContainer = parent.findViewById(R.id.ll_top_container)
    }

    /**
     * 计算偏移量范围
     */
    private fun calculateOffsetRange(bgContainerHeightDiff: Int = 0) {
        bgContainer?.let {
            bgContainerHeight = it.height + bgContainerHeightDiff
            maxOffset = -bgContainerHeight
            // The lowest offset moveContainer allows. It lies past maxOffset by
            // getPixelTopOnChannel(), and the range stays valid only while it is at or below
            // minOffset.
            channelLayoutOffset = maxOffset - getPixelTopOnChannel()
            snapOffset = abs(minOffset - maxOffset) / 5
        }

        DkLogUtils.log(TAG, "calculateOffsetRange: minOffset = $maxOffset , channelLayoutOffset = $channelLayoutOffset")
    }

    /**
     * 重置当前偏移量
     */
    fun resetCurrentOffset(bgContainerHeightDiff: Int = 0, isInit: Boolean = false) {
        // At the initial offset nothing is recomputed or moved, not even the offset range.
        if (currentOffset == topContainerInitTopOffset) return

        calculateOffsetRange(bgContainerHeightDiff)

        // isInit forces the hidden branch, placing the container at minOffset.
        if (isInit) {
            status = 0
        }

        when (status) {
            0 -> {
                currentOffset = minOffset
                topContainer?.translationY = currentOffset.toFloat()
            }
            1 -> {
                currentOffset = maxOffset
                topContainer?.translationY = currentOffset.toFloat()
            }
            2 -> {
                currentOffset = topContainerInitTopOffset
                topContainer?.translationY = currentOffset.toFloat()
            }
            else -> {
                // Statuses 3 and 4 keep the same position relative to the resized background, e.g.
                // diff 40 moves -520 to -560, just as maxOffset moves from -500 to -540.
                currentOffset -= bgContainerHeightDiff
                topContainer?.translationY = currentOffset.toFloat()
            }
        }
    }

    /**
     * 设置头部状态
     */
    fun setTopContainerInitTopOffset(topOffset: Int) {
        // Applies the offset at once and marks status 2, but does not notify the listener.
        topContainerInitTopOffset = topOffset
        topContainer?.translationY = topOffset.toFloat()
        currentOffset = topOffset
        status = 2
    }

    /**
     * 获取频道栏有效高度
     */
    private fun getPixelTopOnChannel(): Int {
        val topHeight = topContainer?.height ?: 0
        val pagerHeight = viewPager?.height ?: 0
        val channelHeight = channelLayout?.height ?: 0
        // Container height minus pager and channel heights, less 8 dp. calculateOffsetRange and
        // updateStatus both subtract it from maxOffset.
        return topHeight - pagerHeight - channelHeight + ZHScreenUtils.dpToPx(-8f)
    }

    /**
     * 预滚动处理
     */
    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout, child: View, target: View,
        dx: Int, dy: Int, consumed: IntArray, type: Int
    ) {
        DkLogUtils.log(TAG, "onNestedPreScroll: type = $type , dy = $dy, target = $target")

        scrollDirection = if (dy > 0) 0 else -1
        // Accumulated before dispatch so snapToTarget sees the whole gesture.
        totalDy += dy

        when {
            isScrollViewTarget(target) -> {
                handleScrollViewScroll(child, target, dy, consumed)
            }
            else -> {
                handleViewPagerScroll(child, target, dy, consumed, type)
            }
        }
    }

    /**
     * 处理NestedScrollView的滚动
     */
    private fun handleScrollViewScroll(child: View, target: View, dy: Int, consumed: IntArray) {
        val scrollView = target as NestedScrollView
        when {
            dy > 0 -> {
                // Upward content scroll moves the container only after the scroll view reaches its
                // bottom.
                if (!scrollView.canScrollVertically(1)) {
                    moveContainer(-dy, consumed)
                }
            }
            dy < 0 -> {
                // Downward scroll moves the container back only when it is above 0 and the scroll
                // view is at its top.
                if (currentOffset < 0 && !scrollView.canScrollVertically(-1)) {
                    moveContainer(-dy, consumed)
                }
            }
        }
    }

    /**
     * 处理ViewPager的滚动
     */
    private fun handleViewPagerScroll(
        child: View, target: View, dy: Int, consumed: IntArray, type: Int
    ) {
        // Without a pager the container follows every dy.
        val viewPager = this.viewPager ?: run {
            moveContainer(-dy, consumed)
            return
        }

        when {
            dy > 0 -> {
                // Upward scrolls are taken by the container until it reaches channelLayoutOffset.
                // moveContainer clamps there and leaves the rest of dy to the content.
                if (currentOffset > channelLayoutOffset) {
                    moveContainer(-dy, consumed)
                }
            }
            dy < 0 && type == ViewCompat.TYPE_TOUCH -> {
                if (isViewPagerContentAtTop(viewPager, target)) {
                    moveContainer(-dy, consumed)
                }
            }
            // During fling momentum a downward scroll brings the container back only as far as
            // maxOffset. For example, offset -600, maxOffset -500 and dy -150 give -450 > -500, so
            // the move is 100 and it lands exactly on -500.
            dy < 0 && type == ViewCompat.TYPE_NON_TOUCH -> {
                if (isViewPagerContentAtTop(viewPager, target) && currentOffset < maxOffset) {
                    val actualDy = if (currentOffset - dy > maxOffset) {
                        maxOffset - currentOffset // 补齐到 maxOffset 的距离
                    } else {
                        -dy
                    }
                    moveContainer(actualDy, consumed)
                }
            }
        }
    }

    /**
     * 惯性滚动预处理
     */
    override fun onNestedPreFling(
        coordinatorLayout: CoordinatorLayout, child: View, target: View,
        velocityX: Float, velocityY: Float
    ): Boolean {
        DkLogUtils.log(TAG, "onNestedPreFling: velocityY = $velocityY , target = $target")

        return when {
            // Returning false lets the NestedScrollView fling on its own. onStartNestedScroll also
            // rejects its non-touch phase, so that fling never moves the container.
            isScrollViewTarget(target) -> false
            else -> handleViewPagerFling(child, target, velocityY)
        }
    }

    /**
     * 惯性滚动
     */
    override fun onNestedFling(
        coordinatorLayout: CoordinatorLayout, child: View, target: View,
        velocityX: Float, velocityY: Float, consumed: Boolean
    ): Boolean {
        DkLogUtils.log(TAG, "HomeCoordinatorBehavior: velocityY = $velocityY , target = $target")
        // Returns true for every fling, whatever the target or velocity.
        return true
    }

    /**
     * 处理ViewPager的惯性滚动
     */
    private fun handleViewPagerFling(child: View, target: View, velocityY: Float): Boolean {
        val viewPager = this.viewPager ?: return false

        when {
            velocityY > 0 -> {
                // Upward fling: once the container is at or past maxOffset the content keeps the
                // fling. Otherwise the fling is consumed and the container animates to maxOffset.
                if (currentOffset <= maxOffset) return false
                animateTopContainerToOffset(maxOffset)
            }
            velocityY < 0 -> {
                if (!isViewPagerContentAtTop(viewPager, target)) return false
                // Downward fling is consumed only when the content is at its top and the container
                // is above minOffset, then animates back to 0.
                if (currentOffset >= minOffset) return false
                animateTopContainerToOffset(minOffset)
            }
            else -> return false
        }
        // True tells the pager content not to fling, because the animation takes over the
        // movement.
        return true
    }

    /**
     * 开始嵌套滚动
     */
    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout, child: View, directTargetChild: View,
        target: View, axes: Int, type: Int
    ): Boolean {
        DkLogUtils.log(TAG, "onStartNestedScroll: type = $type , target = $target")

        // 过滤不支持的滚动目标
        if (target == scrollView && type == ViewCompat.TYPE_NON_TOUCH) {
            // Momentum from the scroll view is not followed, so after a finger lift only the snap
            // logic moves the container.
            return false
        }

        // 只处理垂直方向的滚动
        val accepted = axes and ViewCompat.SCROLL_AXIS_VERTICAL != 0
        if (accepted) {
            // Reset on every accepted start, including the non-touch phase of a pager fling.
            totalDy = 0
            if (type == ViewCompat.TYPE_TOUCH) {
                // A finger takes over from a running snap or fling animation. A non-touch start
                // does not cancel the animation that onNestedPreFling may have just started.
                offsetAnimator?.cancel()
            }
        }
        return accepted
    }

    /**
     * 嵌套滚动
     */
    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout, child: View, target: View,
        dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int,
        type: Int, consumed: IntArray
    ) {
        DkLogUtils.log(TAG, "onNestedScroll: type = $type , dyConsumed = $dyConsumed , dyUnconsumed = $dyUnconsumed")

        // Catches downward scroll the content could not use, from touch or fling, while the
        // container is past maxOffset, and stops it at maxOffset as in the fling branch above.
        if (dyUnconsumed < 0 && currentOffset < maxOffset) {
            val actualDy = if (currentOffset - dyUnconsumed > maxOffset) {
                maxOffset - currentOffset // 补齐到 maxOffset 的距离
            } else {
                -dyUnconsumed
            }
            DkLogUtils.log(TAG, "处理未消耗的滚动: dy = $actualDy")
            moveContainer(actualDy, consumed)
        }
    }

    /**
     * 停止嵌套滚动
     */
    override fun onStopNestedScroll(
        coordinatorLayout: CoordinatorLayout, child: View, target: View, type: Int
    ) {
        DkLogUtils.log(TAG, "onStopNestedScroll: type = $type , target = $target")

        // Lifting the finger at the initial offset leaves the container where it is.
        if (type == ViewCompat.TYPE_TOUCH && currentOffset == topContainerInitTopOffset) {
            return
        }

        when {
            isScrollViewTarget(target) -> handleScrollViewSnapEffect(child)
            else -> handleViewPagerSnapEffect(child, type)
        }
    }

    /**
     * 检查是否为NestedScrollView目标
     */
    private fun isScrollViewTarget(target: View): Boolean {
        return target == scrollView
    }

    /**
     * 处理NestedScrollView的吸附效果
     */
    private fun handleScrollViewSnapEffect(child: View) {
        snapToTarget(child)
    }

    /**
     * 处理ViewPager的吸附效果
     */
    private fun handleViewPagerSnapEffect(child: View, type: Int) {
        // At the end of a pager fling, a container past maxOffset stays put in the channel region.
        if (currentOffset < maxOffset && type == ViewCompat.TYPE_NON_TOUCH) {
            return
        }
        snapToTarget(child)
    }

    /**
     * 吸附
     */
    private fun snapToTarget(child: View) {
        // Offsets at or past maxOffset are never snapped.
        if (currentOffset <= maxOffset) return

        var targetOffset = maxOffset
        // By default the container snaps up to maxOffset, or down to 0 when within snapOffset of
        // 0. For example, with snapOffset 100, -60 snaps to 0 and -300 snaps to -500.
        if (currentOffset >= -snapOffset) {
            targetOffset = minOffset
        }

        val currentProgress = abs(totalDy)
        DkLogUtils.log(TAG, "吸附判断: currentProgress = $currentProgress, snapOffset = $snapOffset, targetOffset = $targetOffset")

        // A gesture whose net travel exceeds snapOffset overrides the position rule. With the last
        // dy negative it snaps to 0, otherwise to maxOffset; e.g. at -300 with totalDy -250 the
        // target is 0.
        if (currentProgress > snapOffset) {
            targetOffset = if (scrollDirection < 0) minOffset else maxOffset
        }

        if (targetOffset != currentOffset) {
            DkLogUtils.log(TAG, "吸附到: targetOffset = $targetOffset")
            animateTopContainerToOffset(targetOffset)
        }
    }

    /**
     * 方法:判断ViewPager内容是否在顶部
     */
    private fun isViewPagerContentAtTop(viewPager: ViewPager2, target: View): Boolean {
        return try {
            // 首先检查当前目标视图是否还能向上滚动
            if (target.canScrollVertically(-1)) {
                // The target itself can still scroll up, so the content is not at its top.
                return false
            }
            
            // 检查ViewPager内的RecyclerView
            val recyclerView = findViewPagerRecyclerView(viewPager)
            // Takes the first RecyclerView found depth-first below the current page.
            if (recyclerView != null && recyclerView.canScrollVertically(-1)) {
                return false
            }
            
            // 最后检查ViewPager本身
            !viewPager.canScrollVertically(-1)
        } catch (e: Exception) {
            // Any failure counts as not at top, which blocks moves and flings that need the top.
            e.printStackTrace()
            false
        }
    }

    /**
     * 方法:递归查找ViewPager中的RecyclerView
     */
    private fun findViewPagerRecyclerView(viewPager: ViewPager2): RecyclerView? {
        // Looks for the first direct child of the ViewPager2 that is a RecyclerView.
        val pagerList = (0 until viewPager.childCount)
            .map { viewPager.getChildAt(it) }
            .firstOrNull { it is RecyclerView } as? RecyclerView ?: return null
        // Looks up the current page by adapter position. The result is null when that page has no
        // laid-out view.
        val page = pagerList.layoutManager?.findViewByPosition(viewPager.currentItem) ?: return null
        return findRecyclerViewInChildren(page)
    }

    /**
     * 递归查找RecyclerView
     */
    private fun findRecyclerViewInChildren(view: View): RecyclerView? {
        // Returns the page itself when it is a RecyclerView; otherwise searches its children
        // depth-first, in child order.
        if (view is RecyclerView) {
            return view
        }

        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                val result = findRecyclerViewInChildren(child)
                if (result != null) {
                    return result
                }
            }
        }
        return null
    }

    /**
     * 方法:移动顶部容器
     */
    private fun moveContainer(deltaY: Int, consumed: IntArray) {
        val topContainer = this.topContainer ?: return
        
        // Keeps the offset within channelLayoutOffset..minOffset. For example, at -480 with floor
        // -520, a dy of 60 asks for -540, gets -520, and changes by -40.
        val newOffset = (currentOffset + deltaY).coerceIn(channelLayoutOffset, minOffset)
        val actualOffsetChange = newOffset - currentOffset
        
        if (actualOffsetChange != 0) {
            topContainer.translationY = newOffset.toFloat()
            currentOffset = newOffset
            // Assigns rather than adds, so in the example above 40 of the 60 dy is consumed and 20
            // goes back to the content.
            consumed[1] = -actualOffsetChange // 记录实际消耗的滚动量
        }
        
        // Called even when the clamp left the offset unchanged, so the listener can get the same
        // status repeatedly.
        updateStatus()
    }

    /**
     * 方法:动画移动顶部容器
     */
    private fun animateTopContainerToOffset(targetOffset: Int) {
        this.topContainer ?: return
        
        // Cancels any previous animation so two animators do not write translationY at once.
        offsetAnimator?.cancel()
        val animator = ValueAnimator.ofFloat(currentOffset.toFloat(), targetOffset.toFloat())
        offsetAnimator = animator
        animator.duration = 300 // 动画持续时间
        animator.interpolator = DecelerateInterpolator()
        animator.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            topContainer?.translationY = value
            // Frames between the ends are truncated toward 0. The last frame sets the exact
            // target, because the Int endpoints convert to Float exactly.
            currentOffset = value.toInt()
            updateStatus()
        }
        animator.start()
    }
}
