/*
 * Renders a loaded UserPageBean into PersonalPageFragment's views and caches it on the fragment,
 * running inside the fragment's scope. The order is counts first, then the nested user's avatar,
 * frame, name, certification, persona and VIP icons, then page-level badges, background, charm,
 * location and account state. The avatar frame icon is compared with the value DodConfig holds
 * under mUserID, and that stored value is always overwritten. A change event goes out on the bus
 * only when the two differ. It ends by refreshing the friend image and the badge container, then
 * calling initViewPager on every emission.
 */
package com.galrodex.zaldador.ui.user.ui

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import com.zaldador.utilslib.DodConfig
import com.zaldador.utilslib.ShimmerTextViewUtil
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.formatCountWan
import com.galrodex.zaldador.ext.getFragmentColor
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.getGenderDrawable
import com.galrodex.zaldador.ext.loadAvatarForFragmentDefaults
import com.galrodex.zaldador.ext.loadIcon
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.ext.parseSizeFromUrl
import com.galrodex.zaldador.ext.updateVisibilityByChildren
import com.galrodex.model.bean.AvatarFrameIconChange
import com.galrodex.model.bean.UserPageBean
import com.galrodex.model.bean.UserState
import com.galrodex.mvvm.ext.view.gone
import com.galrodex.mvvm.ext.view.visible
import com.galrodex.mvvm.ext.view.visibleOrGone
import com.galrodex.mvvm.util.ZHScreenUtils
import com.jeremyliao.liveeventbus.LiveEventBus

