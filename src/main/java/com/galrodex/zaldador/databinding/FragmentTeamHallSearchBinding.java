/*
 * Exposes a ClearEditText, a FrameLayout and a TextView from fragment_team_hall_search as public
 * final fields, and offers static inflate and bind factories for that layout. Calls without a
 * component use DataBindingUtil's default one and forward to deprecated overloads, which pass
 * R.layout.fragment_team_hall_search on to ViewDataBinding.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.widget.ClearEditText;

public abstract class FragmentTeamHallSearchBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText cetSearch;

  @NonNull
  public final FrameLayout flSearchContent;

  @NonNull
  public final TextView txtCancel;

  /**
   * Stores the views handed over by the implementation class, which passes slots 1, 3 and 2 in
   * that order and a local field count of 0.
   */
  public FragmentTeamHallSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearEditText cetSearch, FrameLayout flSearchContent, TextView txtCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cetSearch = cetSearch;
    this.flSearchContent = flSearchContent;
    this.txtCancel = txtCancel;
  }

  @NonNull
  public static FragmentTeamHallSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTeamHallSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adds the default component and forwards; attachToParent only counts when parent is non-null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTeamHallSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_team_hall_search, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTeamHallSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTeamHallSearchBinding>inflateInternal(inflater, R.layout.fragment_team_hall_search, null, false, component);
  }

  public static FragmentTeamHallSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTeamHallSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass result is cast to this type, so the view should be the root of this layout.
    return (FragmentTeamHallSearchBinding)bind(component, view, R.layout.fragment_team_hall_search);
  }
}
