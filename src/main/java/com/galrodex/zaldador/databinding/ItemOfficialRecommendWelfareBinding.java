/*
 * Exposes four views of the item_official_recommend_welfare layout, a card, a background image and
 * two lists, as final fields, and provides static ways to obtain the binding. Each inflate
 * overload funnels into inflateInternal with that layout's resource id and fills in the default
 * component when none is given. Each bind overload funnels into the ViewDataBinding bind call with
 * the same id. The fields are set once in the constructor, which a concrete subclass calls with
 * views it has already located in the inflated tree.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.widget.recyclerView.NonScrollableRecyclerView;

public abstract class ItemOfficialRecommendWelfareBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvMeetingWelfare;

  @NonNull
  public final ImageView ivMeetingBg;

  @NonNull
  public final RecyclerView rvDayAndVideoWelfare;

  @NonNull
  public final NonScrollableRecyclerView rvMeetingWelfare;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The view arguments
   * arrive already cast and are stored unchanged, so callers must pass them in this order.
   */
  public ItemOfficialRecommendWelfareBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cvMeetingWelfare, ImageView ivMeetingBg,
      RecyclerView rvDayAndVideoWelfare, NonScrollableRecyclerView rvMeetingWelfare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvMeetingWelfare = cvMeetingWelfare;
    this.ivMeetingBg = ivMeetingBg;
    this.rvDayAndVideoWelfare = rvDayAndVideoWelfare;
    this.rvMeetingWelfare = rvMeetingWelfare;
  }

  @NonNull
  public static ItemOfficialRecommendWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOfficialRecommendWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOfficialRecommendWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates R.layout.item_official_recommend_welfare through the data binding path. With
    // attachToParent true the new row is added to parent; otherwise parent only supplies layout
    // parameters.
    return ViewDataBinding.<ItemOfficialRecommendWelfareBinding>inflateInternal(inflater, R.layout.item_official_recommend_welfare, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemOfficialRecommendWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root gets no container layout parameters and the returned
    // view is detached.
    return ViewDataBinding.<ItemOfficialRecommendWelfareBinding>inflateInternal(inflater, R.layout.item_official_recommend_welfare, null, false, component);
  }

  public static ItemOfficialRecommendWelfareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * (Internal Use Only)
   */
  @Deprecated
  public static ItemOfficialRecommendWelfareBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from item_official_recommend_welfare.
    return (ItemOfficialRecommendWelfareBinding)bind(component, view, R.layout.item_official_recommend_welfare);
  }
}
