package com.galrodex.mvvm.navigation

import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment

/**
 * NavHostFragment whose fragment destinations are hidden and shown instead of replaced, so a
 * page keeps its view and state while another page is on top of it.
 */
class NavHostFragmentHideShow : NavHostFragment() {

    override fun createFragmentNavigator(): Navigator<out FragmentNavigator.Destination> {
        return FragmentNavigatorHideShow(requireContext(), childFragmentManager, containerId())
    }

    /** The container NavHostFragment puts its pages in (its own id, or its default container). */
    private fun containerId(): Int {
        val method = NavHostFragment::class.java.getDeclaredMethod("getContainerId")
        method.isAccessible = true
        return method.invoke(this) as Int
    }
}
