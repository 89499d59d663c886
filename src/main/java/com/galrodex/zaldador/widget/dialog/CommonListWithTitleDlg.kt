/*
 * Shows a bottom sheet with an optional title and a scrollable list of strings, and reports item
 * taps and cancel to a listener. newInstance stores the title text and color in the fragment
 * arguments, and onViewCreated reads them back. onViewCreated also builds the adapter over the
 * fragment's own list. setData refills that same list in place, so the adapter sees new items
 * without being rebuilt. setCancelTv needs the binding, so it only has an effect after
 * onCreateView has run.
 */
package com.galrodex.zaldador.widget.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.galrodex.zaldador.R
import com.galrodex.zaldador.databinding.FragmentCommonListWithTitleDialogBinding
import com.galrodex.zaldador.ext.getFragmentColor
import com.galrodex.zaldador.ui.adapter.CommonListDlgAdapter
import com.galrodex.zaldador.widget.RecycleViewDivider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class CommonListWithTitleDlg: BottomSheetDialogFragment() {

    companion object {
        private const val ARG_TITLE_STRING = "arg_title_string"
        private const val ARG_TITLE_COLOR = "arg_title_color"

        fun newInstance(titleStr: String?=null, titleColor: Int? = null): CommonListWithTitleDlg {
            val dlg = CommonListWithTitleDlg()
            val bundle = Bundle()
            bundle.putString(ARG_TITLE_STRING, titleStr)
            // The color is stored only when one is given; otherwise onViewCreated falls back to
            // the txt_main color.
            if (titleColor != null) bundle.putInt(ARG_TITLE_COLOR, titleColor)
            dlg.arguments = bundle
            return dlg
        }
    }

    lateinit var mDataBinding : FragmentCommonListWithTitleDialogBinding

    private var mOnCommonListDlgListener : OnCommonListDlgListener?=null
    fun setOnCommonListDlgListener(listener: OnCommonListDlgListener){
        mOnCommonListDlgListener = listener
    }

    private var mContentAdapter : CommonListDlgAdapter?=null
    fun getAdapter() : CommonListDlgAdapter?= mContentAdapter

    /**
     * The adapter holds this same list instance, so it is changed in place and never reassigned.
     */
    private var mContentList = ArrayList<String>()

    private var mTitleStr: String?=null
    private var mTitleColor: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mDataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_common_list_with_title_dialog, container, false
        )

        mDataBinding.lifecycleOwner = this
        return mDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing title becomes an empty string, and the blank check below then hides both the
        // title and its divider.
        mTitleStr = arguments?.getString(ARG_TITLE_STRING)?:""
        mTitleColor = arguments?.getInt(ARG_TITLE_COLOR,getFragmentColor(R.color.txt_main))?:getFragmentColor(R.color.txt_main)

        (view.parent as? View)?.setBackgroundColor(Color.TRANSPARENT)

        if (mTitleStr.isNullOrBlank()){
            mDataBinding.tvDlgTitle.visibility = View.GONE
            mDataBinding.vTitleDivider.visibility = View.GONE
        }else{
            mDataBinding.tvDlgTitle.text = mTitleStr
            mDataBinding.tvDlgTitle.visibility = View.VISIBLE
            mDataBinding.vTitleDivider.visibility = View.VISIBLE
        }
        mDataBinding.tvDlgTitle.setTextColor(mTitleColor)

        mDataBinding.rvContent.layoutManager = LinearLayoutManager(context)
        mContentAdapter = CommonListDlgAdapter(mContentList)
        val divider = RecycleViewDivider(requireContext(),LinearLayoutManager.HORIZONTAL,R.drawable.divider_e7e7e7_padding16)
        mDataBinding.rvContent.addItemDecoration(divider)
        mDataBinding.rvContent.adapter = mContentAdapter

        mDataBinding.tvCancel.setOnClickListener {
            mOnCommonListDlgListener?.onCancel()
        }

        // The position i indexes mContentList directly, so the listener gets the tapped string
        // along with its index.
        mContentAdapter?.setOnItemClickListener { _, _, i ->
            mOnCommonListDlgListener?.onItemClick(i,mContentList[i])
        }
    }

    fun setCancelTv(cancelStrRes:Int?=null, cancelTextColorRes:Int?=null){
        // Before onCreateView, the lateinit binding throws on access; the catch swallows that, and
        // the call then changes nothing.
        try {
            cancelStrRes?.let { mDataBinding.tvCancel.setText(it) }
            cancelTextColorRes?.let { mDataBinding.tvCancel.setTextColor(getFragmentColor(it)) }
        }catch (_:Exception){}
    }

    /**
     * If this is called before onViewCreated, the adapter is still null, but the list is filled
     * and shows once the adapter is built over it.
     */
    fun setData(list:List<String>){
        mContentList.clear()
        mContentList.addAll(list)
        mContentAdapter?.notifyDataSetChanged()
    }

    interface OnCommonListDlgListener{
        fun onCancel()
        fun onItemClick(position: Int, item: String)
    }
}
