/*
 * Base binding for the fragment_chat_leader_board layout. It exposes a TabLayout, a TitleBar and a
 * ViewPager2, set once by the constructor. Inflate and bind overloads without a component delegate
 * to deprecated variants that use DataBindingUtil's default component. Those variants call
 * inflateInternal or bind with R.layout.fragment_chat_leader_board.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.widget.TitleBar;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentChatLeaderBoardBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabOfficial;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ViewPager2 vp2Ranking;

  /**
   * Stores the three views in the order given; _localFieldCount goes to ViewDataBinding as the
   * number of observed fields.
   */
  public FragmentChatLeaderBoardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout tabOfficial, TitleBar titleBar, ViewPager2 vp2Ranking) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabOfficial = tabOfficial;
    this.titleBar = titleBar;
    this.vp2Ranking = vp2Ranking;
  }

  @NonNull
  public static FragmentChatLeaderBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatLeaderBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the root view to a
    // hierarchy.
    return ViewDataBinding.<FragmentChatLeaderBoardBinding>inflateInternal(inflater, R.layout.fragment_chat_leader_board, null, false, component);
  }

  @NonNull
  public static FragmentChatLeaderBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root and attachToRoot follow LayoutInflater semantics.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatLeaderBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the view is added to root during inflation.
    return ViewDataBinding.<FragmentChatLeaderBoardBinding>inflateInternal(inflater, R.layout.fragment_chat_leader_board, root, attachToRoot, component);
  }

  public static FragmentChatLeaderBoardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChatLeaderBoardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already inflated view of this layout and casts the binding to this type.
    return (FragmentChatLeaderBoardBinding)bind(component, view, R.layout.fragment_chat_leader_board);
  }
}
