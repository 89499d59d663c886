/*
 * Gives typed access to the views of the dialog_recommend_friend layout: a SwipeStack, a close
 * image, and an empty-state group made of a LinearLayoutCompat with an image and a text. It also
 * carries a CircleViewModel variable, read through getViewModel and written only by the subclass's
 * setViewModel. Static factories inflate this layout or wrap an existing view. Overloads without a
 * component pass DataBindingUtil's default component to ViewDataBinding.inflateInternal or bind.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.ui.server.CircleViewModel;
import com.galrodex.zaldador.widget.stack.SwipeStack;

public abstract class DialogRecommendFriendBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeIv;

  @NonNull
  public final AppCompatImageView emptyIv;

  @NonNull
  public final LinearLayoutCompat emptyView;

  @NonNull
  public final SwipeStack swipeStack;

  @NonNull
  public final AppCompatTextView tvEmptyMsg;

  /**
   * Null until setViewModel is called; getViewModel returns it as is.
   */
  @Bindable
  protected CircleViewModel mViewModel;

  /**
   * Receives the views the subclass found; _localFieldCount goes to ViewDataBinding as the number
   * of observed local fields.
   */
  public DialogRecommendFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView closeIv, AppCompatImageView emptyIv, LinearLayoutCompat emptyView,
      SwipeStack swipeStack, AppCompatTextView tvEmptyMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.emptyIv = emptyIv;
    this.emptyView = emptyView;
    this.swipeStack = swipeStack;
    this.tvEmptyMsg = tvEmptyMsg;
  }

  @NonNull
  public static DialogRecommendFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRecommendFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRecommendFriendBinding>inflateInternal(inflater, R.layout.dialog_recommend_friend, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRecommendFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRecommendFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated root detached and without parent
    // layout parameters.
    return ViewDataBinding.<DialogRecommendFriendBinding>inflateInternal(inflater, R.layout.dialog_recommend_friend, null, false, component);
  }

  public static DialogRecommendFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRecommendFriendBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a dialog_recommend_friend layout.
    return (DialogRecommendFriendBinding)bind(component, view, R.layout.dialog_recommend_friend);
  }

  /**
   * Implemented by the subclass, which stores the model in mViewModel; setVariable with the
   * viewModel id also routes here.
   */
  public abstract void setViewModel(@Nullable CircleViewModel viewModel);

  @Nullable
  public CircleViewModel getViewModel() {
    return mViewModel;
  }
}
