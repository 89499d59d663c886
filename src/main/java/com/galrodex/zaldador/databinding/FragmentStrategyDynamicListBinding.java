/*
 * Declares the typed view holder for the strategy dynamic list layout: a SmartRefreshLayout that
 * wraps a RecyclerView. There is no data variable, so the class only exposes the two final view
 * fields and the inflate and bind overloads. Each overload passes the layout id to the data
 * binding base, with the default component when none is given.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.widget.recyclerView.VerticalRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentStrategyDynamicListBinding extends ViewDataBinding {
  @NonNull
  public final VerticalRecyclerView rlvDynamic;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * Parameters follow alphabetical field order, so rlvDynamic comes before srl whatever their
   * position in the layout.
   */
  public FragmentStrategyDynamicListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, VerticalRecyclerView rlvDynamic, SmartRefreshLayout srl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlvDynamic = rlvDynamic;
    this.srl = srl;
  }

  @NonNull
  public static FragmentStrategyDynamicListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStrategyDynamicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches the inflated view to root when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStrategyDynamicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStrategyDynamicListBinding>inflateInternal(inflater, R.layout.fragment_strategy_dynamic_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentStrategyDynamicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStrategyDynamicListBinding>inflateInternal(inflater, R.layout.fragment_strategy_dynamic_list, null, false, component);
  }

  public static FragmentStrategyDynamicListBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStrategyDynamicListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentStrategyDynamicListBinding)bind(component, view, R.layout.fragment_strategy_dynamic_list);
  }
}
