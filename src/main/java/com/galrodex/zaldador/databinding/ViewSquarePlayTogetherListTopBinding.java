package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.widget.DkBannerViewPager;

/**
 * Binding for view_square_play_together_list_top.
 */
public abstract class ViewSquarePlayTogetherListTopBinding extends ViewDataBinding {
  @NonNull
  public final DkBannerViewPager behindBanner;

  @NonNull
  public final ConstraintLayout behindBannerContainer;

  public ViewSquarePlayTogetherListTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DkBannerViewPager behindBanner,
      ConstraintLayout behindBannerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.behindBanner = behindBanner;
    this.behindBannerContainer = behindBannerContainer;
  }

  @NonNull
  public static ViewSquarePlayTogetherListTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSquarePlayTogetherListTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSquarePlayTogetherListTopBinding>inflateInternal(inflater, R.layout.view_square_play_together_list_top, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSquarePlayTogetherListTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSquarePlayTogetherListTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewSquarePlayTogetherListTopBinding>inflateInternal(inflater, R.layout.view_square_play_together_list_top, null, false, component);
  }

  public static ViewSquarePlayTogetherListTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSquarePlayTogetherListTopBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewSquarePlayTogetherListTopBinding)bind(component, view, R.layout.view_square_play_together_list_top);
  }
}
