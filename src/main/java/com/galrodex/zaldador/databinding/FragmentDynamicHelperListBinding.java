/*
 * Gives typed access to the layout fragment_dynamic_helper_list. That layout holds a RecyclerView
 * inside a SmartRefreshLayout and an included title bar, which is exposed as its own
 * TitleBarBinding. It also holds one bindable variable, a DynamicHelperListFragment.ClickHandler.
 * A concrete subclass finds the views, keeps the nested title binding in step with this one and
 * implements the handler setter. Callers get an instance from an inflate overload or from bind,
 * and the shorter overloads fill in DataBindingUtil's default component.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.ui.dynamic.DynamicHelperListFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentDynamicHelperListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * A nested binding, not a view. Its own views are reached through it, and the subclass forwards
   * invalidation, lifecycle owner and rebinds to it.
   */
  @NonNull
  public final TitleBarBinding titleLayout;

  /**
   * Written by the subclass's setClickHandler and returned by getClickHandler; null until set.
   */
  @Bindable
  protected DynamicHelperListFragment.ClickHandler mClickHandler;

  /**
   * The subclass passes the located list, refresh layout and the title bar binding created for the
   * include.
   */
  public FragmentDynamicHelperListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvList, SmartRefreshLayout srl,
      TitleBarBinding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.srl = srl;
    this.titleLayout = titleLayout;
  }

  /**
   * Implementations store the handler in mClickHandler; null is accepted.
   */
  public abstract void setClickHandler(@Nullable DynamicHelperListFragment.ClickHandler clickHandler);

  @Nullable
  public DynamicHelperListFragment.ClickHandler getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static FragmentDynamicHelperListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDynamicHelperListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDynamicHelperListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; component may be null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dynamic_helper_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentDynamicHelperListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is returned detached and without parent layout
    // parameters.
    return ViewDataBinding.<FragmentDynamicHelperListBinding>inflateInternal(inflater, R.layout.fragment_dynamic_helper_list, null, false, component);
  }

  public static FragmentDynamicHelperListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDynamicHelperListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_dynamic_helper_list.
    return (FragmentDynamicHelperListBinding)bind(component, view, R.layout.fragment_dynamic_helper_list);
  }
}
