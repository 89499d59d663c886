/*
 * A bottom-sheet dialog for picking a gift from a store page or a bag page, choosing a quantity
 * and sending it to one receiver or to a list of channel members. initView reads the newInstance
 * arguments, builds two GiftsFragment pages in a ViewPager, requests the gift card and starts
 * observing send results. Each page reports its selection to selectedGifts, which accepts it only
 * from the visible page. The send click records the gift and count so the result observers can
 * emit GiftModel events and update the bag count or coin balance. On dismiss, mShouldResume
 * decides whether the dismiss listener gets a ResumeGiftTargetInfo or null.
 */
package com.galrodex.zaldador.ui.gifts.ui

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.zaldador.utilslib.DodConfig
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseBottomSheetDialogFragment
import com.galrodex.zaldador.databinding.FragmentSendGiftsBinding
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.integerToBigDecimal
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.ext.navigate2
import com.galrodex.zaldador.ext.openCommonLink
import com.galrodex.zaldador.ext.parseSizeFromUrl
import com.galrodex.zaldador.ext.stringToBigDecimal
import com.galrodex.zaldador.ui.gifts.adapter.GiftsFastNumAdapter
import com.galrodex.zaldador.ui.gifts.adapter.GiftsTargetUserAdapter
import com.galrodex.zaldador.ui.gifts.flygifts.GiftModel
import com.galrodex.zaldador.ui.gifts.vm.GiftsViewModel
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.libpag.FullScreenAnimHelper
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.zaldador.widget.dialog.CommonButtonDlg
import com.galrodex.model.bean.ChannelMember
import com.galrodex.model.bean.GiftBelongType
import com.galrodex.model.bean.GiftsBean
import com.galrodex.model.bean.local.ResumeGiftTargetInfo
import com.galrodex.mvvm.ext.handleResultState
import com.galrodex.mvvm.ext.view.gone
import com.galrodex.mvvm.ext.view.visible
import com.galrodex.mvvm.util.ZHScreenUtils
import com.galrodex.mvvm.util.ZHToastUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.qcloud.tuicore.util.ScreenUtil
import org.libpag.PAGFile
import org.libpag.PAGScaleMode
import org.libpag.PAGView

/**
 * Acts as the click listener for txtFastNum, llSendGift and flRecharge, all handled in onClick;
 * other views get their own lambdas in setClickListener.
 */
class SendGiftsDialogFragment : BaseBottomSheetDialogFragment(), View.OnClickListener {
    /**
     * Read from KEY_IS_MULTI_USER in initView; chooses the group header with the target-user list
     * over the single-user header, and the batch send calls over the single ones.
     */
    private var mIsMultiUser: Boolean=false
    private lateinit var mBinding: FragmentSendGiftsBinding
    /**
     * Set only by selectedGifts, and null when the visible page reports no selection; read by the
     * quantity popup, the send click, the banner click and onDismiss.
     */
    private var selectedGift: GiftsBean? = null
    // gift and count of the last send request, used when its result arrives
    private var mSentGift: GiftsBean? = null
    /**
     * Copied from txtFastNum at send time; the result observers convert it with toLong, so it is
     * expected to hold a whole number.
     */
    private var mSentGiftNum = ""
    /**
     * Scoped to this fragment and created on first access, which is in initObserver.
     */
    private val mGiftsViewModel by lazy { ViewModelProvider(this)[GiftsViewModel::class.java] }
    private var receiveUserID = ""
    var groupID = ""
    /**
     * Passed as comment_id to both single-receiver send calls; the batch calls do not take it.
     */
    private var commentId: String?=""
    /**
     * Zero means no tracking in initView; otherwise it is sent to every send call as the string
     * "way".
     */
    private var mFromWay = 0
    /**
     * Used as the sender nickname in each GiftModel; when empty the cached user nickname is used
     * instead.
     */
    private var mServerNickName = ""

