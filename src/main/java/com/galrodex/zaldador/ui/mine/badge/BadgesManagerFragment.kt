/*
 * Lets the user choose which owned badges to wear and in what order, then saves that choice. Owned
 * and worn badges come in as parcelable argument lists and, once the fragment is resumed, fill a
 * two-column owned grid and a draggable worn grid. Tapping wear or the remove icon moves a badge
 * between the two adapters and keeps each owned badge's current flag in step with the worn list.
 * Group badges first fetch their detail through the view model, and currentClickPosition carries
 * the tapped index to that result's observer. The title button sends the worn order, and a
 * successful save posts a user-info bus event and pops the fragment.
 */
package com.galrodex.zaldador.ui.mine.badge

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentBadgesManagerBinding
import com.galrodex.zaldador.ext.getFragmentColor
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.widget.rvDecoration.GridItemDecoration
import com.galrodex.zaldador.widget.textView.MediumTv
import com.galrodex.model.bean.BadgeSortBean
import com.galrodex.model.bean.BadgeV2
import com.galrodex.model.bean.SaveBadgesBean
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.ext.view.gone
import com.galrodex.viewmodel.MineViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.galrodex.zaldador.R

class BadgesManagerFragment : BaseFragment<MineViewModel, FragmentBadgesManagerBinding>() {

    /**
     * Filled from the fragment arguments in initData and later handed to the owned adapter.
     */
    val ownedList = ArrayList<BadgeV2>()


    /**
     * Filled from the fragment arguments in initData and later handed to the worn adapter.
     */
    val wornList = ArrayList<BadgeV2>()

    val badgeOwnedAdapter = BadgeOwnedAdapter()

    val badgeWearingAdapter = BadgeWearingAdapter()

    /**
     * Owned-adapter index of the last tapped group badge, read when badgeGroupResult arrives;
     * while it is -1, getItemOrNull returns null and no dialog opens.
     */
    var currentClickPosition = -1

    override fun layoutId(): Int {
        return R.layout.fragment_badges_manager
    }

