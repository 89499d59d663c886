/*
 * Bottom sheet that lets the user pick a publish type from up to four fixed slots. setData has to
 * run before the view is created, because onViewCreated reads the stored list once and fills the
 * slots in order. For each used slot it shows the slot and the divider before it, sets its icon
 * and label through setItemRes, and wires its tap to report the type value. The side spacers get
 * narrower when more than two slots are used.
 */
package com.galrodex.zaldador.widget.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import com.galrodex.zaldador.R
import com.galrodex.zaldador.databinding.DlgPublishTypeBinding
import com.galrodex.zaldador.widget.textView.MediumTv
import com.galrodex.model.bean.PublishCircleChannelType
import com.galrodex.mvvm.ext.view.visible
import com.galrodex.mvvm.util.ZHScreenUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class PublishTypeDlg : BottomSheetDialogFragment() {
    companion object {

        fun newInstance(): PublishTypeDlg {
            return PublishTypeDlg()
        }
    }

    private var mListener: SelectPublishListener? = null
    private var mList = ArrayList<Int>()
    private lateinit var mBinding: DlgPublishTypeBinding

    /**
     * A value that matches none of the three types leaves the slot's icon and label as the layout
     * defined them.
     */
    private fun setItemRes(item: Int, iv: AppCompatImageView?, tv: MediumTv?) {
        when (item) {
            PublishCircleChannelType.DEFAULT.value -> {
                iv?.setImageResource(R.drawable.ic_publish_dynamic)
                tv?.setText(R.string.dynamic)
            }
            PublishCircleChannelType.PUBLISH_TYPE_VIDEO.value -> {
                iv?.setImageResource(R.drawable.ic_publish_video)
                tv?.setText(R.string.videos)
            }
            PublishCircleChannelType.PUBLISH_TYPE_ASK_QUESTION.value -> {
                iv?.setImageResource(R.drawable.ic_publish_ask)
                tv?.setText(R.string.ask_question)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dlg_publish_type, container, false)
        // Lets the binding observe lifecycle-aware data while this fragment is alive.
        mBinding.lifecycleOwner = this
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.parent as? View)?.setBackgroundColor(Color.TRANSPARENT)
        // The first slot has no divider before it; each later slot also reveals the divider that
        // separates it from the previous one. A tap only reports the type, and this code does not
        // dismiss the sheet.
        mList.getOrNull(0)?.let {
            mBinding.ll1.visible()
            setItemRes(it, mBinding.iv1, mBinding.tv1)
            mBinding.ll1.setOnClickListener { _ ->
                mListener?.onTypeSelected(it)
            }
        }
        mList.getOrNull(1)?.let {
            mBinding.v1.visible()
            mBinding.ll2.visible()
            setItemRes(it, mBinding.iv2, mBinding.tv2)
            mBinding.ll2.setOnClickListener { _ ->
                mListener?.onTypeSelected(it)
            }
        }
        mList.getOrNull(2)?.let {
            mBinding.v2.visible()
            mBinding.ll3.visible()
            setItemRes(it, mBinding.iv3, mBinding.tv3)
            mBinding.ll3.setOnClickListener { _ ->
                mListener?.onTypeSelected(it)
            }
        }
        // Values beyond the fourth item in the list get no slot.
        mList.getOrNull(3)?.let {
            mBinding.v3.visible()
            mBinding.ll4.visible()
            setItemRes(it, mBinding.iv4, mBinding.tv4)
            mBinding.ll4.setOnClickListener { _ ->
                mListener?.onTypeSelected(it)
            }
        }
        // For example, three or four types give 32 dp on each side, while one or two give 80 dp.
        val space = ZHScreenUtils.instance.dpToPx(if (mList.size > 2) 32f else 80f)
        mBinding.vLeft.layoutParams.width = space
        mBinding.vRight.layoutParams.width = space
    }

    /**
     * A null or empty list is ignored and the previous contents stay. Otherwise the elements are
     * copied, so later changes to the caller's list don't show here.
     */
    fun setData(list: ArrayList<Int>?) {
        if (list.isNullOrEmpty()) return
        mList.clear()
        mList.addAll(list)
    }

    fun setSelectPublishListener(listener: SelectPublishListener) {
        mListener = listener

    }
    /**
     * Receives the chosen type's value exactly as it was passed to setData.
     */
    interface SelectPublishListener {
        fun onTypeSelected(item: Int)
    }

}
