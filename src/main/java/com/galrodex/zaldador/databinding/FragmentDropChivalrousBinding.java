/*
 * Exposes typed handles to the five views of the fragment_drop_chivalrous layout: the root
 * FrameLayout, two ImageViews, a MediumTv and a TextView. Static factories either inflate that
 * layout or bind to a view already inflated from it. The overloads without a component argument
 * supply DataBindingUtil's default and delegate to the deprecated ones, which call
 * ViewDataBinding's bind or inflateInternal with this layout's id and cast the result. Unlike the
 * other bindings here, the root itself is exposed as flRoot.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.widget.textView.MediumTv;

public abstract class FragmentDropChivalrousBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivDropGift;

  @NonNull
  public final ImageView ivDropLight;

  @NonNull
  public final MediumTv tvGift;

  @NonNull
  public final TextView tvGiftDesc;

  /**
   * The five views are located by the subclass and passed in this order; _localFieldCount is
   * forwarded to ViewDataBinding.
   */
  public FragmentDropChivalrousBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flRoot, ImageView ivDropGift, ImageView ivDropLight,
      MediumTv tvGift, TextView tvGiftDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flRoot = flRoot;
    this.ivDropGift = ivDropGift;
    this.ivDropLight = ivDropLight;
    this.tvGift = tvGift;
    this.tvGiftDesc = tvGiftDesc;
  }

  /**
   * Binds an already inflated fragment_drop_chivalrous view using the default binding component.
   */
  public static FragmentDropChivalrousBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only provides layout parameters and the caller adds the returned
   * view.
   */
  @NonNull
  public static FragmentDropChivalrousBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDropChivalrousBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class wraps the view; the cast narrows the result to
    // this type.
    return (FragmentDropChivalrousBinding)bind(component, view, R.layout.fragment_drop_chivalrous);
  }

  @Deprecated
  @NonNull
  public static FragmentDropChivalrousBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentDropChivalrousBinding)inflateInternal(inflater, R.layout.fragment_drop_chivalrous, root, attachToRoot, component);
  }

  /**
   * Inflates detached, because the four-argument overload passes a null parent and attachToRoot
   * false.
   */
  @NonNull
  public static FragmentDropChivalrousBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDropChivalrousBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentDropChivalrousBinding)inflateInternal(inflater, R.layout.fragment_drop_chivalrous, null, false, component);
  }
}
