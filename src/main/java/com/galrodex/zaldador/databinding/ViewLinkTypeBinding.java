/*
 * Holds typed references to the views of the view_link_type layout: a ConstraintLayout, an
 * ImageView and a TextView. It provides static factories to inflate that layout or to bind a view
 * that is already inflated. Overloads without a component use DataBindingUtil's default component
 * and forward to the overload that calls inflateInternal, or the superclass bind, with
 * R.layout.view_link_type. The binding returned there fills the final fields through the
 * constructor.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;

public abstract class ViewLinkTypeBinding extends ViewDataBinding {
  /**
   * Final like the other view fields, so it is set once in the constructor and never replaced.
   */
  @NonNull
  public final ConstraintLayout clUrlLayout;

  @NonNull
  public final ImageView ivUrlSelected;

  @NonNull
  public final TextView tvUrl;

  /**
   * The view parameters are taken in the order clUrlLayout, ivUrlSelected, tvUrl, and a concrete
   * binding must pass its mapped views in that order.
   */
  public ViewLinkTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clUrlLayout, ImageView ivUrlSelected, TextView tvUrl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clUrlLayout = clUrlLayout;
    this.ivUrlSelected = ivUrlSelected;
    this.tvUrl = tvUrl;
  }

  @NonNull
  public static ViewLinkTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the caller attaches the returned root
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewLinkTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes parent and attach choice through unchanged, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLinkTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The only overload that hands both a parent and the layout id to inflateInternal; with
    // attachToRoot true, the tree is added to root.
    return ViewDataBinding.<ViewLinkTypeBinding>inflateInternal(inflater, R.layout.view_link_type, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewLinkTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewLinkTypeBinding>inflateInternal(inflater, R.layout.view_link_type, null, false, component);
  }


  public static ViewLinkTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLinkTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a view_link_type layout, because that layout id selects
    // the binding class built.
    return (ViewLinkTypeBinding)bind(component, view, R.layout.view_link_type);
  }
}
