/*
 * Hosts a message-tab panel with three child fragments: a left list, plus a server content pane
 * and a private-letter list that share one container, with only one of the two shown at a time.
 * initView finds or creates the children, requests the server list through
 * mViewModel.getMessageServers and registers bus listeners. The result comes back through
 * circleListObserver, which caches the ids, subscribes each server over MQTT and pushes the data
 * to the left list. Left-list selections return through mOnLeftListListener to switch the visible
 * pane, while account switch, visitor login, retry and bus events all reload through
 * getCircleList.
 */
package com.galrodex.zaldador.ui.server.leftPanel

import android.os.Bundle
import android.text.TextUtils
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.zaldador.utilslib.DodConfig
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseMainTabFragment
import com.galrodex.zaldador.databinding.FragmentLeftPanelBinding
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.setDefaultInvadeStatusBar
import com.galrodex.zaldador.lib_multistatepage.state.ErrorState
import com.galrodex.zaldador.lib_multistatepage.state.SuccessState
import com.galrodex.zaldador.ui.message.MessageViewModel
import com.galrodex.zaldador.ui.message.privateLetter.PrivateLetterListFragment
import com.galrodex.zaldador.ui.server.CircleAppViewModel
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.mqtt.MqttSubscribeUtils
import com.galrodex.zaldador.util.qcloud.QCloudManager
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.model.bean.ServerConcise
import com.galrodex.model.bean.ServerListBean
import com.galrodex.model.bean.local.BatchSubscribeListBean
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.network.manager.NetState
import com.galrodex.mvvm.state.ResultState
import com.galrodex.mvvm.util.ZHScreenUtils
import com.jeremyliao.liveeventbus.LiveEventBus

class LeftPanelFragment: BaseMainTabFragment<MessageViewModel, FragmentLeftPanelBinding>() {

    private var mLeftListFragment: LeftListFragment? = null
    private var mCircleContentFragment: ServerContentFragment? = null
    private var mPrivateLetterListFragment: PrivateLetterListFragment? = null
    private var circleAppViewModel: CircleAppViewModel? = null

    /**
     * Holds the last loaded server list, replaced wholesale on each success; the BUS_GET_PAGE_TAB
     * handler checks it to decide whether a reload is needed.
     */
    private var mSubscribeCircleList = arrayListOf<ServerConcise>()

    /**
     * The listener is attached only when initFragments creates the LeftListFragment itself, so a
     * left list that the FragmentManager restores is not given it here.
     */
    private var mOnLeftListListener = object : LeftListFragment.OnLeftListListener {
        override fun onPrivateLetterSelected() {
            openPrivateLetterFragment()
        }

        override fun onCircleSelected(concise: ServerConcise) {
            // Resets DodConfig remarks, hidden items, titles and self id before every switch to
            // the server pane.
            DodConfig.clearRemarks()
            DodConfig.clearHidden()
            DodConfig.clearTitles()
            DodConfig.setSelfId("")
            openCircleContentFragment()
            // switchCircle runs only when group_id is empty; a non-empty group_id just brings the
            // content pane forward without switching.
            if (TextUtils.isEmpty(concise.group_id)) {
                mCircleContentFragment?.switchCircle(concise.id)
            }
        }

    }

    /**
     * Registered with observeForever in createObserver, so it receives results whatever the
     * lifecycle state until onDestroy removes it.
     */
    private val circleListObserver = Observer<ResultState<ServerListBean>> {
        it?.let { result ->
            parseState(result, {
                mDatabind.mscServerHome.show<SuccessState>()
                it.servers?.let { circles ->
                    CacheUtil.saveVisitorSubscribeCircleIds(ArrayList(circles.map { it.id }))
                    mSubscribeCircleList.clear()
                    mSubscribeCircleList.addAll(circles)
                    for (circle in circles) {
                        MqttSubscribeUtils.subscribeCircle(circle.id)
                    }
                }
                // Finds the LeftListFragment by scanning the current children rather than through
                // mLeftListFragment.
                childFragmentManager.fragments.forEach { fragment ->
                    when(fragment) {
                        is LeftListFragment -> fragment.refreshCircleList(it)
                        else -> {}
                    }
                }
            }, {
                // On failure, shows ErrorState with the common error text, then hands this
                // fragment to the state's retry.
                mDatabind.mscServerHome.show<ErrorState>()
                (mDatabind.mscServerHome.currentState as? ErrorState)?.setErrorMsg(getFragmentString(this, R.string.common_error_tips))
                mDatabind.mscServerHome.currentState?.retry(this)
            })
        }
    }

    private fun getCircleList() {
        // When not logged in, SuccessState is shown before the request; the request is sent in
        // both cases.
        if (!isLogined()) mDatabind.mscServerHome.show<SuccessState>()
        mViewModel.getMessageServers()
    }

