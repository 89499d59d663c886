/*
 * Holds typed references to the eight views of the fragment_private_letter_list layout: four
 * ImageViews, two layouts, a RecyclerView and a MediumTv title. It also carries one bindable
 * variable, a click handler. The handler setter is abstract, and getClickHandler reads the
 * protected field that the concrete class writes. The static bind and inflate overloads without a
 * component use DataBindingUtil's default. They forward to deprecated overloads that pass this
 * layout id to ViewDataBinding.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.ui.message.privateLetter.PrivateLetterListFragment;
import com.galrodex.zaldador.widget.textView.MediumTv;

public abstract class FragmentPrivateLetterListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAddFriend;

  @NonNull
  public final ImageView ivClearChat;

  @NonNull
  public final ImageView ivContact;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final RelativeLayout rlEmpty;

  @NonNull
  public final LinearLayout rllvLayout;

  @NonNull
  public final RecyclerView rvPrivateLetter;

  @NonNull
  public final MediumTv tvChatTitle;

  /**
   * The handler is null until setClickHandler runs, or until setVariable receives id 1. The field
   * is protected so the concrete class can store it.
   */
  @Bindable
  protected PrivateLetterListFragment.ClickHandler mClickHandler;

  /**
   * Each view is stored in a final field. _localFieldCount is passed to the superclass, and the
   * subclass passes 0.
   */
  public FragmentPrivateLetterListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAddFriend, ImageView ivClearChat, ImageView ivContact,
      ImageView ivEmpty, RelativeLayout rlEmpty, LinearLayout rllvLayout,
      RecyclerView rvPrivateLetter, MediumTv tvChatTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAddFriend = ivAddFriend;
    this.ivClearChat = ivClearChat;
    this.ivContact = ivContact;
    this.ivEmpty = ivEmpty;
    this.rlEmpty = rlEmpty;
    this.rllvLayout = rllvLayout;
    this.rvPrivateLetter = rvPrivateLetter;
    this.tvChatTitle = tvChatTitle;
  }

  /**
   * The concrete class decides what setting the handler does beyond storing it.
   */
  public abstract void setClickHandler(@Nullable PrivateLetterListFragment.ClickHandler clickHandler);

  /**
   * Returns null when no handler has been set.
   */
  @Nullable
  public PrivateLetterListFragment.ClickHandler getClickHandler() {
    return mClickHandler;
  }

  /**
   * Binds a view that is already inflated, with the default component, by way of the two-argument
   * overload.
   */
  public static FragmentPrivateLetterListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * LayoutInflater adds the view to root only when attachToRoot is true.
   */
  @NonNull
  public static FragmentPrivateLetterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPrivateLetterListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentPrivateLetterListBinding)bind(component, view, R.layout.fragment_private_letter_list);
  }

  @Deprecated
  @NonNull
  public static FragmentPrivateLetterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentPrivateLetterListBinding)inflateInternal(inflater, R.layout.fragment_private_letter_list, root, attachToRoot, component);
  }

  /**
   * Passes a null root and false through the component overload, so the view is returned
   * unattached.
   */
  @NonNull
  public static FragmentPrivateLetterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPrivateLetterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentPrivateLetterListBinding)inflateInternal(inflater, R.layout.fragment_private_letter_list, null, false, component);
  }
}
