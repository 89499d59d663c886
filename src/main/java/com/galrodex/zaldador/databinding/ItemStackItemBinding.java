/*
 * Exposes sixteen views of the item_stack_item layout as final fields, plus one bindable
 * CircleViewModel, with static inflate and bind entry points. The inflate overloads converge on
 * inflateInternal with the item_stack_item id, substituting the default component when none is
 * given. The bind overloads converge on the ViewDataBinding bind call with that id. Views are
 * fixed by the constructor; the model is the only mutable state, written through the abstract
 * setViewModel that a concrete subclass implements and read back through getViewModel.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.ui.server.CircleViewModel;
import com.galrodex.zaldador.widget.textView.MediumTv;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemStackItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final ConstraintLayout avatarCl;

  @NonNull
  public final ConstraintLayout chatCl;

  @NonNull
  public final MediumTv chatTv;

  @NonNull
  public final AppCompatTextView friendNickHintTv;

  @NonNull
  public final AppCompatImageView gameAvatarIv;

  @NonNull
  public final AppCompatTextView gameNickTv;

  @NonNull
  public final ShapeableImageView logoIv;

  @NonNull
  public final AppCompatImageView mask;

  @NonNull
  public final AppCompatImageView maskIv;

  @NonNull
  public final AppCompatTextView nickTv;

  /**
   * A ConstraintLayout with its own id inside the layout, not the binding's root view, which the
   * constructor receives separately as _root.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView serviceAreaHintTv;

  @NonNull
  public final AppCompatTextView serviceAreaTv;

  @NonNull
  public final ConstraintLayout serviceItem;

  @NonNull
  public final AppCompatImageView serviceIv;

  /**
   * Holds whatever the implementation of setViewModel stores; it is null until then.
   */
  @Bindable
  protected CircleViewModel mViewModel;

  /**
   * The sixteen views follow in alphabetical order of field name, and each is stored as given. A
   * caller supplying them in another order would bind the wrong view to a field of the same type.
   */
  public ItemStackItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView avatar, ConstraintLayout avatarCl, ConstraintLayout chatCl,
      MediumTv chatTv, AppCompatTextView friendNickHintTv, AppCompatImageView gameAvatarIv,
      AppCompatTextView gameNickTv, ShapeableImageView logoIv, AppCompatImageView mask,
      AppCompatImageView maskIv, AppCompatTextView nickTv, ConstraintLayout root,
      AppCompatTextView serviceAreaHintTv, AppCompatTextView serviceAreaTv,
      ConstraintLayout serviceItem, AppCompatImageView serviceIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.avatarCl = avatarCl;
    this.chatCl = chatCl;
    this.chatTv = chatTv;
    this.friendNickHintTv = friendNickHintTv;
    this.gameAvatarIv = gameAvatarIv;
    this.gameNickTv = gameNickTv;
    this.logoIv = logoIv;
    this.mask = mask;
    this.maskIv = maskIv;
    this.nickTv = nickTv;
    this.root = root;
    this.serviceAreaHintTv = serviceAreaHintTv;
    this.serviceAreaTv = serviceAreaTv;
    this.serviceItem = serviceItem;
    this.serviceIv = serviceIv;
  }

  /**
   * Takes a nullable model; getViewModel returns the field, so it reflects this call only if the
   * implementation writes mViewModel.
   */
  public abstract void setViewModel(@Nullable CircleViewModel viewModel);

  @Nullable
  public CircleViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemStackItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemStackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Returns the binding built for item_stack_item; attachToParent true adds the row to parent.
    return ViewDataBinding.<ItemStackItemBinding>inflateInternal(inflater, R.layout.item_stack_item, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemStackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemStackItemBinding>inflateInternal(inflater, R.layout.item_stack_item, null, false, component);
  }

  public static ItemStackItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * (Internal Use Only)
   */
  @Deprecated
  public static ItemStackItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an item_stack_item layout.
    return (ItemStackItemBinding)bind(component, view, R.layout.item_stack_item);
  }
}
