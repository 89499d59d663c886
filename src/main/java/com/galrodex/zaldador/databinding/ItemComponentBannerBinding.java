/*
 * Typed holder for the banner item layout, exposing its banner pager and title view. Every static
 * bind and inflate overload ends in the data-binding runtime: bind wraps an existing view, and
 * inflate builds item_component_banner and returns the binding for it. The overloads without a
 * component argument fill in the app-wide default component and forward to the deprecated forms
 * that take one.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.widget.DkBannerViewPager;
import com.galrodex.zaldador.widget.textView.MediumTv;

public abstract class ItemComponentBannerBinding extends ViewDataBinding {
  @NonNull
  public final DkBannerViewPager bannerView;

  @NonNull
  public final MediumTv tvTitle;

  /**
   * The views arrive already found and cast by the concrete subclass. This constructor only stores
   * them with the local field count it is given.
   */
  public ItemComponentBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DkBannerViewPager bannerView, MediumTv tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.tvTitle = tvTitle;
  }

  public static ItemComponentBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemComponentBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated layout is added to root. With
    // false, root only supplies layout params for the returned view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemComponentBannerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemComponentBannerBinding)bind(component, view, R.layout.item_component_banner);
  }

  @Deprecated
  @NonNull
  public static ItemComponentBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemComponentBannerBinding>inflateInternal(inflater, R.layout.item_component_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemComponentBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemComponentBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the returned root gets no layout params from a
    // container until the caller adds it somewhere.
    return ViewDataBinding.<ItemComponentBannerBinding>inflateInternal(inflater, R.layout.item_component_banner, null, false, component);
  }
}
