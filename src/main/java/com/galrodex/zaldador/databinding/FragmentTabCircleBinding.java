/*
 * Holds public final references to six views of the fragment_tab_circle layout and provides static
 * factories that inflate the layout or bind an already inflated view. Factories without a
 * component argument fetch DataBindingUtil's default component and delegate to deprecated
 * overloads, which alone pass R.layout.fragment_tab_circle to ViewDataBinding. The implementation
 * class in this package supplies the views.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.widget.textView.MediumTv;

public abstract class FragmentTabCircleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView circleBg;

  @NonNull
  public final CardView circleContainer;

  @NonNull
  public final AppCompatImageView ivCircleSubscribe;

  @NonNull
  public final AppCompatImageView ivDynamicSearch;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final MediumTv tvCircleName;

  /**
   * ivCircleSubscribe and ivDynamicSearch share the type AppCompatImageView, so the compiler would
   * not catch swapped arguments; the implementation passes slot 3 for the first and slot 5 for the
   * second.
   */
  public FragmentTabCircleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView circleBg, CardView circleContainer, AppCompatImageView ivCircleSubscribe,
      AppCompatImageView ivDynamicSearch, LinearLayout llContent, MediumTv tvCircleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleBg = circleBg;
    this.circleContainer = circleContainer;
    this.ivCircleSubscribe = ivCircleSubscribe;
    this.ivDynamicSearch = ivDynamicSearch;
    this.llContent = llContent;
    this.tvCircleName = tvCircleName;
  }

  @NonNull
  public static FragmentTabCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, through the deprecated two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTabCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTabCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Parent and attach flag reach the inflater unchanged; attachToParent only matters when parent
    // is non-null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tab_circle, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTabCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTabCircleBinding>inflateInternal(inflater, R.layout.fragment_tab_circle, null, false, component);
  }

  public static FragmentTabCircleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabCircleBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass result is cast, so the view should be the root of a fragment_tab_circle
    // layout.
    return (FragmentTabCircleBinding)bind(component, view, R.layout.fragment_tab_circle);
  }
}
