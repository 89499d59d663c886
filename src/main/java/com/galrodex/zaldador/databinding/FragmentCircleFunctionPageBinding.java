/*
 * Exposes the single HorizonScrollRecyclerView of fragment_circle_function_page as a final field,
 * plus static factories that inflate that layout or wrap an existing view from it. The
 * two-argument inflate overloads fall back to the default component from DataBindingUtil, then
 * reach ViewDataBinding.inflateInternal with R.layout.fragment_circle_function_page. The bind
 * overloads take the same route to ViewDataBinding.bind. The public field is set only in the
 * constructor.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.widget.recyclerView.HorizonScrollRecyclerView;

public abstract class FragmentCircleFunctionPageBinding extends ViewDataBinding {
  @NonNull
  public final HorizonScrollRecyclerView rvCircleFunction;

  /**
   * Stores the view that was already found in the layout; super must run first, which passes the
   * component, root and local field count upward.
   */
  public FragmentCircleFunctionPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HorizonScrollRecyclerView rvCircleFunction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCircleFunction = rvCircleFunction;
  }

  @NonNull
  public static FragmentCircleFunctionPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Adds the default component and defers to the overload that inflates with no parent and no
    // attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCircleFunctionPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only supplies the default component; whether the root joins parent is decided by
    // attachToParent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCircleFunctionPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentCircleFunctionPageBinding>inflateInternal(inflater, R.layout.fragment_circle_function_page, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCircleFunctionPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false for attach, so the caller must add the returned root to a
    // container.
    return ViewDataBinding.<FragmentCircleFunctionPageBinding>inflateInternal(inflater, R.layout.fragment_circle_function_page, null, false, component);
  }

  public static FragmentCircleFunctionPageBinding bind(@NonNull View view) {
    // Binds to a view that is already inflated; no new view is created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCircleFunctionPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of the base bind call for this layout id is cast to this type before it is
    // returned.
    return (FragmentCircleFunctionPageBinding)bind(component, view, R.layout.fragment_circle_function_page);
  }
}
