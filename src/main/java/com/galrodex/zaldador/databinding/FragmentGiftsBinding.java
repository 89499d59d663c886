/*
 * Gives typed access to the RecyclerView of the fragment_gifts layout through one final field.
 * Callers get instances from the static bind and inflate methods, and each of those leads to a
 * ViewDataBinding helper keyed by R.layout.fragment_gifts.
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

public abstract class FragmentGiftsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rlvGifts;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and the list view is stored once as a final
   * field.
   */
  public FragmentGiftsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rlvGifts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlvGifts = rlvGifts;
  }

  public static FragmentGiftsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, the view is added to root. When it is false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentGiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGiftsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid because the binding is looked up by this layout's id.
    return (FragmentGiftsBinding)bind(component, view, R.layout.fragment_gifts);
  }

  @Deprecated
  @NonNull
  public static FragmentGiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload that takes a parent ends here, and inflateInternal wraps the inflated
    // root.
    return ViewDataBinding.<FragmentGiftsBinding>inflateInternal(inflater, R.layout.fragment_gifts, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGiftsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false for attachToRoot leaves the result detached, with no layout
    // parameters from a parent.
    return ViewDataBinding.<FragmentGiftsBinding>inflateInternal(inflater, R.layout.fragment_gifts, null, false, component);
  }
}
