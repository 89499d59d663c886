/*
 * Declares the square grid cell binding: two final view references, filled once by the
 * constructor, plus static factories. The factories either inflate
 * R.layout.item_component_grid_square_cell or wrap a view that is already inflated. Each
 * non-deprecated factory only supplies DataBindingUtil.getDefaultComponent() and forwards to the
 * deprecated overload that takes an explicit component. That overload hands the work to
 * ViewDataBinding.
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

public abstract class ItemComponentGridSquareCellBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is the number of observable fields the concrete binding watches. The subclass
   * in this package passes 0.
   */
  public ItemComponentGridSquareCellBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView ivIcon, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemComponentGridSquareCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root. When it is false, root only
    // supplies layout parameters, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemComponentGridSquareCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemComponentGridSquareCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemComponentGridSquareCellBinding>inflateInternal(inflater, R.layout.item_component_grid_square_cell, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ItemComponentGridSquareCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot set to false, the inflated root stays detached, so the
    // caller must add it to a view hierarchy.
    return ViewDataBinding.<ItemComponentGridSquareCellBinding>inflateInternal(inflater, R.layout.item_component_grid_square_cell, null, false, bindingComponent);
  }

  public static ItemComponentGridSquareCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemComponentGridSquareCellBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id tells the library which binding to create for this view. The cast narrows the
    // general ViewDataBinding result to this class.
    return (ItemComponentGridSquareCellBinding)bind(bindingComponent, view, R.layout.item_component_grid_square_cell);
  }
}
