/*
 * Typed holder for the item_component_grid_2_cell layout, exposing its icon image view and title
 * text view. Every static factory reaches the data-binding runtime: bind wraps an existing view,
 * and inflate builds the layout first. The overloads without a component fill in the default one
 * before calling the deprecated forms that take a component.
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

import com.galrodex.zaldador.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemComponentGrid2CellBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  /**
   * Same field shape as the other cell bindings here, but tied to its own layout. The views are
   * stored exactly as passed.
   */
  public ItemComponentGrid2CellBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView ivIcon, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  public static ItemComponentGrid2CellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemComponentGrid2CellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true with a non-null root adds the layout to root. False uses root only for the
    // returned view's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemComponentGrid2CellBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemComponentGrid2CellBinding)bind(component, view, R.layout.item_component_grid_2_cell);
  }

  @Deprecated
  @NonNull
  public static ItemComponentGrid2CellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemComponentGrid2CellBinding>inflateInternal(inflater, R.layout.item_component_grid_2_cell, root, attachToRoot, component);
  }

  @NonNull
  public static ItemComponentGrid2CellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemComponentGrid2CellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attach, so the root keeps no parent layout params until the
    // caller adds it.
    return ViewDataBinding.<ItemComponentGrid2CellBinding>inflateInternal(inflater, R.layout.item_component_grid_2_cell, null, false, component);
  }
}
