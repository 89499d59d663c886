/*
 * Typed holder for the item_component_grid_1_cell layout, giving callers its icon image view and
 * title text view. Each static bind or inflate overload ends in the data-binding runtime against
 * that layout. The short overloads supply the default component and delegate to the deprecated
 * forms that accept an explicit one.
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

public abstract class ItemComponentGrid1CellBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only stores the views the subclass resolved. Nothing here looks them up, so the views passed
   * in must come from this layout.
   */
  public ItemComponentGrid1CellBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView ivIcon, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  public static ItemComponentGrid1CellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemComponentGrid1CellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated layout is added to root. With
    // false, root only provides layout params for the returned view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemComponentGrid1CellBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemComponentGrid1CellBinding)bind(component, view, R.layout.item_component_grid_1_cell);
  }

  @Deprecated
  @NonNull
  public static ItemComponentGrid1CellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemComponentGrid1CellBinding>inflateInternal(inflater, R.layout.item_component_grid_1_cell, root, attachToRoot, component);
  }

  @NonNull
  public static ItemComponentGrid1CellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemComponentGrid1CellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attach returns a detached root whose layout params are not taken from
    // any container.
    return ViewDataBinding.<ItemComponentGrid1CellBinding>inflateInternal(inflater, R.layout.item_component_grid_1_cell, null, false, component);
  }
}
