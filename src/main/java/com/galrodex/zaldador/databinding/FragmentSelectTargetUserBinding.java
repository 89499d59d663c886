/*
 * Gives typed access to the fragment_select_target_user layout: a title area, a search row, three
 * RecyclerViews, a done control and a divider. Each view is a final field set once by the
 * constructor from arguments that a concrete subclass resolves. The static inflate and bind
 * overloads are the entry points. The overloads without a component argument forward the default
 * component from DataBindingUtil, and every path ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.fragment_select_target_user.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.widget.SearchEditText;
import com.galrodex.zaldador.widget.textView.MediumTv;

/**
 * Binding for fragment_select_target_user.
 */
public abstract class FragmentSelectTargetUserBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitleLayout;

  /**
   * A SearchEditText from the app's own widget package rather than a platform EditText.
   */
  @NonNull
  public final SearchEditText etSearch;

  /**
   * Exposed as a plain ImageView, separate from the AppCompatImageView used for ivGoBack.
   */
  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final AppCompatImageView ivGoBack;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RelativeLayout rlSearch;

  /**
   * One of three RecyclerViews here; rvMember, rvMemberSearch and rvSelectMember are separate
   * views that can each take their own adapter.
   */
  @NonNull
  public final RecyclerView rvMember;

  @NonNull
  public final RecyclerView rvMemberSearch;

  @NonNull
  public final RecyclerView rvSelectMember;

  /**
   * Both this field and tvTitle use the app's MediumTv text view type.
   */
  @NonNull
  public final MediumTv tvSelectDone;

  @NonNull
  public final MediumTv tvTitle;

  /**
   * Typed only as View, so callers get no widget-specific methods from it.
   */
  @NonNull
  public final View viewDivider;

  public FragmentSelectTargetUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitleLayout,
      SearchEditText etSearch,
      ImageView ivClear,
      AppCompatImageView ivGoBack,
      LinearLayout llTitle,
      RelativeLayout rlSearch,
      RecyclerView rvMember,
      RecyclerView rvMemberSearch,
      RecyclerView rvSelectMember,
      MediumTv tvSelectDone,
      MediumTv tvTitle,
      View viewDivider) {
    // The local field count goes to ViewDataBinding; the view assignments that follow only store
    // references.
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
    this.tvSelectDone = tvSelectDone;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  @NonNull
  public static FragmentSelectTargetUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectTargetUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root or beside it, as attachToRoot chooses, and returns the binding
    // attached to the new views.
    return ViewDataBinding.<FragmentSelectTargetUserBinding>inflateInternal(inflater, R.layout.fragment_select_target_user, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectTargetUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectTargetUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller must attach the returned root view.
    return ViewDataBinding.<FragmentSelectTargetUserBinding>inflateInternal(inflater, R.layout.fragment_select_target_user, null, false, component);
  }

  public static FragmentSelectTargetUserBinding bind(@NonNull View view) {
    // Uses the default component for a view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectTargetUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from fragment_select_target_user.
    return (FragmentSelectTargetUserBinding)bind(component, view, R.layout.fragment_select_target_user);
  }
}
