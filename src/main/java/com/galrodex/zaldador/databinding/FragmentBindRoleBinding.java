/*
 * Declares the view references for the role-binding layout and the static factories that create or
 * attach a binding for it. The constructor stores eleven final fields: an image view, two
 * LinearLayouts, two NestedRecyclerView lists, the included title bar binding, four TextViews and
 * a MediumTv. Every factory resolves through ViewDataBinding's bind or inflateInternal with
 * R.layout.fragment_bind_role and casts the result to this type. The overloads without a component
 * supply DataBindingUtil's default component and delegate to the deprecated variants.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.widget.nested.NestedRecyclerView;
import com.galrodex.zaldador.widget.textView.MediumTv;

/**
 * 绑定角色
 */
public abstract class FragmentBindRoleBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivOtherMethod;

  @NonNull
  public final LinearLayout llHaveRole;

  @NonNull
  public final LinearLayout llTryTheseMethod;

  /**
   * A NestedRecyclerView rather than a plain RecyclerView, so callers get that type without
   * casting.
   */
  @NonNull
  public final NestedRecyclerView nrvBindMethod;

  @NonNull
  public final NestedRecyclerView nrvRole;

  /**
   * The binding of the included title bar layout, not a view itself.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final TextView tvAccountQueryRole;

  @NonNull
  public final TextView tvConfirmBind;

  @NonNull
  public final TextView tvNoneRole;

  @NonNull
  public final TextView tvOtherMethod;

  @NonNull
  public final MediumTv tvTryTheseMethod;

  /**
   * Views arrive already looked up and cast by a concrete subclass, whose argument order must
   * match this parameter list.
   */
  public FragmentBindRoleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivOtherMethod, LinearLayout llHaveRole, LinearLayout llTryTheseMethod,
      NestedRecyclerView nrvBindMethod, NestedRecyclerView nrvRole, TitleBarBinding titleBar,
      TextView tvAccountQueryRole, TextView tvConfirmBind, TextView tvNoneRole,
      TextView tvOtherMethod, MediumTv tvTryTheseMethod) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivOtherMethod = ivOtherMethod;
    this.llHaveRole = llHaveRole;
    this.llTryTheseMethod = llTryTheseMethod;
    this.nrvBindMethod = nrvBindMethod;
    this.nrvRole = nrvRole;
    this.titleBar = titleBar;
    this.tvAccountQueryRole = tvAccountQueryRole;
    this.tvConfirmBind = tvConfirmBind;
    this.tvNoneRole = tvNoneRole;
    this.tvOtherMethod = tvOtherMethod;
    this.tvTryTheseMethod = tvTryTheseMethod;
  }

  /**
   * The view must be the root of an inflated fragment_bind_role layout; the cast in the delegate
   * depends on it.
   */
  public static FragmentBindRoleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBindRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root; otherwise root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBindRoleBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class the cast receives.
    return (FragmentBindRoleBinding)bind(component, view, R.layout.fragment_bind_role);
  }

  @Deprecated
  @NonNull
  public static FragmentBindRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding happen in one call, returning a binding whose fields are already
    // filled.
    return (FragmentBindRoleBinding)inflateInternal(inflater, R.layout.fragment_bind_role, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBindRoleBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBindRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is returned unattached.
    return (FragmentBindRoleBinding)inflateInternal(inflater, R.layout.fragment_bind_role, null, false, component);
  }
}
