/*
 * Gives typed access to the item_official_recommend_video_welfare layout through four public final
 * fields: an ImageView, a NonScrollableRecyclerView and two TextViews. The constructor sets them
 * once from views the Impl subclass found by id, and nothing reassigns them afterwards. Instances
 * come from the inflate overloads, which inflate the layout resource, or from bind, which wraps an
 * already inflated root. The overloads without a component supply DataBindingUtil's default
 * component and forward to the deprecated variants that call ViewDataBinding.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.widget.recyclerView.NonScrollableRecyclerView;

/**
 * Binding for item_official_recommend_video_welfare.
 */
public abstract class ItemOfficialRecommendVideoWelfareBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivVideoBg;

  @NonNull
  public final NonScrollableRecyclerView rvVideoWelfare;

  @NonNull
  public final TextView tvVideoWelfare;

  @NonNull
  public final TextView tvVideoWelfareNum;

  /**
   * The argument order matches slots 1 to 4 of the Impl subclass; the two TextView parameters
   * share a type, so a swap would compile but bind the wrong views.
   */
  public ItemOfficialRecommendVideoWelfareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivVideoBg,
      NonScrollableRecyclerView rvVideoWelfare,
      TextView tvVideoWelfare,
      TextView tvVideoWelfareNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivVideoBg = ivVideoBg;
    this.rvVideoWelfare = rvVideoWelfare;
    this.tvVideoWelfare = tvVideoWelfare;
    this.tvVideoWelfareNum = tvVideoWelfareNum;
  }

  @NonNull
  public static ItemOfficialRecommendVideoWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfficialRecommendVideoWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only provides layout parameters, and the caller
    // attaches the returned root.
    return ViewDataBinding.<ItemOfficialRecommendVideoWelfareBinding>inflateInternal(inflater, R.layout.item_official_recommend_video_welfare, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOfficialRecommendVideoWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfficialRecommendVideoWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the root is detached and has no container layout parameters.
    return ViewDataBinding.<ItemOfficialRecommendVideoWelfareBinding>inflateInternal(inflater, R.layout.item_official_recommend_video_welfare, null, false, component);
  }

  public static ItemOfficialRecommendVideoWelfareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOfficialRecommendVideoWelfareBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an inflated item_official_recommend_video_welfare layout.
    return (ItemOfficialRecommendVideoWelfareBinding)bind(component, view, R.layout.item_official_recommend_video_welfare);
  }
}
