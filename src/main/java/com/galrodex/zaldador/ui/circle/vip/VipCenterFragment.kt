/*
 * Shows a VIP benefits page for one server id taken from the fragment arguments. initData asks the
 * view model for the VIP center data, and the observer in createObserver stores the result and
 * passes it to the header, the level pager, the banner and the incentive list. The level pager
 * drives the gift-package area: each page selection calls updateGiftPackage, which records that
 * page in curVipPage and sets the claim button from the item's status. Pressing an enabled button
 * stores the item in claimVipPage and requests the gift. The gift observer then marks that item
 * claimed, repaints the button only if it is still the shown page, and may post a bus event
 * through updateHomeVipRedTips.
 */
package com.galrodex.zaldador.ui.circle.vip

import com.galrodex.zaldador.ext.setDefaultInvadeStatusBar
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentVipCenterBinding
import com.galrodex.zaldador.ext.getFragmentColor
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.openCommonLinkWithDefaults
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.ext.loadCenterCrop
import com.galrodex.zaldador.ext.createRoundedColorDrawable
import com.galrodex.zaldador.ext.createRoundedDrawableFromHex
import com.galrodex.zaldador.ext.getVipLevelColor
import com.galrodex.zaldador.ext.getVipLevelIcon
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.widget.DkBannerViewPager
import com.galrodex.zaldador.widget.dialog.CommonButtonDlg
import com.galrodex.model.bean.BannerItem
import com.galrodex.model.bean.CdkeyItem
import com.galrodex.model.bean.GameInfo
import com.galrodex.model.bean.GameRole
import com.galrodex.model.bean.GiftPackageItem
import com.galrodex.model.bean.VipCenterBean
import com.galrodex.model.bean.VipItem
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.state.ResultState
import com.galrodex.mvvm.util.ZHScreenUtils
import com.galrodex.mvvm.util.ZHToastUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jeremyliao.liveeventbus.LiveEventBus

class VipCenterFragment: BaseFragment<VipCenterViewModel,FragmentVipCenterBinding>(){
    /**
     * Server id read from the "KEY_SERVER_ID" argument in initView, or empty when it is absent. It
     * is sent with the VIP request, with the page-visit report and with the bus event.
     */
    var circle_id: String = ""
    /**
     * Last successful VIP center result. updateHomeVipRedTips reads its level list, so it must be
     * set before that method runs, as createObserver does.
     */
    var mVipCenterBean: VipCenterBean? = null
    /**
     * Customer-service address from the result. The service icon is shown only when this is not
     * blank, so its click handler only runs with a non-blank value.
     */
    var kf_url:String = ""
    /**
     * Level item whose gifts are currently shown. It is set only after the null check in
     * updateGiftPackage, so it keeps the previous page when a null item arrives.
     */
    var curVipPage: VipItem? = null
    /**
     * Level item whose gift request is in flight. It is compared by identity with curVipPage when
     * the claim succeeds.
     */
    private var claimVipPage: VipItem? = null


