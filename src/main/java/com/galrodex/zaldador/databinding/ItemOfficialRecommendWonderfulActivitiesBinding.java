/*
 * Exposes four views of item_official_recommend_wonderful_activities, a container, a list and two
 * text views, as final fields, with static inflate and bind entry points. Every inflate overload
 * ends in inflateInternal with that layout id, using the default component when none is passed.
 * Every bind overload ends in the ViewDataBinding bind call with the same id and casts the result
 * to this type. The fields are fixed once by the constructor, which a concrete subclass calls
 * after finding the views in the inflated tree.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.widget.recyclerView.NonInterceptingRecyclerView;
import com.galrodex.zaldador.widget.textView.MediumTv;

public abstract class ItemOfficialRecommendWonderfulActivitiesBinding extends ViewDataBinding {
  /**
   * The concrete subclass fills this from slot 0, so it is the layout root itself, not a child of
   * it.
   */
  @NonNull
  public final ConstraintLayout clActivity;

  @NonNull
  public final NonInterceptingRecyclerView rvActivity;

  @NonNull
  public final TextView tvActivityCenter;

  @NonNull
  public final MediumTv tvActivityTitle;

  /**
   * The view arguments are stored as given, so callers must pass them in this order: container,
   * list, center text, title.
   */
  public ItemOfficialRecommendWonderfulActivitiesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clActivity,
      NonInterceptingRecyclerView rvActivity, TextView tvActivityCenter,
      MediumTv tvActivityTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clActivity = clActivity;
    this.rvActivity = rvActivity;
    this.tvActivityCenter = tvActivityCenter;
    this.tvActivityTitle = tvActivityTitle;
  }

  @NonNull
  public static ItemOfficialRecommendWonderfulActivitiesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOfficialRecommendWonderfulActivitiesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOfficialRecommendWonderfulActivitiesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOfficialRecommendWonderfulActivitiesBinding>inflateInternal(inflater, R.layout.item_official_recommend_wonderful_activities, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemOfficialRecommendWonderfulActivitiesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the row is inflated detached, and attaching it later is left to the caller.
    return ViewDataBinding.<ItemOfficialRecommendWonderfulActivitiesBinding>inflateInternal(inflater, R.layout.item_official_recommend_wonderful_activities, null, false, component);
  }

  public static ItemOfficialRecommendWonderfulActivitiesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * (Internal Use Only)
   */
  @Deprecated
  public static ItemOfficialRecommendWonderfulActivitiesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from item_official_recommend_wonderful_activities.
    return (ItemOfficialRecommendWonderfulActivitiesBinding)bind(component, view, R.layout.item_official_recommend_wonderful_activities);
  }
}
