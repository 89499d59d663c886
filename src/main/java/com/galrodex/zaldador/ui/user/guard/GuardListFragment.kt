/*
 * Shows a user's guard screen: a header with the viewed user, a guard button and up to three top
 * protectors, plus a tab area that switches between two child fragments. initView reads the user
 * id from the arguments, shows the first tab and asks for the top three protectors. createObserver
 * passes that result to updateView, and passes the protect action's result to the guard count and
 * button background. switchContent creates each child fragment on first use, swaps it into the
 * container and restyles both tabs. mSendSuccessListener must be set before the gift wall tab is
 * first opened, because it is copied only when that fragment is created.
 */
package com.galrodex.zaldador.ui.user.guard

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentGuardListBinding
import com.galrodex.zaldador.ext.getFragmentColor
import com.galrodex.zaldador.ext.getGenderDrawable
import com.galrodex.zaldador.ext.getUserType
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.ext.navigate2
import com.galrodex.zaldador.ext.navigateToUserPersonalPage
import com.galrodex.zaldador.ui.gifts.flygifts.GiftModel
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.model.bean.GuardListBean
import com.galrodex.mvvm.ext.parseState

@SuppressLint("SetTextI18n")
class GuardListFragment : BaseFragment<GuardViewModel, FragmentGuardListBinding>() {

