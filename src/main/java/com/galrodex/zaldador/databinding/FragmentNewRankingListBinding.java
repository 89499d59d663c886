/*
 * Exposes the single view of fragment_new_ranking_list, a NonInterceptingRecyclerView, along with
 * the static ways to obtain the binding. Every bind and inflate overload without a component
 * forwards to its deprecated twin with DataBindingUtil.getDefaultComponent(). The twin asks
 * ViewDataBinding to bind or inflate R.layout.fragment_new_ranking_list and casts the result to
 * this type. rvRankings is set once in the constructor and read by callers afterwards.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.widget.recyclerView.NonInterceptingRecyclerView;

public abstract class FragmentNewRankingListBinding extends ViewDataBinding {
  @NonNull
  public final NonInterceptingRecyclerView rvRankings;

  /**
   * The recycler view is passed in already found in the inflated tree; _localFieldCount is the
   * number of observable slots the base class keeps, and the subclass passes zero.
   */
  public FragmentNewRankingListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NonInterceptingRecyclerView rvRankings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvRankings = rvRankings;
  }

  public static FragmentNewRankingListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentNewRankingListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of a fragment_new_ranking_list inflation.
    return (FragmentNewRankingListBinding)bind(component, view, R.layout.fragment_new_ranking_list);
  }

  @NonNull
  public static FragmentNewRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentNewRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; when it is false, root only
    // supplies layout parameters.
    return (FragmentNewRankingListBinding)inflateInternal(inflater, R.layout.fragment_new_ranking_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewRankingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentNewRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached tree that the caller must place in a container.
    return (FragmentNewRankingListBinding)inflateInternal(inflater, R.layout.fragment_new_ranking_list, null, false, component);
  }
}
