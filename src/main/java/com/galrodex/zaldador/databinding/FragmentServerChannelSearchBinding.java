/*
 * Declares the typed view holder for the fragment_server_channel_search layout. It exposes four
 * views: a ClearEditText, a TabLayout, a cancel TextView and a ViewPager2. The constructor fills
 * them once. Each factory either binds an existing view or inflates the layout, and every short
 * form forwards to a deprecated form with DataBindingUtil's default component.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.widget.ClearEditText;
import com.google.android.material.tabs.TabLayout;

/**
 * Abstract because FragmentServerChannelSearchBindingImpl supplies the view mapping and the rebind
 * steps; callers use this type and its fields.
 */
public abstract class FragmentServerChannelSearchBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText cetSearch;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final ViewPager2 vp2Content;

  /**
   * The views come in already cast and are stored as given; _localFieldCount is handed to
   * ViewDataBinding unchanged.
   */
  public FragmentServerChannelSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ClearEditText cetSearch, TabLayout tabLayout, TextView txtCancel,
      ViewPager2 vp2Content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cetSearch = cetSearch;
    this.tabLayout = tabLayout;
    this.txtCancel = txtCancel;
    this.vp2Content = vp2Content;
  }

  public static FragmentServerChannelSearchBinding bind(@NonNull View view) {
    // Uses the default component, which may be null when none has been set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentServerChannelSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params; with true, the inflated tree is
    // also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentServerChannelSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library checks the view against this layout id and returns its general binding type,
    // which is cast here.
    return (FragmentServerChannelSearchBinding)bind(component, view, R.layout.fragment_server_channel_search);
  }

  @Deprecated
  @NonNull
  public static FragmentServerChannelSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding happen in one call; the cast is valid because the binding returned
    // belongs to fragment_server_channel_search.
    return (FragmentServerChannelSearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_server_channel_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentServerChannelSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentServerChannelSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add the returned root to a
    // view tree itself.
    return (FragmentServerChannelSearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_server_channel_search, null, false, component);
  }
}
