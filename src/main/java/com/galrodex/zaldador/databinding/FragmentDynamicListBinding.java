/*
 * Binding for the fragment_dynamic_list layout that holds seven of its views as final fields,
 * among them a SmartRefreshLayout and a VerticalRecyclerView. Each field is assigned once in the
 * constructor. Each static inflate or bind path ends in inflateInternal or the inherited bind with
 * R.layout.fragment_dynamic_list. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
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

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.widget.recyclerView.VerticalRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentDynamicListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flBottomTools;

  @NonNull
  public final FrameLayout flSearch;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivToTop;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final SmartRefreshLayout srlDynamic;

  @NonNull
  public final VerticalRecyclerView vrvDynamic;

  /**
   * Views come in field order, not layout order, and the subclass picks each one from its mapped
   * slot. Swapping two arguments of the same type, such as the FrameLayouts, would compile but
   * wire the wrong view.
   */
  public FragmentDynamicListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flBottomTools, FrameLayout flSearch, ImageView ivRefresh, ImageView ivToTop,
      LinearLayout llSearch, SmartRefreshLayout srlDynamic, VerticalRecyclerView vrvDynamic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flBottomTools = flBottomTools;
    this.flSearch = flSearch;
    this.ivRefresh = ivRefresh;
    this.ivToTop = ivToTop;
    this.llSearch = llSearch;
    this.srlDynamic = srlDynamic;
    this.vrvDynamic = vrvDynamic;
  }

  @NonNull
  public static FragmentDynamicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and keeps root and attachToRoot as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDynamicListBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches the two-argument overload, which passes a null parent and false, so the view tree
    // comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentDynamicListBinding bind(@NonNull View view) {
    // Wraps a view tree that already exists instead of inflating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDynamicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentDynamicListBinding>inflateInternal(inflater, R.layout.fragment_dynamic_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentDynamicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDynamicListBinding>inflateInternal(inflater, R.layout.fragment_dynamic_list, null, false, component);
  }

  @Deprecated
  public static FragmentDynamicListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the lookup for this layout id yielding a FragmentDynamicListBinding.
    return (FragmentDynamicListBinding)bind(component, view, R.layout.fragment_dynamic_list);
  }
}
