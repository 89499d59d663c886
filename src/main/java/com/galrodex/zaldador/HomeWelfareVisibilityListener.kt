/*
 * Forwards a guide's dismissal to eventRectListener, which must be assigned before onDismiss runs
 * or access throws.
 */
package com.galrodex.zaldador

import com.galrodex.zaldador.guideview.Guide
import com.galrodex.zaldador.guideview.GuideBuilder

class HomeWelfareVisibilityListener : GuideBuilder.OnVisibilityChangedListener {

    lateinit var eventRectListener: Guide.EventRectListener

    override fun onShown() {

    }

    override fun onDismiss() {
        eventRectListener.onEventRect()
    }

}
