/*
 * Holds typed references to the views of the fragment_identity_member_manage layout, plus one
 * bindable click-handler variable, and offers static factories to inflate or bind that layout.
 * Overloads without a component fill in DataBindingUtil's default component and delegate to the
 * component-taking forms. Those forms call inflateInternal or the inherited bind with the layout
 * id. A subclass implements setClickHandler to store into mClickHandler, which getClickHandler
 * returns.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.ui.circle.server.identityGroup.IdentityMemberManageFragment;

/**
 * Abstract because the handler setter and the binding logic live in a subclass; each view field is
 * final and set once in the constructor.
 */
public abstract class FragmentIdentityMemberManageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llMember;

  @NonNull
  public final RecyclerView rvMember;

  @NonNull
  public final TextView tvAddMember;

  @NonNull
  public final TextView tvAllMembersTips;

  @NonNull
  public final TextView tvCurrentMemberCount;

  /**
   * Protected so the subclass setter can write it; it is null until setClickHandler runs, so
   * getClickHandler may return null.
   */
  @Bindable
  protected IdentityMemberManageFragment.ClickHandler mClickHandler;

  /**
   * Views arrive already cast, in the order llEmpty, llMember, rvMember, tvAddMember,
   * tvAllMembersTips, tvCurrentMemberCount; _localFieldCount goes straight to ViewDataBinding.
   */
  public FragmentIdentityMemberManageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llEmpty, LinearLayout llMember, RecyclerView rvMember,
      TextView tvAddMember, TextView tvAllMembersTips, TextView tvCurrentMemberCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llEmpty = llEmpty;
    this.llMember = llMember;
    this.rvMember = rvMember;
    this.tvAddMember = tvAddMember;
    this.tvAllMembersTips = tvAllMembersTips;
    this.tvCurrentMemberCount = tvCurrentMemberCount;
  }

  public abstract void setClickHandler(
      @Nullable IdentityMemberManageFragment.ClickHandler clickHandler);

  @Nullable
  public IdentityMemberManageFragment.ClickHandler getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static FragmentIdentityMemberManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only the component is defaulted; root and attachToRoot pass through.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentIdentityMemberManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIdentityMemberManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentIdentityMemberManageBinding>inflateInternal(inflater, R.layout.fragment_identity_member_manage, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentIdentityMemberManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<FragmentIdentityMemberManageBinding>inflateInternal(inflater, R.layout.fragment_identity_member_manage, null, false, component);
  }

  public static FragmentIdentityMemberManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIdentityMemberManageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from fragment_identity_member_manage, since the inherited bind is given
    // that layout id and its result is cast.
    return (FragmentIdentityMemberManageBinding)bind(component, view, R.layout.fragment_identity_member_manage);
  }
}
