package com.galrodex.mvvm.navigation

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import java.util.ArrayDeque

/**
 * FragmentNavigator that adds the new page and hides the pages under it (held at STARTED, so they
 * get onPause now and onResume when they come back) instead of replacing them. Back-stack entries
 * use FragmentNavigator's own names and stack, so its popBackStack() and state saving undo a
 * navigation by showing the previous page again.
 */
@Navigator.Name("fragment")
class FragmentNavigatorHideShow(
    private val context: Context,
    private val manager: FragmentManager,
    private val containerId: Int
) : FragmentNavigator(context, manager, containerId) {

    @Suppress("UNCHECKED_CAST")
    private val backStack: ArrayDeque<Int>
        get() {
            val field = FragmentNavigator::class.java.getDeclaredField("mBackStack")
            field.isAccessible = true
            return field.get(this) as ArrayDeque<Int>
        }

    override fun navigate(
        destination: Destination,
        args: Bundle?,
        navOptions: NavOptions?,
        navigatorExtras: Navigator.Extras?
    ): NavDestination? {
        if (manager.isStateSaved) {
            return null
        }
        var className = destination.className
        if (className[0] == '.') {
            className = context.packageName + className
        }
        @Suppress("DEPRECATION")
        val frag = instantiateFragment(context, manager, className, args)
        frag.arguments = args
        val ft = manager.beginTransaction()

        var enterAnim = navOptions?.enterAnim ?: -1
        var exitAnim = navOptions?.exitAnim ?: -1
        var popEnterAnim = navOptions?.popEnterAnim ?: -1
        var popExitAnim = navOptions?.popExitAnim ?: -1
        if (enterAnim != -1 || exitAnim != -1 || popEnterAnim != -1 || popExitAnim != -1) {
            enterAnim = if (enterAnim != -1) enterAnim else 0
            exitAnim = if (exitAnim != -1) exitAnim else 0
            popEnterAnim = if (popEnterAnim != -1) popEnterAnim else 0
            popExitAnim = if (popExitAnim != -1) popExitAnim else 0
            ft.setCustomAnimations(enterAnim, exitAnim, popEnterAnim, popExitAnim)
        }

        val destId = destination.id
        val stack = backStack
        val initialNavigation = stack.isEmpty()
        val isSingleTopReplacement = (navOptions != null && !initialNavigation &&
                navOptions.shouldLaunchSingleTop() && stack.peekLast() == destId)
        val pages = manager.fragments.filter { it.id == containerId && it.isAdded }
        val top = manager.primaryNavigationFragment
        val isAdded: Boolean
        val toHide = when {
            initialNavigation -> {
                // The first page replaces whatever the container still holds.
                isAdded = true
                pages.forEach { ft.remove(it) }
                emptyList()
            }
            isSingleTopReplacement -> {
                // The top page is replaced by the new instance; the stack size stays the same.
                isAdded = false
                if (stack.size > 1) {
                    // Popping the top page's entry shows the page under it, which then goes
                    // under the new one.
                    manager.popBackStack(
                        backStackName(stack.size, stack.peekLast()),
                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                    )
                    ft.addToBackStack(backStackName(stack.size, destId))
                    pages.filter { it !== top }.takeLast(1)
                } else {
                    top?.let { ft.remove(it) }
                    emptyList()
                }
            }
            else -> {
                isAdded = true
                ft.addToBackStack(backStackName(stack.size + 1, destId))
                pages.filter { !it.isHidden }
            }
        }
        // The pages under the new one stay alive but hidden and paused.
        toHide.forEach {
            ft.hide(it)
            ft.setMaxLifecycle(it, Lifecycle.State.STARTED)
        }
        ft.add(containerId, frag)
        ft.setPrimaryNavigationFragment(frag)
        if (navigatorExtras is Extras) {
            for ((view, name) in navigatorExtras.sharedElements) {
                ft.addSharedElement(view, name)
            }
        }
        ft.setReorderingAllowed(true)
        ft.commit()
        return if (isAdded) {
            stack.add(destId)
            destination
        } else {
            null
        }
    }

    /** The back-stack entry name FragmentNavigator pops by. */
    private fun backStackName(backStackIndex: Int, destId: Int) = "$backStackIndex-$destId"
}
