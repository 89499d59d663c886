/*
 * Holds typed references to the views of the fragment_identity_group_manage layout, plus one
 * bindable click-handler variable, and offers static factories that inflate or bind that layout.
 * The overloads without a component argument fill in DataBindingUtil's default component and
 * delegate to the component-taking forms. Those forms call ViewDataBinding.inflateInternal, or the
 * inherited bind, with the layout id. A subclass supplies setClickHandler, which writes
 * mClickHandler, and getClickHandler reads that field back.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.ui.circle.server.identityGroup.IdentityGroupManageFragment;
import com.galrodex.zaldador.widget.nested.NestedRecyclerView;

/**
 * Abstract because the setter and the binding logic live in a subclass; every view field is final
 * and assigned once in the constructor.
 */
public abstract class FragmentIdentityGroupManageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final ImageView ivAllArrow;

  @NonNull
  public final ImageView ivIdGroupAll;

  @NonNull
  public final AppCompatImageView ivTitleBack;

  @NonNull
  public final NestedRecyclerView nrvIdentity;

  @NonNull
  public final TextView tvAll;

  /**
   * Protected so the subclass setter can write it; it stays null until setClickHandler runs, and
   * getClickHandler then returns null.
   */
  @Bindable
  protected IdentityGroupManageFragment.ClickHandler mClickHandler;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the views arrive already cast, in the order
   * ivAdd, ivAllArrow, ivIdGroupAll, ivTitleBack, nrvIdentity, tvAll, and must match the field
   * they are assigned to.
   */
  public FragmentIdentityGroupManageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivAdd, ImageView ivAllArrow, ImageView ivIdGroupAll,
      AppCompatImageView ivTitleBack, NestedRecyclerView nrvIdentity, TextView tvAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdd = ivAdd;
    this.ivAllArrow = ivAllArrow;
    this.ivIdGroupAll = ivIdGroupAll;
    this.ivTitleBack = ivTitleBack;
    this.nrvIdentity = nrvIdentity;
    this.tvAll = tvAll;
  }

  public abstract void setClickHandler(
      @Nullable IdentityGroupManageFragment.ClickHandler clickHandler);

  @Nullable
  public IdentityGroupManageFragment.ClickHandler getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static FragmentIdentityGroupManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only the component is defaulted here; root and attachToRoot pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentIdentityGroupManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIdentityGroupManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentIdentityGroupManageBinding>inflateInternal(inflater, R.layout.fragment_identity_group_manage, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentIdentityGroupManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout parameters are applied to
    // the root view.
    return ViewDataBinding.<FragmentIdentityGroupManageBinding>inflateInternal(inflater, R.layout.fragment_identity_group_manage, null, false, component);
  }

  public static FragmentIdentityGroupManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIdentityGroupManageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from fragment_identity_group_manage, because the inherited bind is told
    // that layout id and its result is cast to this type.
    return (FragmentIdentityGroupManageBinding)bind(component, view, R.layout.fragment_identity_group_manage);
  }
}
