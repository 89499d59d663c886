/*
 * Gives typed access to the search box, clear icon, search row and the two member lists of
 * fragment_dynamic_at_member_base, and holds one bindable variable, a
 * DynamicAtMemberBaseFragment.ClickHandler. Static factories inflate the layout or bind an
 * existing view, with the short overloads filling in DataBindingUtil's default component before
 * the deprecated overloads call the ViewDataBinding helpers and cast the result. The handler is
 * set through the abstract setClickHandler, which the subclass implements to store it in
 * mClickHandler and schedule a rebind. getClickHandler then reads it back.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.ui.dynamic.DynamicAtMemberBaseFragment;
import com.galrodex.zaldador.widget.SearchEditText;
import com.galrodex.zaldador.widget.recyclerView.VRecyclerViewInDlg;

public abstract class FragmentDynamicAtMemberBaseBinding extends ViewDataBinding {
  @NonNull
  public final SearchEditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final VRecyclerViewInDlg rvMember;

  @NonNull
  public final VRecyclerViewInDlg rvMemberSearch;

  /**
   * Written by the subclass's setClickHandler and read on each click of the clear icon; null means
   * clicks do nothing.
   */
  @Bindable
  protected DynamicAtMemberBaseFragment.ClickHandler mClickHandler;

  /**
   * The views are found by the subclass and passed in this order; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  public FragmentDynamicAtMemberBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SearchEditText etSearch, ImageView ivClear, RelativeLayout rlSearch,
      VRecyclerViewInDlg rvMember, VRecyclerViewInDlg rvMemberSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.rlSearch = rlSearch;
    this.rvMember = rvMember;
    this.rvMemberSearch = rvMemberSearch;
  }

  /**
   * Binds an already inflated fragment_dynamic_at_member_base view using the default binding
   * component.
   */
  public static FragmentDynamicAtMemberBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller must add the
   * returned view.
   */
  @NonNull
  public static FragmentDynamicAtMemberBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDynamicAtMemberBaseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks the binding class for the view, and the cast narrows it to this type.
    return (FragmentDynamicAtMemberBaseBinding)bind(component, view, R.layout.fragment_dynamic_at_member_base);
  }

  @Deprecated
  @NonNull
  public static FragmentDynamicAtMemberBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentDynamicAtMemberBaseBinding)inflateInternal(inflater, R.layout.fragment_dynamic_at_member_base, root, attachToRoot, component);
  }

  /**
   * Inflates detached, through the overload that passes a null parent and attachToRoot false.
   */
  @NonNull
  public static FragmentDynamicAtMemberBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDynamicAtMemberBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentDynamicAtMemberBaseBinding)inflateInternal(inflater, R.layout.fragment_dynamic_at_member_base, null, false, component);
  }

  /**
   * The subclass stores the handler, marks it changed and notifies observers; null is accepted.
   */
  public abstract void setClickHandler(
      @Nullable DynamicAtMemberBaseFragment.ClickHandler clickHandler);

  /**
   * Returns whatever was last passed to setClickHandler, or null if it was never set.
   */
  @Nullable
  public DynamicAtMemberBaseFragment.ClickHandler getClickHandler() {
    return mClickHandler;
  }
}
