/*
 * Shows a panel of group members' recent posts for one IM group, with a card pager and a row of up
 * to two member avatars, and a toggle switches between the two. initView reads the group id, sets
 * up the pager and click handlers, and restores the saved toggle state from CacheUtil. It then
 * asks DynamicViewModel for the list, and createObserver passes a successful result to updateView.
 * Each toggle tap saves the new state under the group id and sends an analytics click.
 */
package com.galrodex.zaldador.ui.server.leftPanel.group

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentGroupMemberLastDyBinding
import com.galrodex.zaldador.ext.getFragmentColor
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.getFragmentStringFormatted
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.ext.openDynamic
import com.galrodex.zaldador.ui.server.leftPanel.adapter.GroupMemberLastDyAdapter
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventContentProperties
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.zaldador.widget.DkBannerViewPager
import com.galrodex.model.bean.GroupMemberLastDyItem
import com.galrodex.mvvm.ext.handleResultState
import com.galrodex.mvvm.ext.view.gone
import com.galrodex.mvvm.ext.view.visible
import com.galrodex.viewmodel.DynamicViewModel
import com.google.android.material.imageview.ShapeableImageView
import com.tencent.qcloud.tuicore.util.ScreenUtil

class GroupMemberLastDyFragment: BaseFragment<DynamicViewModel, FragmentGroupMemberLastDyBinding>() {
    private val mAdapter by lazy { GroupMemberLastDyAdapter() }

    /**
     * Replaced in initView by the argument value, so it is null when the bundle has no group id;
     * that null goes on to the view model and CacheUtil.
     */
    private var imGroupId: String? = ""
    /**
     * Page id and name sent with both analytics clicks in this fragment.
     */
    private var pageId = EventPageProperties.chatRoomChatPageId
    private var pageName = EventPageProperties.chatRoomChatPageName
    override fun layoutId(): Int = R.layout.fragment_group_member_last_dy

