/*
 * Holds non-null references to the views of the fragment_square layout. These include a
 * SmartRefreshLayout, vertical and horizontal recycler views, frames, image views and a
 * ConstraintLayout. It also holds the LayoutSquareRecommendTopicBinding of an included layout,
 * which is exposed as a binding object rather than as a View. The short factories supply
 * DataBindingUtil's default component and defer to the longer overloads. Those overloads call
 * inflateInternal or the inherited bind with R.layout.fragment_square, and a subclass fills the
 * fields through the constructor.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.widget.recyclerView.HorizontalRecyclerView;
import com.galrodex.zaldador.widget.recyclerView.VerticalRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentSquareBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flBottomTools;

  @NonNull
  public final FrameLayout flMbtiSet;

  /**
   * Despite the fl prefix this is a LinearLayout; the subclass's include table makes it the parent
   * of the included topic layout.
   */
  @NonNull
  public final LinearLayout flRecommendTopicSticky;

  /**
   * This is a child binding, not a view: the included layout's views are reached through it. The
   * subclass registers it so that invalidation, pending checks and binding passes reach it.
   */
  @NonNull
  public final LayoutSquareRecommendTopicBinding includeHotTopicSticky;

  @NonNull
  public final ImageView ivMbtiSet;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivToTop;

  /**
   * Typed as ConstraintLayout regardless of the ll prefix; go by the declared type when casting or
   * changing params.
   */
  @NonNull
  public final ConstraintLayout llStickyLayout;

  @NonNull
  public final VerticalRecyclerView rlvDynamic;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final HorizontalRecyclerView stickyHeader;

  /**
   * Parameters come in alphabetical field order, not layout order; the subclass casts its array
   * slots to match this sequence.
   */
  public FragmentSquareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flBottomTools, FrameLayout flMbtiSet, LinearLayout flRecommendTopicSticky,
      LayoutSquareRecommendTopicBinding includeHotTopicSticky, ImageView ivMbtiSet,
      ImageView ivRefresh, ImageView ivToTop, ConstraintLayout llStickyLayout,
      VerticalRecyclerView rlvDynamic, SmartRefreshLayout srl, HorizontalRecyclerView stickyHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flBottomTools = flBottomTools;
    this.flMbtiSet = flMbtiSet;
    this.flRecommendTopicSticky = flRecommendTopicSticky;
    this.includeHotTopicSticky = includeHotTopicSticky;
    this.ivMbtiSet = ivMbtiSet;
    this.ivRefresh = ivRefresh;
    this.ivToTop = ivToTop;
    this.llStickyLayout = llStickyLayout;
    this.rlvDynamic = rlvDynamic;
    this.srl = srl;
    this.stickyHeader = stickyHeader;
  }

  @NonNull
  public static FragmentSquareBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends at inflateInternal with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only the component is filled in; root and attachToRoot pass through as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated hierarchy is added to root; when false, root only
    // supplies layout params.
    return ViewDataBinding.<FragmentSquareBinding>inflateInternal(inflater, R.layout.fragment_square, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout_ attributes on the layout's root element are not turned into
    // LayoutParams.
    return ViewDataBinding.<FragmentSquareBinding>inflateInternal(inflater, R.layout.fragment_square, null, false, component);
  }

  public static FragmentSquareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSquareBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a fragment_square hierarchy so the inherited lookup returns a
    // binding of this type for the cast.
    return (FragmentSquareBinding)bind(component, view, R.layout.fragment_square);
  }
}
