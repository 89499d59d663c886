/*
 * Lists the accounts cached on the device with the current one first. Tapping another account
 * sends its token to exchangeAccount, and createObserver acts on the returned state. The tapped
 * account is kept in clickBean between the tap and the response, so the observer knows which
 * account to switch to or whose phone to prefill. The title button toggles manager mode, which
 * hides the add-account footer and lets the row action delete an account from both the on-screen
 * list and the persisted account map.
 */
package com.galrodex.zaldador.ui.mine

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.ActivityChangeAccountBinding
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.switchAccount
import com.galrodex.zaldador.ext.createAccountMap
import com.galrodex.zaldador.ui.loginRegister.PhoneLoginActivity
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventContentProperties
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.model.bean.CacheAccountBean
import com.galrodex.model.bean.LoginBean
import com.galrodex.model.bean.thinkingdata.ChangeAccountRemoveUserBean
import com.galrodex.model.bean.thinkingdata.ChangeAccountUserBean
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.util.ZHToastUtils
import com.galrodex.viewmodel.MineViewModel

class ChangeAccountFragment : BaseFragment<MineViewModel, ActivityChangeAccountBinding>() {
    private val mAdapter: ChangeAccountAdapter by lazy {
        ChangeAccountAdapter()
    }
    /**
     * Stays null until a non-current row is tapped outside manager mode; while it is null, state 0
     * switches nothing.
     */
    private var clickBean: LoginBean? = null

    /**
     * Gates the item click (no switching while managing) and is copied into the adapter each time
     * it is toggled.
     */
    var isManagerModel = false

    override fun layoutId(): Int {
        return R.layout.activity_change_account
    }

    /**
     * Returns null when the fragment has no context, for example when it is detached; callers then
     * skip adding a footer.
     */
    private fun getFooterView(): View? { //添加尾布局
        var view: View? = null
        if (context != null) {
            val inflater = LayoutInflater.from(requireContext())
            view = inflater.inflate(R.layout.footer_add_account, null)
        }
        return view
    }

    /**
     * Clears existing footers before adding one, because this runs again each time manager mode is
     * left and would otherwise stack duplicate footers. Tapping the footer sets the add-account
     * flag before opening phone login.
     */
    private fun setFooterView() {
        val footerView = getFooterView()
        if (footerView != null) {
            footerView.setOnClickListener {
                CacheUtil.setAddAccount(true)
                PhoneLoginActivity.start(requireContext())
            }
            mAdapter.removeAllFooterView()
            mAdapter.addFooterView(footerView)
        }
    }

    override fun createObserver() {
        mViewModel.changeAccountBeanResult.observe(this) {
            parseState(it, {
                val state = it.state
                // State 0 switches to the tapped account; 1 saves its phone and opens phone login;
                // 2 only shows desc; 3 shows desc and then opens login. Any other state does
                // nothing.
                when (state) {
                    0 -> {
                        clickBean?.let { account ->
                            switchAccount(requireContext(), account)
                        }
                    }

                    1 -> {
                        CacheUtil.saveLoginedChangeAccountPhone(clickBean?.phone)
                        PhoneLoginActivity.start(requireContext())
                    }

                    2 -> {
                        ZHToastUtils.showLongFormat(it.desc)
                    }

                    3 -> {
                        ZHToastUtils.showLongFormat(it.desc)
                        CacheUtil.saveLoginedChangeAccountPhone(clickBean?.phone)
                        PhoneLoginActivity.start(requireContext())
                    }
                }
            })
        }
    }

