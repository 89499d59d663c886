/*
 * Shows a list of sort options and reports the one the user picks. populate rebuilds one row per
 * DynamicSortItem, highlights the row whose order_type matches the given selection, and sizes the
 * root to fit. A row tap notifies SelectSortListener only when the order type changes, and the
 * popup closes either way. The init block sits after all fields so their initializers do not
 * overwrite the views set by initView.
 */
package com.galrodex.zaldador.widget.popup

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.galrodex.zaldador.R
import com.galrodex.model.bean.DynamicSortItem
import com.galrodex.mvvm.util.ZHScreenUtils

class DynamicSortPw(context: Context) : PopupWindow(context) {
    var view: View? = null
    var rootLayout: LinearLayout? = null
    var contentLayout: LinearLayout? = null
    private var selectSortListener: SelectSortListener? = null
    /**
     * Keeps its previous value when populate receives a type that no item has.
     */
    var selectedOrderType = 0
    var sortItems: ArrayList<DynamicSortItem>? = null

    /**
     * Selecting the already active order closes the popup without a callback.
     */
    private fun onItemClick(sortItem: DynamicSortItem, view: View) {
        if (selectedOrderType != sortItem.order_type) {
            selectedOrderType = sortItem.order_type
            selectSortListener?.onSortSelected(sortItem)
        }
        dismiss()
    }

    interface SelectSortListener {
        fun onSortSelected(sortItem: DynamicSortItem)
    }

    fun initView(context: Context) {
        val inflater = LayoutInflater.from(context)
        view = inflater.inflate(R.layout.popup_dynamic_sort, null)
        contentView = view
        setBackgroundDrawable(ColorDrawable())
        isFocusable = true
        isOutsideTouchable = true
        rootLayout = view?.findViewById(R.id.ll_root)
        contentLayout = view?.findViewById(R.id.ll_content)
    }

    /**
     * Returns 0 before the root has been measured or when it was not found.
     */
    fun getRootHeight(): Int {
        return rootLayout?.measuredHeight?:0
    }

    fun setSelectSortListener(selectSortListener: SelectSortListener) {
        this.selectSortListener = selectSortListener
    }

    init {
        initView(context)
    }

    /**
     * Removes earlier rows first, so calling this again replaces the list instead of appending to
     * it.
     */
    fun populate(sortItems: ArrayList<DynamicSortItem>, selectedOrderType: Int) {
        this.sortItems = sortItems
        contentLayout?.removeAllViews()
        for (sortItem in sortItems) {
            val itemView = LayoutInflater.from(contentLayout?.context)
                .inflate(R.layout.popup_dynamic_sort_item, null)
            val llItem = itemView.findViewById<LinearLayout>(R.id.ll_item)
            val tvName = itemView.findViewById<TextView>(R.id.tv_name)
            tvName.text = sortItem.order_type_name
            if (selectedOrderType == sortItem.order_type) {
                this.selectedOrderType = selectedOrderType
                tvName.setTextColor(tvName.context.getColor(R.color.main_color))
            } else {
                tvName.setTextColor(tvName.context.getColor(R.color.txt_main))
            }
            llItem.setOnClickListener { view -> onItemClick(sortItem, view) }
            contentLayout?.addView(itemView)
        }

        // Height in dp is 40 per row plus 28 of padding: 3 items give 3×40+18+10 = 148 dp,
        // converted to pixels.
        rootLayout?.layoutParams?.apply {
            height = ZHScreenUtils.dpToPx(
                sortItems.size * 40f + 18f + 10f
            )
        }
    }
}
