/*
 * Exposes the single RecyclerView of the fragment_ranking_list layout to code that inflates or
 * binds that layout. The inflate overloads create the view tree either under an optional parent or
 * with no parent, and bind wraps a view that is already inflated. Overloads without a component
 * argument pass DataBindingUtil's default component to the deprecated overloads, which call
 * ViewDataBinding.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.R;

/**
 * Binding for fragment_ranking_list.
 */
public abstract class FragmentRankingListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvRankings;

  /**
   * Stores the list view that the subclass found; _localFieldCount is passed to ViewDataBinding
   * for observed-field tracking.
   */
  public FragmentRankingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvRankings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvRankings = rvRankings;
  }

  /**
   * When attachToRoot is false, root supplies only layout parameters and the caller adds the
   * returned view.
   */
  @NonNull
  public static FragmentRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRankingListBinding>inflateInternal(inflater, R.layout.fragment_ranking_list, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no container layout parameters are applied.
   */
  @NonNull
  public static FragmentRankingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRankingListBinding>inflateInternal(inflater, R.layout.fragment_ranking_list, null, false, component);
  }

  /**
   * For a view that was already inflated from fragment_ranking_list.
   */
  public static FragmentRankingListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRankingListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding that ViewDataBinding creates for view, and the result is
    // cast to this type.
    return (FragmentRankingListBinding)bind(component, view, R.layout.fragment_ranking_list);
  }
}
