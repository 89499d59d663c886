/*
 * Binding for the fragment_dynamic_like layout that gives typed access to its RecyclerView and to
 * the nested title bar binding. Every static inflate or bind overload ends in
 * ViewDataBinding.inflateInternal or the inherited bind, using R.layout.fragment_dynamic_like.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentDynamicLikeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView nrvDynamic;

  @NonNull
  public final TitleBarBinding titleLayout;

  /**
   * Both views arrive already resolved from the root, and _localFieldCount is passed unchanged to
   * ViewDataBinding.
   */
  public FragmentDynamicLikeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView nrvDynamic, TitleBarBinding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nrvDynamic = nrvDynamic;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static FragmentDynamicLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDynamicLikeBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which passes a null parent and false, so the
    // returned view tree is not attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentDynamicLikeBinding bind(@NonNull View view) {
    // Wraps a view tree that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDynamicLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDynamicLikeBinding>inflateInternal(inflater, R.layout.fragment_dynamic_like, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentDynamicLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDynamicLikeBinding>inflateInternal(inflater, R.layout.fragment_dynamic_like, null, false, component);
  }

  @Deprecated
  public static FragmentDynamicLikeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the lookup for this layout id yields a FragmentDynamicLikeBinding.
    return (FragmentDynamicLikeBinding)bind(component, view, R.layout.fragment_dynamic_like);
  }
}
