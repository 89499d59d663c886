/*
 * Declares the report-description screen's binding. It holds final handles to the layout's views,
 * including the included title bar, an EditText and an image grid. It also declares two bindable
 * variables: a CircleViewModel and a CircleReportDesFragment.ClickHandler. The setters are
 * abstract, so the concrete binding decides what storing a value does, and the getters read the
 * protected fields those setters fill. Instances come from the inflate overloads, which inflate
 * R.layout.fragment_circle_report_des, or from the bind overloads for a view already inflated from
 * it.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.ui.server.CircleReportDesFragment;
import com.galrodex.zaldador.ui.server.CircleViewModel;
import com.galrodex.zaldador.widget.GridViewForScrollView;

public abstract class FragmentCircleReportDesBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCircleNameLayout;

  @NonNull
  public final ConstraintLayout clDesLayout;

  @NonNull
  public final EditText etDes;

  @NonNull
  public final GridViewForScrollView gvImgList;

  @NonNull
  public final TitleBarBinding titleLayout;

  @NonNull
  public final TextView tvAddDesTitle;

  @NonNull
  public final TextView tvAddImgNum;

  @NonNull
  public final TextView tvAddImgTitle;

  @NonNull
  public final TextView tvDesCount;

  @NonNull
  public final TextView tvDesTitle;

  @Bindable
  protected CircleViewModel mViewmodel;

  /**
   * Holds the click handler given to setClickHandler, read back by getClickHandler.
   */
  @Bindable
  protected CircleReportDesFragment.ClickHandler mClickHandler;

  /**
   * Subclasses pass each view found in the layout, in this parameter order. The local field count
   * sizes the base class's table of observed fields.
   */
  public FragmentCircleReportDesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clCircleNameLayout,
      ConstraintLayout clDesLayout, EditText etDes, GridViewForScrollView gvImgList,
      TitleBarBinding titleLayout, TextView tvAddDesTitle, TextView tvAddImgNum,
      TextView tvAddImgTitle, TextView tvDesCount, TextView tvDesTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCircleNameLayout = clCircleNameLayout;
    this.clDesLayout = clDesLayout;
    this.etDes = etDes;
    this.gvImgList = gvImgList;
    this.titleLayout = titleLayout;
    this.tvAddDesTitle = tvAddDesTitle;
    this.tvAddImgNum = tvAddImgNum;
    this.tvAddImgTitle = tvAddImgTitle;
    this.tvDesCount = tvDesCount;
    this.tvDesTitle = tvDesTitle;
  }

  @NonNull
  public static FragmentCircleReportDesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, then inflates the same layout as the overload
    // below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCircleReportDesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCircleReportDesBinding>inflateInternal(inflater, R.layout.fragment_circle_report_des, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCircleReportDesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCircleReportDesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCircleReportDesBinding>inflateInternal(inflater, R.layout.fragment_circle_report_des, null, false, component);
  }

  public static FragmentCircleReportDesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCircleReportDesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works only on a view inflated from this layout; the result is cast to this binding type.
    return (FragmentCircleReportDesBinding)bind(component, view, R.layout.fragment_circle_report_des);
  }

  /**
   * Abstract, so the concrete binding decides whether setting a value also schedules a rebind.
   */
  public abstract void setViewmodel(@Nullable CircleViewModel viewmodel);

  @Nullable
  public CircleViewModel getViewmodel() {
    // Returns the last value stored by the setter, or null until one is set.
    return mViewmodel;
  }

  public abstract void setClickHandler(@Nullable CircleReportDesFragment.ClickHandler clickHandler);

  @Nullable
  public CircleReportDesFragment.ClickHandler getClickHandler() {
    return mClickHandler;
  }
}
