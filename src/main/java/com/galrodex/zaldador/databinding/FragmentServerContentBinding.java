/*
 * Declares the typed view holder for the fragment_server_content layout. It has twenty-seven final
 * view fields, among them an app bar with a collapsing toolbar, image layers, a
 * MultiStateContainer and a RecyclerView, plus one bindable variable of type
 * ServerContentFragment.ClickHandler. The constructor stores the views once. The variable is read
 * through getClickHandler and set through an abstract setter that a subclass provides. Static
 * factories bind an existing view or inflate the layout, and each short form forwards to a
 * deprecated form with DataBindingUtil's default component.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.lib_multistatepage.MultiStateContainer;
import com.galrodex.zaldador.ui.server.leftPanel.ServerContentFragment;
import com.galrodex.zaldador.widget.textView.MediumTv;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;

import net.center.blurview.ShapeBlurView;

/**
 * Abstract because storing the click handler and rebinding after a change are left to a subclass
 * through setClickHandler.
 */
public abstract class FragmentServerContentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ShapeBlurView blurView;

  @NonNull
  public final CoordinatorLayout clContent;

  @NonNull
  public final ConstraintLayout clTitleLayout;

  @NonNull
  public final FrameLayout flGoCircleHome;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final FrameLayout flToolBarBg;

  @NonNull
  public final ImageView ivAlphaBg;

  @NonNull
  public final ImageView ivAlphaBgMask;

  @NonNull
  public final ImageView ivGoBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final MultiStateContainer mscServerContent;

  @NonNull
  public final RelativeLayout rlCircle;

  @NonNull
  public final RecyclerView rvGroupList;

  @NonNull
  public final ShapeableImageView sivCircleBg;

  @NonNull
  public final ShapeableImageView sivCover;

  @NonNull
  public final ShapeableImageView sivToolBarBgBg;

  @NonNull
  public final ShapeableImageView sivToolBarBgBgCover;

  @NonNull
  public final ShapeableImageView sivToolBarBgCover;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final MediumTv tvCircleName;

  @NonNull
  public final MediumTv tvMemberCount;

  @NonNull
  public final MediumTv tvWelcomTitle;

  @NonNull
  public final View vPlaceholder;

  @Bindable
  protected ServerContentFragment.ClickHandler mClickHandler;

  /**
   * Parameters follow the field order alphabetically, so a subclass must pass each view in this
   * exact position; views are stored as given with no null check.
   */
  public FragmentServerContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, ShapeBlurView blurView,
      CoordinatorLayout clContent, ConstraintLayout clTitleLayout, FrameLayout flGoCircleHome,
      FrameLayout flRoot, FrameLayout flToolBarBg, ImageView ivAlphaBg, ImageView ivAlphaBgMask,
      ImageView ivGoBack, ImageView ivMore, LinearLayout llContent, LinearLayout llTitle,
      MultiStateContainer mscServerContent, RelativeLayout rlCircle, RecyclerView rvGroupList,
      ShapeableImageView sivCircleBg, ShapeableImageView sivCover,
      ShapeableImageView sivToolBarBgBg, ShapeableImageView sivToolBarBgBgCover,
      ShapeableImageView sivToolBarBgCover, Toolbar toolbar, CollapsingToolbarLayout toolbarLayout,
      MediumTv tvCircleName, MediumTv tvMemberCount, MediumTv tvWelcomTitle, View vPlaceholder) {
    // _localFieldCount is the number of observable fields the subclass tracks and is passed on
    // unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.blurView = blurView;
    this.clContent = clContent;
    this.clTitleLayout = clTitleLayout;
    this.flGoCircleHome = flGoCircleHome;
    this.flRoot = flRoot;
    this.flToolBarBg = flToolBarBg;
    this.ivAlphaBg = ivAlphaBg;
    this.ivAlphaBgMask = ivAlphaBgMask;
    this.ivGoBack = ivGoBack;
    this.ivMore = ivMore;
    this.llContent = llContent;
    this.llTitle = llTitle;
    this.mscServerContent = mscServerContent;
    this.rlCircle = rlCircle;
    this.rvGroupList = rvGroupList;
    this.sivCircleBg = sivCircleBg;
    this.sivCover = sivCover;
    this.sivToolBarBgBg = sivToolBarBgBg;
    this.sivToolBarBgBgCover = sivToolBarBgBgCover;
    this.sivToolBarBgCover = sivToolBarBgCover;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvCircleName = tvCircleName;
    this.tvMemberCount = tvMemberCount;
    this.tvWelcomTitle = tvWelcomTitle;
    this.vPlaceholder = vPlaceholder;
  }

  /**
   * Binds a tree already inflated from fragment_server_content using the default component.
   */
  public static FragmentServerContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentServerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentServerContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The library matches the view against this layout id and returns the general ViewDataBinding,
    // so the cast narrows it to this type.
    return (FragmentServerContentBinding)bind(component, view, R.layout.fragment_server_content);
  }

  @Deprecated
  @NonNull
  public static FragmentServerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_server_content and returns the binding the library made for it, cast to
    // this type.
    return (FragmentServerContentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_server_content, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentServerContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortest form: no parent, not attached, default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentServerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag return a detached root with no parent layout params until the
    // caller adds it.
    return (FragmentServerContentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_server_content, null, false, component);
  }

  @Nullable
  public ServerContentFragment.ClickHandler getClickHandler() {
    // Returns whatever the last setClickHandler stored, or null before any call.
    return mClickHandler;
  }

  /**
   * The subclass decides how the handler is stored and whether a rebind follows; after a call,
   * getClickHandler is expected to return the new value.
   */
  public abstract void setClickHandler(@Nullable ServerContentFragment.ClickHandler clickHandler);
}
