/*
 * Declares the typed view fields and the click-handler variable for the identity add-member
 * screen. Static factories either inflate R.layout.fragment_identity_add_member or bind a view
 * already inflated from it. Each non-deprecated factory passes DataBindingUtil's default component
 * to its deprecated twin, which calls into ViewDataBinding and casts the result. The concrete
 * subclass fills the final fields through the constructor and implements setClickHandler.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.ui.circle.server.identityGroup.IdentityAddMemberFragment;
import com.galrodex.zaldador.widget.SearchEditText;

public abstract class FragmentIdentityAddMemberBinding extends ViewDataBinding {
  @NonNull
  public final SearchEditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RecyclerView rvMember;

  @NonNull
  public final RecyclerView rvMemberSearch;

  @NonNull
  public final RecyclerView rvSelectMember;

  /**
   * This is the binding of an included layout, not a plain view, so its own bindings are run as
   * part of this binding's passes.
   */
  @NonNull
  public final TitleBarBinding titleLayout;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final View viewDivider;

  /**
   * Returned by getClickHandler and assigned in the subclass's setClickHandler; it may be null, in
   * which case taps on the bound views do nothing.
   */
  @Bindable
  protected IdentityAddMemberFragment.ClickHandler mClickHandler;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks; the
   * subclass passes 1, reserving field 0 for the included title bar binding.
   */
  public FragmentIdentityAddMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SearchEditText etSearch, ImageView ivClear, RelativeLayout rlSearch, RecyclerView rvMember,
      RecyclerView rvMemberSearch, RecyclerView rvSelectMember, TitleBarBinding titleLayout,
      TextView tvComplete, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.rlSearch = rlSearch;
    this.rvMember = rvMember;
    this.rvMemberSearch = rvMemberSearch;
    this.rvSelectMember = rvSelectMember;
    this.titleLayout = titleLayout;
    this.tvComplete = tvComplete;
    this.viewDivider = viewDivider;
  }

  @Nullable
  public IdentityAddMemberFragment.ClickHandler getClickHandler() {
    return mClickHandler;
  }

  /**
   * Implementations must store the handler and notify observers so that later clicks reach it.
   */
  public abstract void setClickHandler(@Nullable
      IdentityAddMemberFragment.ClickHandler clickHandler);

  @NonNull
  public static FragmentIdentityAddMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentIdentityAddMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIdentityAddMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, root supplies layout parameters and attachToRoot decides whether the
    // new view is added to it; the result is cast to this type.
    return (FragmentIdentityAddMemberBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_identity_add_member, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentIdentityAddMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentIdentityAddMemberBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_identity_add_member, null, false, component);
  }

  public static FragmentIdentityAddMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIdentityAddMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from this layout; the cast assumes ViewDataBinding.bind
    // returns this layout's binding type for it.
    return (FragmentIdentityAddMemberBinding) ViewDataBinding.bind(component, view, R.layout.fragment_identity_add_member);
  }
}
