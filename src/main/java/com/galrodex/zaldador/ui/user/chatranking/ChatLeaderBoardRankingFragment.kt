/*
 * Shows a group chat ranking for one server, either for yesterday or for the last 30 days.
 * initView reads the arguments, builds the adapter and calls request(). The view model's LiveData
 * result is handled in createObserver, which passes successful data to updateListView. That method
 * fills the current user's row, then hands the rank list to setTopQueea, which puts the first
 * three users in fixed header slots and the rest in the RecyclerView. Pull-to-refresh repeats the
 * same request, and tapping a header slot or a list row opens that user's personal page.
 */
package com.galrodex.zaldador.ui.user.chatranking

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentChatLeaderBoardRankingBinding
import com.galrodex.zaldador.ext.createEmptyView
import com.galrodex.zaldador.ext.formatCount
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.ext.navigateToUserPersonalPage
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.model.bean.RankBean
import com.galrodex.model.bean.RankItem
import com.galrodex.mvvm.ext.parseState

/**
 * description : 聊天排行榜
 */
class ChatLeaderBoardRankingFragment :
    BaseFragment<ChatLeaderBoardViewModel, FragmentChatLeaderBoardRankingBinding>() {

    /**
     * Created in initView with the period flag, so it is null until then; every use goes through
     * ?. for that reason.
     */
    private var mAdapter: ChatLeaderBoardRankingAdapter? = null
    private var imGroupID: String = ""
    private var pageType: Int = 0
    private var serverID: String = ""
    /**
     * True only for THIRTYDAY_TYPE. It picks day_unit rather than strip_unit for the count labels
     * and is passed to the adapter.
     */
    var isThirtyDay: Boolean = false

    companion object {
        // 1->昨天
        // 2->30天
        const val YESTERDAY_TYPE = 1
        const val THIRTYDAY_TYPE = 2
        /**
         * Stores every parameter in the Bundle under the keys that initView reads back.
         * previousPageData may be null.
         */
        fun newInstance(pageType: Int, serverID: String, imGroupID: String, pageID: String, pageName: String, previousPageData: String?): ChatLeaderBoardRankingFragment {
            val args = Bundle()
            args.putInt("KEY_TYPE", pageType)
            args.putString("KEY_GROUP_ID", imGroupID)
            args.putString("KEY_SERVER_ID", serverID)
            args.putString("KEY_UPLOAD_PAGE_ID", pageID)
            args.putString("KEY_UPLOAD_PAGE_NAME", pageName)
            args.putString("KEY_PREVIOUS_PAGE_DATA", previousPageData)
            val fragment = ChatLeaderBoardRankingFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_chat_leader_board_ranking
    }

    override fun initView(savedInstanceState: Bundle?) {
        imGroupID = (arguments?.getString("KEY_GROUP_ID") ?: "")
        serverID = (arguments?.getString("KEY_SERVER_ID") ?: "")
        pageType = arguments?.getInt("KEY_TYPE") ?: YESTERDAY_TYPE
        isThirtyDay = (pageType == THIRTYDAY_TYPE)
        mDatabind.srl.setOnRefreshListener { request() }
        // Must be created before initAdapter attaches it to the RecyclerView and before request()
        // can deliver rows.
        mAdapter = ChatLeaderBoardRankingAdapter(isThirtyDay = isThirtyDay)
        initAdapter()
        // Starts the first load. The response arrives later through the observer registered in
        // createObserver.
        request()
        val uploadPageId = arguments?.getString("KEY_UPLOAD_PAGE_ID")
        val uploadPageName = arguments?.getString("KEY_UPLOAD_PAGE_NAME")
        // Built from the page id and name. It is passed as previousPageData on every navigation to
        // a user's page.
        curPageReportData = ConversionEntityUtils.buildPreviousPageJson(uploadPageId, uploadPageName)
    }

    private fun initAdapter() {
        mDatabind.nrvList.layoutManager = LinearLayoutManager(context)
        mDatabind.nrvList.adapter = mAdapter
        // Positions index only the adapter's list, which holds rank four onward. getItemOrNull
        // yields null for a bad position, and rows without user_id do nothing.
        mAdapter?.setOnItemClickListener { _, _, position ->
            val item = mAdapter?.getItemOrNull(position)
            item?.user_id?.let { navigateToUserPersonalPage(userID = it, serverID = serverID, previousPageData = curPageReportData) }
        }
        // Shown whenever the adapter list is empty. With three or fewer ranked users, everyone is
        // in the header slots, so this view is what the list shows.
        mAdapter?.setEmptyView(createEmptyView(layoutInflater,
            iconResourceId = R.drawable.ic_empty_vacant_waiting,
            emptyStrId = R.string.vacant_waiting_txt,
            emptyStrColorId = context?.getColor(R.color.txt_secondary), iconMarginTopDp = 130f,
            textMarginTopDp = 4f))
    }

    /**
     * Builds 11 items, i = 0..10, each with num i * 11000. Through setTopQueea, items 0–2 fill the
     * header and the remaining 8 go to the list.
     */
    private fun makeData() {
        val item = arrayListOf<RankItem>()
        for (i in 0..10) {
            val bean = RankItem(
                i.toString(),
                "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fup.enterdesk.com%2Fedpic%2F92%2F4a%2F72%2F924a726144487f372ac97057dbb01e81.jpg&refer=http%3A%2F%2Fup.enterdesk.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1635238894&t=78ee0a859de5cfc72acde4f395688360",
                "昵称 $i",
                i,
                i * 11000
            )
            item.add(bean)
        }
        setTopQueea(item)
    }

    /**
     * Sends the same group, server and period every time, so a refresh reloads the same ranking.
     */
    private fun request() {
        mViewModel.getChannelChatRanks(imGroupID, serverID, pageType)
    }

    override fun createObserver() {
        mViewModel.chatLeaderBoardResult.observe(this) {
            // Stops the refresh spinner before the state is parsed, so it also stops when the
            // request fails.
            mDatabind.srl.finishRefresh()
            // Only a success handler is given. On failure the views keep whatever they showed
            // before.
            parseState(state = it, {
                updateListView(it)
            })
        }
    }

    internal fun updateListView(pageBean: RankBean?) {
        if (pageBean == null) return
        // Fills the "my rank" row. If user_rank is absent, that row keeps its previous values.
        pageBean.user_rank?.let {
            loadImage(it.icon, mDatabind.sivAvatar)
            // A null or non-positive order_id shows the not_rank_on text. For example, order_id 5
            // shows "5".
            mDatabind.tvRankOn.text = if ((it.order_id ?: 0).toInt() > 0) {
                it.order_id.toString()
            } else {
                getFragmentString(R.string.not_rank_on)
            }
            mDatabind.tvMyselfName.text = it.nick_name
            mDatabind.tvGuardNum.text = it.num.formatCount()
            mDatabind.tvGuardNumTitle.text =
                if (isThirtyDay) getFragmentString(R.string.day_unit) else getFragmentString(R.string.strip_unit)
        }
        val item = pageBean.rank_list
        // A null or empty list returns before setTopQueea runs, so the header slots and the
        // adapter list keep their earlier contents.
        if (item.isNullOrEmpty()) return
        setTopQueea(item)
    }

    /**
     * Splits the ranking at three. With 5 items, indexes 0–2 go to header slots 1–3 and indexes
     * 3–4 (two rows) go to setList. With three or fewer items, the adapter is left as it was.
     */
    fun setTopQueea(item: ArrayList<RankItem>?) {
        item?.let {
            if (item.isEmpty()) return@let
            val dataList: List<RankItem>
            if (it.size > 3) {
                // subList returns views backed by the given list, not copies.
                dataList = item.subList(0, 3)
                val adapterList = item.subList(3, it.size)
                mAdapter?.setList(adapterList)
            } else {
                dataList = item.subList(0, it.size)
            }
            if (dataList.isNullOrEmpty()) return
            // The index selects the header slot: 0 to slot 1, 1 to slot 2, 2 to slot 3. dataList
            // never holds more than three items.
            for ((index, guardBean) in dataList.withIndex()) {
                when (index) {
                    0 -> {
                        loadImage(guardBean.icon, mDatabind.sivAvatar1)
                        mDatabind.tvRankTitle1.text = guardBean.nick_name
                        mDatabind.tvMoodsTitle1.text =
                            "${guardBean.num.formatCount()} ${
                                if (isThirtyDay) getFragmentString(R.string.day_unit) else getFragmentString(
                                    R.string.strip_unit
                                )
                            }"
                        // Titles become visible only for slots that received a user. Unfilled
                        // slots keep their current visibility.
                        mDatabind.tvRankTitle1.visibility = View.VISIBLE
                        mDatabind.tvMoodsTitle1.visibility = View.VISIBLE
                        // Each update replaces the slot's listener, so a tap opens the user
                        // currently shown in that slot.
                        mDatabind.clRank1.setOnClickListener {
                            guardBean.user_id?.let { navigateToUserPersonalPage(userID = it, serverID = serverID, previousPageData = curPageReportData) }
                        }
                    }
                    1 -> {
                        loadImage(guardBean.icon, mDatabind.sivAvatar2)
                        mDatabind.tvRankTitle2.text = guardBean.nick_name
                        mDatabind.tvMoodsTitle2.text =
                            "${guardBean.num.formatCount()} ${
                                if (isThirtyDay) getFragmentString(R.string.day_unit) else getFragmentString(
                                    R.string.strip_unit
                                )
                            }"
                        mDatabind.tvRankTitle2.visibility = View.VISIBLE
                        mDatabind.tvMoodsTitle2.visibility = View.VISIBLE
                        mDatabind.clRank2.setOnClickListener {
                            guardBean.user_id?.let { navigateToUserPersonalPage(userID = it, serverID = serverID, previousPageData = curPageReportData) }
                        }
                    }
                    2 -> {
                        loadImage(guardBean.icon, mDatabind.sivAvatar3)
                        mDatabind.tvRankTitle3.text = guardBean.nick_name
                        mDatabind.tvMoodsTitle3.text =
                            "${guardBean.num.formatCount()} ${
                                if (isThirtyDay) getFragmentString(R.string.day_unit) else getFragmentString(
                                    R.string.strip_unit
                                )
                            }"
                        mDatabind.tvRankTitle3.visibility = View.VISIBLE
                        mDatabind.tvMoodsTitle3.visibility = View.VISIBLE
                        mDatabind.clRank3.setOnClickListener {
                            guardBean.user_id?.let { navigateToUserPersonalPage(userID = it, serverID = serverID, previousPageData = curPageReportData) }
                        }
                    }
                    else -> {

                    }
                }
            }
        }
    }
}
