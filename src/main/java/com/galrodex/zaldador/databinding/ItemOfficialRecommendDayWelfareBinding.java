/*
 * Gives typed access to item_official_recommend_day_welfare: an ImageView, the app's
 * NonScrollableRecyclerView and a MediumTv. These are stored once as final fields by the
 * constructor, which a concrete subclass calls after resolving the views. Callers enter through
 * the static inflate overloads to create the layout, or through bind to wrap one that already
 * exists. Each path resolves to R.layout.item_official_recommend_day_welfare, using
 * DataBindingUtil's default component unless one is passed.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.widget.recyclerView.NonScrollableRecyclerView;
import com.galrodex.zaldador.widget.textView.MediumTv;

/**
 * Binding for item_official_recommend_day_welfare.
 */
public abstract class ItemOfficialRecommendDayWelfareBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDayBg;

  /**
   * Typed as the app's NonScrollableRecyclerView rather than a plain RecyclerView, so that
   * widget's own behaviour applies to this list.
   */
  @NonNull
  public final NonScrollableRecyclerView rvDayWelfare;

  /**
   * Uses the app's MediumTv text view type.
   */
  @NonNull
  public final MediumTv tvDayWelfare;

  public ItemOfficialRecommendDayWelfareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDayBg,
      NonScrollableRecyclerView rvDayWelfare,
      MediumTv tvDayWelfare) {
    // ViewDataBinding receives the component, root and local field count before the views are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDayBg = ivDayBg;
    this.rvDayWelfare = rvDayWelfare;
    this.tvDayWelfare = tvDayWelfare;
  }

  @NonNull
  public static ItemOfficialRecommendDayWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and calls the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfficialRecommendDayWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the binding created for it, attached under root only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemOfficialRecommendDayWelfareBinding>inflateInternal(inflater, R.layout.item_official_recommend_day_welfare, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOfficialRecommendDayWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    // Adds the default component and calls the parentless overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfficialRecommendDayWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root gets no container layout params and stays detached.
    return ViewDataBinding.<ItemOfficialRecommendDayWelfareBinding>inflateInternal(inflater, R.layout.item_official_recommend_day_welfare, null, false, component);
  }

  public static ItemOfficialRecommendDayWelfareBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOfficialRecommendDayWelfareBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from this day-welfare layout.
    return (ItemOfficialRecommendDayWelfareBinding)bind(component, view, R.layout.item_official_recommend_day_welfare);
  }
}
