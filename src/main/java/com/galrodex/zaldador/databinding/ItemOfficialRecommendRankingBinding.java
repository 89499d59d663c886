/*
 * Gives typed access to the item_official_recommend_ranking layout through five public final
 * fields: a ConstraintLayout, a TabLayout, two TextViews and a WrapContentViewPager2. The
 * constructor assigns them once from views the Impl subclass located by id. Callers get an
 * instance either by inflating the layout with one of the inflate overloads or by wrapping an
 * existing root with bind. The overloads without a component fetch DataBindingUtil's default
 * component and forward to the deprecated ones, which call ViewDataBinding.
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
import com.galrodex.zaldador.widget.WrapContentViewPager2;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for item_official_recommend_ranking.
 */
public abstract class ItemOfficialRecommendRankingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRanking;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvRankingTitle;

  @NonNull
  public final TextView tvRankings;

  @NonNull
  public final WrapContentViewPager2 vp2Content;

  /**
   * The view parameters follow the slot order 1 to 5 used by the Impl subclass; swapping the two
   * TextView arguments would still compile but would wire the wrong views.
   */
  public ItemOfficialRecommendRankingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRanking,
      TabLayout tabLayout,
      TextView tvRankingTitle,
      TextView tvRankings,
      WrapContentViewPager2 vp2Content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRanking = clRanking;
    this.tabLayout = tabLayout;
    this.tvRankingTitle = tvRankingTitle;
    this.tvRankings = tvRankings;
    this.vp2Content = vp2Content;
  }

  @NonNull
  public static ItemOfficialRecommendRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfficialRecommendRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the inflated root is left unattached, and a non-null root only
    // lends layout parameters.
    return ViewDataBinding.<ItemOfficialRecommendRankingBinding>inflateInternal(inflater, R.layout.item_official_recommend_ranking, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOfficialRecommendRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfficialRecommendRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root has no container layout parameters.
    return ViewDataBinding.<ItemOfficialRecommendRankingBinding>inflateInternal(inflater, R.layout.item_official_recommend_ranking, null, false, component);
  }

  public static ItemOfficialRecommendRankingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOfficialRecommendRankingBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an inflated item_official_recommend_ranking layout.
    return (ItemOfficialRecommendRankingBinding)bind(component, view, R.layout.item_official_recommend_ranking);
  }
}
