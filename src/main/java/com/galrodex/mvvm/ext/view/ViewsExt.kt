/*
 * Applies one visibility switch to each view passed, skipping nulls. The visible-style names set
 * VISIBLE, the gone- and hide-style names set GONE, and invisible sets INVISIBLE.
 */
package com.galrodex.mvvm.ext.view

import android.view.View

// The same switches as in ViewExt.kt, taking the views as arguments.

fun visible(vararg views: View?) = views.forEach { it?.visible() }

/**
 * Sets VISIBLE; it takes no target state.
 */
fun visibility(vararg views: View?) = views.forEach { it?.visible() }

fun gone(vararg views: View?) = views.forEach { it?.gone() }

fun invisible(vararg views: View?) = views.forEach { it?.invisible() }

fun show(vararg views: View?) = views.forEach { it?.visible() }

fun hide(vararg views: View?) = views.forEach { it?.gone() }

fun showView(vararg views: View?) = views.forEach { it?.visible() }

fun hideView(vararg views: View?) = views.forEach { it?.gone() }

/**
 * Always sets VISIBLE, unlike View.setViewVisible(flag), which can set GONE.
 */
fun setViewVisible(vararg views: View?) = views.forEach { it?.visible() }

fun setViewGone(vararg views: View?) = views.forEach { it?.gone() }
