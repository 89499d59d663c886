/*
 * Exposes the views of the fragment_user_info layout as public final fields and provides bind and
 * inflate factories for that layout. Only the constructor sets the fields, and it takes the views
 * in a fixed order that a subclass must match when it pulls them out of its mapped view array. The
 * factories without a component argument fetch DataBindingUtil's default component and forward to
 * the deprecated overloads. Those call ViewDataBinding's bind or inflateInternal with
 * R.layout.fragment_user_info and cast the result.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.widget.textView.MediumTv;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class FragmentUserInfoBinding extends ViewDataBinding {

  /**
   * Like every view field here, this reference is fixed at construction and can't be repointed, so
   * a view swapped into the hierarchy later is not reflected.
   */
  @NonNull
  public final ConstraintLayout clContact;

  @NonNull
  public final ConstraintLayout clRobotDes;

  @NonNull
  public final FrameLayout flManageMembers;

  @NonNull
  public final FrameLayout flName;

  @NonNull
  public final ImageView ivCharmIcon;

  @NonNull
  public final ImageView ivCrown;

  /**
   * ivHead and ivOfficialCert are typed as ShapeableImageView, so Material shape and corner
   * styling can be applied to them directly, which the plain ImageView fields do not offer.
   */
  @NonNull
  public final ShapeableImageView ivHead;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ShapeableImageView ivOfficialCert;

  @NonNull
  public final ImageView ivPersonalHomepage;

  @NonNull
  public final LinearLayout llCharmLayout;

  @NonNull
  public final LinearLayout llFunctionList;

  @NonNull
  public final LinearLayout llIDLayout;

  @NonNull
  public final LinearLayout llIdentityGroup;

  @NonNull
  public final LinearLayout llUserInfoLayout;

  /**
   * A RecyclerView shows no items until callers give it a layout manager and an adapter, and
   * nothing in this class sets either.
   */
  @NonNull
  public final RecyclerView rlvIdentityGroup;

  /**
   * MediumTv comes from the app's own widget package; txtAddFriendOrPrivateLetter, txtRobotAdd,
   * txtRobotSendGift and txtSendGift are held as that type rather than as TextView.
   */
  @NonNull
  public final MediumTv txtAddFriendOrPrivateLetter;

  @NonNull
  public final TextView txtCharm;

  @NonNull
  public final TextView txtCopy;

  @NonNull
  public final TextView txtFunction;

  @NonNull
  public final TextView txtID;

  @NonNull
  public final TextView txtIdentityGroup;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNickName;

  @NonNull
  public final MediumTv txtRobotAdd;

  @NonNull
  public final TextView txtRobotDes;

  @NonNull
  public final MediumTv txtRobotSendGift;

  @NonNull
  public final MediumTv txtSendGift;

  /**
   * Parameters are in alphabetical order of field name, unrelated to position in the layout. A
   * subclass passing its mapped views must keep exactly this order, because many neighbouring
   * parameters share a type and a swap would still compile.
   */
  public FragmentUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContact, ConstraintLayout clRobotDes, FrameLayout flManageMembers,
      FrameLayout flName, ImageView ivCharmIcon, ImageView ivCrown, ShapeableImageView ivHead,
      ImageView ivMore, ShapeableImageView ivOfficialCert, ImageView ivPersonalHomepage,
      LinearLayout llCharmLayout, LinearLayout llFunctionList, LinearLayout llIDLayout,
      LinearLayout llIdentityGroup, LinearLayout llUserInfoLayout, RecyclerView rlvIdentityGroup,
      MediumTv txtAddFriendOrPrivateLetter, TextView txtCharm, TextView txtCopy,
      TextView txtFunction, TextView txtID, TextView txtIdentityGroup, TextView txtName,
      TextView txtNickName, MediumTv txtRobotAdd, TextView txtRobotDes, MediumTv txtRobotSendGift,
      MediumTv txtSendGift) {
    // The subclass passes 0 here because it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.clContact = clContact;
    this.clRobotDes = clRobotDes;
    this.flManageMembers = flManageMembers;
    this.flName = flName;
    this.ivCharmIcon = ivCharmIcon;
    this.ivCrown = ivCrown;
    this.ivHead = ivHead;
    this.ivMore = ivMore;
    this.ivOfficialCert = ivOfficialCert;
    this.ivPersonalHomepage = ivPersonalHomepage;
    this.llCharmLayout = llCharmLayout;
    this.llFunctionList = llFunctionList;
    this.llIDLayout = llIDLayout;
    this.llIdentityGroup = llIdentityGroup;
    this.llUserInfoLayout = llUserInfoLayout;
    this.rlvIdentityGroup = rlvIdentityGroup;
    this.txtAddFriendOrPrivateLetter = txtAddFriendOrPrivateLetter;
    this.txtCharm = txtCharm;
    this.txtCopy = txtCopy;
    this.txtFunction = txtFunction;
    this.txtID = txtID;
    this.txtIdentityGroup = txtIdentityGroup;
    this.txtName = txtName;
    this.txtNickName = txtNickName;
    this.txtRobotAdd = txtRobotAdd;
    this.txtRobotDes = txtRobotDes;
    this.txtRobotSendGift = txtRobotSendGift;
    this.txtSendGift = txtSendGift;
  }

  public static FragmentUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding made for R.layout.fragment_user_info being a subclass of this
    // type.
    return (FragmentUserInfoBinding)bind(component, view, R.layout.fragment_user_info);
  }

  @Deprecated
  @NonNull
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentUserInfoBinding)inflateInternal(inflater, R.layout.fragment_user_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is detached and the caller
    // must attach it.
    return (FragmentUserInfoBinding)inflateInternal(inflater, R.layout.fragment_user_info, null, false, component);
  }
}
