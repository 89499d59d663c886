/*
 * Bridges popup commands from the shared view model to the inherited popup handling for the new
 * circle tab fragment. Each posted action becomes an activate, register or unregister call, and
 * detach undoes the subscription and clears that state.
 */
package com.galrodex.zaldador.widget.popManager

import com.galrodex.zaldador.ui.circle.TabCircleNewFragment
import com.galrodex.viewmodel.ActivityShareViewModel

class CircleTabNewPopupManager(
    val fragment: TabCircleNewFragment,
    private val shareViewModel: ActivityShareViewModel
) : BasePopupManager() {

    init {
        // Must be built after the fragment has a view, since requireActivity and
        // viewLifecycleOwner throw otherwise.
        registerFragmentCallbacks(fragment.requireActivity())
        // 订阅ViewModel中的Action事件
        shareViewModel.newCircleTabPopupAction.observe(
            fragment.viewLifecycleOwner
        ) { data ->
            when (data.action) {
                PopupAction.Activate -> {
                    // An Activate message that carries no view is ignored.
                    data.popView?.let {
                        activatePopup(fragment.requireContext(), data.popupId, it)
                    }
                }

                PopupAction.Register -> registerPopup(data.popupId, fragment::class.java)
                PopupAction.Unregister -> unregisterPopup(data.popupId)
            }
        }
    }

    fun detach() {
        shareViewModel.newCircleTabPopupAction.removeObservers(fragment.viewLifecycleOwner)
        release()
        reset()
    }
}
