/*
 * Declares the report-reason screen's binding. It holds final handles to a RecyclerView, the
 * included title bar and a TextView. It also declares two bindable variables: a CircleViewModel
 * and a CircleReportReasonFragment.ClickHandler. The setters are abstract, and the getters return
 * the protected fields. Instances come from the inflate overloads, which inflate
 * R.layout.fragment_circle_report_reason, or from the bind overloads on a view of that layout.
 * Forms without a component use DataBindingUtil's default.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.ui.server.CircleReportReasonFragment;
import com.galrodex.zaldador.ui.server.CircleViewModel;

public abstract class FragmentCircleReportReasonBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final RecyclerView rvReasonList;

  @NonNull
  public final TitleBarBinding titleLayout;

  @NonNull
  public final TextView tvReasonTitle;

  @Bindable
  protected CircleViewModel mViewmodel;

  /**
   * The click handler that setClickHandler stores and getClickHandler returns.
   */
  @Bindable
  protected CircleReportReasonFragment.ClickHandler mClickHandler;

  /**
   * Subclasses pass the views found in the layout in this order, with the number of observed
   * fields.
   */
  public FragmentCircleReportReasonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvReasonList, TitleBarBinding titleLayout,
      TextView tvReasonTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvReasonList = rvReasonList;
    this.titleLayout = titleLayout;
    this.tvReasonTitle = tvReasonTitle;
  }

  @NonNull
  public static FragmentCircleReportReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCircleReportReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed on to the library unchanged; a null component is allowed by the
    // annotation.
    return ViewDataBinding.<FragmentCircleReportReasonBinding>inflateInternal(inflater, R.layout.fragment_circle_report_reason, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCircleReportReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCircleReportReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root view comes back unattached.
    return ViewDataBinding.<FragmentCircleReportReasonBinding>inflateInternal(inflater, R.layout.fragment_circle_report_reason, null, false, component);
  }

  public static FragmentCircleReportReasonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCircleReportReasonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from fragment_circle_report_reason and casts the result.
    return (FragmentCircleReportReasonBinding)bind(component, view, R.layout.fragment_circle_report_reason);
  }

  /**
   * Abstract, so the concrete binding decides what happens beyond storing the value.
   */
  public abstract void setViewmodel(@Nullable CircleViewModel viewmodel);

  @Nullable
  public CircleViewModel getViewmodel() {
    // Returns the stored view model, or null if none has been set.
    return mViewmodel;
  }

  public abstract void setClickHandler(@Nullable CircleReportReasonFragment.ClickHandler clickHandler);

  @Nullable
  public CircleReportReasonFragment.ClickHandler getClickHandler() {
    // Returns the stored click handler, or null if none has been set.
    return mClickHandler;
  }
}
