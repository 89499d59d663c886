/*
 * Holds typed references to the views of fragment_web. These include a NestedWebView, a CardView
 * and titleBar, which is a TitleBarBinding for an included layout rather than a plain View. The
 * static bind and inflate overloads pass the fragment_web layout id to the data binding library
 * and default the component to DataBindingUtil's. The constructor only stores what the concrete
 * subclass extracts.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.ui.web.NestedWebView;

public abstract class FragmentWebBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout appletMenu;

  @NonNull
  public final CardView flAdBanner;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llGifts;

  @NonNull
  public final FrameLayout rootView;

  /**
   * This is a nested binding, not a view. Its own views are reached through it, for example
   * titleBar.getRoot() for the included root.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final NestedWebView webView;

  @NonNull
  public final LinearLayout webWrap;

  /**
   * The caller supplies titleBar already built, so this binding holds the included layout's
   * binding rather than creating one.
   */
  public FragmentWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout appletMenu, CardView flAdBanner, ImageView ivClose, ImageView ivMore,
      LinearLayout llGifts, FrameLayout rootView, TitleBarBinding titleBar, NestedWebView webView,
      LinearLayout webWrap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appletMenu = appletMenu;
    this.flAdBanner = flAdBanner;
    this.ivClose = ivClose;
    this.ivMore = ivMore;
    this.llGifts = llGifts;
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.webView = webView;
    this.webWrap = webWrap;
  }

  /**
   * The view must be the root of a fragment_web tree for the downcast in the two-argument overload
   * to hold.
   */
  @NonNull
  public static FragmentWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller adds getRoot()
   * itself.
   */
  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWebBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWebBinding)bind(component, view, R.layout.fragment_web);
  }

  @Deprecated
  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentWebBinding)inflateInternal(inflater, R.layout.fragment_web, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, leaving placement to the caller.
   */
  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentWebBinding)inflateInternal(inflater, R.layout.fragment_web, null, false, component);
  }
}
