/*
 * Holds non-null references to the fragment_square_play_together layout's VerticalRecyclerView and
 * SmartRefreshLayout, plus the TitleBarBinding of an included title bar. It offers inflate and
 * bind factories that resolve through R.layout.fragment_square_play_together. The short overloads
 * fill in DataBindingUtil's default component and defer to the longer ones. A subclass sets the
 * three fields through the constructor.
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

public abstract class FragmentSquarePlayTogetherBinding extends ViewDataBinding {
  @NonNull
  public final VerticalRecyclerView rlvDynamic;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * This is a nested binding, not a View: the title bar's own views are reached through it.
   */
  @NonNull
  public final TitleBarBinding titleLayout;

  /**
   * Arguments are in alphabetical field order; the subclass casts its array slots to match.
   */
  public FragmentSquarePlayTogetherBinding(Object _bindingComponent, View _root,
      int _localFieldCount, VerticalRecyclerView rlvDynamic, SmartRefreshLayout srl,
      TitleBarBinding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlvDynamic = rlvDynamic;
    this.srl = srl;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static FragmentSquarePlayTogetherBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends at inflateInternal with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSquarePlayTogetherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only the component is filled in; root and attachToRoot pass through.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSquarePlayTogetherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the hierarchy is added to root; when false, root only supplies
    // layout params.
    return ViewDataBinding.<FragmentSquarePlayTogetherBinding>inflateInternal(inflater, R.layout.fragment_square_play_together, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSquarePlayTogetherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout_ attributes on the root element are not turned into LayoutParams.
    return ViewDataBinding.<FragmentSquarePlayTogetherBinding>inflateInternal(inflater, R.layout.fragment_square_play_together, null, false, component);
  }

  public static FragmentSquarePlayTogetherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSquarePlayTogetherBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view should be the root of a fragment_square_play_together hierarchy for the cast to hold.
    return (FragmentSquarePlayTogetherBinding)bind(component, view, R.layout.fragment_square_play_together);
  }
}
