/*
 * Abstract binding for the clearance share card layout. It exposes the root LinearLayout, the gems
 * and skins RecyclerViews and the level name and attack ClearanceShareTv views as final fields,
 * with no bindable variables. All inflate and bind overloads resolve to
 * R.layout.fragment_clearance_share_card, and those without a component argument use
 * DataBindingUtil's default.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.widget.textView.ClearanceShareTv;

public abstract class FragmentClearanceShareCardBinding extends ViewDataBinding {
  /**
   * This is the layout's root view itself; the subclass fills it from slot 0 of its bindings
   * array.
   */
  @NonNull
  public final LinearLayout llRootView;

  @NonNull
  public final RecyclerView rvGems;

  @NonNull
  public final RecyclerView rvSkins;

  @NonNull
  public final ClearanceShareTv tvAttack;

  @NonNull
  public final ClearanceShareTv tvLevelName;

  /**
   * The subclass passes slots 0, 4, 3, 2 and 1 in this parameter order, so the parameter list and
   * those indices must stay aligned.
   */
  public FragmentClearanceShareCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llRootView, RecyclerView rvGems, RecyclerView rvSkins,
      ClearanceShareTv tvAttack, ClearanceShareTv tvLevelName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llRootView = llRootView;
    this.rvGems = rvGems;
    this.rvSkins = rvSkins;
    this.tvAttack = tvAttack;
    this.tvLevelName = tvLevelName;
  }

  @NonNull
  public static FragmentClearanceShareCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentClearanceShareCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the share card layout; when attachToRoot is true the inflated view is added to
    // root.
    return ViewDataBinding.<FragmentClearanceShareCardBinding>inflateInternal(inflater, R.layout.fragment_clearance_share_card, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentClearanceShareCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentClearanceShareCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned view is detached and gets no layout parameters
    // from a parent.
    return ViewDataBinding.<FragmentClearanceShareCardBinding>inflateInternal(inflater, R.layout.fragment_clearance_share_card, null, false, component);
  }

  public static FragmentClearanceShareCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentClearanceShareCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view was inflated from fragment_clearance_share_card.
    return (FragmentClearanceShareCardBinding)bind(component, view, R.layout.fragment_clearance_share_card);
  }
}
