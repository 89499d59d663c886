/*
 * Binding for the fragment_dynamic_search layout that holds seventeen of its views as final
 * fields. They include a ClearEditText with a cancel TextView, and two RecyclerViews with MediumTv
 * headers inside a NestedScrollView. There are also a TabLayout, a ViewPager2, plain View panels
 * and a ConstraintLayout Group. The fields are assigned once by the constructor. Each static
 * inflate or bind overload ends in inflateInternal or the inherited bind with
 * R.layout.fragment_dynamic_search, and overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentDynamicSearchBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText cetSearch;

  @NonNull
  public final ConstraintLayout clRecommendSearch;

  @NonNull
  public final ImageView ivClearHistory;

  /**
   * A ConstraintLayout Group rather than a LinearLayout: setting its visibility applies to the
   * views it references, not to a container.
   */
  @NonNull
  public final Group llResultLayout;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llTabLayout;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View maskView;

  @NonNull
  public final NestedScrollView nsContent;

  @NonNull
  public final RecyclerView rvHistorySearch;

  @NonNull
  public final RecyclerView rvHotSearch;

  /**
   * Typed as plain View, like maskView.
   */
  @NonNull
  public final View searchPanel;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Also a plain View.
   */
  @NonNull
  public final View tabUnderline;

  @NonNull
  public final MediumTv tvHistorySearch;

  @NonNull
  public final MediumTv tvHotSearch;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final ViewPager2 vp2Content;

  /**
   * All seventeen views arrive in field order. Several parameters share a type (three View, two
   * RecyclerView, two LinearLayout, two MediumTv), so swapping two of them compiles but binds the
   * wrong view.
   */
  public FragmentDynamicSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ClearEditText cetSearch, ConstraintLayout clRecommendSearch,
      ImageView ivClearHistory, Group llResultLayout, LinearLayout llSearch,
      LinearLayout llTabLayout, View maskView, NestedScrollView nsContent,
      RecyclerView rvHistorySearch, RecyclerView rvHotSearch, View searchPanel, TabLayout tabLayout,
      View tabUnderline, MediumTv tvHistorySearch, MediumTv tvHotSearch, TextView txtCancel,
      ViewPager2 vp2Content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cetSearch = cetSearch;
    this.clRecommendSearch = clRecommendSearch;
    this.ivClearHistory = ivClearHistory;
    this.llResultLayout = llResultLayout;
    this.llSearch = llSearch;
    this.llTabLayout = llTabLayout;
    this.maskView = maskView;
    this.nsContent = nsContent;
    this.rvHistorySearch = rvHistorySearch;
    this.rvHotSearch = rvHotSearch;
    this.searchPanel = searchPanel;
    this.tabLayout = tabLayout;
    this.tabUnderline = tabUnderline;
    this.tvHistorySearch = tvHistorySearch;
    this.tvHotSearch = tvHotSearch;
    this.txtCancel = txtCancel;
    this.vp2Content = vp2Content;
  }

  @NonNull
  public static FragmentDynamicSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and keeps root and attachToRoot unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDynamicSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false through the two-argument overload, so the result is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentDynamicSearchBinding bind(@NonNull View view) {
    // Wraps a view tree that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDynamicSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the tree is added to root; otherwise root only shapes its layout
    // parameters.
    return ViewDataBinding.<FragmentDynamicSearchBinding>inflateInternal(inflater, R.layout.fragment_dynamic_search, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentDynamicSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDynamicSearchBinding>inflateInternal(inflater, R.layout.fragment_dynamic_search, null, false, component);
  }

  @Deprecated
  public static FragmentDynamicSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the lookup for this layout id yields a FragmentDynamicSearchBinding.
    return (FragmentDynamicSearchBinding)bind(component, view, R.layout.fragment_dynamic_search);
  }
}
