/*
 * Shows the add-friend screen: a list of recommended users under a header that holds the user's
 * own id, a search entry and a QR scan entry. initView subscribes to bus events and wires the
 * adapter. createObserver fills the list from the view model's recommendation result and handles
 * friend-apply replies. A follow tap sends one apply at a time, guarded by mIsFollowing, and
 * stores the uid in mFollowUid so the reply can mark that row. A scan is started with request code
 * 10075, and onActivityResult decodes the returned text to open the scanned user's page.
 */
package com.galrodex.zaldador.ui.friend

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.GsonUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentAddFriendBinding
import com.galrodex.zaldador.ext.navigate
import com.galrodex.zaldador.ext.navigateToUserPersonalPage
import com.galrodex.zaldador.ext.requestCameraPermission
import com.galrodex.zaldador.ext.setDefaultStatusBar
import com.galrodex.zaldador.ui.friend.adapter.RecommendUserAdapter
import com.galrodex.zaldador.ui.message.FriendRequestViewModel
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.model.bean.AddFriendWayType
import com.galrodex.model.bean.FriendRelation
import com.galrodex.model.bean.RecommendUserItem
import com.galrodex.model.bean.local.ScannerResultBean
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.util.ZHToastUtils
import com.google.zxing.activity.ScannerAddFriendActivity
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 好友添加首页
 */
class AddFriendFragment : BaseFragment<FriendRequestViewModel, FragmentAddFriendBinding>() {

    /**
     * Set while a friend-apply request is in flight. Every friendApplyResult clears it, success or
     * failure, and until then further follow taps send nothing.
     */
    private var mIsFollowing: Boolean = false

    var mAdapter: RecommendUserAdapter? = RecommendUserAdapter()


    /**
     * Uid of the last user a friend apply was sent for. createObserver reads it to mark the
     * matching row once the apply succeeds.
     */
    private var mFollowUid: String? = ""
    override fun initView(savedInstanceState: Bundle?) {
        subscribeBus()
        initRvView()
        // This value is passed as previousPageData to every personal-page navigation in this
        // fragment.
        curPageReportData = ConversionEntityUtils.buildPreviousPageJson(
            EventPageProperties.addFriendPageName,
            EventPageProperties.addFriendPageId
        )
        goUploadPageVisit("", EventPageProperties.addFriendPageName, EventPageProperties.addFriendPageId)
    }


    /**
     * The header shows the current uid from CacheUtil and gives the search and scan entries, which
     * sit above the recommended rows.
     */
    private fun getHeaderView(): View {
        val mHeaderView: View =
            LayoutInflater.from(requireContext()).inflate(R.layout.add_friend_top_layout, null)
        mHeaderView.findViewById<TextView>(R.id.tv_my_id).text =
            getString(R.string.my_uid_placeholder, CacheUtil.getUid())
        mHeaderView.findViewById<LinearLayout>(R.id.ll_go_search).setOnClickListener {
            navigate(requireActivity(), R.id.action_to_search_user)
        }
        mHeaderView.findViewById<LinearLayout>(R.id.ll_scan).setOnClickListener {
            goScannerAddFriend()
        }
        return mHeaderView
    }

    private fun goScannerAddFriend() {
        // The scanner is launched from the first callback of requestCameraPermission. The request
        // code 10075 must match the check in onActivityResult.
        requestCameraPermission({
            startActivityForResult(
                Intent(requireContext(), ScannerAddFriendActivity::class.java),
                10075
            )
        }, null)
    }

