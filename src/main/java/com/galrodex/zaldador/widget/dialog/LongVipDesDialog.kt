/*
 * Shows VIP level descriptions in a two-column grid built from DodConfig.extraMap, plus a button
 * that opens GApp.vipUrl. Each map entry becomes one LongVipDesBean. The list is sorted
 * numerically by level before it goes to the adapter. Tapping the button notifies mJumpOtherPage,
 * opens the link and dismisses. Tapping the root view only dismisses.
 */
package com.galrodex.zaldador.widget.dialog

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.zaldador.utilslib.DodConfig
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.openCommonLinkWithDefaults
import com.galrodex.zaldador.ui.mine.LongVipDesAdapter
import com.galrodex.zaldador.widget.rvDecoration.GridDividerItemDecoration
import com.galrodex.model.bean.LongVipDesBean
import com.galrodex.mvvm.ext.view.visible
import com.galrodex.mvvm.im.BaseDialogNotFullScreenFragment

class LongVipDesDialog @JvmOverloads constructor(previousPageData: String? = "") :
    BaseDialogNotFullScreenFragment() {
    private var mPreviousPageData: String?

    init {
        mPreviousPageData = previousPageData
    }

    override fun getLayoutId(): Int {
        return R.layout.dlg_long_vip_des
    }

    override fun initViews(v: View?) {
        // The non-null assertion throws if the base class passes a null view.
        val tvGoVip = v!!.findViewById<TextView>(R.id.tv_go_vip)
        val rvLevels = v.findViewById<RecyclerView>(R.id.rv_levels)
        val levelsAdapter = LongVipDesAdapter()
        rvLevels.layoutManager = GridLayoutManager(rvLevels.context, 2)
        // The check stops a second divider from being added if initViews runs again on the same
        // RecyclerView.
        if (rvLevels.itemDecorationCount == 0) {
            rvLevels.addItemDecoration(
                GridDividerItemDecoration(
                    2,
                    ConvertUtils.dp2px(1f),
                    rvLevels.context.getColor(R.color.bg_main)
                )
            )
        }
        rvLevels.adapter = levelsAdapter
        val map = DodConfig.extraMap
        val list = ArrayList<LongVipDesBean>()
        map.entries.forEach {
            list.add(LongVipDesBean(it.key, it.value))
        }
        // Sorting by numeric value puts "2" before "10", which a string sort would not. toInt
        // throws if a level is not integer text.
        levelsAdapter.setList(list.sortedBy { it.level.toInt() })
        if (TextUtils.isEmpty(GApp.vipUrl)) {
            // INVISIBLE hides the button but keeps its space in the layout when no VIP URL is set.
            tvGoVip.visibility = View.INVISIBLE
        } else {
            tvGoVip.visible()
        }
        tvGoVip?.setOnClickListener {
            mJumpOtherPage?.invoke(true)
            this@LongVipDesDialog.openCommonLinkWithDefaults(GApp.vipUrl)
            dismiss()
        }
        // Taps on the root outside child views that handle their own clicks close the dialog.
        v.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Set by the caller and invoked with true just before the VIP link opens.
     */
    var mJumpOtherPage: ((Boolean) -> Unit)? = null
}