    /**
     * Sent with the gift card request and with single-receiver sends, but not with batch sends.
     */
    var mServerId = ""

    //if set, the gift fragments preselect the gift with this id
    private var mDefaultSelectedGiftId = ""

    /**
     * Replaced by setTargetUserList; batch sends take every uid in it, and the batch success
     * observer emits one GiftModel per entry.
     */
    private val mTargetUserList = ArrayList<ChannelMember>()

    /**
     * Shows at most the first six target users; see initTargetUserAdapter.
     */
    private var mGiftsTargetUserAdapter = GiftsTargetUserAdapter()

    //preselected gift count, passed to the gift fragments
    private var mGiftNum = 0
    //with the bag type, switch to the bag page if the default gift is in the bag
    private var mDefaultSelectGiftType = GiftBelongType.GIFT_BELONG_TYPE_STORE.value
    /**
     * Set to true just before leaving for user selection or recharge, so onDismiss hands the
     * current gift and count back for resuming.
     */
    private var mShouldResume: Boolean = false
    /**
     * Stays null unless setReceiverUserImId is given an id that DodConfig.isSystemBot accepts.
     */
    private var mReceiverUserImId: String? = null

    fun setShouldResume(isShould: Boolean) {
        mShouldResume = isShould
    }

    companion object {
        /**
         * Create a new instance of the Fragment
         *
         * @param userID Receiver's user ID
         * @param fromWay Origin source id
         * @param groupID Group id
         */
        fun newInstance(
            userID: String,
            fromWay: Int = 0,
            groupID: String? = "",
            serverNickName: String? = "",
            selectedGiftId:String="",
            serverID:String?="",
            defaultSelectGiftType:Int=GiftBelongType.GIFT_BELONG_TYPE_STORE.value,
            commentId:String?="",
            isMultiUser:Boolean=false,
            giftNum:Int=1,
        ): SendGiftsDialogFragment {
            val fragment = SendGiftsDialogFragment()
            // Pass the options as arguments
            fragment.arguments = Bundle().apply {
                // Each key here must match the key and type read in initView; giftNum is always
                // written here, so the default of 0 used in initView only applies when the
                // fragment is built without these arguments.
                putString("KEY_USER_ID", userID)
                putString("KEY_GROUP_ID", groupID)
                putInt("KEY_FROM_WAY", fromWay)
                putString("KEY_USER_NAME", serverNickName)
                putString("KEY_SELECTED_GIFT_ID", selectedGiftId)
                putString("KEY_SERVER_ID", serverID)
                putString("KEY_COMMENT_ID", commentId)
                putInt("KEY_GIFT_BELONG_TYPE",defaultSelectGiftType)
                putBoolean("KEY_IS_MULTI_USER",isMultiUser)
                putInt("KEY_GIFT_NUM",giftNum)
            }
            return fragment
        }
    }

    /**
     * Created in initView and served by the pager adapter at positions 0 and 1; the code compares
     * belong-type values with the pager index, so store and bag are expected to equal pages 0 and
     * 1.
     */
    private var mStoreFragment: GiftsFragment? = null
    private var mBagFragment: GiftsFragment? = null

    /**
     * Its size is the page count of the pager adapter, and each entry is the title of the page at
     * the same index.
     */
    private val mTitles = arrayListOf(R.string.gifts, R.string.knapsack)

    /**
     * Kept so the item click inside the popup can dismiss it.
     */
    private var giftsCountPopupWindow: PopupWindow? = null

    /**
     * Called once per receiver after a successful send, with the GiftModel built from the recorded
     * gift.
     */
    var mSendSuccessListener: ((GiftModel) -> Unit)? = null
    /**
     * Called from onDismiss with the gift to resume, or with null when mShouldResume is false.
     */
    var mOnDialogFragmentDismiss: ((ResumeGiftTargetInfo?) -> Unit)? = null
    /**
     * Invoked by goSelectUser after the resume flag is set.
     */
    var mSelectUserListener: (() -> Unit)? = null