    /**
     * Single adapter for the gift list. It is attached once in initListView and refilled by
     * setList on every page change.
     */
    var mVipPackageAdapter: VipPackageAdapter = VipPackageAdapter()
    /**
     * Builds one digit or separator image for the level badge. The height is fixed at 9dp and the
     * width wraps, and adjustViewBounds lets the width follow each drawable's aspect ratio.
     */
    private fun getNumView(): ImageView {
        val imageView = ImageView(context)
        val params =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                ZHScreenUtils.dpToPx(9f)
            )
        imageView.adjustViewBounds = true
        imageView.layoutParams = params
        return imageView
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Pushes the content below the status bar by that bar's height, so the header is not drawn
        // underneath it.
        mDatabind.llContent.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        circle_id = arguments?.getString("KEY_SERVER_ID")?:""
        initEvent()
        initListView()
        // Report data for this page. It is passed to openCommonLinkWithDefaults whenever a banner
        // or incentive image is clicked.
        curPageReportData = ConversionEntityUtils.buildPreviousPageJson(
                EventPageProperties.vipWelfareCenterName,
                   EventPageProperties.vipWelfareCenterName
        )

    }


    override fun initData() {
        super.initData()
        // Only starts the request. The data arrives through getVipCenterResult, which
        // createObserver observes.
        mViewModel.getGameVip(circle_id)
    }

    override fun layoutId(): Int {
        return R.layout.fragment_vip_center
    }

    private fun initEvent() {
        mDatabind.ivBack.setOnClickListener {
            popBackFragment()
        }

        mDatabind.ivVipKf.setOnClickListener {
            // Opens the customer-service address with a generic VIP intent, so whichever app
            // handles that URI receives it.
            startActivity(Intent().setData(Uri.parse(kf_url)).setAction(Intent.ACTION_VIEW))
        }

    }
    private fun initListView(){
        mDatabind.rvPackageList.adapter = mVipPackageAdapter
        mDatabind.rvPackageList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
    }



    private fun setConfigView(curVipLevel: VipItem){
        val levelNumIcons: MutableList<Int> = mutableListOf()
        // A null level is treated as 0. The digit loop then adds nothing, and the badge shows only
        // the separator icon.
        val vip_level = curVipLevel.level?:0
        var cur = vip_level
        // Splits the level into decimal digits, least significant first. For level 105 the loop
        // adds 5, then 0, then 1, and the reverse below gives 1, 0, 5, one icon per digit.
        while (cur > 0) {
            levelNumIcons.add( cur % 10)
            cur /= 10
        }

        levelNumIcons.reverse()

        // A non-empty level_colour string from the server takes priority. Otherwise the colour is
        // chosen from the level number.
        mDatabind.llVipLevel.background = if (!TextUtils.isEmpty( curVipLevel.level_colour)) {
            createRoundedDrawableFromHex(curVipLevel.level_colour,3f)
        } else {
            createRoundedColorDrawable(getFragmentColor(getVipLevelColor(curVipLevel.level?:0)), 3f)
        }

        val v_margin = ZHScreenUtils.dpToPx(2f)
        val h_margin = ZHScreenUtils.dpToPx(2.6f)
        mDatabind.llVipLevel.setPadding(h_margin, v_margin, h_margin, v_margin)

        // The separator image always comes first, followed by the digit icons in reading order.
        mDatabind.llVipLevel.addView(getNumView().apply {
            setImageResource(R.drawable.ic_vip_level_split_v)
        })


        // Each value here is a digit from 0 to 9, not a resource id. getVipLevelIcon maps it to
        // the drawable.
        levelNumIcons.forEach { iconResId ->
            mDatabind.llVipLevel.addView(getNumView().apply {
                setImageResource(getVipLevelIcon(iconResId))
            })
        }
    }

    /**
     * Reports a page visit tagged with the level and server id, then rebuilds the badge. The
     * removeAllViews call is needed because setConfigView only appends views. A null level returns
     * before any of this, so no visit is reported and the old badge stays.
     */
    private fun setVipLevelTagView(curVipLevel: VipItem?) {
        curVipLevel?:return
        goUploadPageVisit( "", EventPageProperties.vipWelfareCenterName,  EventPageProperties.vipWelfareCenterName, ConversionEntityUtils.buildJsonString(
            Pair("vipLevel", curVipLevel.level?:0),Pair("serverID", circle_id)
        ))
        mDatabind.llVipLevel.removeAllViews()
        setConfigView(curVipLevel)
    }

    private fun testData() {
        val game_info = GameInfo("向僵尸开炮","https://img1.baidu.com/it/u=2321209610,3291228438&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=500").apply {
            background =  "https://cdn.app.example//multipleSource//strategy//cirlcle//17194855038581629_1125_1800.png";
        }
        val game_role = GameRole("https://img0.baidu.com/it/u=2128672008,1616537204&fm=253&fmt=auto&app=138&f=JPEG?w=400&h=400", "玩家昵称", 10000).apply {
            level = "100"
        }

        val mVipCenterBean = VipCenterBean(game_info)
        mVipCenterBean.game_role = game_role
        mVipCenterBean.customer_url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID"

        val cdKeyItem = CdkeyItem(
            cdkey = "Hsdoeweld",
            name = "女神节福利",
            expiry = 1741677463
        )
        mVipCenterBean.cdkey_list = arrayListOf(cdKeyItem)

        val banner_list1 = BannerItem(
            image = "https://img2.baidu.com/it/u=3705725709,583857426&fm=253&fmt=auto&app=120&f=JPEG?w=1422&h=800",
            url = ""
        )

        val banner_list2 = BannerItem(
            image = "http://gips2.baidu.com/it/u=195724436,3554684702&fm=3028&app=3028&f=JPEG&fmt=auto?w=1280&h=960",
           url =""
        )

        val banner_list: ArrayList<BannerItem> = arrayListOf()
        banner_list.add(banner_list1)
        banner_list.add(banner_list2)
        mVipCenterBean.banner_list = banner_list

        val recharge_incentives_1 = BannerItem(
            image = "http://gips1.baidu.com/it/u=1971954603,2916157720&fm=3028&app=3028&f=JPEG&fmt=auto?w=1920&h=2560",
           url = ""
        )

        val recharge_incentives_2 = BannerItem(
            image = "https://img1.baidu.com/it/u=2759902648,3863633752&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=313",
            url = ""
        )

        val recharge_incentives: ArrayList<BannerItem> = arrayListOf()
        recharge_incentives.add(recharge_incentives_1)
        recharge_incentives.add(recharge_incentives_2)
        mVipCenterBean.recharge_incentives = recharge_incentives

        val vip_Item1 = VipItem(
            vip_level_id = "vip1",
            name = "VIP1",
            set_RMB = 10000
        ).apply {
            icon = "https://img0.baidu.com/it/u=25935987,619733795&fm=253&fmt=auto&app=138&f=PNG?w=429&h=429"
            description = "已解锁、还需充值50000元升级、充值40000元解锁"
            status = 1
            level = 1
            is_current = true
        }

        val gift_item1 = GiftPackageItem(
            icon = "https://img2.baidu.com/it/u=788515799,3445332084&fm=253&fmt=auto&app=120&f=JPEG?w=507&h=500",
            description = "超强装备"
        )

        val gift_item2 = GiftPackageItem(
            icon = "https://img2.baidu.com/it/u=642123456,2785883319&fm=253&fmt=auto&app=120&f=JPEG?w=501&h=500",
            description = "火箭升级"
        )

        val gifts_list = arrayListOf(gift_item1, gift_item2)

        vip_Item1.gifts = gifts_list

        val vip_Item2 = VipItem(
            vip_level_id = "vip2",
            name = "VIP2",
            set_RMB = 50000
        ).apply {
            icon = "https://img1.baidu.com/it/u=3900463371,2053977077&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=281"
            description = "已解锁、还需充值50000元升级、充值60000元解锁"
            level = 2
            status = 1
        }
        val vip2_gift_item1 = GiftPackageItem(
            icon = "https://img0.baidu.com/it/u=3319905458,1546026183&fm=253&fmt=auto&app=138&f=JPEG?w=420&h=420",
            description = "超强装备555"
        )

        val vip2_gift_item2 = GiftPackageItem(
            icon = "https://img0.baidu.com/it/u=2021287202,2181624832&fm=253&fmt=auto?w=200&h=200",
            description = "火箭升级5555"
        )

        val gift_item3_list = arrayListOf(vip2_gift_item1, vip2_gift_item2)

        vip_Item2.gifts = gift_item3_list



        val vip_Item3 = VipItem(
            vip_level_id = "vip3",
            name = "VIP3",
            set_RMB = 100000
        ).apply {
            icon = "https://img1.baidu.com/it/u=3224604788,1811000761&fm=253&fmt=auto?w=800&h=919"
            description = "已解锁、还需充值100000元升级、充值200000元解锁"
            level = 3
            status = 1
            background = "http://gips3.baidu.com/it/u=3775601851,126908675&fm=3028&app=3028&f=JPEG&fmt=auto?w=1280&h=960"
        }
        val vip3_gift_item1 = GiftPackageItem(
            icon = "https://img1.baidu.com/it/u=135208876,3661679439&fm=253&fmt=auto&app=120&f=JPEG?w=500&h=500",
            description = "哎呀哎呀"
        )

        val vip3_gift_item2 = GiftPackageItem(
            icon = "https://img0.baidu.com/it/u=2366122167,323305435&fm=253&fmt=auto&app=138&f=JPEG?w=507&h=500",
            description = "拉了算了算了算了算了"
        )

        val gift_item4_list = arrayListOf(vip3_gift_item1, vip3_gift_item2)

        mVipCenterBean.vip_level_list = arrayListOf(vip_Item1, vip_Item2, vip_Item3)

        mViewModel.getVipCenterResult.value = ResultState.onAppSuccess(mVipCenterBean)
    }

    fun updateBannerView(banner_list:ArrayList<BannerItem>?){
        // A null list leaves the banner as it is. A non-null list, even an empty one, makes it
        // visible.
        banner_list?: return
        mDatabind.vipBanner.visibility = View.VISIBLE

        mDatabind.vipBanner.apply {
            // The banner is tied to the activity lifecycle rather than the fragment's, and
            // autoplay follows that lifecycle.
            registerLifecycleObserver(mActivity?.lifecycle)
            adapter = VipCenterBannerAdapter().apply {
                setClickImgListener(object : VipCenterBannerAdapter.ClickImgListener {
                    override fun onImageClick(str: String) {
                        // Each banner click opens the item's link with this page's report data
                        // attached.
                        openCommonLinkWithDefaults(this@VipCenterFragment, str, curPageReportData)
                    }
                })
            }
            setAutoPlay(true)
            setIndicatorMargin(0,0,0,0)
            create(banner_list)
        }
    }

    fun updateGameAndUserView(vipCenter: VipCenterBean?) {
        // A null bean or null address clears the stored address and hides the icon. The same
        // applies to every other header field below, which falls back to null or 0.
        kf_url = vipCenter?.customer_url?:""
        if (kf_url.isNotBlank()){
            mDatabind.ivVipKf.visibility = View.VISIBLE
        }else{
            mDatabind.ivVipKf.visibility = View.GONE
        }

        val game_info = vipCenter?.game_info
        loadImage(game_info?.icon, mDatabind.sivCircle)
        mDatabind.tvCircleName.text = game_info?.name
        loadCenterCrop(game_info?.background, mDatabind.circleBg)

        val game_role = vipCenter?.game_role
        loadImage(game_role?.avatar, mDatabind.sivAvatar)
        mDatabind.tvPlayerInfo.text = game_role?.name?.toString() ?: ""
        // The total recharge shows 0 when the role or its amount is missing.
        mDatabind.tvTotalCharge.text = "当前累充:${game_role?.total_rmb?:0}"
        mDatabind.tvPlayerLevel.text = game_role?.level
    }

    private fun updateGiftPackage(vipItem: VipItem?){
        // The whitelist tip is hidden first, because only the status-4 branch below shows it
        // again.
        mDatabind.llWhiteListTip.visibility = View.GONE
        // No item shows the empty state: grey border, empty text, and no button or list. It
        // returns before curVipPage is updated.
        vipItem ?: run {
                mDatabind.clTotalChargePackage.background = mDatabind.clTotalChargePackage.context.getDrawable(R.drawable.rect_c6_stroke_dbdbdb_w1)
                mDatabind.tvPackageEmpty.visibility = View.VISIBLE
                mDatabind.tvGetPackage.visibility = View.GONE
                mDatabind.rvPackageList.visibility = View.GONE
                return
        }

        curVipPage = vipItem;
        val _gifts = vipItem.gifts;

        // An item with no gifts gets the same empty state, but curVipPage already points to it.
        if (_gifts === null || _gifts.isEmpty()){
            mDatabind.clTotalChargePackage.background = mDatabind.clTotalChargePackage.context.getDrawable(R.drawable.rect_c6_stroke_dbdbdb_w1)
            mDatabind.tvPackageEmpty.visibility = View.VISIBLE
            mDatabind.tvGetPackage.visibility = View.GONE
            mDatabind.rvPackageList.visibility = View.GONE
            return
        }
        mDatabind.clTotalChargePackage.background = mDatabind.clTotalChargePackage.context.getDrawable(R.drawable.rect_c6_total_charge_package_bg)
        mDatabind.tvPackageEmpty.visibility = View.GONE
        mDatabind.tvGetPackage.visibility = View.VISIBLE
        mDatabind.rvPackageList.visibility = View.VISIBLE

        mVipPackageAdapter.setList(vipItem.gifts);

        // Statuses 1, 2 and 3 show a labelled button. 4 shows the whitelist tip instead of the
        // button. Any other value, including null, shows a plain button labelled with the item
        // name.
        val pkgSignalIsEnable =  vipItem.status in  listOf(1,2,3)

        if (pkgSignalIsEnable) {
            mDatabind.llWhiteListTip.visibility = View.GONE
            mDatabind.tvGetPackage.visibility = View.VISIBLE

            val tvGetPackageContent = mDatabind.tvGetPackage.context
            mDatabind.tvGetPackage.apply {
                // Status 2 reads as already received, 3 as granted in game, and 1 falls to the
                // else branch as the claim label.
                text =  getFragmentString(when(vipItem.status){
                    2 -> { R.string.has_rewards }
                    3 -> { R.string.get_from_game_auto }
                    else -> { R.string.welfare_get }
                })

                // Statuses 2 and 3 get dark text on a white capsule. Only status 1 gets white text
                // on the main-colour capsule.
                val tvGetPackage_text_color: Int = if (vipItem.status in listOf(2, 3)) R.color.color_3c3942 else R.color.white

                val tvGetPackage_bg: Int = if (vipItem.status in listOf(2,3)) R.drawable.capsule_white_p38 else R.drawable.capsule_main

                setTextColor(tvGetPackageContent.getColor(tvGetPackage_text_color))
                background = tvGetPackageContent.getDrawable(tvGetPackage_bg)
                setOnClickListener {
                    // The status is read again when clicked, not captured here. After a successful
                    // claim sets it to 2, further clicks do nothing.
                    if(vipItem.status !=1) return@setOnClickListener
                    val id = vipItem.vip_level_id?:return@setOnClickListener
                    // Saved before the request so the result observer knows which item was
                    // claimed. A missing vip_level_id returns earlier and sends no request.
                    claimVipPage = vipItem
                    mViewModel.getGameVipGift(id)
                }
            }

            } else {
            // Status 4 hides the button and shows the whitelist tip instead.
            if (vipItem.status == 4){
                mDatabind.llWhiteListTip.visibility = View.VISIBLE
                mDatabind.tvGetPackage.visibility = View.GONE
            }else{
                mDatabind.tvGetPackage.apply {
                    text = "${vipItem.name}可领取"
                    val tvGetPackageContent = mDatabind.tvGetPackage.context
                    mDatabind.tvGetPackage.background = mDatabind.tvGetPackage.context.getDrawable(R.drawable.capsule_white_p38)
                    setTextColor(tvGetPackageContent.getColor(R.color.color_3c3942))
                    // The listener is replaced with an empty one so that a handler from a
                    // previously shown status-1 page cannot fire here.
                    setOnClickListener {
                    }
                }
            }

        }
    }
    fun updateHomeVipRedTips() {
        // Without loaded data nothing is posted.
        mVipCenterBean ?: return
        if(mVipCenterBean?.vip_level_list?.any { it.status == 1 } == true){
            //存在可领取，依然点灯
            return
        }else{
            // No level is left with status 1 (including when the list is empty), so the server id
            // is posted on the gift bus key for other screens to handle.
            LiveEventBus.get<Any>("BUS_GET_GAME_VIP_GIFT").post(circle_id)
        }
    }


    fun updateInterestView(recharge_incentives:ArrayList<BannerItem>?){

        // A null or empty list returns early, so the title and list keep their layout visibility.
        if (recharge_incentives.isNullOrEmpty()){
            return
        }

        mDatabind.tvChargeInterest.visibility = View.VISIBLE
        mDatabind.llInterestList.visibility = View.VISIBLE


        mDatabind.llInterestList.apply {
            // Clears earlier rows so that another result does not duplicate them.
            this.removeAllViews()
            // Each row is inflated with the parent but not attached, so it gets the parent's
            // layout params, and is then added here.
            recharge_incentives?.forEachIndexed { index, chargeInterestItem ->
                val item = LayoutInflater.from(mDatabind.llInterestList.context)
                    .inflate(R.layout.item_charge_interest, mDatabind.llInterestList, false)

                item.findViewById<ImageView>(R.id.iv_interest).apply {
                    loadCenterCrop(chargeInterestItem.image, this)
                    setOnClickListener {
                        // The click opens this incentive's url with this page's report data.
                        openCommonLinkWithDefaults(this@VipCenterFragment, chargeInterestItem.url, curPageReportData)
                    }
                }

                this.addView(item)
            }
        }
    }
    fun updateVipPager(vipList:ArrayList<VipItem>?){
        vipList?:return

        var mIndex = 0
        var curVipLevel: VipItem? = null

        val mTitles = ArrayList<String>()
        // Tab titles are "V" followed by the level. If several items have is_current set, the last
        // one wins. If none has it, the selection stays at index 0 and the badge is not rebuilt.
        vipList.forEachIndexed { index, vipItem ->
            mTitles.add("V${vipItem.level}")
            if( vipItem.is_current == true) {
                mIndex = index
                curVipLevel = vipItem
            }
        }
        setVipLevelTagView(curVipLevel)

        // This only changes tab styling. Gift updates come from the pager callback below.
        mDatabind.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                handlerTabLayoutBold(tab,true)
            }

            override fun onTabUnselected( tab: TabLayout.Tab?) {
                handlerTabLayoutBold(tab,false)
            }

            override fun onTabReselected( tab: TabLayout.Tab?) {// 当Tab被重新选中时的回调

            }
        })

        // 注册页面切换变化回调
        mDatabind.vpVips.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Every page change shows that level's gifts and updates curVipPage, so the claim
                // button always follows the visible page.
                updateGiftPackage(vipList[position])
            }
        })
        // The callback is registered before the adapter is set, so the selections that follow,
        // including the delayed one, reach updateGiftPackage.
        mDatabind.vpVips.adapter = VipCenterPagerAdapter().apply {
            this.mList = vipList
        }

        mDatabind.vpVips.apply {
            TabLayoutMediator(mDatabind.tabLayout, mDatabind.vpVips) { tab, position ->
                tab.setCustomView( R.layout.layout_vip_item_tab)
                tab.customView?.findViewById<TextView>(R.id.tab_text)?.apply {
                    text = mTitles[position]
                }
                // Only the tab at position 0 starts in the selected style. Later selections are
                // restyled by the tab listener.
                handlerTabLayoutBold(tab,position==0)
                // Runs for each tab as it is configured and resets the gift area to the first
                // level. The real current level is applied when the delayed setCurrentItem selects
                // mIndex.
                updateGiftPackage(vipList[0])
            }.attach()
            (mDatabind.vpVips.getChildAt(0) as? ViewGroup)?.setNestedScrollingEnabled(false)

            // ViewPager2 只接受不小于1的预加载页数
            mDatabind.vpVips.offscreenPageLimit = maxOf(vipList.size, 1)
            // The jump to the current level is delayed 200ms and animated. Until it happens, the
            // pager and gift area show the first level.
            mDatabind.tabLayout.postDelayed({
                setCurrentItem(mIndex, true)}, 200
            )
        }
    }

    /**
     * Selected tabs get white text and the capsule background. Unselected tabs get the other
     * colour and no background. The size is 13 in both states, so only colour and background
     * change.
     */
    fun handlerTabLayoutBold(tab:TabLayout.Tab?,isBold:Boolean){
        tab?:return

        tab.customView?.findViewById<TextView>(R.id.tab_text)?.apply {
            gravity = Gravity.CENTER
            if (isBold){
                textSize = 13f
                setTextColor(getFragmentColor( R.color.white))
                background = context.getDrawable(R.drawable.capsule_main_o)
            }else{
                textSize = 13f
                setTextColor(getFragmentColor( R.color.white_p30))
                background = null
            }
        }
    }

    override fun createObserver() {
        // On success the bean is stored first and then each section is filled, and the content
        // container is revealed last. The error callback is empty, so on failure the content stays
        // in its layout state.
        mViewModel.getVipCenterResult.observe(this) {
            parseState(it, {
                mVipCenterBean = it
                updateGameAndUserView(it);
                updateVipPager( it.vip_level_list);
                updateBannerView(it.banner_list)
                updateInterestView(it.recharge_incentives)
                mDatabind.llVipCenterContent.visibility = View.VISIBLE

             },{
            })
        }

        // Handles the result of the gift request started from the claim button.
        mViewModel.getGameVipGiftResult.observe(this) {
            parseState(it, { state ->
                ZHToastUtils.showLongFormat(state.tips?:"")
                // claimVipPage is the same object held in mVipCenterBean.vip_level_list. Setting
                // status 2 here therefore affects the status-1 check in updateHomeVipRedTips.
                claimVipPage?.status = 2
                // The button is repainted only if the claimed item is still the visible page.
                // Otherwise the status-2 value is shown the next time that page is selected,
                // because updateGiftPackage reads it.
                if (claimVipPage === curVipPage) mDatabind.tvGetPackage.apply {
                    text = getFragmentString( R.string.has_rewards)
                    setTextColor(context.getColor(R.color.color_3c3942))
                    background = context.getDrawable(R.drawable.capsule_white_p38)
                    // 取消点击事件
                    setOnClickListener {
                    }
                }
                // Runs after the status change, so a just-claimed last status-1 level causes the
                // bus post.
                updateHomeVipRedTips()
            }, { errorBean ->
                if (errorBean.errCode!= 429){
                    // Errors other than code 429 only show the server message as a short toast.
                    ToastUtils.showShort(errorBean.errorMsg)
                }
                else{
                    // 根据具体错误原因给出不同提示
                    if( errorBean.errorReason=="GAME_ZONE_NOT_OPEN"||errorBean.errorReason=="OTHER_WAYS_TO_RECEIVE_GIFT"){
                        // Two specific reasons under code 429 get a one-button dialog with the
                        // server message, closed by its button. Any other reason falls back to a
                        // toast.
                        CommonButtonDlg().also { dlg ->
                            dlg.setTitle( getFragmentString( R.string.get_failed ))
                            dlg.setContent(errorBean.errorMsg)
                            dlg.setOneButtonStyle(getFragmentString(R.string.determine)) {
                                dlg.dismiss()
                            }
                        }.show(childFragmentManager, "tipDialog")
                    } else{
                        ToastUtils.showShort(errorBean.errorMsg)
                    }
                }
            })
        }
    }

    override fun resetStatusBar() {
        setDefaultInvadeStatusBar(false)
    }
    override fun onResume() {
        super.onResume()

    }


    override fun onPause() {
        super.onPause()
    }

    companion object


}
