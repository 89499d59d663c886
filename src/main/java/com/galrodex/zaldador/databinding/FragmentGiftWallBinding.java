/*
 * Gives typed access to the RecyclerView of the fragment_gift_wall layout through one final field.
 * Callers get instances from the static bind and inflate methods, all of which lead to
 * ViewDataBinding helpers keyed by R.layout.fragment_gift_wall.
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

public abstract class FragmentGiftWallBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView nrvGiftWall;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The list view is stored once and never
   * reassigned.
   */
  public FragmentGiftWallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView nrvGiftWall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nrvGiftWall = nrvGiftWall;
  }

  public static FragmentGiftWallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, the inflated tree is added to root. When it is false, root only
   * lends its layout parameters.
   */
  @NonNull
  public static FragmentGiftWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGiftWallBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id makes the result a binding for this layout, which is why the cast holds.
    return (FragmentGiftWallBinding)bind(component, view, R.layout.fragment_gift_wall);
  }

  @Deprecated
  @NonNull
  public static FragmentGiftWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload that takes a parent ends here, and inflateInternal wraps the inflated
    // root.
    return ViewDataBinding.<FragmentGiftWallBinding>inflateInternal(inflater, R.layout.fragment_gift_wall, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGiftWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGiftWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot set to false, the returned root is detached and gets no
    // layout parameters from a parent.
    return ViewDataBinding.<FragmentGiftWallBinding>inflateInternal(inflater, R.layout.fragment_gift_wall, null, false, component);
  }
}
