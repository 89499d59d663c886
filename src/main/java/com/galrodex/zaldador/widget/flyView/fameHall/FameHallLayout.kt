/*
 * Provides the banner view for one fame-hall item. It inflates its layout into itself when
 * constructed, and bind fills in the message and the go-watch click action. FameHallController
 * creates one per queued item and animates its horizontal position.
 */
package com.galrodex.zaldador.widget.flyView.fameHall

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.galrodex.zaldador.R
import com.galrodex.zaldador.databinding.ViewFameHallBinding
import com.galrodex.model.bean.mqtt.FameHallFlyBean
import com.galrodex.mvvm.ext.util.layoutInflater

class FameHallLayout : FrameLayout {
    lateinit var mBinding: ViewFameHallBinding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Passing this with true attaches the inflated layout as the frame's child, so mBinding is
        // ready before bind is called.
        mBinding = DataBindingUtil.inflate(
            context.layoutInflater!!,
            R.layout.view_fame_hall,
            this,
            true
        )
    }

    fun bind(data: FameHallFlyBean, goWatch: ((FameHallFlyBean) -> Unit)?) {
        mBinding.tvContent.text = data.msg
        // The listener captures this item, so a click always reports the bound item. A null
        // goWatch makes the click do nothing.
        mBinding.ivGoWatch.setOnClickListener {
            goWatch?.invoke(data)
        }

    }
}