    /**
     * Starts at 0, which matches neither tab constant, so the first switchContent call from
     * initView is not skipped by the same-tab check.
     */
    private var mSelectType = 0
    private val TYPE_RECENTLY_RECEIVED_GIFT = 1
    private val TYPE_GIFT_WALL = 2
    /**
     * Both child fragments are cached after first creation and reused on later tab switches
     * instead of being rebuilt.
     */
    var mRecentlyReceivedGiftFragment: RecentlyReceivedGiftFragment? = null
    var mGiftWallFragment: GiftWallFragment? = null
    private var userID = ""
    /**
     * Copied into GiftWallFragment only when that fragment is first created, so assigning it
     * afterwards does not reach an existing gift wall.
     */
    var mSendSuccessListener: ((GiftModel) -> Unit)? = null
    companion object {
        /**
         * The uid is stored under "KEY_USER_ID", the same key initView reads back.
         */
        fun newInstance(uid: String): GuardListFragment {
            val bundle = Bundle().apply {
                putString("KEY_USER_ID", uid)
            }
            return GuardListFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * The selected tab text uses txt_main and the unselected one uses txt_secondary.
     */
    private fun getTxtColor(isSelect:Boolean): Int {
        return getFragmentColor(this, if (isSelect) R.color.txt_main else R.color.txt_secondary)
    }

    private fun switchContent(type: Int) {
        // Choosing the tab that is already selected does nothing, so no extra fragment transaction
        // is committed.
        if (mSelectType == type) return
        mSelectType = type
        if (type == TYPE_RECENTLY_RECEIVED_GIFT) {
            if (mRecentlyReceivedGiftFragment == null) {
                mRecentlyReceivedGiftFragment = RecentlyReceivedGiftFragment.newInstance(userID)
            }
            // replace takes the other child out of the container, while the cached field keeps the
            // instance for the next switch back.
            mRecentlyReceivedGiftFragment?.let {
                childFragmentManager.beginTransaction()
                    .replace(R.id.contentContainer, it)
                    .commit()
            }
        } else if (type == TYPE_GIFT_WALL) {
            if (mGiftWallFragment == null) {
                mGiftWallFragment = GiftWallFragment.newInstance(userID)
                mGiftWallFragment?.mSendSuccessListener = mSendSuccessListener
            }
            mGiftWallFragment?.let {
                childFragmentManager.beginTransaction()
                    .replace(R.id.contentContainer, it)
                    .commit()
            }
        }

        // Styling reads mSelectType after it was updated, so the selected tab gets main colour,
        // bold text and the tab background, and the other gets secondary colour, normal text and
        // transparency.
        mDatabind.tvRecentlyReceivedGift.setTextColor(getTxtColor(mSelectType == TYPE_RECENTLY_RECEIVED_GIFT))
        mDatabind.tvRecentlyReceivedGift.typeface =
            if (mSelectType == TYPE_RECENTLY_RECEIVED_GIFT) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        mDatabind.tvGiftWall.setTextColor(getTxtColor(mSelectType == TYPE_GIFT_WALL))
        mDatabind.tvGiftWall.typeface =
            if (mSelectType == TYPE_GIFT_WALL) Typeface.DEFAULT_BOLD else Typeface.DEFAULT

        mDatabind.ivRecentlyReceivedGift.setImageResource(if (mSelectType == TYPE_RECENTLY_RECEIVED_GIFT) R.drawable.ic_guard_tab_item_bg else R.color.transparent)
        mDatabind.ivGiftWall.setImageResource(if (mSelectType == TYPE_GIFT_WALL) R.drawable.ic_guard_tab_item_bg else R.color.transparent)
    }

    fun updateView(guardListBean: GuardListBean?) {
        // A null result leaves the whole header as it was.
        if (guardListBean == null) return
        (guardListBean.is_protect)?.let {
            // is_protect true shows the unable background and false shows the active one; a null
            // is_protect leaves the background unchanged.
            mDatabind.llGoGuardLayout.background = getContext()?.getDrawable(if (it) R.drawable.ic_go_guard_bg_unable else R.drawable.ic_go_guard_bg)
        }
        guardListBean.user?.let { user ->
            loadImage(user.avatar, mDatabind.sivAvatar)
            mDatabind.ivGender.setImageDrawable(mDatabind.ivGender.context.getGenderDrawable(user.gender))
            mDatabind.tvOtherUserName.text = user.nick_name
            // A missing protect_val is shown as "0 ".
            mDatabind.tvGuardNum.text = "${user.protect_val ?: 0} "

            // Logged-out users are sent to login without tracking or a request. Logged-in clicks
            // track button type 2, then request protection for the viewed user's user_id. A null
            // user_id only tracks. The outcome arrives through shopProtectorProtectResult in
            // createObserver.
            mDatabind.llGoGuardLayout.setOnClickListener {
                if (!isLogined()) {
                    startLoginActivity()
                    return@setOnClickListener
                }
                ThinkingDataUtils.trackButtonType(2, userID.getUserType())
                user.user_id?.let {
                    mViewModel.shopProtectorProtect(it)
                }
            }
        }

        // Slots are filled in list order up to three; with two protectors, slots 1 and 2 are
        // filled and slot 3 keeps its layout state. Each filled avatar, when clicked, tracks type
        // 4 and opens that protector's personal page.
        guardListBean.protectors?.let { protectors ->
            if (protectors.size > 0) {
                val item = protectors[0]
                loadImage(item.avatar, mDatabind.sivAvatar1)
                mDatabind.tvRankTitle1.text = item.nick_name
                mDatabind.tvMoodsTitle1.text = "${item.protect_val ?: 0} "
                mDatabind.tvRankTitle1.visibility = View.VISIBLE
                mDatabind.tvMoodsTitle1.visibility = View.VISIBLE
                mDatabind.tvMoodsTitle1Des.visibility = View.VISIBLE
                mDatabind.sivAvatar1.setOnClickListener {
                    item.user_id?.let {
                        ThinkingDataUtils.trackButtonType(4, userID.getUserType())
                        navigateToUserPersonalPage(userID = it, previousPageData = curPageReportData)
                    }
                }
            }
            if (protectors.size > 1) {
                val item = protectors[1]
                loadImage(item.avatar, mDatabind.sivAvatar2)
                mDatabind.tvRankTitle2.text = item.nick_name
                mDatabind.tvMoodsTitle2.text = "${item.protect_val ?: 0} "
                mDatabind.tvRankTitle2.visibility = View.VISIBLE
                mDatabind.tvMoodsTitle2.visibility = View.VISIBLE
                mDatabind.tvMoodsTitle2Des.visibility = View.VISIBLE
                mDatabind.sivAvatar2.setOnClickListener {
                    item.user_id?.let {
                        ThinkingDataUtils.trackButtonType(4, userID.getUserType())
                        navigateToUserPersonalPage(userID = it, previousPageData = curPageReportData)
                    }
                }
            }
            if (protectors.size > 2) {
                val item = protectors[2]
                loadImage(item.avatar, mDatabind.sivAvatar3)
                mDatabind.tvRankTitle3.text = item.nick_name
                mDatabind.tvMoodsTitle3.text = "${item.protect_val ?: 0} "
                mDatabind.tvRankTitle3.visibility = View.VISIBLE
                mDatabind.tvMoodsTitle3.visibility = View.VISIBLE
                mDatabind.tvMoodsTitle3Des.visibility = View.VISIBLE
                mDatabind.sivAvatar3.setOnClickListener {
                    item.user_id?.let {
                        ThinkingDataUtils.trackButtonType(4, userID.getUserType())
                        navigateToUserPersonalPage(userID = it, previousPageData = curPageReportData)
                    }
                }
            }
        }
        // Registered on every updateView call, even when user or protectors are null. It opens the
        // full guard list for the same userID and passes the current page data on.
        mDatabind.tvGuardTopMore.setOnClickListener {
            ThinkingDataUtils.trackButtonType(3, userID.getUserType())
            navigate2(
                requireActivity(),
                R.id.action_global_to_allGuardListFragment,
                bundleOf(
                    "KEY_USER_ID" to userID,
                    "KEY_PREVIOUS_PAGE_DATA" to curPageReportData
                )
            )
        }
    }

    override fun createObserver() {
        // Only a success callback is given to parseState, so on success the bean goes straight
        // into updateView.
        mViewModel.shopProtectorTopResult.observe(this) { resultState ->
            parseState(resultState, {
                updateView(it)
            })
        }
        // When the success result carries a non-null protect value, the count is replaced and the
        // button takes the same unable background that is_protect true gives in updateView.
        mViewModel.shopProtectorProtectResult.observe(this) { resultState ->
            parseState(resultState, { protectorProtect ->
                protectorProtect.protect?.let {
                   mDatabind.tvGuardNum.text = "${protectorProtect.protect ?: 0} "
                    mDatabind.llGoGuardLayout.background = getContext()?.getDrawable(R.drawable.ic_go_guard_bg_unable)
                }
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing argument becomes an empty id, which is then passed on to the child fragments
        // and the top-protector request.
        userID = arguments?.getString("KEY_USER_ID") ?: ""

        // The user info block is hidden when the shown id equals CacheUtil.getUid().
        mDatabind.clUserInfo.visibility = if (userID == CacheUtil.getUid()) View.GONE else View.VISIBLE

        // The first tab is shown before the data request. The request asks for 3 protectors, which
        // matches the three header slots.
        switchContent(TYPE_RECENTLY_RECEIVED_GIFT)
        mViewModel.shopProtectorTop(userID, 3)
    }

    override fun layoutId(): Int = R.layout.fragment_guard_list

    /**
     * Both tab containers go through switchContent, so tapping the active tab does nothing.
     */
    override fun setClickListener() {
        mDatabind.flRecentlyReceivedGift.setOnClickListener {
            switchContent(TYPE_RECENTLY_RECEIVED_GIFT)
        }
        mDatabind.flGiftWall.setOnClickListener {
            switchContent(TYPE_GIFT_WALL)
        }
    }

    fun scrollToTop() {
        // Checks that the view is bound first, so a call while no view binding exists does not
        // touch mDatabind.
        if (isViewBound()) {
            mDatabind.nestedScrollView.scrollTo(0, 0)
        }
    }
}