    /**
     * Observers are bound to this fragment's lifecycle; the send-result observers read mSentGift
     * and mSentGiftNum, so the send click must set both before calling the ViewModel.
     */
    private fun initObserver() {
        // On success one GiftModel with hitCombo 1 is built, and the receiver name is taken from
        // txtToName as filled by the gift card result.
        mGiftsViewModel.sendGiftResult.observe(this) { state ->
            handleResultState(state, {
                // This uses the gift and count recorded when the send was requested.
                mSentGift?.apply {
                    // 创建礼物模型对象并发送成功事件
                    val giftModel = GiftModel(
                        gift_id = gift_id,
                        gift_name = name,
                        gift_icon = icon,
                        hitCombo = 1,
                        giftCount = mSentGiftNum.toLong(),
                        give_user_avatar = CacheUtil.getAvatarUrl(),
                        give_user_nickname = mServerNickName.ifEmpty { CacheUtil.getUserNickname() },
                        // 显示接收人昵称
                        recUsername = mBinding.txtToName.text.toString(),
                        banner_display = banner_display,
                    )
                    mSendSuccessListener?.invoke(giftModel)
                    // Only the single-receiver path plays the full-screen animation; it returns at
                    // once when gift_pag is null.
                    playTopLayerAnimation(gift_pag)

                    // A bag gift gets its count replaced by card_balance (0 when null) and the
                    // bean itself is posted, so subscribers see the new count; a store gift
                    // updates the coin balance text instead.
                    if (localGiftBelongType == GiftBelongType.GIFT_BELONG_TYPE_BAG.value) {
                        // 如果是从背包赠送，更新数量
                        count = it.card_balance ?: 0
                        LiveEventBus.get("BUS_KEY_SEND_GIFT_SUCCESS", GiftsBean::class.java)
                            .post(this)
                    } else {
                        // 否则更新金币余额
                        mBinding.txtBalance.text = dealBalanceString(it.gold_coin_balance)
                    }
                }
            }, {
                // Error code 406 opens the recharge prompt; any other error shows its message in a
                // toast.
                if (it.errCode == 406) {
                    showRechargeDialog()
                } else {
                    ZHToastUtils.showLongFormat(it.errorMsg)
                }
            })
        }

        // The batch result emits one GiftModel per entry of mTargetUserList as it is when the
        // result arrives, using each member's nickname, and plays no animation.
        mGiftsViewModel.sendGiftBatchResult.observe(this) { state ->
            // 处理多人赠送结果
            handleResultState(state, {
                mSentGift?.apply {
                    for (user in mTargetUserList) {
                        // 创建礼物模型对象并发送成功事件
                        val giftModel = GiftModel(
                            gift_id = gift_id,
                            gift_name = name,
                            gift_icon = icon,
                            hitCombo = 1,
                            giftCount = mSentGiftNum.toLong(),
                            give_user_avatar = CacheUtil.getAvatarUrl(),
                            give_user_nickname = mServerNickName.ifEmpty { CacheUtil.getUserNickname() },
                            recUsername = user.nickname,
                            banner_display = banner_display
                        )
                        mSendSuccessListener?.invoke(giftModel)
                    }

                    if (localGiftBelongType == GiftBelongType.GIFT_BELONG_TYPE_BAG.value) {
                        // 如果是从背包赠送，更新数量
                        count = it.card_balance ?: 0
                        LiveEventBus.get("BUS_KEY_SEND_GIFT_SUCCESS", GiftsBean::class.java)
                            .post(this)
                    } else {
                        // 否则更新金币余额
                        mBinding.txtBalance.text = dealBalanceString(it.gold_coin_balance)
                    }
                }
            }, {
                if (it.errCode == 406) {
                    showRechargeDialog()
                } else {
                    ZHToastUtils.showLongFormat(it.errorMsg)
                }
            })
        }

        // Fills the receiver name, coin balance and both pages from one gift card response.
        mGiftsViewModel.getGiftCardResult.observe(this) { state ->
            // Handle the gift card result: receiver name, balance and gift lists
            handleResultState(state, { giftCard ->
                mBinding.txtToName.text = giftCard.recv_user_nickname ?: ""
                // An id passed through the arguments wins; the card's selected_gift_id is only
                // used when none was passed.
                if (mDefaultSelectedGiftId.isBlank()) {
                    mDefaultSelectedGiftId = giftCard.selected_gift_id ?: ""
                }
                mBinding.txtBalance.text = dealBalanceString(giftCard.gold_coin)
                // Both pages receive the same default id and count, and each decides whether the
                // gift is in its own list.
                mStoreFragment?.setGiftData(giftCard.gifts, mDefaultSelectedGiftId, mGiftNum)
                mBagFragment?.setGiftData(giftCard.cards, mDefaultSelectedGiftId, mGiftNum)
                // return@forEach acts as continue, so the pager moves to the bag page only if some
                // card matches the default id with a positive count; a matching card with count 0
                // leaves the store page shown.
                if (mDefaultSelectGiftType == GiftBelongType.GIFT_BELONG_TYPE_BAG.value) {
                    giftCard.cards?.forEach { giftsBean ->
                        if (mDefaultSelectedGiftId.isBlank() || mDefaultSelectedGiftId != giftsBean.gift_id || giftsBean.count <= 0) {
                            return@forEach
                        }
                        mBinding.vpGifts.setCurrentItem(1)
                    }
                }
            })
        }

        // Lets other screens refresh the coin balance text while this dialog is active.
        LiveEventBus.get<String>("BUS_REFRESH_GOLD_BALANCE")
            .observe(this){
                mBinding.txtBalance.text = dealBalanceString(it)
            }
    }

