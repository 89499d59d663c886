/*
 * Shows a bottom sheet of actions a viewer can take on another user: delete friend, block, report,
 * ban, mute, kick out and transfer group ownership. newInstance packs the IDs and flags into
 * arguments; initView unpacks them, asks CircleUserViewModel for the user's personal info, and
 * wires the click handlers and the observer. When the info arrives, updateView and
 * updateCircleMuteView show or hide rows by the viewer's role and the entry point. Most clicks
 * dismiss the sheet and hand off to a callback the host set beforehand; kick out and ownership
 * transfer first ask for confirmation in a child dialog.
 */
package com.galrodex.zaldador.ui.user.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseBottomSheetDialogFragment
import com.galrodex.zaldador.databinding.FragmentUserInfoManagerBinding
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.widget.dialog.CommonButtonDlg
import com.galrodex.model.bean.GroupBiz
import com.galrodex.model.bean.PersonalInfoBean
import com.galrodex.model.bean.UserInfoMoreFrom
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.ext.view.gone
import com.galrodex.mvvm.ext.view.visible
import com.galrodex.viewmodel.CircleUserViewModel

class UserInfoMoreDialogFragment : BaseBottomSheetDialogFragment(), View.OnClickListener {

    /**
     * Scoped to this fragment and created on first use, which is the load request in initView.
     */
    private val mViewModel: CircleUserViewModel by lazy { ViewModelProvider(this)[CircleUserViewModel::class.java] }
    lateinit var mBinding: FragmentUserInfoManagerBinding
    private var mUserID:String = ""
    private var mServerID:String = ""
    private var mUserName: String = ""
    /**
     * Lazy, so mServerID is read only once, on first use. initView must set mServerID before
     * updateView runs, or an empty ID is cached and the sheet treats the user as outside any
     * server for its whole life.
     */
    private val isInServer:Boolean by lazy { mServerID.isEmpty().not() }//判断是否在服务器内

    /**
     * Host callbacks, set before the sheet is shown. Each runs after the sheet is dismissed, so a
     * null one makes its row only close the sheet.
     */
    var mBanClick: (() -> Unit)? = null
    var mDeleteFriendClick: (() -> Unit)? = null
    var mShieldClick: (() -> Unit)? = null
    var mReportClick: (() -> Unit)? = null
    var mProhibitionClick: ((PersonalInfoBean?) -> Unit)? = null
    var mKickOutClick: (() -> Unit)? = null
    var mTransferGroupOwnerClick: (() -> Unit)? = null
    var mAddServerBlackListClick: (() -> Unit)? = null//加入服务器黑名单

    /**
     * Last loaded bean, passed to mProhibitionClick; it is still null if a row is clicked before
     * the load finishes.
     */
    private var personalInfoBean: PersonalInfoBean? = null

    /**
     * Overwritten from the arguments in initView.
     */
    var groupBiz:Int = GroupBiz.GROUP_SERVER.value
    var fromWay:Int = UserInfoMoreFrom.FROM_DEFAULT.value

