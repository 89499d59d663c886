/*
 * Abstract binding for the add-identity-group layout. It holds final references to eight views:
 * the cancel icon, two selection panels, the sort title bar, two recycler lists, the confirm text
 * and the title text. It also holds a bindable click handler. Every static inflate and bind
 * factory ends in the library's inflateInternal or bind with R.layout.fragment_add_identity_group,
 * and the default binding component is substituted when none is given. The concrete subclass
 * supplies the already-cast views and implements setClickHandler.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.ui.channel.AddIdentityGroupFragment;

public abstract class FragmentAddIdentityGroupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCancle;

  @NonNull
  public final LinearLayout llSelectedIdentityGroupLayout;

  @NonNull
  public final LinearLayout llSelectedMemberLayout;

  @NonNull
  public final RelativeLayout rlSortTitleLayout;

  @NonNull
  public final RecyclerView rvIdentityGroupList;

  @NonNull
  public final RecyclerView rvSelectGroupIdentity;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written by the subclass's setClickHandler and read by getClickHandler and by the click
   * callbacks. It stays null until a handler is set.
   */
  @Bindable
  protected AddIdentityGroupFragment.ClickHandler mClickHandler;

  /**
   * The view arguments arrive already cast from the subclass's bindings array. _localFieldCount is
   * the number of observable fields tracked, and the subclass passes 0.
   */
  public FragmentAddIdentityGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCancle, LinearLayout llSelectedIdentityGroupLayout,
      LinearLayout llSelectedMemberLayout, RelativeLayout rlSortTitleLayout,
      RecyclerView rvIdentityGroupList, RecyclerView rvSelectGroupIdentity, TextView tvSure,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCancle = ivCancle;
    this.llSelectedIdentityGroupLayout = llSelectedIdentityGroupLayout;
    this.llSelectedMemberLayout = llSelectedMemberLayout;
    this.rlSortTitleLayout = rlSortTitleLayout;
    this.rvIdentityGroupList = rvIdentityGroupList;
    this.rvSelectGroupIdentity = rvSelectGroupIdentity;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  /**
   * The generated subclass stores the handler, sets dirty flag 0x1, notifies property 1 and
   * requests a rebind.
   */
  public abstract void setClickHandler(@Nullable AddIdentityGroupFragment.ClickHandler clickHandler);

  @Nullable
  public AddIdentityGroupFragment.ClickHandler getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static FragmentAddIdentityGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using DataBindingUtil.getDefaultComponent() as the
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAddIdentityGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddIdentityGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the layout is inflated detached with attachToRoot fixed at false.
    return (FragmentAddIdentityGroupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_identity_group, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentAddIdentityGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentAddIdentityGroupBinding)ViewDataBinding.<FragmentAddIdentityGroupBinding>inflateInternal(inflater, R.layout.fragment_add_identity_group, root, attachToRoot, bindingComponent);
  }

  /**
   * Wraps a view that was already inflated from fragment_add_identity_group, using the default
   * component.
   */
  public static FragmentAddIdentityGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddIdentityGroupBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Delegates to the library's protected bind with this layout id and casts the result to this
    // type.
    return (FragmentAddIdentityGroupBinding)bind(bindingComponent, view, R.layout.fragment_add_identity_group);
  }
}
