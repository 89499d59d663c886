/*
 * Hosts a two-page pager of CollectSortDynamicFragment lists, one per title in titleList, with a
 * search box and a circle filter whose choices are pushed to every page. Search submit, cancel and
 * filter selection each call searchORChangeCircleData on every child page, using the shared
 * selectedCircleID so a new query keeps the chosen circle. Tab titles gain count suffixes from a
 * SysSearchNumBean posted on the "BUS_SYS_SEARCH_NUM_BEAN" bus key, and a null post restores the
 * plain titles. initView sets allCircleName before requesting the filter circles, whose result
 * createObserver collects into recommend_list for the filter dialog.
 */
package com.galrodex.zaldador.ui.mine.circle

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentCollectDynamicBinding
import com.galrodex.zaldador.ext.disableTabTooltips
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.hideKeyboard
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.model.bean.CollectCircleFilterItem
import com.galrodex.model.bean.FavsFilterType
import com.galrodex.model.bean.PublishCircleChannelType
import com.galrodex.model.bean.PublishTypeActivity
import com.galrodex.model.bean.SysSearchNumBean
import com.galrodex.mvvm.ext.parseState
import com.galrodex.viewmodel.DynamicViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jeremyliao.liveeventbus.LiveEventBus

class CollectDynamicFragment :
    BaseFragment<DynamicViewModel,FragmentCollectDynamicBinding>() {

    private var fragmentStateAdapter: FragmentStateAdapter? = null
    /**
     * Child pages in tab order; index i pairs with titleList[i] and with the "f" + i tag
     * FragmentStateAdapter gives a fragment under the default item ids.
     */
    private val mFragments: MutableList<Fragment> = ArrayList()

    val titleList = ArrayList<PublishTypeActivity>()
    /**
     * Options offered by the filter dialog, filled only by createObserver.
     */
    var recommend_list: ArrayList<CollectCircleFilterItem>? = ArrayList()
    val allCircleId = ""
    var allCircleName = ""
    var selectedCircleID: String =""
    /**
     * Sent to the pages only from selectGame.
     */
    var selectedFavsFilterType = FavsFilterType.ALL.type
    override fun layoutId(): Int = R.layout.fragment_collect_dynamic

    /**
     * Hides the keyboard by the search field's window token with flags 0; the cancel button uses
     * this.
     */
    private fun hideSoftWithFlags0() {
        val imm =
            context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(mDatabind.cetSearch.windowToken, 0)
    }

    private fun initSearchView(){
        mDatabind.cetSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(textView: TextView?, actionId: Int, keyEvent: KeyEvent?): Boolean {
                // An IME action with no KeyEvent is handled, and of a hardware key only the key
                // down runs the search.
                if ((actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH)
                    && (keyEvent == null || keyEvent.action == KeyEvent.ACTION_DOWN)){
                    val content = mDatabind.cetSearch.text.toString()
                    mFragments.forEach {
                        if (it is CollectSortDynamicFragment) {
                            it.searchORChangeCircleData(selectedCircleID,content)
                        }
                    }
                    // An empty submitted query also hides cancel and posts null, so subscribeBus
                    // puts back the tab titles without counts.
                    if (TextUtils.isEmpty(content)){
                        mDatabind.txtCancel.visibility = View.GONE
                        LiveEventBus.get<Any>("BUS_SYS_SEARCH_NUM_BEAN").post(null)
                    }
                    requireActivity().hideKeyboard()
                    mDatabind.cetSearch.clearFocus()
                    // Returning true consumes the search action; any other action returns false
                    // and gets the editor's default handling.
                    return true
                }
                return false
            }

        })

        // Cancel only appears here on gaining focus; losing focus leaves it visible until cancel
        // or an empty search hides it.
        mDatabind.cetSearch.setCustomOnFocusChangeListener { _, hasFocus ->
            if (hasFocus){
                mDatabind.txtCancel.visibility = View.VISIBLE
            }
        }

        // Cancel resets every page to the selected circle with an empty query, then empties and
        // unfocuses the field and clears the tab counts.
        mDatabind.txtCancel.setOnClickListener{
            mFragments.forEach {
                if (it is CollectSortDynamicFragment) {
                    it.searchORChangeCircleData(selectedCircleID,"")
                }
            }

            mDatabind.txtCancel.visibility = View.GONE
            hideSoftWithFlags0()
            mDatabind.cetSearch.setText("")
            mDatabind.cetSearch.clearFocus()
            LiveEventBus.get<Any>("BUS_SYS_SEARCH_NUM_BEAN").post(null)

        }

        mDatabind.tvCircleSort.setOnClickListener{
            // The dialog gets the current selection and recommend_list, and reports the user's
            // choice back through selectGame.
            val filterDialog = SelectCollectCircleFilterDialogFragment.newInstance(
                selectedCircleID, recommend_list
            )
            filterDialog.selectGameMethod = ::selectGame
            filterDialog.show(childFragmentManager, "SelectCollectCircleFilterDialogFragment")
        }
    }

    private fun initTabAndPage(){
        titleList.clear()
        titleList.add(
            PublishTypeActivity(
                PublishCircleChannelType.DEFAULT.value.toString(),
                getFragmentString(R.string.all_circle)
            )
        )
        titleList.add(
            PublishTypeActivity(
                PublishCircleChannelType.PUBLISH_TYPE_ASK_QUESTION.value.toString(),
                getFragmentString(R.string.ask_and_answer)
            )
        )
        mFragments.clear()
        // Reusing fragments that findFragmentByTag finds after recreation keeps the restored pages
        // in mFragments instead of creating second instances the pager never shows.
        mFragments.add(childFragmentManager.findFragmentByTag("f0") ?: CollectSortDynamicFragment.newInstance(getPreviousPageReportData(),PublishCircleChannelType.DEFAULT.value))
        mFragments.add(childFragmentManager.findFragmentByTag("f1") ?: CollectSortDynamicFragment.newInstance(getPreviousPageReportData(),PublishCircleChannelType.PUBLISH_TYPE_ASK_QUESTION.value))

        // createFragment returns the stored instance rather than a new one, so the search and
        // filter calls reach the fragments actually on screen.
        fragmentStateAdapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
            override fun createFragment(position: Int): Fragment {
                return mFragments[position]
            }

            // The count follows titleList, which must stay the same length as mFragments or
            // createFragment indexes past the list.
            override fun getItemCount(): Int = titleList.size
        }

        mDatabind.vp2Content.adapter = fragmentStateAdapter

        TabLayoutMediator(
            mDatabind.tabLayout, mDatabind.vp2Content
        ) { tab: TabLayout.Tab, position: Int ->
            val activity = titleList[position]
            tab.text = activity?.publish_type_name
            tab.view.gravity = Gravity.CENTER
            // Only position 0 starts bold because the pager opens on the first tab.
            handlerTabLayoutBold(tab, position == 0)
        }.attach()

        mDatabind.tabLayout.disableTabTooltips()
        mDatabind.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                handlerTabLayoutBold(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                handlerTabLayoutBold(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
        // With the limit equal to the page count (2), both pages stay created, so search and
        // filter changes reach the hidden page too.
        mDatabind.vp2Content.offscreenPageLimit = mFragments.size
    }

     /**
      * Called by the filter dialog; a null circle_id falls back to allCircleId, and the current
      * search text and filter type go to every page with the circle.
      */
     fun selectGame(selectInfo: CollectCircleFilterItem) {
        selectedCircleID = selectInfo.circle_id?: allCircleId
        mDatabind.tvCircleSort.text = selectInfo.circle_name
        selectedFavsFilterType = selectInfo.favs_filter_type
         mFragments.forEach {
             if (it is CollectSortDynamicFragment) {
                 it.searchORChangeCircleData(selectedCircleID,mDatabind.cetSearch.text.toString(),selectedFavsFilterType)
             }
         }
    }

    /**
     * For each activity in the bean, the first title with the same publish_type gets "name·total",
     * a null total showing 0; for example total 12 turns the ask_and_answer title into that title
     * followed by "·12".
     */
    @SuppressLint("SetTextI18n")
    private fun subscribeBus() {
        LiveEventBus.get("BUS_SYS_SEARCH_NUM_BEAN", SysSearchNumBean::class.java)
            .observe(this@CollectDynamicFragment) {
                if(it != null){
                    it.publish_type_activity?.forEach { activity ->
                        titleList.forEachIndexed { index, originAct ->
                            if (TextUtils.equals(originAct.publish_type, activity.publish_type)) {
                                // return@forEach leaves the outer loop's current activity, so a
                                // missing tab or a first match stops the title search for that
                                // activity.
                                val tab = mDatabind.tabLayout.getTabAt(index)?:return@forEach
                                tab.text = originAct.publish_type_name+"·"+(activity.total?:0)
                                return@forEach
                            }
                        }
                    }
                }else{
                    // A null post writes each title back without its count.
                    titleList.forEachIndexed { index, activity ->
                        val tab = mDatabind.tabLayout.getTabAt(index)
                        tab?.text  = activity.publish_type_name.toString()
                    }
                }
            }
    }

    /**
     * On success the list gets an entry built from allCircleId, allCircleName and
     * FavsFilterType.ALL, followed by the returned circles, so the dialog offers that entry ahead
     * of them.
     */
    override fun createObserver() {
        mViewModel.getCollectCircleFilterResult.observe(this@CollectDynamicFragment){
            parseState(it,{result->
                recommend_list?.add(CollectCircleFilterItem(allCircleId,allCircleName,FavsFilterType.ALL.type))
                result?.list?.apply {
                    recommend_list?.addAll(this)
                }
            })
        }
    }

    /**
     * Walks the tab's child views and styles each TextView at 16sp: selected gets the medium font
     * resource, which replaces the DEFAULT_BOLD set just before it, and unselected gets the
     * default typeface.
     */
    fun handlerTabLayoutBold(tab: TabLayout.Tab?, isBold: Boolean) {
        val tabView = tab?.view?:return
        val childCount = tabView.childCount
        for (i in 0 until childCount) {
            val view = tabView.getChildAt(i)
            if (view is TextView) {
                view.textSize = 16f
                if (isBold) {
                    view.typeface = Typeface.DEFAULT_BOLD
                    view.typeface = resources.getFont(R.font.alibabapuhuiti_medium)
                } else {
                    view.typeface = Typeface.DEFAULT
                }
            }
        }
    }
    /**
     * subscribeBus runs before the tabs exist but only touches them when an event arrives;
     * allCircleName is set before getFavoritesActivityCircles so createObserver builds its entry
     * with the real name.
     */
    override fun initView(savedInstanceState: Bundle?) {
        subscribeBus()
        allCircleName = getFragmentString(R.string.all_dynamic)
        initTabAndPage()
        initSearchView()
        mViewModel.getFavoritesActivityCircles()
        ConversionEntityUtils.also {
            // Stores this page's report data and uploads a page visit under the my-favorite-posts
            // name and id.
            setCurPageReportData(it.buildPreviousPageJson(EventPageProperties.myFavoritePostsPageName, EventPageProperties.myFavoritePostsPageId))
            goUploadPageVisit("", EventPageProperties.myFavoritePostsPageName, EventPageProperties.myFavoritePostsPageId)
        }
    }

    companion object {
        /**
         * previousPageData is put in the arguments under "KEY_PREVIOUS_PAGE_DATA".
         */
        fun newInstance(previousPageData: String?): CollectDynamicFragment {
            return CollectDynamicFragment().apply {  arguments = Bundle().apply { putString("KEY_PREVIOUS_PAGE_DATA", previousPageData) }  }
        }
    }

}
