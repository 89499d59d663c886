/*
 * Runs a keyword search over one user's dynamics. The user id comes from the KEY_USER_ID argument
 * set by start(). Submitting the search box stores the keyword, hides the keyboard and puts a
 * newly built ServerDynamicListFragment into flSearchContainer. Each search first removes the
 * previous results fragment, so the new list is always created with the current keyword. Focusing
 * the box again empties the stored keyword.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.zaldador.ext.setDefaultStatusBar
import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentPersonalDynamicSearchBinding
import com.galrodex.zaldador.ext.hideKeyboard
import com.galrodex.zaldador.ext.navigate2
import com.galrodex.zaldador.ext.showKeyboard
import com.galrodex.zaldador.ui.server.ServerDynamicListFragment
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.viewmodel.DynamicViewModel

class PersonalDynamicSearchFragment : BaseFragment<DynamicViewModel, FragmentPersonalDynamicSearchBinding>() {

    companion object {
        private const val TAG_SERVER_DYNAMIC_LIST = "personal_dynamic_search_list"
        /**
         * previousPageData goes in under KEY_PREVIOUS_PAGE_DATA; this class itself reads only
         * KEY_USER_ID back.
         */
        fun start(activity: Activity?, userId: String, previousPageData: String? = "") {
            navigate2(activity, R.id.personalDynamicSearchFragment, bundleOf("KEY_USER_ID" to userId, "KEY_PREVIOUS_PAGE_DATA" to previousPageData))
        }
    }

    /**
     * Null until the first search; afterwards the results fragment currently shown.
     */
    private var serverDynamicListFragment: ServerDynamicListFragment? = null
    private var mUserID: String = ""
    /**
     * Keyword handed to the next results fragment; emptied whenever the search box gains focus.
     */
    private var mKeyWords: String = ""
    private fun goSearch() {
        hideKeyboard(requireActivity())
        // Losing focus here does not reset mKeyWords, because only gaining focus clears it.
        mDatabind.cetSearch.clearFocus()
        resetServerDynamicListFragment()
    }

    /**
     * Removes the old results fragment and drops the reference, so showServerDynamicListFragment
     * builds a new one with the current keyword instead of reusing the old one.
     */
    private fun resetServerDynamicListFragment() {
        val transaction = childFragmentManager.beginTransaction()
        if (serverDynamicListFragment != null) {
            transaction.remove(serverDynamicListFragment!!)
        }
        // commitNow finishes the removal before the replace below; the state-loss variant lets it
        // run even after state is saved.
        transaction.commitNowAllowingStateLoss()
        serverDynamicListFragment = null
        showServerDynamicListFragment()
    }

    private fun showServerDynamicListFragment() {
        if (serverDynamicListFragment == null) {
            // Page id and name mark this list as a search result page for event reporting.
            serverDynamicListFragment = ServerDynamicListFragment.newInstance(
                5,
                2,
                userId = mUserID,
                pageID = EventPageProperties.searchResultPageId,
                pageName = EventPageProperties.searchResultPageName,
                previousPageData = previousPageReportData
            )
            // The keyword is set right after creation, before the fragment is attached.
            serverDynamicListFragment?.setKeyWords(mKeyWords)
        }
        val transaction = childFragmentManager.beginTransaction()
        // The tag lets the results fragment be found in the child manager by name.
        transaction.replace(
            R.id.flSearchContainer,
            serverDynamicListFragment!!,
            TAG_SERVER_DYNAMIC_LIST
        ).commitNowAllowingStateLoss()
    }

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            // A missing id leaves mUserID empty.
            mUserID = it.getString("KEY_USER_ID", "")
        }
        showKeyboard(mDatabind.cetSearch, requireActivity())
        mDatabind.txtCancel.setOnClickListener {
            popBackFragment()
        }

        mDatabind.cetSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                // A search runs when a KeyEvent comes with the action, or when the soft keyboard
                // sends the search action without one.
                if (event != null || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // An empty box falls back to its hint, so the hint acts as a suggested
                    // keyword; with hint "abc" and no text, "abc" is searched.
                    if (TextUtils.isEmpty(mDatabind.cetSearch.getText().toString())) {
                        mDatabind.cetSearch.setText(mDatabind.cetSearch.hint.toString())
                    }
                    mKeyWords = mDatabind.cetSearch.text.toString()
                    goSearch()

                    // Returning true consumes the action so the keyboard does not handle it
                    // further.
                    return@setOnEditorActionListener true
                }
            }
            // Other actions, and IME_ACTION_UNSPECIFIED without a key event, go to default
            // handling.
            return@setOnEditorActionListener false
        }

        mDatabind.cetSearch.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                // Only the stored keyword is cleared; the text in the box stays until the next
                // submit reads it.
                mKeyWords = ""
            }
        }

    }

    override fun layoutId(): Int = R.layout.fragment_personal_dynamic_search

    override fun resetStatusBar() {
        setDefaultStatusBar(R.color.white)
    }

}
