/*
 * Gives typed, final access to the five views of the fragment_home_circle_setting layout: an
 * ImageView, two NestedRecyclerView lists, a MediumTv and a TextView. The inflate overloads create
 * the tree through ViewDataBinding.inflateInternal, and the bind overloads wrap an existing one.
 * Every overload without a component argument delegates to a deprecated one after fetching
 * DataBindingUtil.getDefaultComponent().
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
import com.galrodex.zaldador.widget.nested.NestedRecyclerView;
import com.galrodex.zaldador.widget.textView.MediumTv;

public abstract class FragmentHomeCircleSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTitleBack;

  @NonNull
  public final NestedRecyclerView rvRecommend;

  @NonNull
  public final NestedRecyclerView rvSubscribe;

  @NonNull
  public final MediumTv tvRecommendCircle;

  @NonNull
  public final TextView tvSure;

  /**
   * rvRecommend and rvSubscribe share a type, so a subclass must pass them in this order; swapping
   * them compiles but wires each field to the other list.
   */
  public FragmentHomeCircleSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivTitleBack, NestedRecyclerView rvRecommend,
      NestedRecyclerView rvSubscribe, MediumTv tvRecommendCircle, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTitleBack = ivTitleBack;
    this.rvRecommend = rvRecommend;
    this.rvSubscribe = rvSubscribe;
    this.tvRecommendCircle = tvRecommendCircle;
    this.tvSure = tvSure;
  }

  @NonNull
  public static FragmentHomeCircleSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the root gets no layout params from a
   * parent.
   */
  @NonNull
  @Deprecated
  public static FragmentHomeCircleSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeCircleSettingBinding>inflateInternal(inflater, R.layout.fragment_home_circle_setting, null, false, component);
  }

  @NonNull
  public static FragmentHomeCircleSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes root and attachToRoot unchanged to inflateInternal, along with the
   * fragment_home_circle_setting layout id.
   */
  @NonNull
  @Deprecated
  public static FragmentHomeCircleSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeCircleSettingBinding>inflateInternal(inflater, R.layout.fragment_home_circle_setting, root, attachToRoot, component);
  }

  public static FragmentHomeCircleSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeCircleSettingBinding bind(@NonNull View view, @Nullable Object component
      ) {
    // Expects view to be the root of a tree inflated from fragment_home_circle_setting; the
    // looked-up binding is cast to this type.
    return (FragmentHomeCircleSettingBinding)bind(component, view, R.layout.fragment_home_circle_setting);
  }
}
