/*
 * Shows a user's mentor relations as a vertical list, built from a serialized RelationItem list
 * passed in the arguments, and sets a custom empty view on the adapter. Tapping a master or
 * apprentice avatar or nickname logs a click event and then opens that user's personal page. The
 * event carries the visited user, the tapped user, and the relation's title and level. newInstance
 * packs the arguments. initView sets up the adapter and list before it reads the user and page
 * fields, which the click handler uses only at tap time.
 */
package com.galrodex.zaldador.ui.user.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentMentorRelationBinding
import com.galrodex.zaldador.ext.createEmptyView
import com.galrodex.zaldador.ext.navigateToUserPersonalPage
import com.galrodex.zaldador.ui.game.vm.GameViewModel
import com.galrodex.zaldador.ui.user.adapter.MentorRelationAdapter
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventContentProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.model.bean.RelationItem

class MentorRelationFragment : BaseFragment<GameViewModel, FragmentMentorRelationBinding>() {

    /**
     * Page id and name used for click tracking; both stay empty until initView reads them from the
     * arguments.
     */
    var pageID = ""
    var pageName = ""
    companion object {
        private var KEY_RELATION_LIST = "KEY_RELATION_LIST"

        /**
         * The keys written here must match the ones initView reads. A null relation_cards is
         * stored as null and reaches the adapter unchanged.
         */
        fun newInstance(
            userID: String,
            relation_cards: ArrayList<RelationItem>? = null,
            pageID: String = "",
            pageName: String = "",
            previousPageData: String? = ""
        ): MentorRelationFragment {
            val args = Bundle()
            args.putString("KEY_USER_ID", userID)
            args.putSerializable(KEY_RELATION_LIST, relation_cards)
            args.putString("KEY_UPLOAD_PAGE_ID", pageID)
            args.putString("KEY_UPLOAD_PAGE_NAME", pageName)
            args.putString("KEY_PREVIOUS_PAGE_DATA", previousPageData)
            val fragment = MentorRelationFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var mGameAdapter: MentorRelationAdapter? = null

    private var mUserID: String = ""


    /**
     * 设置空布局
     */
    private fun setEmptyView() {
        // Removes any current empty view, then attaches one from getCustomEmptyView unless the
        // adapter still reports having one. Does nothing while the adapter is null.
        mGameAdapter?.let { mAdapter ->
            mAdapter.removeEmptyView()
            if (!mAdapter.hasEmptyView()) {
                mAdapter.setEmptyView(getCustomEmptyView())
            }
        }
    }

    open fun getCustomEmptyView(): View {
        return createEmptyView(
            layoutInflater,
            null,
            R.drawable.ic_empty_dy_comment,
            R.string.no_data_now,
            null,
            150f,
            11f
        )
    }


    override fun layoutId(): Int = R.layout.fragment_mentor_relation

    private fun subscribeBus() {

    }

    override fun createObserver() {

    }

    /**
     * Null arguments become empty strings in the JSON, which is sent as visibilityInfo together
     * with the page name, the page id and the 749 label and id.
     */
    private fun clickUpload(relationUserID: String?, relation: String?, level: String?) {
        val eventData = ConversionEntityUtils.buildJsonString(
            Pair("visitUserId", mUserID),
            Pair("relationUserID", relationUserID ?: ""),
            Pair("relation", relation ?: ""),
            Pair("level", level ?: "")
        )
        ThinkingDataUtils.trackPageClick(
            "",
            pageName,
            pageID,
            EventContentProperties.eventLabel749,
            EventContentProperties.eventId749,
            visibilityInfo = eventData
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView(savedInstanceState: Bundle?) {
        // The serialized value is checked only as an ArrayList; its items are cast to RelationItem
        // without checking each one.
        val mRelationCards = arguments?.getSerializable(KEY_RELATION_LIST)
        var relationList: ArrayList<RelationItem>? = null
        if (mRelationCards is ArrayList<*>) {
            relationList = mRelationCards as ArrayList<RelationItem>
        }
        mGameAdapter = MentorRelationAdapter()
        subscribeBus()
        val mRecyclerView = mDatabind.rlvMentorRelation
        // Any exception thrown while wiring the RecyclerView and its listeners is swallowed by
        // runCatching, and updateView below still runs.
        runCatching {
            mRecyclerView.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            mRecyclerView.adapter = mGameAdapter
            // Only these child views trigger the item-child click listener below.
            mGameAdapter?.addChildClickViewIds(
                R.id.siv_master_avatar,
                R.id.tv_master_nickname,
                R.id.iv_role_manager,
                R.id.siv_apprentice_avatar,
                R.id.tv_apprentice_nickname
            )
            mGameAdapter?.setOnItemChildClickListener { adapter, view, position ->
                val mentor = adapter.getItemOrNull(position) as? RelationItem
                when (view.id) {
                    R.id.siv_master_avatar,
                    R.id.tv_master_nickname -> {
                        // 师傅的信息
                        val userLeft = mentor?.user_left
                        // A blank or missing id ends the handler with no tracking and no
                        // navigation. The level is turned into text with toString, so a null level
                        // is sent as the string "null" rather than the empty fallback in
                        // clickUpload.
                        if (userLeft?.id.isNullOrBlank()) return@setOnItemChildClickListener
                        userLeft?.id?.let { id ->
                            clickUpload(id, mentor?.title, mentor?.level.toString())
                            navigateToUserPersonalPage(
                               userID = id,
                               previousPageData = curPageReportData
                            )
                        }
                    }

                    R.id.siv_apprentice_avatar,
                    R.id.tv_apprentice_nickname -> {
                        // 徒弟信息
                        val userLeft = mentor?.user_right
                        // Same flow as the master branch, but userLeft here holds user_right, the
                        // apprentice side.
                        if (userLeft?.id.isNullOrBlank()) return@setOnItemChildClickListener
                        userLeft?.id?.let { id ->
                            clickUpload(id, mentor?.title, mentor?.level.toString())
                            navigateToUserPersonalPage(
                                userID = id,
                                previousPageData = curPageReportData
                            )
                        }
                    }
                }
            }
        }
        // The list is shown before the argument fields below are filled; this order holds up
        // because those fields are read only when a child view is tapped.
        updateView(relationList)

        arguments?.let { arg ->
            mUserID = arg.getString("KEY_USER_ID") ?: ""
            pageID = arg.getString("KEY_UPLOAD_PAGE_ID","")
            pageName = arg.getString("KEY_UPLOAD_PAGE_NAME","")
            // Tracking payload passed as previousPageData to the personal page opened on tap.
            curPageReportData = ConversionEntityUtils.buildPreviousPageJson(pageID,pageName)
        }
    }


    private fun updateView(memberList: ArrayList<RelationItem>?) {
        mGameAdapter?.setList(memberList)
        setEmptyView()
    }
}
