/*
 * Lists the dynamics from a user's browsing history, page by page. initView stores the user id and
 * dyType 14 before the base setup, then records the page for reporting. requestData loads each
 * page through getVisitDynamicList with the current cursor and limit. getCustomEmptyView builds
 * the empty-state view from a common icon and a no-data string.
 */
package com.galrodex.zaldador.ui.mine.circle

import android.os.Bundle
import android.view.View
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.createEmptyView
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.viewmodel.DynamicViewModel

class VisitHistoryFragment : BaseDynamicListFragment<DynamicViewModel>() {

    companion object {
        fun newInstance(
            uid: String,
            pageID: String = "",
            pageName: String = "",
            previousPageData: String? = "",
        ): VisitHistoryFragment {
            return VisitHistoryFragment().apply {
                arguments = Bundle().apply {
                    putString("KEY_USER_ID", uid)
                    putString("KEY_UPLOAD_PAGE_ID", pageID)
                    putString("KEY_UPLOAD_PAGE_NAME", pageName)
                    putString("KEY_PREVIOUS_PAGE_DATA", previousPageData)
                }
            }
        }
    }

    override fun getCustomEmptyView(): View {
        // The icon is placed 127dp from the top of the empty view.
        return createEmptyView(
            layoutInflater,
            iconResourceId = R.drawable.ic_empty_common,
            emptyStrId = R.string.no_data_now,
            iconMarginTopDp = 127f)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing user id becomes an empty string. Both it and dyType 14 are set before
        // super.initView runs.
        setMUid(arguments?.getString("KEY_USER_ID") ?: "")
        setDyType(14)
        super.initView(savedInstanceState)
        // Reporting always uses the fixed browse-history page id and name rather than the pageID
        // and pageName from newInstance. The arguments only decide whether the report runs at all.
        if (null != arguments) {
            curPageReportData = ConversionEntityUtils.buildPreviousPageJson(
                pageID = EventPageProperties.browseHistoryPageId,
                pageName = EventPageProperties.browseHistoryPageName
            )
            goUploadPageVisit(
                "",
                pageID = EventPageProperties.browseHistoryPageId,
                pageName = EventPageProperties.browseHistoryPageName
            )
        }
    }

    override fun requestData() {
        // The cursor and limit come from the base class, so each call fetches the next page of
        // history for the same uid.
        mViewModel.getVisitDynamicList(getMUid(), getMCursor(), getMLimit())
    }
}
