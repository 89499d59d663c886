/*
 * Selectable link-type row that reads its starting state, label and two icon resources from XML
 * attributes, then inflates its data-binding layout into itself. setViewSelected redraws the
 * checkmark, background, text colour and left icon from a single flag. mIsSelected is read only in
 * init and is not updated by setViewSelected.
 */
package com.galrodex.zaldador.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.galrodex.zaldador.R
import com.galrodex.zaldador.databinding.ViewLinkTypeBinding
import com.galrodex.zaldador.ext.setLeftDrawable
import com.galrodex.mvvm.ext.view.showIf

class LinkTypeView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {
    var mBinding: ViewLinkTypeBinding? = null
    var mIsSelected = false
    var mDefaultString = ""
    var mSelectedPic : Int = 0
    var mUnSelectedPic : Int = 0

    init {
        // The selected flag and both icons are read by raw index, while the text uses its named
        // styleable constant; icons default to 0 when the attribute is missing.
        val array = context.obtainStyledAttributes(attributeSet, R.styleable.LinkTypeView)
        mIsSelected = array.getBoolean(0, false)
        mDefaultString = array.getString(R.styleable.LinkTypeView_lt_text) ?: ""
        mSelectedPic = array.getResourceId(1, 0)
        mUnSelectedPic = array.getResourceId(3, 0)
        array.recycle()
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflating with attachToRoot true adds the layout as a child of this view; it must run
        // before setViewSelected, which uses the binding.
        mBinding = DataBindingUtil.inflate(layoutInflater, R.layout.view_link_type, this, true)
        setViewSelected(mIsSelected)
    }

    fun setViewSelected(isSelected: Boolean) {
        mBinding?.ivUrlSelected?.showIf(isSelected)
        mBinding?.clUrlLayout?.setBackgroundResource(if (isSelected) R.drawable.dod_rect_c4_blue_p10 else R.drawable.rect_c4_f3f5f8)
        mBinding?.tvUrl?.setTextColor(if (isSelected) context.getColor(R.color.dk_blue) else context.getColor(R.color.txt_main))
        // The label is reset to the XML text on every call, so text set elsewhere on tvUrl is
        // replaced whenever the selection changes.
        mBinding?.tvUrl?.text = mDefaultString
        mBinding?.tvUrl?.setLeftDrawable(if (isSelected) mSelectedPic else mUnSelectedPic)
    }

}
