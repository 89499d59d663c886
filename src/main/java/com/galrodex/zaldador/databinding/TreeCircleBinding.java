/*
 * Abstract binding for tree_circle that holds three views: ivArrow, an ImageView; sivCircle, a
 * ShapeableImageView from the Material Components library; and tvCircleName, a TextView. The
 * constructor stores them as given, and the implementation supplies them from its mapped array.
 * Inflate overloads fall back to DataBindingUtil's default component and end in inflateInternal
 * with R.layout.tree_circle. The bind overloads build the binding for an existing view and cast
 * it.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for tree_circle.
 */
public abstract class TreeCircleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrow;

  /**
   * ShapeableImageView extends ImageView, so ImageView calls work here as well as shape-appearance
   * settings.
   */
  @NonNull
  public final ShapeableImageView sivCircle;

  @NonNull
  public final TextView tvCircleName;

  /**
   * The argument order is ivArrow, sivCircle, tvCircleName, matching slots 1 to 3 in the
   * implementation.
   */
  public TreeCircleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivArrow,
      ShapeableImageView sivCircle,
      TextView tvCircleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.sivCircle = sivCircle;
    this.tvCircleName = tvCircleName;
  }

  @NonNull
  public static TreeCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TreeCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TreeCircleBinding>inflateInternal(inflater, R.layout.tree_circle, root, attachToRoot, component);
  }

  @NonNull
  public static TreeCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TreeCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is never attached.
    return ViewDataBinding.<TreeCircleBinding>inflateInternal(inflater, R.layout.tree_circle, null, false, component);
  }

  public static TreeCircleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TreeCircleBinding bind(@NonNull View view, @Nullable Object component) {
    return (TreeCircleBinding)bind(component, view, R.layout.tree_circle);
  }
}
