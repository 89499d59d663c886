/*
 * Typed holder for the item_component_grid_rectangle_cell layout, exposing its icon image view and
 * title text view. Each static bind or inflate overload ends in the data-binding runtime for that
 * layout. The forms without a component fill in the default component and delegate to the
 * deprecated forms that accept one, so both paths share one inflate or bind call.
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

public abstract class ItemComponentGridRectangleCellBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only keeps the views the subclass resolved; no lookup happens here, so the views passed in
   * must come from this layout.
   */
  public ItemComponentGridRectangleCellBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView ivIcon, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  public static ItemComponentGridRectangleCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemComponentGridRectangleCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated layout is added to root. With
    // false, root only supplies layout params for the returned view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemComponentGridRectangleCellBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view must be the root of this layout for the runtime
    // to hand back a matching binding.
    return (ItemComponentGridRectangleCellBinding)bind(component, view, R.layout.item_component_grid_rectangle_cell);
  }

  @Deprecated
  @NonNull
  public static ItemComponentGridRectangleCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemComponentGridRectangleCellBinding>inflateInternal(inflater, R.layout.item_component_grid_rectangle_cell, root, attachToRoot, component);
  }

  @NonNull
  public static ItemComponentGridRectangleCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemComponentGridRectangleCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attach, leaving the root detached and without container
    // layout params.
    return ViewDataBinding.<ItemComponentGridRectangleCellBinding>inflateInternal(inflater, R.layout.item_component_grid_rectangle_cell, null, false, component);
  }
}
