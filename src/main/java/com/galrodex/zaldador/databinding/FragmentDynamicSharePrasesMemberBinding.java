/*
 * Abstract binding for the layout fragment_dynamic_share_prases_member. It holds final references
 * to eleven views of that layout and one bindable click-handler variable. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with this same layout resource, and bind ends in
 * ViewDataBinding.bind, so callers always get an instance of a concrete subclass that found the
 * views. Callers read the views from the fields and set the handler through setClickHandler, which
 * the subclass implements to schedule a rebind.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.ui.share.item.FastSideBar;
import com.galrodex.zaldador.ui.share.ui.DynamicSharePhrasesMemberActivity;
import com.galrodex.zaldador.widget.SearchEditText;
import com.galrodex.zaldador.widget.textView.MediumTv;

public abstract class FragmentDynamicSharePrasesMemberBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitleLayout;

  @NonNull
  public final SearchEditText etSearch;

  @NonNull
  public final FastSideBar fastIndexView;

  @NonNull
  public final FrameLayout flSendContent;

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
  public final MediumTv tvTitle;

  /**
   * The handler is read at click time by the subclass's callback; null is allowed and means a
   * click on the bound view does nothing. It is protected so the subclass setter can assign it.
   */
  @Bindable
  protected DynamicSharePhrasesMemberActivity.ClickHandler mClickHandler;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. Each view is stored
   * exactly as passed, so the subclass must supply them in this parameter order with matching
   * types.
   */
  public FragmentDynamicSharePrasesMemberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clTitleLayout, SearchEditText etSearch,
      FastSideBar fastIndexView, FrameLayout flSendContent, ImageView ivClear, ImageView ivGoBack,
      LinearLayout llTitle, RelativeLayout rlSearch, RecyclerView rvMember,
      RecyclerView rvMemberSearch, MediumTv tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitleLayout = clTitleLayout;
    this.etSearch = etSearch;
    this.fastIndexView = fastIndexView;
    this.flSendContent = flSendContent;
    this.ivClear = ivClear;
    this.ivGoBack = ivGoBack;
    this.llTitle = llTitle;
    this.rlSearch = rlSearch;
    this.rvMember = rvMember;
    this.rvMemberSearch = rvMemberSearch;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the handler, mark it dirty and request a rebind so the binding and any
   * bound callbacks see the new value.
   */
  public abstract void setClickHandler(
      @Nullable DynamicSharePhrasesMemberActivity.ClickHandler clickHandler);

  /**
   * Returns whatever was last set, or null before any call to setClickHandler.
   */
  @Nullable
  public DynamicSharePhrasesMemberActivity.ClickHandler getClickHandler() {
    return mClickHandler;
  }

  /**
   * Uses the default component from DataBindingUtil. When attachToRoot is true, the inflated root
   * is added to the given parent.
   */
  @NonNull
  public static FragmentDynamicSharePrasesMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * parent.
   */
  @NonNull
  public static FragmentDynamicSharePrasesMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument replaces the default binding component. All inflate paths end here or
   * in the next overload with the same layout id.
   */
  @Deprecated
  @NonNull
  public static FragmentDynamicSharePrasesMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDynamicSharePrasesMemberBinding>inflateInternal(inflater, R.layout.fragment_dynamic_share_prases_member, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentDynamicSharePrasesMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentDynamicSharePrasesMemberBinding>inflateInternal(inflater, R.layout.fragment_dynamic_share_prases_member, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, which is expected to come from
   * fragment_dynamic_share_prases_member, using the default component.
   */
  public static FragmentDynamicSharePrasesMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDynamicSharePrasesMemberBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the base bind returns the general ViewDataBinding type for the
    // given layout id.
    return (FragmentDynamicSharePrasesMemberBinding)bind(component, view, R.layout.fragment_dynamic_share_prases_member);
  }
}
