/*
 * Exposes the RecyclerView of the fragment_prohibition layout and the binding of its included
 * title bar. Overloads without a component use DataBindingUtil's default and forward to deprecated
 * overloads. Those pass this layout id to ViewDataBinding's bind or inflateInternal. The concrete
 * subclass passes both references into the constructor.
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

public abstract class FragmentProhibitionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvProhibition;

  /**
   * This field is a nested TitleBarBinding, so the title bar's views are reached through it rather
   * than as Views here.
   */
  @NonNull
  public final TitleBarBinding titleLayout;

  /**
   * _localFieldCount goes to the superclass. The subclass passes 1, for the included title bar.
   */
  public FragmentProhibitionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvProhibition, TitleBarBinding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvProhibition = rvProhibition;
    this.titleLayout = titleLayout;
  }

  /**
   * Wraps a hierarchy that is already inflated, by way of the two-argument overload.
   */
  public static FragmentProhibitionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout params. The view is added to root only when attachToRoot is true.
   */
  @NonNull
  public static FragmentProhibitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProhibitionBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentProhibitionBinding)bind(component, view, R.layout.fragment_prohibition);
  }

  @Deprecated
  @NonNull
  public static FragmentProhibitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentProhibitionBinding)inflateInternal(inflater, R.layout.fragment_prohibition, root, attachToRoot, component);
  }

  /**
   * Ends with a null root and false, so the inflated view is unattached.
   */
  @NonNull
  public static FragmentProhibitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProhibitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentProhibitionBinding)inflateInternal(inflater, R.layout.fragment_prohibition, null, false, component);
  }
}
