/*
 * Holds non-null references to the views of the fragment_square_search layout. These are a
 * ClearEditText and a cancel TextView, an ImageView, a RecyclerView and a MediumTv, a TabLayout
 * with a ViewPager2, a NestedScrollView, two LinearLayouts, a ConstraintLayout and a constraint
 * Group. Static factories inflate the layout or bind a view that is already inflated. The short
 * overloads supply DataBindingUtil's default component, and the longer ones call inflateInternal
 * or the inherited bind with R.layout.fragment_square_search. The fields are assigned only in the
 * constructor, by a subclass that resolves them from the hierarchy.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.widget.ClearEditText;
import com.galrodex.zaldador.widget.textView.MediumTv;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentSquareSearchBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText cetSearch;

  @NonNull
  public final ConstraintLayout clRecommendSearch;

  @NonNull
  public final ImageView ivClearHistory;

  /**
   * Despite the ll prefix this is a ConstraintLayout Group, a helper rather than a container.
   * Setting its visibility applies to every view it references, so one call shows or hides several
   * views.
   */
  @NonNull
  public final Group llResultLayout;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llTabLayout;

  @NonNull
  public final NestedScrollView nsContent;

  @NonNull
  public final RecyclerView rvHistorySearch;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MediumTv tvHistorySearch;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final ViewPager2 vp2Content;

  /**
   * Arguments follow alphabetical field order, not layout order; a subclass must pass its casts in
   * this sequence.
   */
  public FragmentSquareSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearEditText cetSearch, ConstraintLayout clRecommendSearch, ImageView ivClearHistory,
      Group llResultLayout, LinearLayout llSearch, LinearLayout llTabLayout,
      NestedScrollView nsContent, RecyclerView rvHistorySearch, TabLayout tabLayout,
      MediumTv tvHistorySearch, TextView txtCancel, ViewPager2 vp2Content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cetSearch = cetSearch;
    this.clRecommendSearch = clRecommendSearch;
    this.ivClearHistory = ivClearHistory;
    this.llResultLayout = llResultLayout;
    this.llSearch = llSearch;
    this.llTabLayout = llTabLayout;
    this.nsContent = nsContent;
    this.rvHistorySearch = rvHistorySearch;
    this.tabLayout = tabLayout;
    this.tvHistorySearch = tvHistorySearch;
    this.txtCancel = txtCancel;
    this.vp2Content = vp2Content;
  }

  @NonNull
  public static FragmentSquareSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends at inflateInternal with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSquareSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only the component is filled in; root and attachToRoot pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSquareSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated hierarchy is added to root; when false, root only
    // supplies layout params.
    return ViewDataBinding.<FragmentSquareSearchBinding>inflateInternal(inflater, R.layout.fragment_square_search, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSquareSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout_ attributes on the layout's root element are not turned into
    // LayoutParams.
    return ViewDataBinding.<FragmentSquareSearchBinding>inflateInternal(inflater, R.layout.fragment_square_search, null, false, component);
  }

  public static FragmentSquareSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSquareSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a fragment_square_search hierarchy so the inherited lookup
    // returns a binding of this type for the cast.
    return (FragmentSquareSearchBinding)bind(component, view, R.layout.fragment_square_search);
  }
}
