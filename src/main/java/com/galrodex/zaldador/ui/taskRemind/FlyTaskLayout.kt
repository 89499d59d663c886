/*
 * Shows a task-reminder card that shows either a progress row or a finished row with a reward and
 * a claim button. Removal is handed to an OnRemoveViewListener, which is called either from the
 * claim click or from a delayed main-thread runnable posted by scheduleDismiss. release() cancels
 * pending runnables and drops the handler and listener, so no later removal request fires.
 */
package com.galrodex.zaldador.ui.taskRemind

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.galrodex.zaldador.R
import com.galrodex.zaldador.databinding.ItemTaskRemindBinding
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.model.bean.mqtt.TaskRemindBean
import com.galrodex.mvvm.ext.view.hide
import com.galrodex.mvvm.ext.view.show

class FlyTaskLayout @JvmOverloads constructor(
    val mContext: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(mContext, attrs) {

    /**
     * Milliseconds before the scheduled dismissal asks the listener to remove this card.
     */
    private val dismissDelay = 3000L
    /**
     * Nullable so release() can drop it; after that, scheduleDismiss posts nothing.
     */
    private var handler: Handler? = Handler(Looper.getMainLooper())

    private var removeListener: OnRemoveViewListener? = null
    private lateinit var mBinding: ItemTaskRemindBinding

    init {
        inflateBinding()
    }

    fun release() {
        handler?.removeCallbacksAndMessages(null)
        handler = null
        removeListener = null
    }

    private fun inflateBinding() {
        // attachToRoot is true, so the layout becomes this view's child and mBinding is ready
        // before any setter runs.
        mBinding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(context),
            R.layout.item_task_remind,
            this,
            true
        ) as ItemTaskRemindBinding
    }

    interface OnRemoveViewListener {
        fun onRemoved(view: FlyTaskLayout?)
    }

    fun setTaskRemindContent(taskRemind: TaskRemindBean?, getFun: (() -> Unit)?) {
        taskRemind?.let { bean ->
            mBinding.flTask.setOnClickListener {
            }
            // Null counts are treated as 0, so completed 2 of total 5 shows the progress row
            // "(2/5)", while both null gives 0 < 0, which is false, and shows the finished row.
            if ((bean.completed_count ?: 0) < (bean.total_count ?: 0)) {
                mBinding.llUnfinished.show()
                mBinding.llFinished.hide()
                mBinding.tvNameUnfinished.text = bean.desc
                mBinding.tvSchedule.text =
                    "(${bean.completed_count ?: 0}/${bean.total_count ?: 0})"
            } else {
                mBinding.llUnfinished.hide()
                mBinding.llFinished.show()
                mBinding.tvNameFinished.text = bean.desc
                // Only the first reward is shown; with no rewards, the reward views keep their
                // layout visibility.
                bean.rewards?.getOrNull(0)?.let {
                    mBinding.ivReward.show()
                    mBinding.tvReward.show()
                    it.image.loadImage(mBinding.ivReward)
                    mBinding.tvReward.text = it.value
                }
                mBinding.tvGoGet.setOnClickListener {
                    // The removal request is made before the claim callback runs.
                    removeListener?.onRemoved(this)
                    getFun?.invoke()
                }
            }
        }
    }

    fun scheduleDismiss() {
        // The listener is read when the runnable fires, so a listener set after this call is still
        // used.
        val dismissRunnable = Runnable {
            removeListener?.onRemoved(this)
        }
        handler?.postDelayed(dismissRunnable, dismissDelay)
    }

    fun setOnRemoveViewListener(listener: OnRemoveViewListener?) {
        removeListener = listener
    }
}
