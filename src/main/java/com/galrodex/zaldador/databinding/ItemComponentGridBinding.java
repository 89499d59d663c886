/*
 * Typed holder for the item_component_grid layout, exposing its title view and the RecyclerView
 * rvGrid. The static bind and inflate overloads route through the data-binding runtime for that
 * layout. The forms without a component pass the default component on to the deprecated forms that
 * take one.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.widget.textView.MediumTv;

public abstract class ItemComponentGridBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvGrid;

  @NonNull
  public final MediumTv tvTitle;

  /**
   * Stores the RecyclerView and title as given. Nothing in this class sets an adapter or layout
   * manager on rvGrid.
   */
  public ItemComponentGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvGrid, MediumTv tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvGrid = rvGrid;
    this.tvTitle = tvTitle;
  }

  public static ItemComponentGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemComponentGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true with a non-null root adds the inflated layout to root. False leaves it
    // detached and uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemComponentGridBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemComponentGridBinding)bind(component, view, R.layout.item_component_grid);
  }

  @Deprecated
  @NonNull
  public static ItemComponentGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemComponentGridBinding>inflateInternal(inflater, R.layout.item_component_grid, root, attachToRoot, component);
  }

  @NonNull
  public static ItemComponentGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemComponentGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the returned root is detached and has no container layout params.
    return ViewDataBinding.<ItemComponentGridBinding>inflateInternal(inflater, R.layout.item_component_grid, null, false, component);
  }
}
