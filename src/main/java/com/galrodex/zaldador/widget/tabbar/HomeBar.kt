/*
 * Implements the app's bottom home tab bar as a FrameLayout that inflates its own layout, looks up
 * its child views once, and sends tab taps through selectTab to an OnTabListener. selectTab
 * records currentIndex and fires either onTabChanged/onTabClick or onCurrentTabReselected. It then
 * repaints icons and label colours through applyTabStyle or applyImmersiveStyle, depending on
 * isImmersive. With useCacheRes set, applyTabStyle takes colours, background and icons from
 * GApp.bottomBarResBean; otherwise it uses bundled drawables on white. Discover badge state lives
 * in squareTipsShowing and friendTipsShowing and is resolved by updateTipsVisibility, while
 * loadCircleIcon picks the Circle image from communityShowing, overOneScreen and circleAvatar.
 */
package com.galrodex.zaldador.widget.tabbar

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.isLoggedIn
import com.galrodex.zaldador.ext.loadAvatar
import com.galrodex.zaldador.ext.loadIcon
import com.galrodex.zaldador.ext.loadLottieIcon
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.model.bean.HomeTab
import com.galrodex.mvvm.ext.view.hide
import com.galrodex.mvvm.ext.view.invisible
import com.galrodex.mvvm.ext.view.show
import com.galrodex.mvvm.util.ZHScreenUtils
import com.google.android.material.imageview.ShapeableImageView
import kotlin.properties.Delegates

