/*
 * Declares the typed view holder for the fragment_game_recommend layout, with a SmartRefreshLayout
 * in srl and a VerticalRecyclerView in rvVideo, both set once by the constructor. Static bind
 * overloads wrap a view that is already inflated, and inflate overloads create a new one. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated forms,
 * which do the work.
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
import com.galrodex.zaldador.widget.recyclerView.VerticalRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentGameRecommendBinding extends ViewDataBinding {
  @NonNull
  public final VerticalRecyclerView rvVideo;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * Stores both views exactly as given; _localFieldCount goes to ViewDataBinding, which tracks
   * that many observed fields.
   */
  public FragmentGameRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VerticalRecyclerView rvVideo, SmartRefreshLayout srl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvVideo = rvVideo;
    this.srl = srl;
  }

  public static FragmentGameRecommendBinding bind(@NonNull View view) {
    // The view must be the root of a fragment_game_recommend layout for the cast in the
    // two-argument form to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGameRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGameRecommendBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for this layout id, and the cast narrows the
    // result to this type.
    return (FragmentGameRecommendBinding)bind(component, view, R.layout.fragment_game_recommend);
  }

  @Deprecated
  @NonNull
  public static FragmentGameRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater rules: when attachToRoot is true the inflated
    // layout is added to root.
    return (FragmentGameRecommendBinding)ViewDataBinding.<FragmentGameRecommendBinding>inflateInternal(inflater, R.layout.fragment_game_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGameRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGameRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot set to false, the root comes back detached and gets no
    // layout params from a parent.
    return (FragmentGameRecommendBinding)ViewDataBinding.<FragmentGameRecommendBinding>inflateInternal(inflater, R.layout.fragment_game_recommend, null, false, component);
  }
}
