/*
 * Shows a list of strings in a dialog with a cancel button and forwards taps to an
 * OnCommonListDlgListener. initViews builds a vertical RecyclerView with a divider and an adapter
 * created from mContentList. setData replaces that list, and item taps look up their string by
 * position in the same list. Neither a tap nor cancel dismisses the dialog here.
 */
package com.galrodex.zaldador.widget.dialog

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ui.adapter.CommonListDlgAdapter
import com.galrodex.zaldador.widget.RecycleViewDivider
import com.galrodex.mvvm.im.BaseDialogNotFullScreenFragment

/**
 *  通用列表弹窗
 */
class CommonListDlg : BaseDialogNotFullScreenFragment() {
    private var rvContent: RecyclerView? = null
    private var tvCancel: TextView? = null
    private var mOnCommonListDlgListener: OnCommonListDlgListener? = null
    /**
     * Not read by this class; callers can store any value here and read it back later.
     */
    var attribute: Any? = null // 保存自定义属性值
    private val mContentList = arrayListOf<String>()
    private var mContentAdapter: CommonListDlgAdapter? = null
    val adapter: CommonListDlgAdapter? get() = mContentAdapter

    override fun getLayoutId(): Int {
        return R.layout.dlg_common_list
    }

    override fun initViews(v: View?) {
        rvContent = v?.findViewById(R.id.rv_content)
        tvCancel = v?.findViewById(R.id.tv_cancel)

        rvContent?.layoutManager = LinearLayoutManager(context)
        mContentAdapter = CommonListDlgAdapter(mContentList)
        val decoration = RecycleViewDivider(
            requireContext(),
            LinearLayoutManager.HORIZONTAL,
            R.drawable.divider_e7e7e7_padding16
        )
        rvContent?.addItemDecoration(decoration)
        rvContent?.adapter = mContentAdapter
        tvCancel?.setOnClickListener {
            mOnCommonListDlgListener?.onCancel()
        }
        // The position indexes mContentList directly: tapping the third row reports position 2 and
        // the third string.
        mContentAdapter?.setOnItemClickListener { _, _, position ->
            mOnCommonListDlgListener?.onItemClick(position, mContentList[position])
        }
    }

    fun setData(list: List<String>) {
        mContentList.clear()
        mContentList.addAll(list)
        // Before initViews the adapter is null, so the list is filled without a refresh.
        mContentAdapter?.notifyDataSetChanged()
    }

    fun setOnCommonListDlgListener(listener: OnCommonListDlgListener) {
        mOnCommonListDlgListener = listener
    }

    interface OnCommonListDlgListener {
        fun onItemClick(position: Int, item: String)
        fun onCancel()
    }
}
