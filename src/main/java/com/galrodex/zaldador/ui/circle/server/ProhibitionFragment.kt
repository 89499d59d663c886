/*
 * Shows a server's banned members as a paged list and lets the user lift a ban. initView reads the
 * server id from the arguments, wires the adapter and asks for the first page. The
 * getProhibitionListResult observer fills or appends rows and advances mCursor, and load-more
 * requests reuse that cursor. Tapping tv_relieve stores the row in mTempRelieve and opens a
 * confirm dialog that calls removeProhibition; the removeProhibitionResult observer then drops
 * that row from the list.
 */
package com.galrodex.zaldador.ui.circle.server

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentProhibitionBinding
import com.galrodex.zaldador.ext.createEmptyView
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.navigate2
import com.galrodex.zaldador.ui.circle.server.adapter.ProhibitionAdapter
import com.galrodex.zaldador.ui.server.ServerViewModel
import com.galrodex.zaldador.widget.dialog.CommonListWithTitleDlg
import com.galrodex.imkit.utils.ClickUtils
import com.galrodex.model.bean.BanInfo
import com.galrodex.model.bean.ProhibitionList
import com.galrodex.mvvm.ext.parseState
import androidx.core.os.bundleOf

class ProhibitionFragment :
    BaseFragment<ServerViewModel, FragmentProhibitionBinding>() {

    companion object {
        fun openProhibition(activity: Activity, serverId: String?) {
            // A null id returns without navigating, so the fragment is never opened without a
            // server id.
            if (serverId == null) return
            navigate2(
                activity,
                R.id.action_prohibition,
                bundleOf(
                    "KEY_SERVER_ID" to serverId
                )
            )
        }
    }

    /**
     * Holds the row whose ban is being lifted, from the tap until removeRelieveItem; a later tap
     * overwrites it.
     */
    private var mTempRelieve: BanInfo? = null

    private var mServerId: String = ""
    private val mProhibitionAdapter: ProhibitionAdapter by lazy { ProhibitionAdapter() }
    /**
     * An empty cursor marks the first page: a page that arrives while it is blank replaces the
     * list instead of being appended.
     */
    private var mCursor: String = ""

    private val mHandler = Handler(Looper.getMainLooper())

    override fun layoutId(): Int = R.layout.fragment_prohibition

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.titleLayout.tvTitleName.setText(R.string.prohibition_list)
        // A missing argument leaves an empty id, and the request is still sent with it.
        mServerId = arguments?.getString("KEY_SERVER_ID") ?: ""
        initAdapter()
        getProhibitionList()
    }

    override fun createObserver() {
        mViewModel.apply {
            getProhibitionListResult.observe(this@ProhibitionFragment) {
                parseState(this@ProhibitionFragment, it, { list: ProhibitionList ->
                    val bannedList = list.banlist
                    // A null or empty page ends load-more, even for the first page, and leaves the
                    // rows already shown in place.
                    if (bannedList.isNullOrEmpty()) {
                        mProhibitionAdapter.loadMoreModule.loadMoreEnd(true)
                    } else {
                        // For example, the first reply arrives with mCursor "" and replaces the
                        // list, then mCursor takes next_cursor, so the next load-more page is
                        // appended.
                        if (mCursor.isBlank()) {
                            mProhibitionAdapter.setNewInstance(bannedList)
                        } else {
                            mProhibitionAdapter.addData(bannedList)
                        }
                        // A null next_cursor stops paging, and mCursor keeps its last value.
                        if (list.next_cursor != null) {
                            mCursor = list.next_cursor!!
                            mProhibitionAdapter.loadMoreModule.loadMoreComplete()
                        } else {
                            mProhibitionAdapter.loadMoreModule.loadMoreEnd(true)
                        }
                    }
                }, {
                    ToastUtils.showShort(it.errorMsg)
                })
                // Runs on every emission, on success or error; the adapter shows this view only
                // while it has no rows.
                mProhibitionAdapter.setEmptyView(
                    createEmptyView(
                        layoutInflater,
                        R.drawable.rect_top_c12_fefefe,
                        R.drawable.ic_empty_common,
                        R.string.prohibition_empty,
                        null,
                        200f,
                        12f,
                        0f
                    )
                )
            }


            removeProhibitionResult.observe(this@ProhibitionFragment) {
                parseState(this@ProhibitionFragment, it, {
                    removeRelieveItem()
                }, {
                    ToastUtils.showShort(it.errorMsg)
                })
            }
        }
    }

    override fun setClickListener() {
        mDatabind.titleLayout.ivTitleBack.setOnClickListener {
            popBackFragment()
        }
    }

    private fun getProhibitionList() {
        // Fetches up to 20 entries starting at the current cursor, which is blank for the first
        // page.
        mViewModel.getProhibitionList(mServerId, mCursor, 20)
    }

    private fun initAdapter() {
        mDatabind.rvProhibition.adapter = mProhibitionAdapter
        mProhibitionAdapter.addChildClickViewIds(R.id.tv_relieve)
        mProhibitionAdapter.loadMoreModule.setOnLoadMoreListener {
            getProhibitionList()
        }

        mProhibitionAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tv_relieve -> {
                    // Ignores rapid repeated taps on this view id.
                    if (ClickUtils.isRapidClick(R.id.tv_relieve)) return@setOnItemChildClickListener
                    // If the row is not a BanInfo this is null; the dialog still opens, but
                    // confirming sends nothing because there is no uid.
                    mTempRelieve = adapter.data[position] as? BanInfo
                    showRelieveDlg()
                }
            }

        }
    }

    private fun removeRelieveItem() {
        // Removes every row equal to mTempRelieve, then redraws the whole list.
        val iterator = mProhibitionAdapter.data.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (mTempRelieve == next) {
                iterator.remove()
            }
        }
        mProhibitionAdapter.notifyDataSetChanged()
    }

    private fun showRelieveDlg() {
        val activity = activity ?: return
        val sureRelieve = getFragmentString(R.string.sure_relieve)
        val commonListWithTitleDlg =
            CommonListWithTitleDlg.newInstance(
                getString(R.string.prohibition_relieve_confirm_tips),
                activity.getColor(R.color.txt_secondary)
            )
        commonListWithTitleDlg.setData(
            arrayListOf(
                sureRelieve
            )
        )
        commonListWithTitleDlg.setOnCommonListDlgListener(object :
            CommonListWithTitleDlg.OnCommonListDlgListener {
            override fun onCancel() {
                commonListWithTitleDlg.dismiss()
            }

            override fun onItemClick(position: Int, item: String) {
                // The chosen entry is matched by its text against the confirm label.
                if (item == sureRelieve) {
                    mTempRelieve?.uid?.let { uid ->
                        mViewModel.removeProhibition(mServerId, uid)
                    }
                }
                commonListWithTitleDlg.dismiss()
            }

        })
        commonListWithTitleDlg.show(activity.supportFragmentManager, "relieveDlg")
        // Colors the confirm entry red once the dialog's list has been created
        mHandler.postDelayed({
            // If the dialog's adapter is still null after 100 ms, the entry keeps its default
            // color.
            commonListWithTitleDlg.getAdapter()?.setPositionTextColor(
                0,
                activity.getColor(R.color.red_ff5a5a)
            )
        }, 100)
    }

    override fun onDestroy() {
        // Drops the pending color change so it cannot run against the dialog after this fragment
        // is destroyed.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
