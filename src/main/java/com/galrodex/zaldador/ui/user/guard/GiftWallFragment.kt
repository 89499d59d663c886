/*
 * Shows the gifts a user has received in a four-column grid. It reads the user id passed in
 * through newInstance and requests the gift wall from GuardViewModel once the adapter is set up.
 * Results on getGiftWallResult replace the grid rows, and errors are shown as a short toast.
 * Tapping a gift sends a logged-out viewer to login; otherwise it opens SendGiftsDialogFragment
 * with that gift preselected and hands it the current mSendSuccessListener.
 */
package com.galrodex.zaldador.ui.user.guard

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentGiftWallBinding
import com.galrodex.zaldador.ui.gifts.flygifts.GiftModel
import com.galrodex.zaldador.ui.gifts.ui.SendGiftsDialogFragment
import com.galrodex.model.bean.GiftItem
import com.galrodex.model.bean.GiftListBean
import com.galrodex.model.bean.GiftWay
import com.galrodex.mvvm.ext.paresState

class GiftWallFragment :
    BaseFragment<GuardViewModel, FragmentGiftWallBinding>() {

    companion object {
        private var KEY_USER_ID = "user_id"

        /**
         * Stores user_id under KEY_USER_ID, which initView reads back.
         */
        fun newInstance(user_id: String): GiftWallFragment {
            val giftWallFragment = GiftWallFragment()
            val bundle = Bundle()
            bundle.putString(KEY_USER_ID, user_id)
            giftWallFragment.arguments = bundle
            return giftWallFragment
        }
    }

    /**
     * Copied into each send dialog at click time, so a value set later reaches only dialogs opened
     * afterwards.
     */
    var mSendSuccessListener: ((giftModel: GiftModel) -> Unit)? = null

    private var userID: String = ""

    private var mGifts = arrayListOf<GiftItem>()
    private var mAdapter: GiftWallAdapter = GiftWallAdapter(mGifts)
    private var cursor: Number = 0
    private var limit: Int = 20

    override fun layoutId(): Int = R.layout.fragment_gift_wall

    override fun createObserver() {
        mViewModel.getGiftWallResult.observe(this) { state ->
            paresState(state, {
                updateListView(it)
            }, {
                ToastUtils.showShort(it.errorMsg)
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing argument becomes the string "null" through toString, not an empty id.
        userID = arguments?.getString(KEY_USER_ID).toString()
        initAdapter()
        mDatabind.nrvGiftWall.isNestedScrollingEnabled = false
    }

    private fun initAdapter() {
        mDatabind.nrvGiftWall.layoutManager = GridLayoutManager(requireContext(), 4)
        mDatabind.nrvGiftWall.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            if (!isLogined()){
                startLoginActivity()
            }else{
                // An out-of-range position falls back to an empty gift id.
                val giftId = mAdapter.data.getOrNull(position)?.gift_id ?: ""
                val sendGiftsDialogFragment = SendGiftsDialogFragment.newInstance(
                    userID = userID, fromWay = GiftWay.GUARD.value,
                    selectedGiftId = giftId
                )
                sendGiftsDialogFragment.mSendSuccessListener = mSendSuccessListener
                sendGiftsDialogFragment.show(childFragmentManager, "gift")
            }
        }
        mAdapter.setEmptyView(R.layout.layout_empty)
        // The first load starts here, after the layout manager, adapter, click listener and empty
        // view are in place.
        request()
    }

    fun request() {
        mViewModel.getGiftWall(userID)
    }

    fun updateListView(pageBean: GiftListBean?) {
        if (pageBean == null) return
        val recv_gift = pageBean.recv_gift
        // A null or empty recv_gift returns early, so rows from an earlier load stay on screen.
        if (recv_gift.isNullOrEmpty()) return
        mAdapter.setList(recv_gift)
    }

}
