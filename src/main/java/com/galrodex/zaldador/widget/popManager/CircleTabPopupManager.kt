/*
 * Turns popup actions posted to the shared view model's circleTabPopupAction into activate,
 * register and unregister calls on the inherited popup handling for the circle tab fragment. The
 * observer lives only as long as the fragment's view, and detach removes it before releasing and
 * resetting.
 */
package com.galrodex.zaldador.widget.popManager

import com.galrodex.zaldador.ui.circle.TabCircleFragment
import com.galrodex.viewmodel.ActivityShareViewModel

class CircleTabPopupManager(
    val fragment: TabCircleFragment,
    private val shareViewModel: ActivityShareViewModel
) : BasePopupManager() {

    init {
        registerFragmentCallbacks(fragment.requireActivity())
        // 订阅ViewModel中的Action事件
        shareViewModel.circleTabPopupAction.observe(
            fragment.viewLifecycleOwner
        ) { data ->
            when (data.action) {
                PopupAction.Activate -> {
                    data.popView?.let {
                        activatePopup(fragment.requireContext(), data.popupId, it)
                    }
                }

                // Registers the id against the fragment's class, not this instance.
                PopupAction.Register -> registerPopup(data.popupId, fragment::class.java)
                PopupAction.Unregister -> unregisterPopup(data.popupId)
            }
        }
    }

    fun detach() {
        shareViewModel.circleTabPopupAction.removeObservers(fragment.viewLifecycleOwner)
        release()
        reset()
    }
}
