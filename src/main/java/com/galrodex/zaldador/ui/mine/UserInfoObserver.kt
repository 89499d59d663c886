/*
 * Applies a fetched user profile to the fragment. It stores the profile on the fragment and in
 * GApp, then fills the nickname, ID, menu, gender icon and avatar views. It caches the avatar and
 * nickname, records the avatar frame per user ID in DodConfig and shows any official badge.
 * Finally it hands the profile to the fragment's shop-dot and VIP refreshes. It writes mDatabind
 * views, so it must run on the main thread.
 */
package com.galrodex.zaldador.ui.mine

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import com.zaldador.utilslib.DodConfig
import com.zaldador.utilslib.ShimmerTextViewUtil
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.MainFragment
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.getFragmentColor
import com.galrodex.zaldador.ext.getGenderDrawable
import com.galrodex.zaldador.ext.loadAvatarForFragmentDefaults
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.DodScreenUtil
import com.galrodex.zaldador.util.HttpUrlUtil
import com.galrodex.model.bean.MenuH5ForwardType
import com.galrodex.model.bean.UserInfoBean
import com.galrodex.mvvm.ext.view.hideView
import com.galrodex.mvvm.ext.view.showView
import com.galrodex.mvvm.util.ZHScreenUtils
import kotlin.math.roundToInt

class UserInfoObserver(private val mineFragment: MineFragment) : Function1<UserInfoBean, Unit> {
    override fun invoke(info: UserInfoBean) {
        // A null is_password_set counts as false.
        GApp.isPasswordSet = info.is_password_set ?: false
        mineFragment.mUserInfo = info
        mineFragment.mUserId = info.uid
        mineFragment.mDatabind.tvUserId.text = "ID: ${info.uid}"
        mineFragment.mDatabind.tvTitleNickname.text = info.nickname
        mineFragment.mDatabind.tvNickname.text = info.nickname
        // An empty nickname_color falls back to the txt_main resource color. Otherwise the string
        // goes through parseColorOrNull, and that result is passed as-is to updateShimmerStyle.
        val textColor =
            if (TextUtils.isEmpty(info.nickname_color)) {
                getFragmentColor(mineFragment, R.color.txt_main)
            } else {
                ShimmerTextViewUtil.parseColorOrNull(info.nickname_color)
            }

        ShimmerTextViewUtil.updateShimmerStyle(
            mineFragment.mDatabind.tvNickname, info.nickname_style, textColor
        )
        // A null or empty menu list only hides the list view, and the adapter's existing items are
        // left in place.
        if (info.menus.isNullOrEmpty()) {
            mineFragment.mDatabind.rlvMenu.hideView()
        } else {
            // Each menu item's forward type is derived from its link_url. Task and package types
            // also take the fragment's current red-point counts, while other types keep their own
            // redPointNum.
            info.menus?.forEach {
                it.h5_forward_type = HttpUrlUtil.getJumpType(it.link_url)
                when (it.h5_forward_type) {
                    MenuH5ForwardType.MINE_TASK.type -> it.redPointNum = mineFragment.taskPointNum
                    MenuH5ForwardType.MINE_PACKAGE.type -> it.redPointNum =
                        mineFragment.orderPointNum
                }
            }
            // The adapter receives the same list that was just mutated, so the computed forward
            // types and counts are what it displays.
            mineFragment.mMineMenuAdapter.setNewInstance(info.menus)
            mineFragment.mDatabind.rlvMenu.showView()
        }
        val mContext = mineFragment.mDatabind.tvNickname.context
        val icon = getGenderDrawable(mContext, info.gender)
        // The gender icon is sized to 16dp square. With no icon, the nickname's right-hand
        // drawable is cleared.
        icon?.setBounds(0, 0, DodScreenUtil.dpToPx(16f), DodScreenUtil.dpToPx(16f))
        mineFragment.mDatabind.tvNickname.setCompoundDrawables(null, null, icon, null)
        // A null or blank uid hides the ID with INVISIBLE, which keeps its layout space.
        mineFragment.mDatabind.tvUserId.visibility = if (info.uid.isNullOrBlank()) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }

        mineFragment.loadAvatarForFragmentDefaults(
            info.avatar, mineFragment.mDatabind.sivAvatar
        )
        // The avatar URL is always cached, and it is passed to the parent only when this fragment
        // sits inside a MainFragment.
        CacheUtil.saveAvatarUrl(info.avatar)
        (mineFragment.parentFragment as? MainFragment)?.setMineIconUrl(info.avatar)
        // A blank nickname leaves the cached nickname unchanged.
        if (!info.nickname.isNullOrBlank()) {
            CacheUtil.saveUserNickname(info.nickname)
        }

        // With a frame icon, the crown shows it and DodConfig maps the user ID to that URL.
        // Without one, the crown is hidden and the mapping is set to an empty string.
        if (!TextUtils.isEmpty(info.avatar_frame_icon)) {
            mineFragment.mDatabind.ivCrown.visibility = View.VISIBLE
            loadImage(info.avatar_frame_icon, mineFragment.mDatabind.ivCrown)
            //设置头像框
            DodConfig.putAlias(mineFragment.mUserId, info.avatar_frame_icon)
        } else {
            mineFragment.mDatabind.ivCrown.visibility = View.INVISIBLE
            DodConfig.putAlias(mineFragment.mUserId, "")
        }

        // Only a positive official_flag looks up the badge config. If that lookup returns null,
        // nothing here changes, so the badge keeps its previous visibility.
        if (info.official_flag > 0) {
            val officialInfo = DodConfig.getOfficialById(info.official_flag)
            if (officialInfo != null) {
                loadImage(officialInfo.official_icon, mineFragment.mDatabind.ivOfficialCert)
                mineFragment.mDatabind.tvOfficialDes.text = info.official_desc
                mineFragment.mDatabind.tvOfficialDes.setTextColor(
                    if (TextUtils.isEmpty(officialInfo.official_color)) getFragmentColor(
                        mineFragment, R.color.txt_main
                    ) else Color.parseColor(officialInfo.official_color)
                )
                // The background is a 4dp-rounded rectangle in the official color, with alpha
                // (0.15 * 255).roundToInt() = 38 of 255. With no color, the background is removed.
                val officialDrawable = if (!TextUtils.isEmpty(officialInfo.official_color)) {
                    GradientDrawable().apply {
                        shape = GradientDrawable.RECTANGLE
                        setColor(Color.parseColor(officialInfo.official_color))
                        cornerRadius = ZHScreenUtils.dpToPx(4f).toFloat() // 设置圆角半径，单位为像素
                        alpha = (0.15 * 255).roundToInt() // 设置透明度为15%
                    }
                } else {
                    null
                }
                mineFragment.mDatabind.llOfficialLayout.background = officialDrawable
                mineFragment.mDatabind.llOfficialLayout.visibility = View.VISIBLE
            }
        } else {
            // A zero or negative official_flag hides the badge with GONE, which frees its space.
            mineFragment.mDatabind.llOfficialLayout.visibility = View.GONE
        }

        // The shop dot is refreshed from tiktok_shop_update_time, then the VIP views from the same
        // profile.
        mineFragment.refreshTkStoreDot(info.tiktok_shop_update_time)
        mineFragment.updateVipView(info)
        mineFragment.updateVipBanner(info)
    }
}
