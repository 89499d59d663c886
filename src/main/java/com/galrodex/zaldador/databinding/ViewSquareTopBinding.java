/*
 * Declares the view handles for the square page's top section and the static factories that create
 * it. The section is a search bar, a play-together row and a topic-square area with two hot-topic
 * cards and a nested recommended-topic binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.view_square_top, and the two-argument bind casts
 * the base bind result for that same layout. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). The class is abstract, so a concrete subclass calls the
 * constructor with each view already located in the inflated tree.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

public abstract class ViewSquareTopBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clPlayTogether;
  @NonNull
  public final LinearLayout clTopContent;
  @NonNull
  public final ConstraintLayout clTopicSquare;
  @NonNull
  public final FrameLayout flRecommendTopic;
  /**
   * Unlike the other fields, this holds a nested binding for the included layout rather than a
   * View, so its own views are reached through it.
   */
  @NonNull
  public final LayoutSquareRecommendTopicBinding includeHotTopic;
  @NonNull
  public final ImageView ivHotTopicLeftTop;
  @NonNull
  public final ImageView ivHotTopicRightTop;
  @NonNull
  public final LinearLayout llHotTopicLeft;
  @NonNull
  public final LinearLayout llHotTopicRight;
  @NonNull
  public final LinearLayout llSearchSquare;
  @NonNull
  public final HorizontalRecyclerView rvPlayTogether;
  @NonNull
  public final TextView tvHotTopicDiscussDesLeft;
  @NonNull
  public final TextView tvHotTopicDiscussDesRight;
  @NonNull
  public final MediumTv tvHotTopicTitleLeft;
  @NonNull
  public final MediumTv tvHotTopicTitleRight;
  @NonNull
  public final TextView tvPlayTogetherMore;
  @NonNull
  public final MediumTv tvPlayTogetherTitle;
  @NonNull
  public final TextView tvSearch;
  @NonNull
  public final TextView tvTopicSquareMore;
  @NonNull
  public final MediumTv tvTopicSquareTitle;
  @NonNull
  public final View viewHotTopicAnchor;

  /**
   * Each argument is stored unchanged into the matching final field, and _localFieldCount tells
   * the base class how many observable slots to reserve for change tracking.
   */
  public ViewSquareTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clPlayTogether, LinearLayout clTopContent, ConstraintLayout clTopicSquare,
      FrameLayout flRecommendTopic, LayoutSquareRecommendTopicBinding includeHotTopic,
      ImageView ivHotTopicLeftTop, ImageView ivHotTopicRightTop, LinearLayout llHotTopicLeft,
      LinearLayout llHotTopicRight, LinearLayout llSearchSquare,
      HorizontalRecyclerView rvPlayTogether, TextView tvHotTopicDiscussDesLeft,
      TextView tvHotTopicDiscussDesRight, MediumTv tvHotTopicTitleLeft,
      MediumTv tvHotTopicTitleRight, TextView tvPlayTogetherMore, MediumTv tvPlayTogetherTitle,
      TextView tvSearch, TextView tvTopicSquareMore, MediumTv tvTopicSquareTitle,
      View viewHotTopicAnchor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPlayTogether = clPlayTogether;
    this.clTopContent = clTopContent;
    this.clTopicSquare = clTopicSquare;
    this.flRecommendTopic = flRecommendTopic;
    this.includeHotTopic = includeHotTopic;
    this.ivHotTopicLeftTop = ivHotTopicLeftTop;
    this.ivHotTopicRightTop = ivHotTopicRightTop;
    this.llHotTopicLeft = llHotTopicLeft;
    this.llHotTopicRight = llHotTopicRight;
    this.llSearchSquare = llSearchSquare;
    this.rvPlayTogether = rvPlayTogether;
    this.tvHotTopicDiscussDesLeft = tvHotTopicDiscussDesLeft;
    this.tvHotTopicDiscussDesRight = tvHotTopicDiscussDesRight;
    this.tvHotTopicTitleLeft = tvHotTopicTitleLeft;
    this.tvHotTopicTitleRight = tvHotTopicTitleRight;
    this.tvPlayTogetherMore = tvPlayTogetherMore;
    this.tvPlayTogetherTitle = tvPlayTogetherTitle;
    this.tvSearch = tvSearch;
    this.tvTopicSquareMore = tvTopicSquareMore;
    this.tvTopicSquareTitle = tvTopicSquareTitle;
    this.viewHotTopicAnchor = viewHotTopicAnchor;
  }

  @NonNull
  public static ViewSquareTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false and a non-null root, the parent supplies layout params but the
    // caller still adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewSquareTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the binding's root
    // view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ViewSquareTopBinding bind(@NonNull View view) {
    // Wraps a view already inflated from view_square_top instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSquareTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed on as the DataBindingComponent for any binding adapters the layout
    // uses, and null is accepted.
    return ViewDataBinding.<ViewSquareTopBinding>inflateInternal(inflater, R.layout.view_square_top, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewSquareTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewSquareTopBinding>inflateInternal(inflater, R.layout.view_square_top, null, false, component);
  }

  @Deprecated
  public static ViewSquareTopBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind returning the binding type registered for view_square_top.
    return (ViewSquareTopBinding)bind(component, view, R.layout.view_square_top);
  }
}