    /**
     * Null or blank text becomes "0", so "  " shows as "0", while "120" passes through unchanged.
     */
    private fun dealBalanceString(balanceStr: String?): String {
        return if (balanceStr.isNullOrBlank()) "0" else balanceStr
    }

    /**
     * Any click on a member avatar goes to user selection, the same as clicking the group header.
     */
    private fun initTargetUserAdapter() {
        mGiftsTargetUserAdapter.setOnItemClickListener { _, view, position ->
            goSelectUser()
        }

        // Only six avatars are shown, but the count text uses the full list size, so nine members
        // show six avatars and "9".
        mGiftsTargetUserAdapter.setNewInstance(ArrayList(mTargetUserList.take(6)))
        mBinding.rvUser.adapter = mGiftsTargetUserAdapter
        mBinding.tvUserCount.text = getString(R.string.number_of_people, mTargetUserList.size.toString())
        // With no members, the avatar row is hidden and the select-recipient prompt is shown
        // instead.
        if (0 < mGiftsTargetUserAdapter.data.size) {
            mBinding.rvUser.visible()
            mBinding.tvSelectRecipient.gone()
        }else{
            mBinding.rvUser.gone()
            mBinding.tvSelectRecipient.visible()
        }
    }

    /**
     * Measures a detached view so its size is known before it is shown, used here to place the
     * quantity popup above its anchor.
     */
    private fun measureViewSize(view: View) {
        // A view inflated with a null parent has no layout params, so wrap-content on both axes is
        // assumed.
        val lp = view.layoutParams ?: ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // A parent spec of 0 is UNSPECIFIED with size 0, so a fixed width becomes EXACTLY and
        // match or wrap lets the view take its natural width.
        val widthSpec = ViewGroup.getChildMeasureSpec(0, 0, lp.width)
        val lpHeight = lp.height

        // A positive fixed height is used exactly; any other value lets the view take its natural
        // height.
        val heightSpec: Int =
            if (lpHeight > 0) {
                View.MeasureSpec.makeMeasureSpec(lpHeight, View.MeasureSpec.EXACTLY)
            } else {
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            }
        view.measure(widthSpec, heightSpec)
    }