    /**
     * Reuses children already held by childFragmentManager and adds only the missing ones,
     * committing a single transaction only if something was added.
     */
    private fun initFragments() {
        mCircleContentFragment = childFragmentManager.fragments.filterIsInstance<ServerContentFragment>().firstOrNull()
        mPrivateLetterListFragment = childFragmentManager.fragments.filterIsInstance<PrivateLetterListFragment>().firstOrNull()
        mLeftListFragment = childFragmentManager.fragments.filterIsInstance<LeftListFragment>().firstOrNull()
        val ft = childFragmentManager.beginTransaction()
        var isNewCreate = false

        if (mCircleContentFragment == null) {
            mCircleContentFragment = ServerContentFragment.newInstance(2)
            ft.add(R.id.fragment_container, mCircleContentFragment!!)
            isNewCreate = true
        }

        if (mPrivateLetterListFragment == null) {
            mPrivateLetterListFragment = PrivateLetterListFragment()
            ft.add(R.id.fragment_container, mPrivateLetterListFragment!!)
            isNewCreate = true
        }

        if (mLeftListFragment == null) {
            mLeftListFragment = LeftListFragment()
            mLeftListFragment!!.setOnLeftListListener(mOnLeftListListener)
            ft.add(R.id.list_container, mLeftListFragment!!)
            isNewCreate = true
        }
        if (isNewCreate) {
            mLeftListFragment?.let { ft.show(it) }
            // commitAllowingStateLoss lets the commit go through even after state has been saved,
            // at the cost of that change not being restored.
            ft.commitAllowingStateLoss()
        }
    }

    private fun openCircleContentFragment() {
        try {
            // Both panes must exist or nothing switches and the two references are logged instead;
            // hide and show apply only to added fragments, and an IllegalStateException from the
            // transaction is printed, not thrown.
            if (null != mPrivateLetterListFragment && null != mCircleContentFragment) {
                val ft = childFragmentManager.beginTransaction()
                if (mPrivateLetterListFragment!!.isAdded) ft.hide(mPrivateLetterListFragment!!)
                if (mCircleContentFragment!!.isAdded) ft.show(mCircleContentFragment!!)
                ft.commitAllowingStateLoss()
            } else {
                ThinkingDataUtils.trackMessageTabLog("openCircleContentFragment -> mCircleContentFragment: ${mCircleContentFragment}  mPrivateLetterListFragment: ${mPrivateLetterListFragment}")
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    private fun openPrivateLetterFragment() {
        try {
            // Mirror of openCircleContentFragment with the hide and show roles swapped.
            if (null != mCircleContentFragment && null != mPrivateLetterListFragment) {
                val ft= childFragmentManager.beginTransaction()
                if (mCircleContentFragment!!.isAdded) ft.hide(mCircleContentFragment!!)
                if (mPrivateLetterListFragment!!.isAdded) ft.show(mPrivateLetterListFragment!!)
                ft.commitAllowingStateLoss()
            } else {
                ThinkingDataUtils.trackMessageTabLog("openPrivateLetterFragment -> mCircleContentFragment: ${mCircleContentFragment}  mPrivateLetterListFragment: ${mPrivateLetterListFragment}")
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    private fun subscribeBus() {
        // Both bus observers are tied to this fragment's lifecycle; every batch-subscribe event
        // triggers a full reload.
        LiveEventBus.get("BUS_BATCH_SUBSCRIBE_CIRCLE_IDS", BatchSubscribeListBean::class.java).observe(this) {
            getCircleList()
        }
        LiveEventBus.get("BUS_GET_PAGE_TAB", String::class.java).observe(this) {
            // Reloads only when the received id is not in the last loaded list. For example, with
            // a list of ids a and b, an event of c reloads, but an event of a does nothing.
            var isSubscribed = false
            for (circle in mSubscribeCircleList) {
                if (circle.id == it) {
                    isSubscribed = true
                    break
                }
            }
            if (!isSubscribed) {
                getCircleList()
            }
        }
    }

    override fun createObserver() {
        // observeForever needs the matching removeObserver in onDestroy, or the observer would
        // outlive this fragment.
        mViewModel.getMessageServersResult.observeForever(circleListObserver)
    }

    override fun layoutId(): Int {
        return R.layout.fragment_left_panel
    }

    override fun initView(savedInstanceState: Bundle?) {
        circleAppViewModel = ViewModelProvider(requireActivity()).get(CircleAppViewModel::class.java)
        initFragments()
        getCircleList()
        subscribeBus()
        (mDatabind.llContent.layoutParams as LinearLayout.LayoutParams).topMargin = ZHScreenUtils.getStatusBarHeight()
    }

    override fun onNetworkStateChanged(netState: NetState) {
        super.onNetworkStateChanged(netState)
        // isConnected is compared with true, so both false and null skip the IM login.
        if (netState.isConnected == true) {
            ThinkingDataUtils.logBusinessStep("IM LeftPanelFragment -> onNetworkStateChanged 重新 loginQcloud()")
            QCloudManager.instance.loginIm()
        }
    }

    /**
     * 在账号切换时，刷新界面数据
     */
    override fun refreshDataWhenChangeAccount() {
        // Returns early when the view isn't bound, then replaces the unread map with an empty one
        // before reloading.
        if (!isViewBound()) return
        circleAppViewModel?.mChannelUnreadNormalData?.value = hashMapOf()
        getCircleList()
    }

    override fun resetStatusBar() {
        setDefaultInvadeStatusBar()
    }

    override fun retry() {
        getCircleList()
    }

    override fun visitorLoginSuc() {
        getCircleList()
    }

    override fun onDestroy() {
        // Detaches the forever observer before super.onDestroy so no later result reaches this
        // fragment.
        mViewModel.getMessageServersResult.removeObserver(circleListObserver)
        super.onDestroy()
    }
}
