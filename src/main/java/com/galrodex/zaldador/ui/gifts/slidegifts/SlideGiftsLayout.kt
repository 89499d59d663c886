/*
 * A gift banner row that inflates view_slide_gifts into itself through data binding and fills in
 * the avatar, nickname and message from a BarrageBean.
 */
package com.galrodex.zaldador.ui.gifts.slidegifts

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.galrodex.zaldador.R
import com.galrodex.zaldador.databinding.ViewSlideGiftsBinding
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.model.bean.BarrageBean
import com.galrodex.mvvm.ext.util.layoutInflater

class SlideGiftsLayout : FrameLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // All constructors end here, so mBinding is set before setData can run. The !! throws if
        // the context gives no inflater.
        val inflate = context.layoutInflater!!

        mBinding = DataBindingUtil.inflate(inflate, R.layout.view_slide_gifts, this, true)
    }

    lateinit var mBinding: ViewSlideGiftsBinding

    fun setData(data: BarrageBean) {
        loadImage(data.avatar, mBinding.ivAvatar)
        mBinding.txtUserName.text = data.nickname
        mBinding.txtContent.text = data.content
    }
}
