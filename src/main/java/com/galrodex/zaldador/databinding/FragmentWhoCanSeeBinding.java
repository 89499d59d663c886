/*
 * Holds the views of the fragment_who_can_see layout, the binding of its included title bar and a
 * bindable click handler, and offers static factories that inflate that layout or attach to an
 * existing view. The constructor stores each reference once, and the concrete subclass supplies
 * them in the order of the parameter list and implements setClickHandler. Short factory overloads
 * add DataBindingUtil's default component and delegate to the deprecated overloads. Those
 * overloads pass R.layout.fragment_who_can_see to ViewDataBinding.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.ui.channel.WhoCanSeeFragment;

public abstract class FragmentWhoCanSeeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAddLayout;

  @NonNull
  public final LinearLayout llSelectedIdentityGroupLayout;

  @NonNull
  public final LinearLayout llSelectedMemberLayout;

  @NonNull
  public final LinearLayout llViewType;

  @NonNull
  public final RadioButton rbAllCanSee;

  @NonNull
  public final RadioButton rbSomeCanSee;

  @NonNull
  public final RadioGroup rgWhoCanSeeCategory;

  @NonNull
  public final RecyclerView rvGroupIdentity;

  @NonNull
  public final RecyclerView rvMemberList;

  /**
   * Binding object of the included title_bar layout, not a view; the subclass drives its
   * invalidation and rebinding.
   */
  @NonNull
  public final TitleBarBinding titleLayout;

  /**
   * This view and tvAddMember are the only views the subclass gives click listeners.
   */
  @NonNull
  public final TextView tvAddIdentityGroup;

  @NonNull
  public final TextView tvAddMember;

  @NonNull
  public final TextView tvAllCanSee;

  @NonNull
  public final TextView tvSelectedIdentityGroupTitle;

  @NonNull
  public final TextView tvSelectedMemberTitle;

  @NonNull
  public final TextView tvSomeCanSee;

  @Bindable
  protected WhoCanSeeFragment.ClickHandler mClickHandler;

  /**
   * _localFieldCount counts observed fields; the subclass passes 1, for the included title
   * binding.
   */
  public FragmentWhoCanSeeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llAddLayout, LinearLayout llSelectedIdentityGroupLayout,
      LinearLayout llSelectedMemberLayout, LinearLayout llViewType, RadioButton rbAllCanSee,
      RadioButton rbSomeCanSee, RadioGroup rgWhoCanSeeCategory, RecyclerView rvGroupIdentity,
      RecyclerView rvMemberList, TitleBarBinding titleLayout, TextView tvAddIdentityGroup,
      TextView tvAddMember, TextView tvAllCanSee, TextView tvSelectedIdentityGroupTitle,
      TextView tvSelectedMemberTitle, TextView tvSomeCanSee) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAddLayout = llAddLayout;
    this.llSelectedIdentityGroupLayout = llSelectedIdentityGroupLayout;
    this.llSelectedMemberLayout = llSelectedMemberLayout;
    this.llViewType = llViewType;
    this.rbAllCanSee = rbAllCanSee;
    this.rbSomeCanSee = rbSomeCanSee;
    this.rgWhoCanSeeCategory = rgWhoCanSeeCategory;
    this.rvGroupIdentity = rvGroupIdentity;
    this.rvMemberList = rvMemberList;
    this.titleLayout = titleLayout;
    this.tvAddIdentityGroup = tvAddIdentityGroup;
    this.tvAddMember = tvAddMember;
    this.tvAllCanSee = tvAllCanSee;
    this.tvSelectedIdentityGroupTitle = tvSelectedIdentityGroupTitle;
    this.tvSelectedMemberTitle = tvSelectedMemberTitle;
    this.tvSomeCanSee = tvSomeCanSee;
  }

  /**
   * Abstract so that the subclass can also mark its dirty flag and schedule a rebind on each
   * assignment.
   */
  public abstract void setClickHandler(@Nullable WhoCanSeeFragment.ClickHandler clickHandler);

  @Nullable
  public WhoCanSeeFragment.ClickHandler getClickHandler() {
    // Returns whatever was last assigned, possibly null.
    return mClickHandler;
  }

  @NonNull
  public static FragmentWhoCanSeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWhoCanSeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentWhoCanSeeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWhoCanSeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the root only supplies layout parameters; with
    // true, the inflated view is added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_who_can_see, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentWhoCanSeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_who_can_see, null, false, component);
  }

  @Deprecated
  public static FragmentWhoCanSeeBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a ViewDataBinding, so the cast narrows it to this type.
    return (FragmentWhoCanSeeBinding)bind(component, view, R.layout.fragment_who_can_see);
  }
}
