/*
 * Subscribes to discoverTabPopupAction on the shared view model for the discover fragment's view
 * lifetime and maps each action to the inherited activate, register or unregister call. detach
 * removes the observer, then releases and resets the inherited state, in that order.
 */
package com.galrodex.zaldador.widget.popManager

import com.galrodex.zaldador.ui.discover.DiscoverFragment
import com.galrodex.viewmodel.ActivityShareViewModel

class DiscoverTabPopupManager(
    val fragment: DiscoverFragment,
    private val shareViewModel: ActivityShareViewModel
) : BasePopupManager() {

    init {
        registerFragmentCallbacks(fragment.requireActivity())
        // 订阅ViewModel中的Action事件
        shareViewModel.discoverTabPopupAction.observe(
            fragment.viewLifecycleOwner
        ) { data ->
            when (data.action) {
                PopupAction.Activate -> {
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
        // Reads viewLifecycleOwner, so it throws if called once the fragment's view is gone.
        shareViewModel.discoverTabPopupAction.removeObservers(fragment.viewLifecycleOwner)
        release()
        reset()
    }
}
