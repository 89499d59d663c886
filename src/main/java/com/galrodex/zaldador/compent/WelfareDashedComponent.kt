/*
 * A guide-view piece that inflates a dashed frame and places it over the highlighted target. It is
 * centred on the target, with no offset.
 */
package com.galrodex.zaldador.compent

import android.view.LayoutInflater
import android.view.View
import com.galrodex.zaldador.guideview.Component
import com.galrodex.zaldador.guideview.databinding.ComponentWelfareDashedBinding

/**
 * Welfare guide: the dashed frame drawn over the highlighted welfare entry.
 */
class WelfareDashedComponent : Component {

    override fun createView(inflater: LayoutInflater): View =
        ComponentWelfareDashedBinding.inflate(inflater).root

    /**
     * ANCHOR_OVER puts this view on top of the target rather than beside it.
     */
    override fun getAnchor() = Component.ANCHOR_OVER

    override fun getFitPosition() = Component.FIT_CENTER

    override fun getXOffset() = 0

    override fun getYOffset() = 0
}
