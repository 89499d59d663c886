/*
 * Holds typed references to the day-welfare layout and offers static factories to create them. The
 * layout includes seven DayWelfareItem views, several containers and image views, a RecyclerView
 * and styled text views. The non-deprecated inflate and bind overloads add DataBindingUtil's
 * default component and delegate to the deprecated ones. Those overloads inflate or bind
 * R.layout.fragment_day_welfare and cast the result. The constructor only stores the views its
 * concrete subclass resolves, in parameter order.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.widget.dayWelfare.DayWelfareItem;
import com.galrodex.zaldador.widget.textView.MediumTv;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class FragmentDayWelfareBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView bgWelfare;

  /**
   * The seven DayWelfareItem views are separate fields numbered 1 to 7 with no array or list over
   * them. Code that treats them alike must name each field.
   */
  @NonNull
  public final DayWelfareItem dayWelfareItem1;

  @NonNull
  public final DayWelfareItem dayWelfareItem2;

  @NonNull
  public final DayWelfareItem dayWelfareItem3;

  @NonNull
  public final DayWelfareItem dayWelfareItem4;

  @NonNull
  public final DayWelfareItem dayWelfareItem5;

  @NonNull
  public final DayWelfareItem dayWelfareItem6;

  @NonNull
  public final DayWelfareItem dayWelfareItem7;

  /**
   * FrameLayout containers; which child each one shows depends on how the layout is filled in.
   */
  @NonNull
  public final FrameLayout flConnectDot;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivDescDayWelfare;

  @NonNull
  public final AppCompatImageView ivNotice;

  @NonNull
  public final AppCompatImageView ivVideoWelfareGet;

  /**
   * A material ShapeableImageView, so shape and corner styling can be set on it, unlike the
   * AppCompatImageView fields.
   */
  @NonNull
  public final ShapeableImageView ivWatchVideo;

  /**
   * The view is stored here without an adapter or layout manager. Code that uses this binding must
   * attach both before any rows appear.
   */
  @NonNull
  public final RecyclerView rvVideoWelfare;

  /**
   * MediumTv is a custom widget type from the project's textView package. The last two text fields
   * are plain TextViews.
   */
  @NonNull
  public final MediumTv tvDay;

  @NonNull
  public final MediumTv tvGet;

  @NonNull
  public final MediumTv tvRole;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvVideoRemainTime;

  public FragmentDayWelfareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView bgWelfare, DayWelfareItem dayWelfareItem1, DayWelfareItem dayWelfareItem2,
      DayWelfareItem dayWelfareItem3, DayWelfareItem dayWelfareItem4,
      DayWelfareItem dayWelfareItem5, DayWelfareItem dayWelfareItem6,
      DayWelfareItem dayWelfareItem7, FrameLayout flConnectDot, FrameLayout flRoot,
      FrameLayout flVideo, AppCompatImageView ivClose, AppCompatImageView ivDescDayWelfare,
      AppCompatImageView ivNotice, AppCompatImageView ivVideoWelfareGet,
      ShapeableImageView ivWatchVideo, RecyclerView rvVideoWelfare, MediumTv tvDay, MediumTv tvGet,
      MediumTv tvRole, TextView tvTips, TextView tvVideoRemainTime) {
    // The count of observed local fields comes from the concrete subclass, not from this class.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgWelfare = bgWelfare;
    this.dayWelfareItem1 = dayWelfareItem1;
    this.dayWelfareItem2 = dayWelfareItem2;
    this.dayWelfareItem3 = dayWelfareItem3;
    this.dayWelfareItem4 = dayWelfareItem4;
    this.dayWelfareItem5 = dayWelfareItem5;
    this.dayWelfareItem6 = dayWelfareItem6;
    this.dayWelfareItem7 = dayWelfareItem7;
    this.flConnectDot = flConnectDot;
    this.flRoot = flRoot;
    this.flVideo = flVideo;
    this.ivClose = ivClose;
    this.ivDescDayWelfare = ivDescDayWelfare;
    this.ivNotice = ivNotice;
    this.ivVideoWelfareGet = ivVideoWelfareGet;
    this.ivWatchVideo = ivWatchVideo;
    this.rvVideoWelfare = rvVideoWelfare;
    this.tvDay = tvDay;
    this.tvGet = tvGet;
    this.tvRole = tvRole;
    this.tvTips = tvTips;
    this.tvVideoRemainTime = tvVideoRemainTime;
  }

  @NonNull
  public static FragmentDayWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the two-argument overload, inflating with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentDayWelfareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDayWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component added; the parent and the attach flag pass through
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDayWelfareBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view, using the layout id to match it to this binding type before the
    // cast.
    return (FragmentDayWelfareBinding)bind(component, view, R.layout.fragment_day_welfare);
  }

  @NonNull
  @Deprecated
  public static FragmentDayWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated layout is added to root as well
    // as returned.
    return (FragmentDayWelfareBinding)inflateInternal(inflater, R.layout.fragment_day_welfare, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDayWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns the root unattached, without a parent's layout params
    // applied.
    return (FragmentDayWelfareBinding)inflateInternal(inflater, R.layout.fragment_day_welfare, null, false, component);
  }
}