class HomeBar @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    /**
     * Bar height without any bottom inset; applySafeHeight adds the safe-area height on top of it
     * for both this view and flBottomBar.
     */
    private val baseHeight by lazy {
        resources.getDimensionPixelSize(R.dimen.bottom_navigation_height_with_shadow)
    }

    /**
     * inflate with attachToRoot true returns this HomeBar itself, so findViews searches this
     * view's own subtree.
     */
    private lateinit var view: View // 视图
    private lateinit var divideLine: View // 分割线
    private lateinit var flSquareMembers: FrameLayout
    private lateinit var flBottomBar: FrameLayout // 底栏
    private lateinit var clTabCircle: ConstraintLayout // 小圈子
    private lateinit var clTabDiscover: ConstraintLayout  // 发现
    private lateinit var clTab2: ConstraintLayout // 朋友
    private lateinit var clTabMessage: ConstraintLayout // 漫聊
    private lateinit var clTabMe: ConstraintLayout
    private lateinit var sivCircle: ShapeableImageView // 头像
    private lateinit var sivCircleStroke: ShapeableImageView // 描边
    private lateinit var llCircle: LinearLayout
    private lateinit var meLayout: FrameLayout
    private lateinit var discoverLayout: FrameLayout
    private lateinit var lavCircle: LottieAnimationView
    private lateinit var lavDiscover: LottieAnimationView
    private lateinit var lavIcon2: LottieAnimationView
    private lateinit var lavMessage: LottieAnimationView
    private lateinit var lavMe: LottieAnimationView
    private lateinit var myAvatar: LottieAnimationView
    private lateinit var tvCircle: TextView
    private lateinit var tvDiscover: TextView
    private lateinit var tvTitle2: TextView
    private lateinit var tvMessage: TextView
    private lateinit var tvMe: TextView
    private lateinit var tipsCircle: HomeBarTips2
    private lateinit var tipsDiscover: HomeBarTips2
    private lateinit var tvDiscoverSquareTips: TextView

    private lateinit var tipsFriend: HomeBarTips2
    private lateinit var tipsMessage: HomeBarTips
    private lateinit var tipsMe: HomeBarTips2

    /**
     * Starts at -1 so that the first selectTab call with any other index counts as a change and
     * fires onTabChanged rather than onCurrentTabReselected.
     */
    private var currentIndex: Int = -1 // 当前选中的 Tab索引，默认为 -1
    /**
     * Delegates.notNull throws if read before assignment; initView assigns all three colour
     * fields, and applyTabStyle may later overwrite colorSelect and colorNormal with colours
     * parsed from the cache.
     */
    private var colorSelect: Int by Delegates.notNull() // 选中文字颜色
    private var colorNormal: Int by Delegates.notNull() // 普通文字颜色
    private var colorNormalImmersive: Int by Delegates.notNull() // 沉浸式普通文字颜色
    /**
     * Read by loadCircleIcon on every reload, so setCommunityShowing and setOverOneScreen reuse
     * the last URL given to setCircleAvatar.
     */
    private var circleAvatar: String? = null // 小圈子头像地址
    /**
     * selectTab clears this for any tab other than Discover, so immersive styling can only persist
     * while Discover is selected.
     */
    private var isImmersive: Boolean = false  // 是否沉浸式状态
    private var friendTipsShowing = false // 好友红点显示状态
    private var squareTipsShowing = false // squareTips 显示状态
    /**
     * Changed only when setDiscoverSquare gets a non-empty member list and non-blank tips;
     * getDiscoverRedDotId maps null to an empty string.
     */
    private var discoverRedDotId: String? = "" // 发现页红点 id
    /**
     * Written on every setDiscoverSquare call, even when the square tips end up hidden, and reset
     * to 0 by clearDiscoverSquare; getDiscoverRedDotType maps null to 0.
     */
    private var redDotType: Int? = null // 发现页红点类型
    private var communityShowing = false  // 社团按钮是否显示
    /**
     * Forced to false whenever the community button is hidden, and setOverOneScreen ignores
     * changes while it is hidden, so the rocket icon needs both flags true.
     */
    private var overOneScreen = false // 社团列表是否超过一屏
    /**
     * Only stored by setUseCacheRes; it takes effect the next time applyTabStyle runs, from
     * selectTab or setIsImmersive(false).
     */
    private var useCacheRes = false // 是否使用缓存的底栏资源

    private var tabListener: OnTabListener? = null

    init {
        initView(context, attributeSet)
    }

    fun initView(context: Context, attributeSet: AttributeSet?) {
        // Attaching to this adds the layout's views as children of the FrameLayout, so the
        // lateinit fields can only be looked up after this call.
        view = LayoutInflater.from(context).inflate(R.layout.widget_home_bar, this, true)
        colorSelect = context.getColor(R.color.main_color)
        colorNormal = context.getColor(R.color.dod_black_4f5458)
        colorNormalImmersive = context.getColor(R.color.home_bar_color_immersive_n)
        clipToPadding = false // 通过 padding 绘制背景

        // findViews must run before setupClickListeners, which uses the tab containers it assigns;
        // reading any lateinit view earlier throws UninitializedPropertyAccessException.
        findViews()
        setupClickListeners()
    }

    /**
     * 选中 Tab
     * @param index Tab 索引
     * @param triggerClickListener 是否触发点击回调
     */
    fun selectTab(index: Int, triggerClickListener: Boolean = true) {
        // Shown on every selection; applyImmersiveStyle, or updateBackground with a cached
        // background, may hide it again further down.
        show(divideLine)
        // Leaving Discover always drops immersive mode; selecting Discover keeps whatever
        // setIsImmersive last set.
        if (index != HomeTab.TAB_DISCOVER.index) {
            isImmersive = false
        }
        // 小圈子
        val circleIsGif =
            index == HomeTab.TAB_CIRCLE.index && (!useCacheRes || GApp.bottomBarResBean.circleSelectIcon.isNullOrBlank())
        // The avatar and its stroke replace the icon-and-label column only when Circle is selected
        // and either cached resources are off or the cached selected Circle icon is blank; for
        // example, useCacheRes true with a non-blank circleSelectIcon keeps llCircle and tvCircle
        // visible.
        sivCircle.isVisible = circleIsGif
        sivCircleStroke.isVisible = circleIsGif
        llCircle.isVisible = !circleIsGif
        tvCircle.isGone = circleIsGif

        // The listener receives the new index before currentIndex is updated; reselecting the
        // current tab fires only onCurrentTabReselected, whatever triggerClickListener is.
        if (currentIndex != index) {
            // 内容切换回调
            tabListener?.onTabChanged(index)
            // 点击回调
            if (triggerClickListener) {
                tabListener?.onTabClick(index)
            }
            // Assigned before restyling, so applyTabStyle and applyImmersiveStyle below read the
            // new index.
            currentIndex = index
        } else { // 点击的 Tab 就是当前选中的
            tabListener?.onCurrentTabReselected(index)
        }
        // 设置我的头像透明度
        myAvatar.alpha = if (index == HomeTab.TAB_MINE.index) {
            1f
        } else {
            0.5f
        }
        // Restyling runs on every call, including reselection, so with useCacheRes on the cached
        // icons are reloaded each time.
        if (isImmersive) {
            applyImmersiveStyle() // 沉浸式样式
        } else {
            applyTabStyle() // Tab 选中样式
        }
    }

    /**
     * 更新背景
     */
    fun updateBackground() {
        // 背景图
        if (GApp.bottomBarResBean.background.isNullOrBlank()) {
            // A null or blank background URL falls back to white with the divider shown; otherwise
            // the divider is hidden and the image loads asynchronously.
            show(divideLine)
            flBottomBar.setBackgroundColor(flBottomBar.context.getColor(R.color.white))

        } else {
            hide(divideLine)
            // A CustomTarget is used instead of an ImageView so the loaded drawable becomes
            // flBottomBar's background; the previous background stays until it arrives.
            Glide.with(flBottomBar).load(GApp.bottomBarResBean.background).into(object : CustomTarget<Drawable?>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable?>?
                ) {
                    flBottomBar.background = resource
                }

                // Empty, so clearing the request leaves the current background drawable in place.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })

        }
    }

    /**
     * 设置漫聊标签红点
     * @param number 未读数量
     * @param showNumber 是否显示数量
     */
    fun setMessageNumber(number: Int, showNumber: Boolean) {
        // Delegates entirely to HomeBarTips.setNumber; the Message tab is the only one using
        // HomeBarTips rather than HomeBarTips2.
        tipsMessage.setNumber(number, showNumber)
    }

    /**
     * 设置自己的头像（本地资源）
     * @param context 上下文
     * @param resId 图片资源 id
     */
    fun setMyAvatarRes(context: Context, resId: Int) {
        // Loaded with circleCrop into myAvatar; whether the avatar is visible depends on
        // setMeAvatarVisible, which each restyle calls.
        Glide.with(context).load(resId).circleCrop().into(myAvatar)
    }

    /**
     * 设置自己的头像（网络资源）
     * @param context 上下文
     * @param avatarUrl 图片url
     */
    fun setMyAvatarUrl(context: Context, avatarUrl: String?) {
        // Same circular load as setMyAvatarRes, but from a URL; a null avatarUrl is passed
        // straight to Glide.
        Glide.with(context).load(avatarUrl).circleCrop().into(myAvatar)
    }

    /**
     * 清除我的红点tips
     */
    fun clearMineRedDot() {
        tipsMe.showNormal()
    }

    /**
     * 处理切换
     * @param switchIndex 切换页 索引
     */
    fun switchTab(switchIndex: Int) {
        // Programmatic switch: it selects the tab and fires onTabChanged for a new index but
        // suppresses onTabClick.
        selectTab(switchIndex, false)

    }

    /**
     * 设置发现页 好友红点显示状态
     * @param isVisible  是否显示
     */
    fun setDiscoverTipsVisible(isVisible: Boolean) {
        // updateTipsVisibility passes true here only when friendTipsShowing is already set, so on
        // that path the badge always uses showNormal; showMini is reached only through a direct
        // call with friend tips off.
        if (isVisible) {
            show(tipsDiscover)
            // 好友也有 tips 时以普通样式显示，否则以 mini 样式显示
            if (friendTipsShowing) {
                tipsDiscover.showNormal()
            } else {
                tipsDiscover.showMini()
            }
        } else {
            hide(tipsDiscover)
        }
    }

    /**
     * 发现频道 squareTips显示状态
     */
    fun setDiscoverSquareVisible(isVisible: Boolean) {
        // The two branches are exact opposites, so the Discover icon and the square members/text
        // are never visible together.
        if (isVisible) {
            hide(lavDiscover)
            show(flSquareMembers)
            show(tvDiscoverSquareTips)
        } else {
            show(lavDiscover)
            hide(flSquareMembers)
            hide(tvDiscoverSquareTips)
        }
    }

    /**
     * 是否显示我的图标（否则显示头像）
     */
    fun setMeAvatarVisible(visible: Boolean) {
        // Exactly one of lavMe and myAvatar is shown: true shows the icon, false shows the avatar.
        if (visible) {
            show(lavMe)
            invisible(myAvatar)
        } else {
            invisible(lavMe)
            show(myAvatar)
        }
    }

    /**
     * 查询当前 发现页 tips 类型
     */
    fun getCurrentDiscoverTipsType(): Int {
        // Square tips take priority over friend tips, matching updateTipsVisibility; for example,
        // both flags true returns 100.
        return when {
            squareTipsShowing -> DiscoverTipsType.TYPE_DISCOVER_SQUARE_TIPS.type
            friendTipsShowing -> DiscoverTipsType.TYPE_DISCOVER_FRIEND_TIPS.type
            else -> DiscoverTipsType.TYPE_DEFAULT.type
        }
    }

    /**
     * 获取发现页 tips id
     */
    fun getDiscoverRedDotId(): String = discoverRedDotId ?: ""

    /**
     * 获取发现页 tips 类型
     */
    fun getDiscoverRedDotType(): Int = redDotType ?: 0

    /**
     * 设置适配高度
     * @param safeHeight 安全区高度
     */
    fun applySafeHeight(safeHeight: Int) {
        // Requires layoutParams to be set already, so call it once the bar is attached. Both this
        // view and flBottomBar become baseHeight plus the inset, and the inset becomes
        // flBottomBar's bottom padding; for example, baseHeight 60 and safeHeight 24 give 84 px
        // tall with 24 px bottom padding.
        val params = this.layoutParams
        params.height = baseHeight + safeHeight
        this.layoutParams = params

        val bParams = flBottomBar.layoutParams
        bParams.height = baseHeight + safeHeight
        flBottomBar.layoutParams = bParams
        // The left, top and right padding are copied from this HomeBar's own padding, not from
        // flBottomBar's.
        flBottomBar.setPadding(paddingLeft, paddingTop, paddingRight, safeHeight)
    }


    /**
     * 应用 Tab 选中样式
     */
    fun applyTabStyle() {

        // The cached branch repaints from GApp.bottomBarResBean; the other branch resets to
        // bundled drawables on a white background.
        if (useCacheRes) {
            // 底部栏资源
            runCatching {
                // runCatching swallows failures such as Color.parseColor on a missing or malformed
                // string. Because updateBackground runs first, the background is still applied,
                // and a failure on defaultColor skips selectColor, so the previous colours stay.
                updateBackground()
                // 文字颜色
                colorNormal = Color.parseColor(GApp.bottomBarResBean.defaultColor)
                colorSelect = Color.parseColor(GApp.bottomBarResBean.selectColor)
            }

            // 更新图标
            if (currentIndex == HomeTab.TAB_CIRCLE.index) {
                // loadIcon receives the cached URL, the target view and a bundled drawable for the
                // matching selected or unselected state.
                loadIcon(
                    GApp.bottomBarResBean.circleSelectIcon,
                    lavCircle,
                    R.drawable.tab_circle_s
                )
            } else { // 小圈子
                loadIcon(
                    GApp.bottomBarResBean.circleDefaultIcon,
                    lavCircle,
                    R.drawable.tab_circle_n
                )
            }

            if (currentIndex == HomeTab.TAB_DISCOVER.index) { // 发现
                loadIcon(
                    GApp.bottomBarResBean.discoverSelectIcon,
                    lavDiscover,
                    R.drawable.tab_discover_s
                )
            } else {
                loadIcon(
                    GApp.bottomBarResBean.discoverDefaultIcon,
                    lavDiscover,
                    R.drawable.tab_discover_n
                )
            }

            if (currentIndex == HomeTab.TAB_MESSAGE.index) { // 漫聊
                loadIcon(
                    GApp.bottomBarResBean.messageSelectIcon,
                    lavMessage,
                    R.drawable.tab_message_s
                )
            } else {
                loadIcon(
                    GApp.bottomBarResBean.messageDefaultIcon,
                    lavMessage,
                    R.drawable.tab_message_n
                )
            }
            // 我的
            if (currentIndex == HomeTab.TAB_MINE.index) {
                // A blank cached Mine icon switches the Me tab to the avatar; otherwise the icon
                // view is shown and loaded with loadLottieIcon.
                if (GApp.bottomBarResBean.mineSelectIcon.isNullOrBlank()) {
                    setMeAvatarVisible(false)
                } else {
                    setMeAvatarVisible(true)
                    loadLottieIcon(
                        GApp.bottomBarResBean.mineSelectIcon,
                        lavMe
                    )
                }
            } else {
                if (GApp.bottomBarResBean.mineDefaultIcon.isNullOrBlank()) {
                    setMeAvatarVisible(false)
                } else {
                    setMeAvatarVisible(true)
                    loadLottieIcon(
                        GApp.bottomBarResBean.mineDefaultIcon,
                        lavMe
                    )
                }
            }
        } else {
            // Without cached resources, the Me tab always shows the avatar rather than an icon.
            setMeAvatarVisible(false)
            show(divideLine)
            flBottomBar.setBackgroundColor(flBottomBar.context.getColor(R.color.white))

            // 更新卡通形象图标
            if (currentIndex == HomeTab.TAB_CIRCLE.index) { // 小圈子
                lavCircle.setImageResource(R.drawable.tab_circle_s)
            } else {
                lavCircle.setImageResource(R.drawable.tab_circle_n)
            }

            if (currentIndex == HomeTab.TAB_DISCOVER.index) { // 发现
                lavDiscover.setImageResource(R.drawable.tab_discover_s)
            } else {
                lavDiscover.setImageResource(R.drawable.tab_discover_n)
            }

            if (currentIndex == HomeTab.TAB_FRIEND.index) { // 朋友
                lavIcon2.setImageResource(R.drawable.tab_friend_s)
            } else  {
                lavIcon2.setImageResource(R.drawable.tab_friend_n)
            }

            if (currentIndex == HomeTab.TAB_MESSAGE.index) { // 漫聊
                lavMessage.setImageResource(R.drawable.tab_message_s)
            } else {
                lavMessage.setImageResource(R.drawable.tab_message_n)
            }
        }

        // 更新文字颜色
        tvCircle.setTextColor(
            if (currentIndex == HomeTab.TAB_CIRCLE.index) colorSelect else colorNormal
        )
        // The label colours are set after either branch, so colours parsed from the cache above
        // take effect here; the selected tab gets colorSelect and every other tab gets
        // colorNormal.
        tvDiscover.setTextColor(
            if (currentIndex == HomeTab.TAB_DISCOVER.index) colorSelect else colorNormal
        )
        tvTitle2.setTextColor(
            if (currentIndex == HomeTab.TAB_FRIEND.index) colorSelect else colorNormal
        )
        tvMessage.setTextColor(
            if (currentIndex == HomeTab.TAB_MESSAGE.index) colorSelect else colorNormal
        )
        tvMe.setTextColor(
            if (currentIndex == HomeTab.TAB_MINE.index) colorSelect else colorNormal
        )
    }

    /**
     * 应用沉浸式样式
     */
    fun applyImmersiveStyle() {
        // Immersive style ignores cached resources entirely: it uses a fixed background colour,
        // immersive variants for unselected icons and colorNormalImmersive for unselected labels,
        // and the Me tab shows the avatar.
        setMeAvatarVisible(false)
        hide(divideLine)
        // 更新背景
        flBottomBar.setBackgroundColor(flBottomBar.context.getColor(R.color.manhua_drama_home_bar_bg))
        // 更新卡通形象图标
        lavCircle.setImageResource(
            if (currentIndex == HomeTab.TAB_CIRCLE.index) R.drawable.tab_circle_s else R.drawable.tab_circle_n_immersive
        )
        lavDiscover.setImageResource(
            if (currentIndex == HomeTab.TAB_DISCOVER.index) R.drawable.tab_discover_s else R.drawable.tab_discover_n_immersive
        )
        // The Friend icon has no immersive variant, so its unselected state looks the same as in
        // applyTabStyle.
        lavIcon2.setImageResource(
            if (currentIndex == HomeTab.TAB_FRIEND.index) R.drawable.tab_friend_s else R.drawable.tab_friend_n
        )
        lavMessage.setImageResource(
            if (currentIndex == HomeTab.TAB_MESSAGE.index) R.drawable.tab_message_s else R.drawable.tab_message_n_immersive
        )
        // 沉浸式模式文字颜色
        tvCircle.setTextColor(
            if (currentIndex == HomeTab.TAB_CIRCLE.index) colorSelect else colorNormalImmersive
        )
        tvDiscover.setTextColor(
            if (currentIndex == HomeTab.TAB_DISCOVER.index) colorSelect else colorNormalImmersive
        )
        tvTitle2.setTextColor(
            if (currentIndex == HomeTab.TAB_FRIEND.index) colorSelect else colorNormalImmersive
        )
        tvMessage.setTextColor(
            if (currentIndex == HomeTab.TAB_MESSAGE.index) colorSelect else colorNormalImmersive
        )
        tvMe.setTextColor(
            if (currentIndex == HomeTab.TAB_MINE.index) colorSelect else colorNormalImmersive
        )
    }

    /**
     * The generic findViewById infers each view's type from the field it is assigned to, so a
     * layout view of a different class fails with ClassCastException here.
     */
    fun findViews() {
        divideLine = view.findViewById(R.id.divide_line)
        flSquareMembers = view.findViewById(R.id.fl_square_members)
        flBottomBar = view.findViewById(R.id.fl_bottom_bar)
        clTabCircle = view.findViewById(R.id.cl_circle)
        clTabDiscover = view.findViewById(R.id.cl_discover)
        clTab2 = view.findViewById(R.id.cl_2)
        clTabMessage = view.findViewById(R.id.cl_message)
        clTabMe = view.findViewById(R.id.cl_me)
        sivCircle = view.findViewById(R.id.siv_circle)
        sivCircleStroke = view.findViewById(R.id.siv_circle_stroke)
        llCircle = view.findViewById(R.id.ll_circle)
        lavCircle = view.findViewById(R.id.lav_circle)
        lavDiscover = view.findViewById(R.id.lav_discover)
        lavIcon2 = view.findViewById(R.id.lav_2)
        lavMessage = view.findViewById(R.id.lav_message)
        meLayout = view.findViewById(R.id.fl_me)
        discoverLayout = view.findViewById(R.id.fl_discover)
        lavMe = view.findViewById(R.id.lav_me)
        myAvatar = view.findViewById(R.id.lav_me_user)
        tvCircle = view.findViewById(R.id.tv_circle)
        tvDiscover = view.findViewById(R.id.tv_discover)
        tvTitle2 = view.findViewById(R.id.tv_2)
        tvMessage = view.findViewById(R.id.tv_message)
        tvMe = view.findViewById(R.id.tv_me)
        // tips
        tipsCircle = view.findViewById(R.id.bar_tips_circle)
        tipsDiscover = view.findViewById(R.id.bar_tips_discover)
        tvDiscoverSquareTips = view.findViewById(R.id.tv_discover_square_tips)

        tipsFriend = view.findViewById(R.id.bar_tips_2)
        tipsMessage = view.findViewById(R.id.bar_tips_message)
        tipsMe = view.findViewById(R.id.bar_tips_me)
    }

    fun setupClickListeners() {
        // Each tab container forwards to a private handler that ends in selectTab or
        // onLoginRequired; only Circle also has a long-press handler.
        clTabCircle.setOnLongClickListener { onCircleLongClick(it) }
        clTabCircle.setOnClickListener { onCircleClick(it) }
        clTabDiscover.setOnClickListener { onDiscoverClick(it) }
        clTab2.setOnClickListener { onFriendClick(it) }
        clTabMessage.setOnClickListener { onMessageClick(it) }
        clTabMe.setOnClickListener { onMeClick(it) }
        flBottomBar.setOnClickListener { onBottomBarClick(it) }
    }

    /**
     * 设置社团按钮是否显示
     */
    fun setCommunityShowing(showing: Boolean) {
        // Hiding the button also clears overOneScreen, so showing it again starts with the avatar
        // until setOverOneScreen(true) arrives.
        communityShowing = showing
        if (!showing){ overOneScreen = false }
        loadCircleIcon(context ?: return)
    }

    /**
     * 设置 Tab 按钮监听器
     */
    fun setOnTabListener(listener: OnTabListener) {
        tabListener = listener
    }

    /**
     * 是否使用缓存资源
     */
    fun setUseCacheRes(useCacheRes: Boolean) {
        this.useCacheRes = useCacheRes
    }


    /**
     * 设置发现页 朋友红点显示状态
     */
    fun setDiscoverFriendTips(friendTips: Boolean) {
        // Goes through updateTipsVisibility, so friend tips show only while square tips are
        // absent.
        friendTipsShowing = friendTips
        updateTipsVisibility()
    }

    /**
     * 设置是否沉浸式状态
     */
    fun setIsImmersive(isImmersive: Boolean) {
        // selectTab writes isImmersive directly and restyles on its own, bypassing this
        // early-return check.
        if (this.isImmersive == isImmersive) return // 未改变时不处理
        this.isImmersive = isImmersive
        if (isImmersive) {
            applyImmersiveStyle()
        } else {
            applyTabStyle()
        }
    }

    fun setMineRedNum(number: Int) {
        tipsMe.setRedNum(number)
    }

    /**
     * Numeric codes returned by getCurrentDiscoverTipsType: 0 for no tips, 100 for square tips,
     * 200 for friend tips.
     */
    enum class DiscoverTipsType(var type: Int) {
        TYPE_DEFAULT(0),
        TYPE_DISCOVER_SQUARE_TIPS(100),
        TYPE_DISCOVER_FRIEND_TIPS(200)
    }

    /**
     * 显示tips
     */
    fun showMineTips() {
        tipsMe.showMini()
    }

    /**
     * 隐藏朋友tab
     */
    fun hideFriendTab() {
        // Only hides the Friend container; selectTab and performTabClick can still target the
        // Friend index.
        hide(clTab2)
    }

    /**
     * 设置发现页 squareTips
     */
    fun setDiscoverSquare(
        memberList: ArrayList<String>?,
        tips: String?,
        redDotId: String?,
        redDotType: Int?
    ) {
        // redDotType is stored even when the square tips end up hidden, whereas discoverRedDotId
        // changes only when they show.
        this.redDotType = redDotType
        if (memberList.isNullOrEmpty() || tips.isNullOrBlank()) {
            squareTipsShowing = false
        } else {
            squareTipsShowing = true
            discoverRedDotId = redDotId
            tvDiscoverSquareTips.text = tips
            // Old avatars are removed first, so repeated calls replace the members instead of
            // stacking them.
            flSquareMembers.removeAllViews()
            // 动态添加成员，最多两个
            for (index in memberList.indices) {
                // Only indices 0 and 1 are inflated. Each avatar is 23 dp square and shifted 12 dp
                // per index (left margins 0 and 12 dp), so the second avatar overlaps the first by
                // 11 dp.
                if (index < 2) {
                    val view = LayoutInflater.from(flSquareMembers.context)
                        .inflate(R.layout.item_square_member, flSquareMembers, false)
                    val userAvatar = view.findViewById<ShapeableImageView>(R.id.siv_user_avatar)
                    loadAvatar(memberList[index], userAvatar)
                    val avatarParams = FrameLayout.LayoutParams(
                        ZHScreenUtils.dpToPx(23f),
                        ZHScreenUtils.dpToPx(23f)
                    ).apply {
                        leftMargin = ZHScreenUtils.dpToPx(12f) * index
                        gravity = Gravity.CENTER_VERTICAL
                    }
                    userAvatar.layoutParams = avatarParams
                    flSquareMembers.addView(view)
                }
            }
        }
        // Runs on both paths, so an empty list or blank tips hides the square tips and falls back
        // to friend tips if those are set.
        updateTipsVisibility() // 更新tips显示状态
    }

    /**
     * 清除发现页 squareTips
     */
    fun clearDiscoverSquare() {
        // Resets the type to 0 but leaves discoverRedDotId as it was, so getDiscoverRedDotId still
        // returns the last id.
        redDotType = 0
        squareTipsShowing = false
        updateTipsVisibility()
    }

    /**
     * 统一更新tips显示状态
     */
    fun updateTipsVisibility() {
        // Priority is square tips, then friend tips, then nothing; for example, square false and
        // friend true shows the Discover badge in normal style and restores the Discover icon.
        when {
            squareTipsShowing -> { // 优先显示squareTips
                setDiscoverTipsVisible(false) // 隐藏发现页红点
                setDiscoverSquareVisible(true)
            }

            friendTipsShowing -> { // 其次显示好友tips
                setDiscoverTipsVisible(true) // 显示发现页红点
                setDiscoverSquareVisible(false)
            }

            else -> { // 隐藏所有
                setDiscoverTipsVisible(false)
                setDiscoverSquareVisible(false)
            }
        }
    }

    /**
     * 更新社团按钮地址
     */
    fun loadCircleIcon(context: Context) {
        // The rocket appears only when the community button is shown and its list exceeds one
        // screen; otherwise circleAvatar is loaded with the same colour as placeholder and error
        // image.
        if (communityShowing && overOneScreen) {
            sivCircle.setImageResource(R.drawable.ic_home_rocket)
        } else {
            Glide.with(context)
                .load(circleAvatar)
                .placeholder(R.color.picture_default_color)
                .error(R.color.picture_default_color)
                .into(sivCircle)
        }
    }

    /**
     * 玩家社团列表是否超过一屏长
     */
    fun setOverOneScreen(isOverOneScreen: Boolean) {
        // Ignored while the community button is hidden, so a value sent before
        // setCommunityShowing(true) is dropped and has to be sent again.
        if (!communityShowing) return // 社团按钮不显示时不处理
        if(overOneScreen == isOverOneScreen) return // 状态没变化 不处理
        overOneScreen = isOverOneScreen
        loadCircleIcon(context ?: return)
    }

    /**
     * 设置小圈子头像地址
     */
    fun setCircleAvatar(context: Context, circleAvatar: String?) {
        // Stored before loading, so later loadCircleIcon calls from setCommunityShowing or
        // setOverOneScreen reuse it.
        this.circleAvatar = circleAvatar
        loadCircleIcon(context)
    }

    /**
     * The long press is consumed only when Circle is already selected; returning false otherwise
     * lets the press continue as an ordinary click.
     */
    private fun onCircleLongClick(view: View): Boolean {
        return if (currentIndex == HomeTab.TAB_CIRCLE.index) {
            tabListener?.onCurrentCircleLongClickListener()
            true
        } else false
    }

    /**
     * 小圈子按钮点击回调
     */
    private fun onCircleClick(view: View) {
        selectTab(HomeTab.TAB_CIRCLE.index)
    }

    /**
     * 发现按钮回调
     */
    private fun onDiscoverClick(view: View) {
        // Discover, Message and Mine require login; when logged out nothing is selected and the
        // listener only receives the requested index.
        if (isLoggedIn()) {
            selectTab(HomeTab.TAB_DISCOVER.index)
        } else {
            tabListener?.onLoginRequired(HomeTab.TAB_DISCOVER.index)
        }
    }

    /**
     * 朋友按钮点击监听器
     */
    private fun onFriendClick(view: View) {
        // Friend needs no login and is tracked before selection, so every tap is tracked,
        // reselects included.
        ThinkingDataUtils.trackFriendTabClick()

        selectTab(HomeTab.TAB_FRIEND.index)
    }

    /**
     * 漫聊按钮点击监听器
     */
    private fun onMessageClick(view: View) {
        if (isLoggedIn()) {
            selectTab(HomeTab.TAB_MESSAGE.index)
        } else {
            tabListener?.onLoginRequired(HomeTab.TAB_MESSAGE.index)
        }
    }

    /**
     * 我的按钮监听器
     */
    private fun onMeClick(view: View) {
        if (isLoggedIn()) {
            selectTab(HomeTab.TAB_MINE.index)
        } else {
            tabListener?.onLoginRequired(HomeTab.TAB_MINE.index)
        }
    }

    /**
     * 底部栏点击
     */
    private fun onBottomBarClick(view: View) {
        // 空实现
    }

    /**
     * 代码模拟点击Tab
     */
    fun performTabClick(clickIndex: Int) {
        // performClick runs the same handlers as a real tap, so login checks and tracking apply;
        // an index matching no HomeTab does nothing.
        when (clickIndex) {
            HomeTab.TAB_CIRCLE.index -> clTabCircle.performClick()
            HomeTab.TAB_DISCOVER.index -> clTabDiscover.performClick()
            HomeTab.TAB_FRIEND.index -> clTab2.performClick()
            HomeTab.TAB_MESSAGE.index -> clTabMessage.performClick()
            HomeTab.TAB_MINE.index -> clTabMe.performClick()
        }
    }

    /**
     * Tab 选择监听
     */
    interface OnTabListener {
        /**
         * 处理 Tab 点击及切换内容
         */
        fun onTabClick(clickIndex: Int)

        /**
         * 内容被切换监听
         */
        fun onTabChanged(pageIndex: Int)
        /**
         * Fired by selectTab instead of onTabChanged/onTabClick when the tab is already current.
         */
        fun onCurrentTabReselected(clickIndex: Int)
        /**
         * Has an empty default body, so implementers may skip it; it is called only on a long
         * press of the already-selected Circle tab.
         */
        fun onCurrentCircleLongClickListener() {}
        /**
         * 请求登录
         */
        fun onLoginRequired(pageIndex: Int)
    }
}
