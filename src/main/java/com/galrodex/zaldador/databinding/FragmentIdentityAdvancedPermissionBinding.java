/*
 * Declares the binding for the advanced-permission layout, whose only exposed view is the
 * RecyclerView rvAdvancedPermission. Static factories either inflate
 * R.layout.fragment_identity_advanced_permission or bind an existing view of it. The two
 * non-deprecated factories substitute DataBindingUtil's default component and delegate to the
 * deprecated overloads, which call ViewDataBinding and cast the result to this type.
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

public abstract class FragmentIdentityAdvancedPermissionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvAdvancedPermission;

  /**
   * Subclasses pass in the RecyclerView they mapped; the field is final, so it cannot be replaced
   * after construction.
   */
  public FragmentIdentityAdvancedPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvAdvancedPermission) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvAdvancedPermission = rvAdvancedPermission;
  }

  @NonNull
  public static FragmentIdentityAdvancedPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller places the returned root in its own
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentIdentityAdvancedPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIdentityAdvancedPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and attachToRoot decides whether the new view is added to
    // it, as with LayoutInflater.
    return (FragmentIdentityAdvancedPermissionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_identity_advanced_permission, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentIdentityAdvancedPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentIdentityAdvancedPermissionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_identity_advanced_permission, null, false, component);
  }

  public static FragmentIdentityAdvancedPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIdentityAdvancedPermissionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (FragmentIdentityAdvancedPermissionBinding) ViewDataBinding.bind(component, view, R.layout.fragment_identity_advanced_permission);
  }
}