    /**
     * Returns without effect when there is no animation url, when the fragment is detached or when
     * there is no view to post to.
     */
    private fun playTopLayerAnimation(pagUrl: String?) {
        pagUrl ?: return
        val activity = activity ?: return
        // Clears any animation still showing so two never overlap.
        FullScreenAnimHelper.removeAnimView()
        view?.post {
            val pagView = PAGView(context)
            pagView.layoutParams =
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // Playback starts only once the file has loaded asynchronously.
            pagView.setPathAsync(pagUrl, object : PAGFile.LoadListener {
                override fun onLoad(pagFile: PAGFile?) {
                    pagView.play()
                }
            })
            pagView.addListener(object : PAGView.PAGViewListener {
                // The view removes itself through the helper once playback ends.
                override fun onAnimationEnd(animator: PAGView?) {
                    FullScreenAnimHelper.removeAnimView()
                }

                override fun onAnimationStart(animator: PAGView?) {

                }

                override fun onAnimationCancel(animator: PAGView?) {
                }

                override fun onAnimationRepeat(animator: PAGView?) {
                }

                override fun onAnimationUpdate(animator: PAGView?) {
                }
            })
            // Stretch fills the whole dialog area without keeping the file's aspect ratio.
            pagView.setScaleMode(PAGScaleMode.Stretch)
            FullScreenAnimHelper.showInDialog(activity, dialog, pagView)
        }
    }

    /**
     * Callback for both GiftsFragment pages; giftBelongType is the reporting page's type.
     */
    private fun selectedGifts(giftsBean: GiftsBean?, giftBelongType: Int, giftNum:Int?=null) {
        // Reports from the page that is not on screen are ignored so they cannot replace the
        // visible page's selection.
        if (giftBelongType != mBinding.vpGifts.getCurrentItem()) {
            return
        }
        // No selection clears the charm text, sets the count to "0" and hides the banner.
        giftsBean ?: run {
            selectedGift = null
            mBinding.txtCharmValue.text = ""
            mBinding.txtFastNum.text = "0"
            showGiftDesView(null)
            return
        }

        // The bean's own type must also match the visible page.
        if (giftsBean.localGiftBelongType != mBinding.vpGifts.getCurrentItem()) {
            return
        }

        selectedGift = giftsBean
        // Shows the charm of one gift; only a pick in the quantity popup multiplies it by the
        // count.
        mBinding.txtCharmValue.text = getFragmentString(R.string.gift_charm_value) + "+" + giftsBean.charm
        // A null, zero or negative count shows as 1.
        mBinding.txtFastNum.text = "${(giftNum ?: 1).coerceAtLeast(1)}"
        showGiftDesView(selectedGift?.banner)
    }

    private fun setClickListener() {
        mBinding.txtFastNum.setOnClickListener(this)
        mBinding.llSendGift.setOnClickListener(this)
        mBinding.flRecharge.setOnClickListener(this)
        // The banner opens the gift's link and closes the dialog.
        mBinding.ivGiftDes.setOnClickListener {
            openCommonLink(selectedGift?.banner_skip)
            dismiss()
        }
        mBinding.llHeaderGroup.setOnClickListener {
            goSelectUser()
        }
    }

    /**
     * The flag is set before the listener runs so a dismiss caused by the listener reports the
     * current gift.
     */
    private fun goSelectUser() {
        setShouldResume(true)
        mSelectUserListener?.invoke()
    }

