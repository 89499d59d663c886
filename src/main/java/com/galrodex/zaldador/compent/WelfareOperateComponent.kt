/*
 * A guide-view piece shown below the highlighted target and centred on it. Its bind and skip
 * buttons call back to listeners that the caller sets.
 */
package com.galrodex.zaldador.compent

import android.view.LayoutInflater
import android.view.View
import com.galrodex.zaldador.guideview.Component
import com.galrodex.zaldador.guideview.databinding.ComponentWelfareOperateBinding

/**
 * Welfare guide: the bind-role and skip buttons shown under the highlighted welfare entry.
 */
class WelfareOperateComponent : Component {

    /**
     * Both callbacks are read when a button is clicked, not when the view is built, so they can be
     * set before or after createView; while a callback is null, its button does nothing.
     */
    private var mOnBindClick: (() -> Unit)? = null
    private var mOnSkipClick: (() -> Unit)? = null

    fun setOnBindClick(listener: (() -> Unit)?) {
        mOnBindClick = listener
    }

    fun setOnSkipClick(listener: (() -> Unit)?) {
        mOnSkipClick = listener
    }

    override fun createView(inflater: LayoutInflater): View {
        val binding = ComponentWelfareOperateBinding.inflate(inflater)
        // Each createView call inflates a new view whose buttons read the current callbacks.
        binding.ivBind.setOnClickListener { mOnBindClick?.invoke() }
        binding.ivSkip.setOnClickListener { mOnSkipClick?.invoke() }
        return binding.root
    }

    override fun getAnchor() = Component.ANCHOR_BOTTOM

    override fun getFitPosition() = Component.FIT_CENTER

    override fun getXOffset() = 0

    override fun getYOffset() = 0
}