    companion object {
        /**
         * A null isPlatformAdmin becomes false and a null fromWay becomes FROM_DEFAULT, so the
         * bundle always holds all five keys that initView reads.
         */
        fun newInstance(userID:String, serverID:String, biz:Int, isPlatformAdmin:Boolean? = false, fromWay:Int?=UserInfoMoreFrom.FROM_DEFAULT.value): UserInfoMoreDialogFragment {
            val bundle = Bundle()
            val fragment = UserInfoMoreDialogFragment()
            bundle.run {
                putString("KEY_USER_ID", userID)
                putString("KEY_SERVER_ID", serverID)
                putInt("KEY_GROUP_BIZ", biz)
                putBoolean("KEY_IS_PLATFORM_ADMIN", isPlatformAdmin ?:false)
                putInt("KEY_FROM_WAY", fromWay ?:UserInfoMoreFrom.FROM_DEFAULT.value)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun initEvent(){
        mBinding.txtBan.setOnClickListener(this)
        mBinding.txtDelete.setOnClickListener(this)
        mBinding.txtShield.setOnClickListener(this)
        mBinding.txtReport.setOnClickListener(this)
        mBinding.txtProhibition.setOnClickListener(this)
        // Both mute rows go to the same branch in onClick, since both lead to mProhibitionClick.
        mBinding.llCircleProhibition.setOnClickListener(this)
        mBinding.txtCancel.setOnClickListener(this)
        mBinding.txtKickOut.setOnClickListener(this)
        mBinding.txtTransferGroupOwner.setOnClickListener(this)
    }

    private fun initObserver(){
        // The fragment is the lifecycle owner. The first callback fills the rows from the loaded
        // bean, and the second dismisses the sheet.
        mViewModel.getPersonalInfoBeanResult.observe(this){ resultState ->
            parseState(resultState,{
                updateView(it)
            },{
                dismiss()
            })
        }
    }

    /**
     * Works only inside a server. In small groups, txtProhibition shows just for admins and
     * owners. In large groups opened from circle chat it always shows; from other entry points,
     * the circle-tagged row shows only if hasPermissionSpeakUp is true. In every shown case,
     * is_ban_talking true picks the unmute label.
     */
    private fun updateCircleMuteView(personalInfo: PersonalInfoBean){
        if (isInServer){//在服务器中
            if (groupBiz == GroupBiz.GROUP_SMALL.value){
                if (!personalInfo.self_is_admin && !personalInfo.self_is_owner){
                    mBinding.txtProhibition.gone()
                    return
                }
                mBinding.txtProhibition.visible()
                mBinding.txtProhibition.text = if (personalInfo.is_ban_talking) getFragmentString(R.string.relieve_circle_mute) else getFragmentString(R.string.circle_mute)
            }else{
                //大群
                if (fromWay == UserInfoMoreFrom.FROM_CIRCLE_CHAT.value){
                    mBinding.txtProhibition.visible()
                    mBinding.txtProhibition.text = if (personalInfo.is_ban_talking) getFragmentString(R.string.relieve_circle_mute) else getFragmentString(R.string.circle_mute)
                }else{
                    if (!personalInfo.hasPermissionSpeakUp()){
                        mBinding.llCircleProhibition.gone()
                        return
                    }
                    mBinding.llCircleProhibition.visible()
                    // A missing circle hands Glide an empty string instead of null.
                    Glide.with(requireContext()).load(personalInfo.current_circle?.avatar ?: "").into(mBinding.sevCircleAvatar)
                    // For example, with a circle named "A" and the user not muted, the text is
                    // "【A】" followed by the circle_mute string.
                    mBinding.txtCircleProhibition.text = "【${personalInfo.current_circle?.name ?: ""}】" + (if (personalInfo.is_ban_talking) getFragmentString(R.string.relieve_circle_mute) else getFragmentString(R.string.circle_mute))
                }
            }
        }
    }

    /**
     * Stores the bean first, so mute clicks can pass it on, then sets each row's visibility.
     */
    private fun updateView(personalInfo: PersonalInfoBean){
        personalInfoBean = personalInfo
        // Name used in the confirmation titles: cname when it is non-empty, otherwise nickname.
        mUserName = if (TextUtils.isEmpty(personalInfo.cname)) personalInfo.nickname else personalInfo.cname
        if (isInServer && fromWay == UserInfoMoreFrom.FROM_CIRCLE_CHAT.value){//fromWay是否来自圈子内的聊天界面
            mBinding.txtShield.gone()
            mBinding.txtReport.gone()
        }else{
            // Delete friend shows only when is_follow is true. In the circle-chat branch above,
            // its visibility is left unchanged.
            mBinding.txtDelete.setVisibility(if (personalInfo.is_follow) View.VISIBLE else View.GONE)
            mBinding.txtShield.visible()
            mBinding.txtReport.visible()
        }
        // The label is set even when the row is hidden, so it is right if the row is shown later.
        mBinding.txtShield.text = if (personalInfo.is_in_self_blacklist) getFragmentString(R.string.unblock) else getFragmentString(R.string.block)
        updateCircleMuteView(personalInfo)
        // These checks only turn rows on; nothing in this method hides them.
        if (personalInfo.self_is_admin || personalInfo.self_is_owner){//管理员和群主才可以踢人
            mBinding.txtKickOut.visible()
        }
        if (personalInfo.self_is_owner){
            mBinding.txtTransferGroupOwner.visible()
        }
    }

    override fun getViewDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        // mBinding is assigned here, before initView touches any view.
        mBinding = FragmentUserInfoManagerBinding.inflate(inflater,container,false)
        return mBinding
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Without arguments, nothing is loaded and only the clicks and the observer are wired.
        arguments?.let { args ->
            mUserID = args.getString("KEY_USER_ID") ?: ""
            mServerID = args.getString("KEY_SERVER_ID") ?: ""
            groupBiz = args.getInt("KEY_GROUP_BIZ")
            fromWay = args.getInt("KEY_FROM_WAY")
            // The request is sent before initObserver registers the observer below.
            mViewModel.getCirclePersonalInfo(mServerID, mUserID, groupBiz)
            if (args.getBoolean("KEY_IS_PLATFORM_ADMIN", false)){
                mBinding.txtBan.visible()
            }else{
                mBinding.txtBan.gone()
            }
        }

        initEvent()
        initObserver()
    }

    override fun onClick(v: View?) {
        val dialog = CommonButtonDlg()
        // Simple rows dismiss the sheet first and then invoke their callback.
        when(v?.id){
            R.id.txtDelete ->{
                dismiss()
                mDeleteFriendClick?.invoke()
            }
            R.id.txtShield ->{
                dismiss()
                mShieldClick?.invoke()
            }
            R.id.txtReport ->{
                dismiss()
                mReportClick?.invoke()
            }
            R.id.txtBan ->{
                dismiss()
                mBanClick?.invoke()
            }
            R.id.llCircleProhibition,R.id.txtProhibition ->{
                dismiss()
                mProhibitionClick?.invoke(personalInfoBean)
            }
            R.id.txtKickOut ->{
                dialog.apply {
                    // The title fills the confirmation string with mUserName, which is still empty
                    // if the info has not loaded yet.
                    setTitle(String.format(this@UserInfoMoreDialogFragment.getFragmentString(R.string.sub_group_kick_out_confirm),mUserName))
                    setLeftBtnTxt(this@UserInfoMoreDialogFragment.getFragmentString(R.string.app_cancel))
                    setRightBtnTxt(this@UserInfoMoreDialogFragment.getFragmentString(R.string.determine))
                    // Cancel closes only the confirmation and leaves the sheet open.
                    setLeftCallBack {
                        dialog.dismiss()
                    }
                    // Confirm closes this sheet, runs the host callback, and then closes the
                    // confirmation.
                    setRightCallBack {
                        this@UserInfoMoreDialogFragment.dismiss()
                        mKickOutClick?.invoke()
                        dialog.dismiss()
                    }
                }.show(childFragmentManager,"kickOutDialog")
            }
            R.id.txtTransferGroupOwner ->{
                dialog.apply {
                    // Same confirmation flow as kick out, with its own title and tag.
                    setTitle(String.format(this@UserInfoMoreDialogFragment.getFragmentString(R.string.sub_group_transfer_group_owner_confirm),mUserName))
                    setLeftBtnTxt(this@UserInfoMoreDialogFragment.getFragmentString(R.string.app_cancel))
                    setRightBtnTxt(this@UserInfoMoreDialogFragment.getFragmentString(R.string.determine))
                    setLeftCallBack {
                        dialog.dismiss()
                    }
                    setRightCallBack {
                        this@UserInfoMoreDialogFragment.dismiss()
                        mTransferGroupOwnerClick?.invoke()
                        dialog.dismiss()
                    }
                }.show(childFragmentManager,"TransferGroupOwnerDialog")
            }
            R.id.txtCancel ->{
                dismiss()
            }
        }
    }
}