    /**
     * Hides the banner when there is no image url, otherwise sizes it from the url before loading.
     */
    private fun showGiftDesView(desImgStr: String?) {
        if (TextUtils.isEmpty(desImgStr)) {
            mBinding.ivGiftDes.visibility = View.GONE
        } else {
            mBinding.ivGiftDes.visibility = View.VISIBLE

            //parse image size by image url
            val usedWidth = desImgStr!!.parseSizeFromUrl(ZHScreenUtils.dpToPx(360f), ZHScreenUtils.dpToPx(520f))[0]
            val usedHeight = desImgStr.parseSizeFromUrl(ZHScreenUtils.dpToPx(360f), ZHScreenUtils.dpToPx(520f))[1]

            val params = mBinding.ivGiftDes.layoutParams
            // Keeps the image's aspect ratio at the screen width minus 16dp; a parsed 720 by 1040
            // on a 1080px screen with 48px margin gives 1040 * 1032 / 720 = 1490 px.
            params.height =
                usedHeight * (ZHScreenUtils.getScreenWidth() - ZHScreenUtils.dpToPx(16f)) / usedWidth
            mBinding.ivGiftDes.layoutParams = params

            loadImage(desImgStr, mBinding.ivGiftDes)
        }
    }

    /**
     * Shown when a send fails with code 406.
     */
    private fun showRechargeDialog() {
        val dialog = CommonButtonDlg()
        dialog.setContent(getFragmentString(R.string.recharge_gold_tips))
        dialog.setLeftBtnTxt(getFragmentString(R.string.app_cancel))
        dialog.setRightBtnTxt(getFragmentString(R.string.to_recharge))
        dialog.setLeftCallBack {
            dialog.dismiss()
        }
        // Sets the resume flag before dismissing, closes the user info and dynamic list dialogs
        // through the event bus, then opens the account screen.
        dialog.setRightCallBack {
            setShouldResume(true)
            LiveEventBus.get<Boolean>("BUS_KEY_DISMISS_USER_INFO_DIALOG")
                .post(true)
            LiveEventBus.get<Boolean>("BUS_KEY_DISMISS_DYNAMIC_LIST_DIALOG")
                .post(true)
            navigate2(requireActivity(), R.id.myAccountFragment)
            dismiss()
            dialog.dismiss()
        }
        dialog.show(childFragmentManager, "cancelAccountDialog")
    }

