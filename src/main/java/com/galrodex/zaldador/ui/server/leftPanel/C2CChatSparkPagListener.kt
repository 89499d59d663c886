/*
 * Removes the full-screen animation view when a PAG animation ends or is cancelled; start, repeat
 * and update events do nothing.
 */
package com.galrodex.zaldador.ui.server.leftPanel

import com.galrodex.zaldador.util.libpag.FullScreenAnimHelper
import org.libpag.PAGView

class C2CChatSparkPagListener: PAGView.PAGViewListener {

    override fun onAnimationStart(pagView: PAGView?) {
    }

    override fun onAnimationEnd(pagView: PAGView?) {
        FullScreenAnimHelper.removeAnimView()
    }

    /**
     * Cancellation takes the same removal path as a normal end.
     */
    override fun onAnimationCancel(pagView: PAGView?) {
        FullScreenAnimHelper.removeAnimView()
    }

    override fun onAnimationRepeat(pagView: PAGView?) {
    }

    override fun onAnimationUpdate(pagView: PAGView?) {
    }
}