    /**
     * When there is no cached map, or the map is empty, a LoginBean is built from the separate
     * CacheUtil fields, stored in a new map keyed by phone and saved, so the list holds just the
     * current account. Otherwise the current uid goes first and the rest follow in map iteration
     * order: entries with uids 1, 2, 3 and a current uid of 2 give [2, 1, 3].
     */
    fun initRecyclerView() {
        val cacheAccount = CacheUtil.getLoginedAccount()
        val loginedAccountMap = cacheAccount?.accountMap
        val sortAccountList = mutableListOf<LoginBean>()
        if (cacheAccount == null || loginedAccountMap.isNullOrEmpty()) {
            val cacheUserInfo = LoginBean(
                CacheUtil.token,
                true,
                CacheUtil.getUid(),
                CacheUtil.getImUserSig(),
                CacheUtil.getUserPhone(),
                CacheUtil.getUserGender(),
                CacheUtil.getUserNickname(),
                CacheUtil.getAvatarUrl(),
                "",
                "",
                "",
                null
            )
            sortAccountList.add(cacheUserInfo)
            val accountHashMap = createAccountMap()
            accountHashMap.put(cacheUserInfo.phone, cacheUserInfo)
            CacheUtil.saveLoginedAccounts(CacheAccountBean(accountHashMap))
        } else {
            val normalAccountList = mutableListOf<LoginBean>()
            loginedAccountMap.forEach { (key, value) ->
                if (TextUtils.equals(value.uid, CacheUtil.getUid())) {
                    sortAccountList.add(value)
                } else {
                    normalAccountList.add(value)
                }
            }
            sortAccountList.addAll(normalAccountList)
        }
        mDatabind.rvAccount.run {
            // runCatching discards any exception thrown during this setup, such as one from
            // requireContext, and the list is still submitted below.
            runCatching {
                layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                adapter = mAdapter
                mAdapter.setOnItemClickListener { adapter, view, position ->
                    val item = adapter.getItemOrNull(position) as? LoginBean
                    // The event is tracked on every tap, before the checks, so taps on the current
                    // account and taps in manager mode are also recorded.
                    ThinkingDataUtils.trackContentEvent(
                        EventContentProperties.eventLabel706,
                        EventContentProperties.eventId706,
                        GsonUtils.toJson(
                            ChangeAccountUserBean(
                                item?.nickname,
                                item?.uid,
                                item?.phone
                            )
                        )
                    )
                    if (!isManagerModel && !TextUtils.equals(item?.uid, CacheUtil.getUid())) {
                        item?.let {
                            clickBean = item
                            mViewModel.exchangeAccount(it.token)
                        }
                    }
                }
                // tv_action has to be registered as a child-click view, or the listener below
                // never fires.
                mAdapter.addChildClickViewIds(R.id.tv_action)
                mAdapter.setOnItemChildClickListener(listener = { adapter, view, position ->
                    if (view.id == R.id.tv_action) {
                        val item = adapter.getItemOrNull(position) as? LoginBean
                        // The current account is never removed, even though its tag is visible in
                        // manager mode. In the no-cache branch, the current account is the only
                        // row, so removal never runs with a null map.
                        if (!TextUtils.equals(item?.uid, CacheUtil.getUid())) {
                            // setNewInstance is handed this same list at the end of this method,
                            // so removing by position here and notifying the removal keeps the
                            // adapter's data and its rows in step.
                            sortAccountList.removeAt(position)
                            mAdapter.notifyItemRemoved(position)
                            // The map is the same object held by cacheAccount, so deleting the
                            // phone key and then saving cacheAccount persists the smaller account
                            // set.
                            loginedAccountMap?.remove(item?.phone)
                            CacheUtil.saveLoginedAccounts(cacheAccount)
                            // Records both the signed-in user and the removed account.
                            ThinkingDataUtils.trackContentEvent(
                                EventContentProperties.eventLabel707,
                                EventContentProperties.eventId707,
                                GsonUtils.toJson(
                                    ChangeAccountRemoveUserBean(
                                        ChangeAccountUserBean(
                                            CacheUtil.getUserNickname(),
                                            CacheUtil.getUid(),
                                            CacheUtil.getUserPhone()
                                        ), ChangeAccountUserBean(
                                            item?.nickname,
                                            item?.uid,
                                            item?.phone
                                        )
                                    )
                                )
                            )
                        }
                    }
                })
            }
        }
        // The list is submitted after the listeners are attached, and the footer is added last.
        mAdapter.setNewInstance(sortAccountList)
        setFooterView()
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.clickHandler = ClickHandler()
        mDatabind.titleBar.ivTitleBack.setOnClickListener {
            popBackFragment()
        }
        mDatabind.titleBar.tvTitleName.text = getFragmentString(R.string.app_change_account)
        initRecyclerView()
        mDatabind.titleBar.tvTitleOperate.run {
            text = getFragmentString(R.string.app_manager)
            // The branch reads the flag before it flips. Leaving manager mode restores the tips
            // and the footer, and entering it shows the not-removable note and drops the footer. A
            // full redraw then follows, because every row's action depends on the flag.
            setOnClickListener {
                if (isManagerModel) {
                    text = getFragmentString(R.string.app_manager)
                    mDatabind.tvDes.text = getFragmentString(R.string.change_account_tips)
                    setFooterView()
                } else {
                    text = getFragmentString(R.string.complete)
                    mDatabind.tvDes.text = getFragmentString(R.string.cur_account_not_remove)
                    mAdapter.removeAllFooterView()
                }
                isManagerModel = !isManagerModel
                mAdapter.isManagerModel = isManagerModel
                mAdapter.notifyDataSetChanged()
            }

            visibility = View.VISIBLE
        }
        // Registers this page as the previous-page source for later reports, then uploads a visit
        // for it.
        setCurPageReportData(
            ConversionEntityUtils.buildPreviousPageJson(
                EventPageProperties.switchAccountPageId,
                EventPageProperties.switchAccountPageName
            )
        )
        goUploadPageVisit(
            "", EventPageProperties.switchAccountPageId, EventPageProperties.switchAccountPageName
        )
    }

    override fun onResume() {
        super.onResume()
    }

    inner class ClickHandler {

    }
}
