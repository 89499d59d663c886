/*
 * Holds the six views of the header_search_dynamic_result layout (a ConstraintLayout, a
 * LinearLayout, a HorizontalRecyclerView, a TextView and two MediumTv views) and offers static
 * factories that inflate that layout or attach to an existing view. A concrete subclass sets the
 * fields once in the constructor. Short factory overloads add DataBindingUtil's default component
 * and delegate to the deprecated overloads. Those overloads pass
 * R.layout.header_search_dynamic_result to ViewDataBinding so it can build the concrete subclass.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.widget.recyclerView.HorizontalRecyclerView;
import com.galrodex.zaldador.widget.textView.MediumTv;

public abstract class HeaderSearchDynamicResultBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clWiki;

  @NonNull
  public final LinearLayout llSearchDynamicResultHeader;

  @NonNull
  public final HorizontalRecyclerView rvWiki;

  @NonNull
  public final TextView tvMoreWiki;

  @NonNull
  public final MediumTv tvRelatedDynamic;

  @NonNull
  public final MediumTv tvRelatedWiki;

  /**
   * A subclass passes the views it found in this parameter order; swapping the two MediumTv
   * arguments would still compile but would mix up the fields.
   */
  public HeaderSearchDynamicResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clWiki, LinearLayout llSearchDynamicResultHeader,
      HorizontalRecyclerView rvWiki, TextView tvMoreWiki, MediumTv tvRelatedDynamic,
      MediumTv tvRelatedWiki) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clWiki = clWiki;
    this.llSearchDynamicResultHeader = llSearchDynamicResultHeader;
    this.rvWiki = rvWiki;
    this.tvMoreWiki = tvMoreWiki;
    this.tvRelatedDynamic = tvRelatedDynamic;
    this.tvRelatedWiki = tvRelatedWiki;
  }

  @NonNull
  public static HeaderSearchDynamicResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderSearchDynamicResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static HeaderSearchDynamicResultBinding bind(@NonNull View view) {
    // Binds a view already inflated from header_search_dynamic_result instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderSearchDynamicResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.header_search_dynamic_result, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HeaderSearchDynamicResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is unattached and has no parent layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.header_search_dynamic_result, null, false, component);
  }

  @Deprecated
  public static HeaderSearchDynamicResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (HeaderSearchDynamicResultBinding)bind(component, view, R.layout.header_search_dynamic_result);
  }
}
