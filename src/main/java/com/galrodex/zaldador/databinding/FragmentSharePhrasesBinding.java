/*
 * Gives typed access to the seven id-bearing views of the fragment_share_phrases layout and holds
 * one bindable click-handler variable. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_share_phrases, and every bind overload
 * ends in ViewDataBinding.bind with the same id, so callers always get a
 * FragmentSharePhrasesBinding back. The view fields are final and are set once in the constructor.
 * Only mClickHandler changes afterwards, through the subclass's setClickHandler.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.ui.share.ui.SharePhrasesFragment;
import com.galrodex.zaldador.widget.MyEditText;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class FragmentSharePhrasesBinding extends ViewDataBinding {
  @NonNull
  public final MyEditText etInput;

  @NonNull
  public final FrameLayout flDyContent;

  @NonNull
  public final LinearLayout llCommentInput;

  @NonNull
  public final RecyclerView rvSendToChat;

  @NonNull
  public final ShapeableImageView sivBiefAvatar;

  @NonNull
  public final TextView tvBiefDes;

  @NonNull
  public final TextView tvSendNow;

  /**
   * Holds whatever was last passed to setClickHandler or through setVariable; it starts null and
   * stays null until a handler is set, so getClickHandler can return null.
   */
  @Bindable
  protected SharePhrasesFragment.ClickHandler mClickHandler;

  public FragmentSharePhrasesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyEditText etInput, FrameLayout flDyContent, LinearLayout llCommentInput,
      RecyclerView rvSendToChat, ShapeableImageView sivBiefAvatar, TextView tvBiefDes,
      TextView tvSendNow) {
    // The superclass gets the binding component, the root and the count of observed local fields
    // before the view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.flDyContent = flDyContent;
    this.llCommentInput = llCommentInput;
    this.rvSendToChat = rvSendToChat;
    this.sivBiefAvatar = sivBiefAvatar;
    this.tvBiefDes = tvBiefDes;
    this.tvSendNow = tvSendNow;
  }

  /**
   * The subclass implements this by assigning mClickHandler, and passing null clears the handler.
   */
  public abstract void setClickHandler(@Nullable SharePhrasesFragment.ClickHandler clickHandler);

  @Nullable
  public SharePhrasesFragment.ClickHandler getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static FragmentSharePhrasesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingComponent, which is null unless one was registered with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSharePhrasesBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with a null parent and attachToRoot
    // false, so the returned root is detached and gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSharePhrasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSharePhrasesBinding>inflateInternal(inflater, R.layout.fragment_share_phrases, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSharePhrasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root, and root's layout params are
    // applied either way when root is non-null.
    return ViewDataBinding.<FragmentSharePhrasesBinding>inflateInternal(inflater, R.layout.fragment_share_phrases, root, attachToRoot, component);
  }

  public static FragmentSharePhrasesBinding bind(@NonNull View view) {
    // The view must come from fragment_share_phrases, because the layout id passed below is what
    // selects the binding class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentSharePhrasesBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSharePhrasesBinding)bind(component, view, R.layout.fragment_share_phrases);
  }
}
