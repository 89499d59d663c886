/*
 * Gives typed, final access to six views of the fragment_hot_topic_list layout: three ImageViews,
 * a RecyclerView, a NestedScrollView and a TitleBar. The inflate overloads build the tree with
 * ViewDataBinding.inflateInternal and the fragment_hot_topic_list resource, and the bind overloads
 * wrap a tree that already exists. The overloads without a component argument fetch
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated forms that take one.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.widget.TitleBar;

public abstract class FragmentHotTopicListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBgSmall;

  @NonNull
  public final ImageView ivBgTxt;

  @NonNull
  public final RecyclerView rvTopics;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * ivBg, ivBgSmall and ivBgTxt are all ImageView, so a subclass that reorders them still compiles
   * but points each field at the wrong view.
   */
  public FragmentHotTopicListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBg, ImageView ivBgSmall, ImageView ivBgTxt, RecyclerView rvTopics,
      NestedScrollView scrollView, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.ivBgSmall = ivBgSmall;
    this.ivBgTxt = ivBgTxt;
    this.rvTopics = rvTopics;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
  }

  @NonNull
  public static FragmentHotTopicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null root and attachToRoot false, so the returned root has no parent and no
   * layout params from one.
   */
  @NonNull
  @Deprecated
  public static FragmentHotTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHotTopicListBinding>inflateInternal(inflater, R.layout.fragment_hot_topic_list, null, false, component);
  }

  @NonNull
  public static FragmentHotTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a non-null root, the root's layout params are built for that parent, and attachToRoot
   * decides whether the view is also added to it.
   */
  @NonNull
  @Deprecated
  public static FragmentHotTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHotTopicListBinding>inflateInternal(inflater, R.layout.fragment_hot_topic_list, root, attachToRoot, component);
  }

  public static FragmentHotTopicListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view is expected to be the root of a tree inflated from fragment_hot_topic_list; the binding
   * found for that layout id is cast to this type.
   */
  @Deprecated
  public static FragmentHotTopicListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHotTopicListBinding)bind(component, view, R.layout.fragment_hot_topic_list);
  }
}