    override fun initView(savedInstanceState: Bundle?) {
        imGroupId = arguments?.getString("KEY_GROUP_ID")

        initAllView()
        mViewModel.getGroupMemberLastDyList(imGroupId)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun initAllView() {
        // If the bound view is not a DkBannerViewPager, the pager setup is skipped, and updateView
        // skips refreshData for the same reason.
        val indicator = mDatabind.dvpLastDy as? DkBannerViewPager
        if (indicator != null) {
            // 设置adapter
            indicator.setAdapter(mAdapter)
            // 设置生命周期
            indicator.setLifecycleRegistry(lifecycle)
            indicator.setAutoPlay(false)
            indicator.setIndicatorMargin(0, 0, 0, 0)

            indicator.setIndicatorSliderGap(
                indicator.resources.getDimension(R.dimen.dp_4).toInt()
            )
            indicator.setIndicatorHeight(
                indicator.resources.getDimension(R.dimen.dp_3).toInt()
            )

            indicator.setIndicatorSlideMode(0)
            indicator.setIndicatorStyle(4)

            indicator.setIndicatorSliderColor(
                getFragmentColor(R.color.txt_secondary_p70),
                getFragmentColor(R.color.txt_secondary)
            )

            indicator.setIndicatorSliderWidth(
                indicator.resources.getDimension(R.dimen.dp_3).toInt(),
                indicator.resources.getDimension(R.dimen.dp_6).toInt()
            )

            // Runs last, after every indicator setting has been applied.
            indicator.create()
        }

        mAdapter.setClickListener(object : GroupMemberLastDyAdapter.ItemClickListener {
            override fun onItemClick(position: Int, data: GroupMemberLastDyItem?) {
                // A null item is ignored, and an item without activity_id sends no analytics event
                // and opens nothing.
                data ?: return
                data.activity_id?.also {
                    ThinkingDataUtils.trackPageClick(
                        "",
                        pageName,
                        pageId,
                        EventContentProperties.eventLabel205,
                        EventContentProperties.eventId205,
                        visibilityInfo = ConversionEntityUtils.buildJsonString(
                            "authorid" to data.user_id,
                            "postsid" to data.activity_id,
                            "serverid" to data.server_id,
                            "subjectid" to data.topic_ids
                        )
                        )

                    val mediaType = data.media_type
                    val longContent = data.new_long_essay_url
                    // Opens the post by its activity id, passing its media type and long-essay
                    // URL, with this fragment's previous-page report data.
                    openDynamic(it, previousPageData = getPreviousPageReportData(),
                        longEssayUrl = longContent, mediaType = mediaType)
                }
            }
        })

        // Restores the state saved for this group so it survives recreation; the branches below
        // amount to setViewStatus(isOpenOrClose).
        val isOpenOrClose = CacheUtil.isSubGroupOpenOrClose(imGroupId)
        if (isOpenOrClose) {
            setViewStatus(true)
        } else {
            setViewStatus(false)
        }
        mDatabind.llOpenOrClose.setOnClickListener {
            val isOpenOrClose: Boolean
            // The current state is read from the label text, not from a field. The fold text
            // appears only when the flag is false, so a tap while it shows sets the flag to true.
            // Otherwise the tap sets it back to false.
            if (mDatabind.tvOpenOrClose.text == getFragmentString(R.string.fold)) {
                setViewStatus(true)
                CacheUtil.setSubGroupOpenOrClose(imGroupId, true)
                isOpenOrClose = true
            } else {
                setViewStatus(false)
                CacheUtil.setSubGroupOpenOrClose(imGroupId, false)
                isOpenOrClose = false
            }

            // Reports type 0 when the flag becomes true (pager hidden) and 1 when it becomes false
            // (pager shown).
            ThinkingDataUtils.trackPageClick(
                "",
                pageName,
                pageId,
                EventContentProperties.eventLabel621,
                EventContentProperties.eventId621,
                visibilityInfo = ConversionEntityUtils.buildJsonString("type" to (if (isOpenOrClose) { 0 } else { 1 }))
            )
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun setViewStatus(isOpenOrClose: Boolean) {
        // The arrow image follows the flag: bottom arrow when true, top arrow when false.
        val drawable = mDatabind.tvOpenOrClose.context.getDrawable(if (isOpenOrClose) {
            R.drawable.ic_arrow_bottom
        } else {
            R.drawable.ic_arrow_top
        })

        mDatabind.tvOpenOrClose.text =
            getFragmentString(if (isOpenOrClose) R.string.launch else R.string.fold)

        // True hides the post pager and shows the avatar row; false does the reverse.
        if (isOpenOrClose) {
            mDatabind.dvpLastDy.gone()

            mDatabind.llMemberAvatarLayout.visible()
        } else {
            mDatabind.dvpLastDy.visible()

            mDatabind.llMemberAvatarLayout.gone()
        }
        // The arrow is placed to the left of the label text.
        mDatabind.tvOpenOrClose.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
    }

    fun updateView(activities: ArrayList<GroupMemberLastDyItem>?) {
        // A null or empty list hides the whole panel and leaves the pager's old data untouched.
        if (activities.isNullOrEmpty()) {
            mDatabind.llRootView.gone()
            return
        }
        mDatabind.llRootView.visible()

        (mDatabind.dvpLastDy as? DkBannerViewPager)?.refreshData(activities)

        val size = activities.size
        // Keeps insertion order and unique user ids, so avatars follow first appearance. For posts
        // by users A, A, B, C, the map holds A then B.
        val avatars = LinkedHashMap<String, String>()
        // Always true at this point, because empty lists returned above.
        if (size > 0) {
            // The count is the number of posts, not of distinct members.
            mDatabind.tvMemberCount.text = getFragmentStringFormatted(R.string.txt_member_update_dy_tip, size)

            activities.forEach {
                if (!avatars.containsKey(it.user_id) && avatars.size < 2) {
                    avatars[it.user_id] = it.avatar
                }
            }
        }
        if (!avatars.isNullOrEmpty()) {
            // Each avatar is offset by half its 23dp width, so neighbours overlap. The avatar at
            // index 1 starts 11.5dp from the left.
            val marginWidth = ScreenUtil.dip2px(11.5f)
            val imgWidth = ScreenUtil.dip2px(23f)

            // Cleared first so that repeated updates do not stack avatars.
            mDatabind.flMemberAvatar.removeAllViews()
            avatars.onEachIndexed { index, entry ->
                val view = LayoutInflater.from(mDatabind.flMemberAvatar.context)
                    .inflate(R.layout.item_chating_avatar, mDatabind.flMemberAvatar, false)
                val ivAvatar = view.findViewById<ShapeableImageView>(R.id.siv_user_avatar)
                entry.value.loadImage(ivAvatar)

                val params = FrameLayout.LayoutParams(imgWidth, imgWidth)
                params.leftMargin = index * marginWidth
                ivAvatar.layoutParams = params
                mDatabind.flMemberAvatar.addView(view)
            }
        }
    }

    override fun createObserver() {
        // Failures go to an empty callback, so the panel keeps whatever it last showed.
        mViewModel.groupMemberLastDyResult.observe(this) { resultState ->
            handleResultState(resultState, {
                updateView(it.activities)
            }, {})
        }
    }

    companion object {
        /**
         * Builds the fragment with its arguments bundle; initView reads KEY_GROUP_ID from it.
         */
        fun newInstance(imGroupId: String?, previousPageData: String?): GroupMemberLastDyFragment {
            val args = bundleOf(
                "KEY_GROUP_ID" to imGroupId,
                "KEY_PREVIOUS_PAGE_DATA" to previousPageData
            )
            val fragment = GroupMemberLastDyFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
