/*
 * Holds the five views of the activity_my_circle layout: a FrameLayout, a close ImageView, a
 * TabLayout, a ViewPager2, and the LinearLayout that the concrete binding takes from the root
 * slot. The static inflate and bind overloads resolve that layout through ViewDataBinding, passing
 * DataBindingUtil's default component when the caller gives none. The constructor keeps the views
 * a subclass supplies.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galrodex.zaldador.R;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityMyCircleBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout flTopBar;

  @NonNull
  public final ImageView ivClose;

  /**
   * The concrete binding fills this field from slot 0 of the mapped views, which is the layout's
   * root.
   */
  @NonNull
  public final LinearLayout llContentLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 vp2Content;

  /**
   * tabLayout and vp2Content arrive as separate views; nothing here links them, so any link is
   * made by the code that uses the binding.
   */
  public ActivityMyCircleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flTopBar, ImageView ivClose, LinearLayout llContentLayout, TabLayout tabLayout,
      ViewPager2 vp2Content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTopBar = flTopBar;
    this.ivClose = ivClose;
    this.llContentLayout = llContentLayout;
    this.tabLayout = tabLayout;
    this.vp2Content = vp2Content;
  }

  @NonNull
  public static ActivityMyCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyCircleBinding>inflateInternal(inflater, R.layout.activity_my_circle, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false for attachToRoot, leaving the new tree detached for the caller
    // to place.
    return ViewDataBinding.<ActivityMyCircleBinding>inflateInternal(inflater, R.layout.activity_my_circle, null, false, component);
  }

  public static ActivityMyCircleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyCircleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMyCircleBinding)bind(component, view, R.layout.activity_my_circle);
  }
}