    override fun initView(savedInstanceState: Bundle?) {

        mDatabind.titleLayout.tvTitleName.text = getFragmentString(R.string.badge_manage)
        mDatabind.titleLayout.ivTitleBack.setOnClickListener {
            popBackFragment()
        }

        mDatabind.titleLayout.btnOperate.visibility = View.VISIBLE
        mDatabind.titleLayout.btnOperate.setTextColor(getFragmentColor(R.color.white))
        mDatabind.titleLayout.btnOperate.setBackgroundResource(R.drawable.rect_c33_main)
        mDatabind.titleLayout.btnOperate.setOnClickListener {
            // Each sort value is a 1-based position in the worn adapter's current order, so worn
            // badges dragged into the order C, A, B are sent as C→1, A→2, B→3.
            val requestBody = SaveBadgesBean(CacheUtil.getUid(), ArrayList())
            badgeWearingAdapter.data.forEachIndexed { index, badgeV2 ->
                requestBody.wornBadges?.add(BadgeSortBean(badgeV2.badge_id, index + 1))
            }
            mViewModel.saveBadges(requestBody)
        }

        val rvBadgesWearing = mDatabind.rvBadgesWearing
        // A long press on the badge icon drags to reorder, and that order is what the title button
        // saves.
        badgeWearingAdapter.draggableModule.apply {
            isDragEnabled = true
            isDragOnLongPressEnabled = true
            toggleViewId = R.id.iv_badge
        }
        val tv = MediumTv(requireContext()).apply {
            height = ConvertUtils.dp2px(31f)
            textSize = 16f
            setTextColor(getFragmentColor(R.color.txt_secondary))
            text = getFragmentString(R.string.wearing_badge_empty_tips)
            gravity = Gravity.CENTER
        }
        // Shown in place of the worn grid whenever no badge is worn.
        badgeWearingAdapter.setEmptyView(tv)


        badgeWearingAdapter.addChildClickViewIds(R.id.iv_remove)
        badgeWearingAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.iv_remove) {
                // Hides the remove and badge icons in the tapped row before the item itself is
                // removed.
                view.gone()
                badgeWearingAdapter.getViewByPosition(position, R.id.iv_badge)?.gone()

                val badgeV2 = badgeWearingAdapter.getItemOrNull(position)

                // Un-wear the matching badge in the owned list before removing it here
                val ownedBadgeV2 = badgeOwnedAdapter.data.find { it.badge_id == badgeV2?.badge_id }
                // The owned badge is flipped only while it is still marked current, so a badge
                // with no owned match is simply dropped from the worn list.
                if (ownedBadgeV2 != null) {
                    val itemPosition = badgeOwnedAdapter.getItemPosition(ownedBadgeV2)
                    if (itemPosition >= 0 && ownedBadgeV2.current) {
                        badgeOwnedAdapter.toggleWearStatus(itemPosition)
                    }
                }

                badgeWearingAdapter.removeAt(position)
            }
        }
        rvBadgesWearing.adapter = badgeWearingAdapter
        rvBadgesWearing.addItemDecoration(GridItemDecoration(3, ConvertUtils.dp2px(10f), false))

        val rvBadgesOwned = mDatabind.rvBadgesOwned
        badgeOwnedAdapter.addChildClickViewIds(R.id.tv_wear)
        badgeOwnedAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.tv_wear) {
                val badge = badgeOwnedAdapter.getItem(position)
                // This guard stops a second tap on wear from adding the same badge to the worn
                // list twice.
                if (!badge.current) {
                    badgeWearingAdapter.addData(badge)
                    badge.current = true
                    badgeOwnedAdapter.setItemWearStatus(position, true)
                }
            }
        }

        badgeOwnedAdapter.setOnItemClickListener { _, view, position ->
            badgeOwnedAdapter.getItemOrNull(position)?.let {
                // Comparing with true makes a null flag count as a single badge.
                if (it.is_badge_group == true) {
                    currentClickPosition = position
                    mViewModel.getBadgeGroupDetail(it.badge_group_name)
                } else {
                    val dlg = BadgeGroupDlg(it)
                    dlg.onWearCallback = {
                        dlg.dismiss()
                        if (!it.current) {
                            badgeOwnedAdapter.toggleWearStatus(position)
                            badgeWearingAdapter.addData(it)
                        }
                    }
                    dlg.show(childFragmentManager, "BadgeGroupDlg")
                }
            }
        }

        rvBadgesOwned.adapter = badgeOwnedAdapter
        rvBadgesOwned.addItemDecoration(GridItemDecoration(2, ConvertUtils.dp2px(8.5f), false))
    }

    override fun initData() {
        arguments?.getParcelableArrayList<BadgeV2>("KEY_BADGES_OWNED")?.let {
            ownedList.addAll(it)
        }
        arguments?.getParcelableArrayList<BadgeV2>("KEY_BADGES_WORN")?.let {
            wornList.addAll(it)
        }

        // Waits until the fragment is resumed before the lists reach the adapters.
        lifecycleScope.launchWhenResumed {
            badgeWearingAdapter.setNewInstance(wornList)

            // Two badges per row; size the owned list to fit every row
            val list = ownedList
            // Rounds up, so 5 badges give 3 rows and a height of dp2px(528) + dp2px(17); with no
            // badges both terms are 0.
            val rowCount = (list.size + 1) / 2
            val height = ConvertUtils.dp2px(rowCount * 176f) + ConvertUtils.dp2px((rowCount - 1).coerceAtLeast(0) * 8.5f)
            mDatabind.rvBadgesOwned.layoutParams.height = height

            badgeOwnedAdapter.setNewInstance(list)
        }
    }

    override fun createObserver() {
        mViewModel.badgeGroupResult.observe(this) {
            parseState(it, {
                // Looks up the badge by the position stored when the group badge was tapped.
                val badge = badgeOwnedAdapter.getItemOrNull(currentClickPosition)
                if (badge != null) {
                    val dlg = BadgeGroupDlg(badge, it)
                    dlg.onWearCallback = {
                        dlg.dismiss()
                        if (!badge.current) {
                            // Flips the wear flag at that same stored position before the badge
                            // joins the worn list.
                            badgeOwnedAdapter.toggleWearStatus(currentClickPosition)
                            badgeWearingAdapter.addData(badge)
                        }
                    }
                    dlg.show(childFragmentManager, "BadgeGroupDlg")
                }
            }, {
                ToastUtils.showLong(it.errorMsg)
            })
        }

        mViewModel.badgesSaveResult.observe(this) {
            parseState(it, {
                // Tells other observers that user info has changed, then confirms the save and
                // leaves the screen.
                LiveEventBus.get<Boolean>("BUS_KEY_MODIFY_USER_INFO").post(true)

                ToastUtils.showLong(getFragmentString(R.string.save_suc))
                popBackFragment()
            }, { ToastUtils.showLong(it.errorMsg) })
        }
    }

}
