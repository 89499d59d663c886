/*
 * Shows a placeholder screen by adding an empty-state view, built from an icon and a string
 * resource, into the bound content layout when the view is set up. Its inner click handler, wired
 * through data binding, posts the value 0 on a LiveEventBus key, so any observer of that key
 * elsewhere can react to it.
 */
package com.galrodex.zaldador.ui.server.centerPanel

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentNoChatDefaultBinding
import com.galrodex.zaldador.ext.createEmptyView
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.jeremyliao.liveeventbus.LiveEventBus

class NoChatDefaultFragment :
    BaseFragment<BaseViewModel, FragmentNoChatDefaultBinding>() {

    companion object {}

    override fun layoutId(): Int {
        return R.layout.fragment_no_chat_default
    }

    private fun getEmptyView(): View {
        val emptyView = layoutInflater.inflate(R.layout.layout_empty, null)
        emptyView.findViewById<TextView>(R.id.tv_empty).setText("暂无动态")
        return emptyView
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The handler is assigned before any view can be tapped, so bound click expressions always
        // find a non-null target.
        mDatabind.clickHandler = ClickHandler()
        mDatabind.apply {
            llContentLayout.addView(
                createEmptyView(
                    layoutInflater,
                    null,
                    R.drawable.ic_empty_common,
                    R.string.chat_empty,
                    null,
                    160f,
                    8f,
                    0f
                )
            )
        }
    }

    inner class ClickHandler {
        fun switchToFirstContent() {
            // Observers must subscribe under this exact string key to receive the posted 0.
            LiveEventBus.get<Any>("BUS_KEY_CIRCLE_CONTENT_SWITCH_INDEX").post(0)
        }
    }

}
