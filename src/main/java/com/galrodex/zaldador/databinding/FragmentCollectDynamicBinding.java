/*
 * Gives typed access to the six views of the fragment_collect_dynamic layout. These are a
 * ClearEditText, a LinearLayout, a TabLayout, two TextViews and a ViewPager2. Each inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_collect_dynamic. When the caller gives no component, DataBindingUtil's default
 * component is used. A subclass passes the views to the constructor, which stores them in public
 * final fields that never change afterwards.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.widget.ClearEditText;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentCollectDynamicBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText cetSearch;

  @NonNull
  public final LinearLayout llContentLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvCircleSort;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final ViewPager2 vp2Content;

  /**
   * Parameters follow field order, not layout order, and FragmentCollectDynamicBindingImpl's casts
   * depend on this sequence. llContentLayout is also the layout's root view.
   */
  public FragmentCollectDynamicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ClearEditText cetSearch, LinearLayout llContentLayout,
      TabLayout tabLayout, TextView tvCircleSort, TextView txtCancel, ViewPager2 vp2Content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cetSearch = cetSearch;
    this.llContentLayout = llContentLayout;
    this.tabLayout = tabLayout;
    this.tvCircleSort = tvCircleSort;
    this.txtCancel = txtCancel;
    this.vp2Content = vp2Content;
  }

  @NonNull
  public static FragmentCollectDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated two-argument overload, so the result has no parent and no parent
    // LayoutParams.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCollectDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the real parent with attachToRoot false lets the root keep the LayoutParams declared
    // in XML without being added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCollectDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root. The returned binding is cast
    // to this type.
    return ViewDataBinding.<FragmentCollectDynamicBinding>inflateInternal(inflater, R.layout.fragment_collect_dynamic, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCollectDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with a null parent and false is the same as the one-argument inflate except for
    // the component.
    return ViewDataBinding.<FragmentCollectDynamicBinding>inflateInternal(inflater, R.layout.fragment_collect_dynamic, null, false, component);
  }

  public static FragmentCollectDynamicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCollectDynamicBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a hierarchy that already exists. The view passed in must be the root of a
    // fragment_collect_dynamic inflation for the cast to this type to hold.
    return (FragmentCollectDynamicBinding)bind(component, view, R.layout.fragment_collect_dynamic);
  }
}
