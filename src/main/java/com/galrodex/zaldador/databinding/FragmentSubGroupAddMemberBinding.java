/*
 * Typed view holder for fragment_sub_group_add_member that also carries one bindable variable, the
 * click handler from SubGroupAddMemberFragment. Views arrive through the constructor and never
 * change afterwards. The handler is read through getClickHandler and written only through the
 * abstract setClickHandler. The subclass implements setClickHandler so that setting the handler
 * also schedules a rebind. Static bind and inflate overloads route through ViewDataBinding with
 * this layout resource, and the shorter ones fill in DataBindingUtil.getDefaultComponent().
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.ui.subgroup.SubGroupAddMemberFragment;
import com.galrodex.zaldador.widget.SearchEditText;
import com.galrodex.zaldador.widget.textView.MediumTv;

public abstract class FragmentSubGroupAddMemberBinding extends ViewDataBinding {
  @Bindable
  protected SubGroupAddMemberFragment.ClickHandler mClickHandler;

  @NonNull
  public final ConstraintLayout clTitleLayout;

  @NonNull
  public final SearchEditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivGoBack;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RecyclerView rvMember;

  @NonNull
  public final RecyclerView rvMemberSearch;

  @NonNull
  public final RecyclerView rvSelectMember;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final MediumTv tvTitle;

  @NonNull
  public final View viewDivider;

  /**
   * Receives the twelve views already looked up from the inflated layout. _localFieldCount counts
   * observable objects the subclass tracks, which is 0 for FragmentSubGroupAddMemberBindingImpl.
   */
  public FragmentSubGroupAddMemberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clTitleLayout, SearchEditText etSearch,
      ImageView ivClear, ImageView ivGoBack, LinearLayout llTitle, RelativeLayout rlSearch,
      RecyclerView rvMember, RecyclerView rvMemberSearch, RecyclerView rvSelectMember,
      TextView tvComplete, MediumTv tvTitle, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitleLayout = clTitleLayout;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.ivGoBack = ivGoBack;
    this.llTitle = llTitle;
    this.rlSearch = rlSearch;
    this.rvMember = rvMember;
    this.rvMemberSearch = rvMemberSearch;
    this.rvSelectMember = rvSelectMember;
    this.tvComplete = tvComplete;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  /**
   * Implementations store the handler and request a rebind. Null is accepted; with no handler,
   * clicks on ivClear and tvComplete do nothing.
   */
  public abstract void setClickHandler(@Nullable SubGroupAddMemberFragment.ClickHandler clickHandler);

  @Nullable
  public SubGroupAddMemberFragment.ClickHandler getClickHandler() {
    return mClickHandler;
  }

  /**
   * Wraps a View already inflated from fragment_sub_group_add_member using the default component.
   */
  public static FragmentSubGroupAddMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSubGroupAddMemberBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the layout resource id is resolved to the binding class for this
    // layout.
    return (FragmentSubGroupAddMemberBinding)bind(component, view, R.layout.fragment_sub_group_add_member);
  }

  @NonNull
  public static FragmentSubGroupAddMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the new root view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSubGroupAddMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentSubGroupAddMemberBinding)inflateInternal(inflater, R.layout.fragment_sub_group_add_member, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSubGroupAddMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSubGroupAddMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the returned root is detached and gets no
    // parent layout params.
    return (FragmentSubGroupAddMemberBinding)inflateInternal(inflater, R.layout.fragment_sub_group_add_member, null, false, component);
  }
}
