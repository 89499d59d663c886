/*
 * Exposes final references to nine views of the activity_welcome layout: two ImageViews, a
 * LinearLayout, three RelativeLayouts, a TextView, a plain View and a SplashVideoPlayer. The
 * static inflate overloads build the tree from R.layout.activity_welcome, and bind wraps a tree
 * that already exists. In both cases ActivityWelcomeBindingImpl places each found view into these
 * fields through the constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.util.screenOnAds.SplashVideoPlayer;

/**
 * Binding for activity_welcome.
 */
public abstract class ActivityWelcomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAdJumpDetail;

  @NonNull
  public final ImageView ivScreenOnAd;

  @NonNull
  public final LinearLayout llSkipAd;

  @NonNull
  public final RelativeLayout rlAdElement;

  /**
   * ActivityWelcomeBindingImpl fills this with bindings[0], the layout's root view itself, rather
   * than with a child looked up by id.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RelativeLayout rlWelcome;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vClickAd;

  /**
   * Typed as the app's SplashVideoPlayer, so the view in the layout must be that class, or the
   * cast during binding throws ClassCastException.
   */
  @NonNull
  public final SplashVideoPlayer videoPlayer;

  /**
   * The parameter order must match the order in which the subclass passes views. rlAdElement,
   * rlRoot and rlWelcome share one type, so swapping any two would bind the wrong view with no
   * error.
   */
  public ActivityWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAdJumpDetail,
      ImageView ivScreenOnAd,
      LinearLayout llSkipAd,
      RelativeLayout rlAdElement,
      RelativeLayout rlRoot,
      RelativeLayout rlWelcome,
      TextView tvTime,
      View vClickAd,
      SplashVideoPlayer videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdJumpDetail = ivAdJumpDetail;
    this.ivScreenOnAd = ivScreenOnAd;
    this.llSkipAd = llSkipAd;
    this.rlAdElement = rlAdElement;
    this.rlRoot = rlRoot;
    this.rlWelcome = rlWelcome;
    this.tvTime = tvTime;
    this.vClickAd = vClickAd;
    this.videoPlayer = videoPlayer;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This deprecated overload lets a caller choose the component. The three-argument version
    // forwards here with the default one.
    return ViewDataBinding.<ActivityWelcomeBinding>inflateInternal(inflater, R.layout.activity_welcome, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root comes back standalone for the caller
    // to place.
    return ViewDataBinding.<ActivityWelcomeBinding>inflateInternal(inflater, R.layout.activity_welcome, null, false, component);
  }

  public static ActivityWelcomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWelcomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the shared bind helper returns the base ViewDataBinding type.
    return (ActivityWelcomeBinding)bind(component, view, R.layout.activity_welcome);
  }
}
