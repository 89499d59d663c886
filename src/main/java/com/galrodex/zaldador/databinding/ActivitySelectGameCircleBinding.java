/*
 * Exposes the recommend-circle list and the choose text view of the select game circle layout as
 * public final fields. Static bind and inflate factories forward to the base class with the
 * activity_select_game_circle layout id. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(); the deprecated overloads that take one do the actual
 * work.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.widget.textView.MediumTv;

public abstract class ActivitySelectGameCircleBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvRecommendCircle;

  @NonNull
  public final MediumTv tvChoose;

  /**
   * Receives views already found by a subclass, passes the root and the local field count up to
   * the base class, then stores the views.
   */
  public ActivitySelectGameCircleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvRecommendCircle, MediumTv tvChoose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvRecommendCircle = rvRecommendCircle;
    this.tvChoose = tvChoose;
  }

  public static ActivitySelectGameCircleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectGameCircleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base class result; the view is expected to have been inflated from
    // activity_select_game_circle.
    return (ActivitySelectGameCircleBinding)bind(component, view, R.layout.activity_select_game_circle);
  }

  @NonNull
  public static ActivitySelectGameCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectGameCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the result is added to root; otherwise root only supplies layout
    // parameters.
    return (ActivitySelectGameCircleBinding)inflateInternal(inflater, R.layout.activity_select_game_circle, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectGameCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectGameCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the returned root is detached.
    return (ActivitySelectGameCircleBinding)inflateInternal(inflater, R.layout.activity_select_game_circle, null, false, component);
  }
}