    /**
     * Assigns mBinding, which is lateinit, so every other use of it depends on this having run
     * first.
     */
    override fun getViewDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        mBinding = FragmentSendGiftsBinding.inflate(inflater, container, false)
        return mBinding
    }

    /**
     * Reads the arguments, wires the pages and the pager, then requests the gift card.
     */
    override fun initView(savedInstanceState: Bundle?) {
        dialog?.window?.setDimAmount(0.5f)
        arguments?.apply {
            receiveUserID = getString("KEY_USER_ID", "")
            groupID = getString("KEY_GROUP_ID", "")
            mFromWay = getInt("KEY_FROM_WAY", 0)
            mServerNickName = getString("KEY_USER_NAME", "")
            mDefaultSelectedGiftId = getString("KEY_SELECTED_GIFT_ID", "")
            mServerId = getString("KEY_SERVER_ID", "")?:""
            commentId = getString("KEY_COMMENT_ID", "")?:""
            mDefaultSelectGiftType = getInt("KEY_GIFT_BELONG_TYPE",GiftBelongType.GIFT_BELONG_TYPE_STORE.value)
            mIsMultiUser = getBoolean("KEY_IS_MULTI_USER",false)
            // Defaults to 0 here, while newInstance always writes this key with a default of 1.
            mGiftNum = getInt("KEY_GIFT_NUM",0)
        }
        if (mFromWay != 0){
            ThinkingDataUtils.trackWay(mFromWay)
        }
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            // Opens the sheet fully expanded rather than peeking.
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        initObserver()
        setClickListener()
        // Both pages feed selectedGifts, which filters by the visible page.
        mStoreFragment = GiftsFragment.newInstance(GiftBelongType.GIFT_BELONG_TYPE_STORE.value).apply {
            mSelectedGiftsListener = {bean,type,fastNum->
                selectedGifts(bean, type,fastNum)
            }
        }
        mBagFragment = GiftsFragment.newInstance(GiftBelongType.GIFT_BELONG_TYPE_BAG.value).apply {
            mSelectedGiftsListener = {bean,type,fastNum->
                selectedGifts(bean, type,fastNum)
            }
        }

        mBinding.vpGifts.adapter =
            object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getCount(): Int {
                    return mTitles.size
                }

                override fun getItem(position: Int): Fragment {
                    return when (position) {
                        0 -> mStoreFragment ?: Fragment()
                        1 -> mBagFragment ?: Fragment()
                        else -> Fragment()
                    }
                }

                override fun getPageTitle(position: Int): CharSequence? {
                    return getFragmentString(mTitles[position])
                }
            }
        mBinding.vpGifts.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // The page that became visible is asked to report again through setCurrentSelect,
            // since selectedGifts ignored its reports while it was hidden.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        mStoreFragment?.setCurrentSelect()
                    }
                    1 -> {
                        mBagFragment?.setCurrentSelect()
                    }
                }
            }
        })
        mBinding.tabLayout.setupWithViewPager(mBinding.vpGifts)
        // The receiver IM id is only included if setReceiverUserImId ran before this point.
        mGiftsViewModel.getGiftCard(mServerId,receiveUserID, mReceiverUserImId)
        // Multi-user mode shows the member list header; otherwise the single receiver header is
        // shown.
        if (mIsMultiUser) {
            initTargetUserAdapter()
            mBinding.llHeaderGroup.visible()
            mBinding.llHeaderUser.gone()
        } else {
            mBinding.llHeaderGroup.gone()
            mBinding.llHeaderUser.visible()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onClick(v: View?) {
        when (v?.id) {
            // Builds a quantity popup from the selected gift's gift_quantity options; with no gift
            // selected the list stays empty.
            R.id.txtFastNum -> {
                val inflate = LayoutInflater.from(requireContext())
                    .inflate(R.layout.popu_fast_selected_num, null, false)
                val recyclerView = inflate.findViewById<RecyclerView>(R.id.rlv_fast)
                val giftsFastNumAdapter = GiftsFastNumAdapter()
                selectedGift?.gift_quantity?.let {
                    giftsFastNumAdapter.setNewInstance(it.toMutableList())
                }
                giftsFastNumAdapter.setOnItemClickListener { _, _, position ->
                    giftsFastNumAdapter.data.getOrNull(position)?.let {
                        var content = it
                        selectedGift?.apply {
                            // A bag gift is capped at its count, so picking 10 with 3 in the bag
                            // sets 3.
                            if (localGiftBelongType == GiftBelongType.GIFT_BELONG_TYPE_BAG.value && count < content) {
                                content = count
                            }
                        }
                        val charmValue = selectedGift?.charm
                        // Charm is multiplied by the chosen count, so charm "5" with 3 shows
                        // "+15".
                        mBinding.txtCharmValue.text =
                            getFragmentString(R.string.gift_charm_value) + "+" + charmValue.stringToBigDecimal()
                                .multiply(content.integerToBigDecimal())
                        mBinding.txtFastNum.text = "$content"
                        showGiftDesView(selectedGift?.banner)
                    }
                    giftsCountPopupWindow?.dismiss()
                }
                recyclerView.adapter = giftsFastNumAdapter
                // The popup is focusable, so touches outside it dismiss it.
                giftsCountPopupWindow = PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)

                // The popup must be measured before showing so it can be raised above the count
                // view by its height plus 40dp.
                measureViewSize(inflate)
                val measuredHeight = inflate.measuredHeight
                giftsCountPopupWindow?.showAsDropDown(mBinding.txtFastNum, 0, -(measuredHeight + ScreenUtil.dip2px(40f)))
            }
            R.id.llSendGift -> {
                // The gift and count are recorded first because the result observers read them
                // later.
                selectedGift?.apply {
                    mSentGift = this
                    mSentGiftNum = mBinding.txtFastNum.text.toString()
                    if (localGiftBelongType == GiftBelongType.GIFT_BELONG_TYPE_STORE.value) {
                        if (mIsMultiUser) {
                            val usersIdList = mTargetUserList.map { it.uid }.toTypedArray<String>()
                            // With no recipients, only a toast is shown and no request is sent.
                            if (usersIdList.isEmpty()){
                                ZHToastUtils.showLongResId(R.string.please_select_recipient)
                            }else{
                                mGiftsViewModel.sendGiftBatch(
                                    usersIdList, giftId = gift_id, giftQuantity = mBinding.txtFastNum.text.toString(),
                                    groupId = groupID, way = "$mFromWay")
                            }
                        } else {
                            mGiftsViewModel.sendGift(
                                receiveUserID, gift_id = gift_id, gift_quantity = mBinding.txtFastNum.text.toString(),
                                way = "$mFromWay", groupID, server_id = mServerId, comment_id = commentId,recv_user_im_id = mReceiverUserImId)
                        }
                    } else if (localGiftBelongType == GiftBelongType.GIFT_BELONG_TYPE_BAG.value) {
                        if (mIsMultiUser) {
                            val usersIdList = mTargetUserList.map { it.uid }.toTypedArray<String>()
                            if (usersIdList.isEmpty()){
                                ZHToastUtils.showLongResId(R.string.please_select_recipient)
                            }else{
                                mGiftsViewModel
                                    .sendGiftBagsBatch(usersIdList, giftId = gift_id, giftQuantity = mBinding.txtFastNum.text.toString(), groupId = groupID, way = "$mFromWay", propId = prop_id)
                            }
                        } else {
                            mGiftsViewModel.sendGiftBags(receiveUserID, gift_id, mBinding.txtFastNum.text.toString(), "$mFromWay", groupID,
                                prop_id, server_id = mServerId, comment_id = commentId,recv_user_im_id = mReceiverUserImId)
                        }
                    }
                } ?: run {
                    if (mBinding.vpGifts.getCurrentItem() == GiftBelongType.GIFT_BELONG_TYPE_BAG.value) {
                        ZHToastUtils.showLongResId(R.string.empty_gift_bag)
                    }
                }
            }
            // Same steps as the recharge dialog's confirm button, without a second dialog.
            R.id.flRecharge -> {
                setShouldResume(true)
                LiveEventBus.get<Boolean>("BUS_KEY_DISMISS_USER_INFO_DIALOG")
                    .post(true)
                LiveEventBus.get<Boolean>("BUS_KEY_DISMISS_DYNAMIC_LIST_DIALOG")
                    .post(true)
                navigate2(requireActivity(), R.id.myAccountFragment)
                dismiss()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The animation view is only removed while the fragment is still attached.
        if (activity != null) {
            FullScreenAnimHelper.removeAnimView()
        }
        if (mShouldResume) {
            // Non-numeric count text falls back to 1.
            val num = try {
                mBinding.txtFastNum.text.toString().toInt()
            } catch (e: Throwable) {
                1
            }

            mOnDialogFragmentDismiss?.apply {
                invoke(
                    ResumeGiftTargetInfo(
                        resumeGiftId = selectedGift?.gift_id,
                        resumeGiftNum = num,
                        resumeGiftType = selectedGift?.localGiftBelongType
                    )
                )
            }
        } else {
            mOnDialogFragmentDismiss?.invoke(null)
        }
    }

    /**
     * Only ids that DodConfig.isSystemBot accepts are kept; null or other ids leave the previous
     * value in place.
     */
    fun setReceiverUserImId(receiverUserImId: String?) {
        receiverUserImId?.apply {
            if (DodConfig.isSystemBot(this)) {
                mReceiverUserImId = this
            }
        }
    }

    /**
     * A null list empties the targets; the member row only reflects the list as it was when
     * initView ran.
     */
    fun setTargetUserList(list: ArrayList<ChannelMember>?) {
        mTargetUserList.clear()
        list?.let {
            mTargetUserList.addAll(it)
        }
    }
}