    /**
     * 初始化rv和adpater
     */
    private fun initRvView() {
        mAdapter?.run {
            setHeaderView(getHeaderView())
            // Keeps the header shown when the list is empty, so search and scan can be reached
            // before any recommendations arrive.
            headerWithEmptyEnable = true
            setOnItemClickListener { _, _, position ->
                getItemOrNull(position)?.run {
                    // Rows without an id ignore taps.
                    id?.run {
                        ThinkingDataUtils.trackUserObjectId(this)
                        navigateToUserPersonalPage(
                            userID = this,
                            previousPageData = curPageReportData
                        )
                    }
                }
            }

            addChildClickViewIds(R.id.tv_concern)
            setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.tv_concern -> {
                        getItemOrNull(position)?.run {
                            id?.run {
                                ThinkingDataUtils.trackUserObject(this)
                                // A tap while a request is pending neither sends nor overwrites
                                // mFollowUid, so the reply always refers to the uid that was
                                // actually sent.
                                if (!mIsFollowing) {
                                    mIsFollowing = true
                                    mViewModel.friendApply(
                                        this,
                                        AddFriendWayType.DEFAULT.value
                                    )
                                    mFollowUid = this
                                }
                            }
                        }
                    }
                }
            }
            mDatabind.rvContent.adapter = this
        }

    }

    /**
     * 执行关注逻辑
     */
    fun followLogic(uId: String?) {
        // Marks every row whose id equals uId. A null uId would match rows whose id is null.
        mAdapter?.data?.forEach {
            if (uId == it.id) {
                it.is_follow = true
            }
        }
        // The whole list is refreshed because row positions are not tracked here.
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * 同意好友请求自动加表了那么在对应的uid的列表的item就会没有加好友这个按钮
     * 退出当前页时 反注册监听
     */
    private fun subscribeBus() {
        LiveEventBus.get("BUS_KEY_SYS_FRIEND", FriendRelation::class.java)
            .observe(this) {
                it?.run {
                    userID?.run {
                        // The update runs only when the adapter data is an ArrayList, otherwise
                        // the event is dropped. A null isFriend sets is_follow to false.
                        if (mAdapter?.data is ArrayList<RecommendUserItem>) {
                            val list = mAdapter?.data as ArrayList<RecommendUserItem>
                            list.forEach { item ->
                                if (item.id == this) {
                                    item.is_follow = isFriend ?: false
                                }
                            }
                            mAdapter?.notifyDataSetChanged()
                        }
                    }
                }
            }

        LiveEventBus.get("BUS_KEY_SEARCH_USER_RESULT_UID", String::class.java)
            .observe(this) { uId ->
                uId?.run {
                    // Navigation is posted through ivTitleBack and runs 100 ms later.
                    mDatabind.ivTitleBack.postDelayed(
                        {
                            navigateToUserPersonalPage(userID = this,
                                previousPageData = curPageReportData)
                        },
                        100
                    )
                }
            }
    }

    override fun createObserver() {
        mViewModel.getUserRecommendsResult.observe(this) {
            parseState(it, {
                // Replaces the entire list with the latest recommendations.
                mAdapter?.setList(it.recommends)
            })
        }

        mViewModel.friendApplyResult.observe(this) {
            // Cleared before parseState, so a failed apply also lets the user tap again.
            mIsFollowing = false
            parseState(it, {
                // Rows are marked and the toast shown only on success. For example, after applying
                // to uid "42", the row with id "42" gets is_follow = true.
                val uId: String? = mFollowUid
                uId?.run {
                    followLogic(this)
                }
                ZHToastUtils.showLongResId(R.string.successfully_add_friend)
            })
        }
    }


    override fun layoutId(): Int {
        return R.layout.fragment_add_friend
    }

    override fun shouldResetStatusBarOnPause(): Boolean {
        return false
    }

    override fun resetStatusBar() {
        setDefaultStatusBar(R.color.white)
    }

    override fun setClickListener() {
        mDatabind.run {
            ivTitleBack.setOnClickListener {
                popBackFragment()
            }

            ivScan.setOnClickListener {
                goScannerAddFriend()
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and cancelled scans are ignored.
        if (requestCode == 10075 && resultCode == Activity.RESULT_OK) {
            val rst = data?.extras?.getString("qr_scan_result")

            // The scanned code is Base64-encoded JSON of a ScannerResultBean
            val user: ScannerResultBean? = try {
                GsonUtils.fromJson(
                    EncodeUtils.base64Decode(rst)
                        .toString(Charsets.UTF_8), ScannerResultBean::class.java
                )
            } catch (e: Exception) {
                null
            }

            // A code that parses but has no uid is treated like one that cannot be parsed.
            val uid = user?.uid
            if (uid != null) {
                navigateToUserPersonalPage(
                    userID = uid,
                    previousPageData = curPageReportData
                )
            } else {
                ZHToastUtils.showLongResId(R.string.links_not_support)
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Exposure is reported on each resume, including returns from the scanner or a personal
        // page.
        ThinkingDataUtils.trackAddFriendPageExposure()
    }

}
