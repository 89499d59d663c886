/*
 * Holds typed references to the three views of the fragment_official layout (the tab strip, the
 * title bar and the ViewPager2) and offers static factories that either inflate that layout or
 * attach to a view that is already inflated. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_official, and both bind overloads end in
 * ViewDataBinding.bind with the same layout id. The data binding library therefore picks the
 * concrete binding returned for that layout. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.widget.TitleBar;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentOfficialBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabOfficial;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ViewPager2 vp2Official;

  /**
   * Stores the views handed over by the concrete subclass, which finds them in the inflated tree;
   * _localFieldCount is the number of observed fields the superclass tracks.
   */
  public FragmentOfficialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabOfficial, TitleBar titleBar, ViewPager2 vp2Official) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabOfficial = tabOfficial;
    this.titleBar = titleBar;
    this.vp2Official = vp2Official;
  }

  @Deprecated
  @NonNull
  public static FragmentOfficialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOfficialBinding>inflateInternal(inflater, R.layout.fragment_official, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOfficialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOfficialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOfficialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOfficialBinding>inflateInternal(inflater, R.layout.fragment_official, null, false, component);
  }

  public static FragmentOfficialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOfficialBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentOfficialBinding)bind(component, view, R.layout.fragment_official);
  }
}
