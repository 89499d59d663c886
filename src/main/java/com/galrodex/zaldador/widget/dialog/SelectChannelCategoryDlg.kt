/*
 * Shows a dialog listing channel categories that the caller supplies through setData. A category
 * can be marked through setSelectedId, and taps are reported through an OnCategoryClickListener.
 * The adapter is built over the same mCategoryList instance the dialog edits, so every update
 * changes that list in place and then notifies the adapter. Because the notify calls are
 * null-safe, data can be set before or after the views exist.
 */
package com.galrodex.zaldador.widget.dialog

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ui.adapter.SelectChannelCategoryDlgAdapter
import com.galrodex.zaldador.widget.RecycleViewDivider
import com.galrodex.model.bean.CategoryV1
import com.galrodex.mvvm.im.BaseDialogNotFullScreenFragment

class SelectChannelCategoryDlg : BaseDialogNotFullScreenFragment() {
    private var mOnCategoryClickListener: OnCategoryClickListener? = null

    private var rvContent: RecyclerView? = null

    private var mCategoryAdapter: SelectChannelCategoryDlgAdapter? = null
    /**
     * Shared by reference with the adapter. It must be cleared and refilled, never reassigned, or
     * the adapter would keep showing the old list.
     */
    private val mCategoryList = ArrayList<CategoryV1>()
    override fun getLayoutId(): Int {
        return R.layout.dlg_select_channel_category
    }

    override fun initViews(v: View?) {
        val rvContent = v?.findViewById<RecyclerView>(R.id.rv_content)
        tvTitle = v?.findViewById(R.id.tv_dlg_title)
        dividerTitle = v?.findViewById(R.id.v_title_divider)
        this.rvContent = rvContent
        rvContent?.layoutManager = LinearLayoutManager(context)
        mCategoryAdapter = SelectChannelCategoryDlgAdapter(mCategoryList)
        val recycleViewDivider = RecycleViewDivider(
            requireContext(),
            LinearLayoutManager.HORIZONTAL,
            R.drawable.divider_e7e7e7_padding16
        )
        rvContent?.addItemDecoration(recycleViewDivider)
        rvContent?.adapter = mCategoryAdapter
        // The position indexes mCategoryList directly, which relies on the adapter showing this
        // same list in the same order.
        mCategoryAdapter?.setOnItemClickListener { _, _, position ->
            mOnCategoryClickListener?.onCategoryClick(
                position,
                mCategoryList[position]
            )
        }
    }

    fun setData(categories: ArrayList<CategoryV1>) {
        mCategoryList.clear()
        mCategoryList.addAll(categories)
        mCategoryAdapter?.notifyDataSetChanged()
    }

    interface OnCategoryClickListener {
        fun onCategoryClick(position: Int, category: CategoryV1)
    }

    fun setOnCategoryClickListener(listener: OnCategoryClickListener) {
        mOnCategoryClickListener = listener
    }

    /**
     * Marks only the categories whose id equals selectedId and unmarks the rest. For ids "a" and
     * "b" with selectedId "b", the flags become false and true. An unmatched id clears every mark.
     */
    fun setSelectedId(selectedId: String) {
        for (category in mCategoryList) {
            category.localSelected = category.id == selectedId
        }
        mCategoryAdapter?.notifyDataSetChanged()
    }

    private var tvTitle: TextView? = null
    private var dividerTitle: View? = null
}
