/*
 * Exposes typed, non-null references to the eight views of the location layout, and provides
 * static bind and inflate factories for R.layout.fragment_location. The views include a root
 * LinearLayout, a RecyclerView, and a loading overlay made of a ConstraintLayout, a Lottie
 * animation and a text label. Each public factory supplies DataBindingUtil.getDefaultComponent()
 * and forwards to a deprecated overload. That overload asks ViewDataBinding to bind or inflate the
 * layout and casts the result to this class. The constructor takes views already found by a
 * subclass and keeps them in final fields.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.galrodex.zaldador.R;
import com.galrodex.zaldador.widget.textView.MediumTv;

public abstract class FragmentLocationBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clLoading;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final RecyclerView rvLocation;

  @NonNull
  public final MediumTv tvFinish;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvTitle;

  /**
   * Each parameter is stored exactly as given, so callers must pass views in the declared order.
   * The two TextView parameters, tvLoading and tvTitle, could be swapped without a compile error.
   */
  public FragmentLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clLoading, ImageView ivClose, LinearLayout llRoot,
      LottieAnimationView lottieLoading, RecyclerView rvLocation, MediumTv tvFinish,
      TextView tvLoading, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLoading = clLoading;
    this.ivClose = ivClose;
    this.llRoot = llRoot;
    this.lottieLoading = lottieLoading;
    this.rvLocation = rvLocation;
    this.tvFinish = tvFinish;
    this.tvLoading = tvLoading;
    this.tvTitle = tvTitle;
  }

  public static FragmentLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLocationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentLocationBinding)bind(component, view, R.layout.fragment_location);
  }

  @Deprecated
  @NonNull
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentLocationBinding)inflateInternal(inflater, R.layout.fragment_location, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as inflating with a null parent and attachToRoot false, so the caller must add the
    // returned root view to a hierarchy itself.
    return (FragmentLocationBinding)inflateInternal(inflater, R.layout.fragment_location, null, false, component);
  }
}
