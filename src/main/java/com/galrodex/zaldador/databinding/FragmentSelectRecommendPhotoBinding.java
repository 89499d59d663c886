/*
 * Gives typed access to the fragment_select_recommend_photo layout through three final fields: a
 * close ImageView, a list RecyclerView and the txtsure TextView. Callers either inflate the layout
 * with one of the inflate overloads or wrap an existing view with bind. Every path ends in a
 * ViewDataBinding helper keyed by the same layout resource, and a concrete subclass supplies the
 * field values.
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
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.R;

/**
 * Binding for fragment_select_recommend_photo.
 */
public abstract class FragmentSelectRecommendPhotoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rlvList;

  @NonNull
  public final TextView txtsure;

  public FragmentSelectRecommendPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose,
      RecyclerView rlvList,
      TextView txtsure) {
    // The view arguments arrive already cast by the subclass, which takes them from the array that
    // mapBindings builds.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rlvList = rlvList;
    this.txtsure = txtsure;
  }

  @NonNull
  public static FragmentSelectRecommendPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience form that passes the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectRecommendPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root. When it is false, root can
    // still supply layout params.
    return ViewDataBinding.<FragmentSelectRecommendPhotoBinding>inflateInternal(inflater, R.layout.fragment_select_recommend_photo, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectRecommendPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, again using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectRecommendPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the new root is detached and gets no layout
    // params from a container.
    return ViewDataBinding.<FragmentSelectRecommendPhotoBinding>inflateInternal(inflater, R.layout.fragment_select_recommend_photo, null, false, component);
  }

  public static FragmentSelectRecommendPhotoBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectRecommendPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from this same layout resource.
    return (FragmentSelectRecommendPhotoBinding)bind(component, view, R.layout.fragment_select_recommend_photo);
  }
}