internal class PersonalPageFragmentObserver1_1(
    private val fragment: PersonalPageFragment
) : Function1<UserPageBean, Unit> {
    override fun invoke(userPageBean: UserPageBean) {
        with(fragment) {
            // Stored before any view is touched; the background load further down reads it back
            // from this field rather than from the parameter.
            mPersonalInfoBean = userPageBean
            mDatabind.tvFansCount.text = userPageBean.fans_count.formatCountWan()
            mDatabind.tvFollowCount.text = userPageBean.follow_count.formatCountWan()
            // With no user object this whole block is skipped, so avatar, name, icons and the
            // cached frame value keep whatever they showed before.
            userPageBean.user?.let {

                val userBean = it
                loadAvatarForFragmentDefaults(userBean.avatar, mDatabind.sivAvatar)
                loadAvatarForFragmentDefaults(userBean.avatar, mDatabind.sivAvatarSmall)
                // With a frame icon, both crowns show it; without one, the large crown keeps its
                // layout space (INVISIBLE) while the small one collapses (GONE).
                if (!TextUtils.isEmpty(userBean.avatar_frame_icon)) {
                    mDatabind.ivCrown.visibility = View.VISIBLE
                    loadImage(userBean.avatar_frame_icon, mDatabind.ivCrown)
                    mDatabind.ivCrownSmall.visibility = View.VISIBLE
                    loadImage(userBean.avatar_frame_icon, mDatabind.ivCrownSmall)
                } else {
                    mDatabind.ivCrown.visibility = View.INVISIBLE
                    mDatabind.ivCrownSmall.visibility = View.GONE
                }
                mDatabind.txtName.text = userBean.nickname
                mDatabind.txtName.setCompoundDrawablesWithIntrinsicBounds(
                    null, null,
                    requireContext().getGenderDrawable(userBean.gender), null
                )
                // Previously cached frame icon for this page's user id; compared below to decide
                // whether a change event is posted.
                val oldDecoration = DodConfig.getAlias(mUserID)
                val isChange: Boolean
                // Example: cached "a" and new "b" give isChange true and cache "b"; cached "a" and
                // new empty give true and cache ""; both empty give false.
                if (!TextUtils.isEmpty(userBean.avatar_frame_icon)) {
                    isChange = !TextUtils.equals(oldDecoration, userBean.avatar_frame_icon)
                    DodConfig.putAlias(mUserID, userBean.avatar_frame_icon)
                } else {
                    isChange = !TextUtils.isEmpty(oldDecoration)
                    DodConfig.putAlias(mUserID, "")
                }
                // The certification row is shown only for a positive flag that DodConfig resolves;
                // a positive flag with no match leaves the row's visibility untouched.
                if (userBean.official_flag > 0) {
                    val officialBean = DodConfig.getOfficialById(userBean.official_flag)
                    officialBean?.let { official ->
                        loadImage(official.official_icon, mDatabind.ivOfficialCert)
                        mDatabind.tvOfficialDes.text = userBean.official_desc
                        // Falls back to the main text color when no official color is set; a
                        // non-empty string that is not a valid color makes Color.parseColor throw.
                        mDatabind.tvOfficialDes.setTextColor(
                            if (TextUtils.isEmpty(official.official_color)) {
                                getFragmentColor(R.color.txt_main)
                            } else {
                                Color.parseColor(official.official_color)
                            }
                        )
                        // Tinted pill behind the row: the official color with 4dp corners at alpha
                        // 255 * 0.15 = 38.25, truncated to 38; with no color the background is
                        // cleared.
                        val background = if (TextUtils.isEmpty(official.official_color)) {
                            null
                        } else {
                            GradientDrawable().apply {
                                shape = GradientDrawable.RECTANGLE
                                setColor(Color.parseColor(official.official_color))
                                cornerRadius = ZHScreenUtils.instance.dpToPx(4f).toFloat()
                                alpha = (255 * 0.15).toInt()
                            }
                        }
                        mDatabind.llOfficialLayout.background = background
                        mDatabind.llOfficialLayout.visibility = View.VISIBLE
                    }
                } else {
                    mDatabind.llOfficialLayout.visibility = View.GONE
                }
                // Posted only after DodConfig already holds the new value, carrying mUserID and
                // the new icon, which may be empty when a frame was removed.
                if (isChange) LiveEventBus.get<AvatarFrameIconChange>("BUS_KEY_AVATAR_FRAME_ICON_CHANGE")
                    .post(
                        AvatarFrameIconChange(
                            mUserID,
                            userBean.avatar_frame_icon
                        )
                    )
                // Shown only when both persona text and icon are non-blank; the width is the first
                // element parseSizeFromUrl returns when given 50dp and 20dp.
                if (!userBean.persona.isNullOrBlank() && !userBean.persona_icon.isNullOrBlank()) {
                    mDatabind.ivMbti.visible()
                    val layoutParams = mDatabind.ivMbti.layoutParams
                    layoutParams.width =
                        userBean.persona_icon.parseSizeFromUrl(
                            ZHScreenUtils.instance.dpToPx(50f),
                            ZHScreenUtils.instance.dpToPx(20f)
                        )[0]
                    mDatabind.ivMbti.layoutParams = layoutParams
                    loadIcon(userBean.persona_icon, mDatabind.ivMbti)
                } else {
                    mDatabind.ivMbti.gone()
                }
                // Cached under userBean.id rather than mUserID, and before the blank check, so a
                // blank icon value is stored as well.
                DodConfig.putSignature(userBean.id, userBean.vip_member_level_icon)
                if (!userBean.vip_member_level_icon.isNullOrBlank()) {
                    mDatabind.ivLogVip.visible()
                    val layoutParams = mDatabind.ivLogVip.layoutParams
                    layoutParams.width =
                        userBean.vip_member_level_icon.parseSizeFromUrl(
                            ZHScreenUtils.instance.dpToPx(60f),
                            ZHScreenUtils.instance.dpToPx(22f)
                        )[0]
                    mDatabind.ivLogVip.layoutParams = layoutParams
                    loadIcon(userBean.vip_member_level_icon, mDatabind.ivLogVip)
                } else {
                    mDatabind.ivLogVip.gone()
                }
                // The nickname color string is parsed by parseColorOrNull before being passed with
                // the style.
                ShimmerTextViewUtil.updateShimmerStyle(
                    mDatabind.txtName,
                    userBean.nickname_style,
                    ShimmerTextViewUtil.parseColorOrNull(userBean.nickname_color),
                )
                // Hidden first so the ID line appears only when self_is_platform_admin is exactly
                // true; null counts as not an admin.
                mDatabind.tvUserId.gone()
                if (userPageBean.self_is_platform_admin == true) {
                    mDatabind.tvUserId.text = "ID: ${userBean.id}"
                    mDatabind.tvUserId.visible()
                }
            }
            // A null or empty badge list hides the list without resetting the adapter's previous
            // items.
            if (!userPageBean.badges.isNullOrEmpty()) {
                mDatabind.rvBadges.visibility = View.VISIBLE
                mUserBadgeAdapter.setNewInstance(userPageBean.badges)
            } else {
                mDatabind.rvBadges.visibility = View.GONE
            }
            // Reads the field assigned at the top, which holds userPageBean at this point.
            loadImage(mPersonalInfoBean?.background, mDatabind.zoomImageView)
            //主页展示个人信息
            mDatabind.ivCharmLevel.visibleOrGone(userPageBean.charm_value != null)
            userPageBean.charm_icon?.let {
                loadImage(it, mDatabind.ivCharmLevel)
            }
            mDatabind.txtCharm.text =
                "${getFragmentString(R.string.charm_value)}: ${userPageBean.charm_value ?: "0"}"
            mDatabind.txtIP.text = userPageBean.location.toString()
            setFriendLeftImage()
            //账号封禁或注销状态
            when (userPageBean.user?.state) {
                UserState.BAN.state -> {
                    mDatabind.bottomBar.gone()
                    mDatabind.flUserStateAbnormal.visible()
                    mDatabind.tvUserStateAbnormal.setText(R.string.account_been_banned)
                }

                UserState.LOGOUT.state -> {
                    mDatabind.bottomBar.gone()
                    mDatabind.flUserStateAbnormal.visible()
                    mDatabind.tvUserStateAbnormal.setText(R.string.account_been_logout)
                }

                else -> {
                    mDatabind.bottomBar.visible()
                    mDatabind.flUserStateAbnormal.gone()
                }
            }
            // Called after the certification row and badge list above have had their visibility
            // set.
            mDatabind.clOfficialBadges.updateVisibilityByChildren()
            initViewPager()
        }
    }
}
