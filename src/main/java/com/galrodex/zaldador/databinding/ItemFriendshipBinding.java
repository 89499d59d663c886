/*
 * Declares the friendship item binding, with six final view references from
 * R.layout.item_friendship: a crown image, an avatar, and four MediumTv text views for the follow
 * states and the nickname. Instances come from the static inflate and bind factories. The
 * overloads without a component fill in DataBindingUtil.getDefaultComponent(). The deprecated
 * overloads pass that component and the layout id to ViewDataBinding, which creates the concrete
 * subclass.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.widget.textView.MediumTv;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * The four MediumTv fields need the layout to declare those ids as
 * com.galrodex.zaldador.widget.textView.MediumTv. The subclass casts them to that class.
 */
public abstract class ItemFriendshipBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCrown;

  @NonNull
  public final ShapeableImageView sivAvatar;

  @NonNull
  public final MediumTv tvFollowBack;

  @NonNull
  public final MediumTv tvFollowed;

  @NonNull
  public final MediumTv tvMutualFollow;

  @NonNull
  public final MediumTv tvNickname;

  /**
   * Parameters follow the alphabetical order of the field names. So the subclass passes slot 2
   * (crown) before slot 1 (avatar), and passes slot 3 (nickname) last.
   */
  public ItemFriendshipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCrown, ShapeableImageView sivAvatar, MediumTv tvFollowBack,
      MediumTv tvFollowed, MediumTv tvMutualFollow, MediumTv tvNickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCrown = ivCrown;
    this.sivAvatar = sivAvatar;
    this.tvFollowBack = tvFollowBack;
    this.tvFollowed = tvFollowed;
    this.tvMutualFollow = tvMutualFollow;
    this.tvNickname = tvNickname;
  }

  @NonNull
  public static ItemFriendshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view joins root. When it is false, root only
    // provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFriendshipBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated with no parent and is not attached, so the caller places the returned
    // root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFriendshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemFriendshipBinding>inflateInternal(inflater, R.layout.item_friendship, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ItemFriendshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemFriendshipBinding>inflateInternal(inflater, R.layout.item_friendship, null, false, bindingComponent);
  }

  public static ItemFriendshipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFriendshipBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id tells the library which binding type to create. The cast turns the general
    // result into this class.
    return (ItemFriendshipBinding)bind(bindingComponent, view, R.layout.item_friendship);
  }
}
