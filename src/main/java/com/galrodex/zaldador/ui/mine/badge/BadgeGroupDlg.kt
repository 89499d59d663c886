/*
 * Shows a detail dialog for a single badge or a whole badge group, sized from the screen, with a
 * wear button and a cancel button. initViews binds the views, calls resetDialogSize, and then
 * fills the views. With no group it shows the badge's icon, description and name. With a group it
 * hides the blank spacer and lists every level through BadgeUpgradeAdapter, highlighting the level
 * from getHighestUnlockedLevel. The wear button only calls onWearCallback, so the caller decides
 * what wearing does.
 */
package com.galrodex.zaldador.ui.mine.badge

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.getFragmentColor
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.util.DodScreenUtil
import com.galrodex.zaldador.widget.rvDecoration.LinearItemDecoration
import com.galrodex.model.bean.BadgeV2
import com.galrodex.model.bean.BadgeV2Group
import com.galrodex.mvvm.ext.view.gone
import com.galrodex.mvvm.ext.view.visible
import com.galrodex.mvvm.im.BaseDialogNotFullScreenFragment
import com.galrodex.mvvm.util.ZHScreenUtils

class BadgeGroupDlg(private val badge: BadgeV2 = BadgeV2(sort_order = 0),
                    private val badgesGroup: BadgeV2Group? = null) : BaseDialogNotFullScreenFragment() {


    private var llDialog: ConstraintLayout? = null
    private var rvBadge: RecyclerView? = null
    private var dialogWidth: Int = 0

    /**
     * Uses the group's highestUnlockedLevel when present. Otherwise it takes the largest
     * badge_level among levels whose is_unlocked is true, or 0 when there is no group, no levels
     * or nothing unlocked. For example, unlocked levels 1 and 3 with level 5 locked give 3.
     */
    private fun getHighestUnlockedLevel(): Int {
        badgesGroup?.highestUnlockedLevel?.let {
            return it.toInt()
        }

        // 如果 highestUnlockedLevel 为空，则计算已解锁等级中的最大值
        var highest = 0
        badgesGroup?.levels?.forEach {
            if (it.is_unlocked == true && it.badge_level > highest) {
                highest = it.badge_level
            }
        }
        return highest
    }

    override fun getLayoutId(): Int {
        return R.layout.dlg_badge_group_detail
    }

    @SuppressLint("SetTextI18n")
    override fun initViews(v: View) {
        llDialog = v.findViewById(R.id.ll_dialog)
        val tvSure = v.findViewById<TextView>(R.id.tv_sure)
        val tvCancel = v.findViewById<TextView>(R.id.tv_cancel)
        val tvName = v.findViewById<TextView>(R.id.tv_name)
        val tvExpire = v.findViewById<TextView>(R.id.tv_expire)
        rvBadge = v.findViewById(R.id.rv_badges)
        val ivBadge = v.findViewById<ImageView>(R.id.iv_badge)
        val tvBadge = v.findViewById<TextView>(R.id.tv_badge)
        val vBlank = v.findViewById<View>(R.id.v_blank)

        // Must run after llDialog and rvBadge are bound, because it reads their layout params;
        // while they are still null nothing is resized.
        resetDialogSize()
        // The labels follow whether this badge is the one currently worn: close plus the worn
        // label, or cancel plus the wear label.
        if (badge.current) {
            tvCancel.text = context?.getString(R.string.close)
            tvSure.text = context?.getString(R.string.wear_badge_ed)
        } else {
            tvCancel.text = context?.getString(R.string.cancel)
            tvSure.text = context?.getString(R.string.wear_badge)
        }
        // The expiry text always comes from badge, even when a group is shown.
        tvExpire.text = getString(R.string.expire_at, badge.expiration)
        if (badgesGroup == null) {
            vBlank.visible()
            rvBadge?.gone()
            loadImage(badge.icon, ivBadge)
            tvBadge.text = badge.description
            tvName.text = badge.name
        } else {
            vBlank.gone()
            rvBadge?.visible()
            tvName.text = badgesGroup?.groupName
            rvBadge?.apply {
                val adapter = BadgeUpgradeAdapter()
                // When levels is null the adapter keeps its empty list, and the highlight level
                // below falls back to 0.
                badgesGroup?.levels?.let { adapter.setNewInstance(it) }
                adapter.highestUnlockedLevel = getHighestUnlockedLevel()
                addItemDecoration(
                    LinearItemDecoration(
                        requireContext(),
                        RecyclerView.VERTICAL,
                        ZHScreenUtils.instance.dpToPx(-8F),
                        getFragmentColor(R.color.transparent)
                    )
                )
                this.adapter = adapter
            }
        }

        // The callback is read at click time, so it can be assigned after the dialog is shown.
        // While it is null the click does nothing and the dialog stays open.
        tvSure.setOnClickListener {
            onWearCallback?.invoke()
        }

        tvCancel.setOnClickListener { dismiss() }
    }

    private fun resetDialogSize() {
        try {
            val pm = llDialog?.layoutParams
            if (dialogWidth == 0) {
                // The width is computed once and cached in dialogWidth as 7/8 of the screen width;
                // for example, 1080 px gives 945.
                dialogWidth = DodScreenUtil.getScreenWidth(requireContext()) * 7 / 8
            }
            pm?.width = dialogWidth
            llDialog?.layoutParams = pm
            val pm2 = rvBadge?.layoutParams as? ConstraintLayout.LayoutParams
            // Caps the list at 68% of the screen height, for example 2400 px gives 1632. This
            // applies only when rvBadge's params are ConstraintLayout params.
            pm2?.matchConstraintMaxHeight = (DodScreenUtil.getScreenHeight(requireContext())*0.68F).toInt()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Invoked by the wear button; it is null unless the host assigns it.
     */
    var onWearCallback:(() -> Unit)? = null
}
