/*
 * Gives typed access to item_official_recommend_banner_and_role, the widest layout in this set. It
 * exposes sixteen final view fields: a DkBannerViewPager and its container, role-avatar views,
 * four ImageViews, three LinearLayouts, two ShapeableImageViews and four TextViews. A concrete
 * subclass passes these in a fixed order to the constructor. The static inflate and bind
 * overloads, with or without an explicit component, all end in ViewDataBinding calls keyed by
 * R.layout.item_official_recommend_banner_and_role.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.widget.DkBannerViewPager;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for item_official_recommend_banner_and_role.
 */
public abstract class ItemOfficialRecommendBannerAndRoleBinding extends ViewDataBinding {
  /**
   * A DkBannerViewPager from the app's widget package, held inside behindBannerContainer in the
   * field list.
   */
  @NonNull
  public final DkBannerViewPager behindBanner;

  @NonNull
  public final ConstraintLayout behindBannerContainer;

  @NonNull
  public final ConstraintLayout clRoleAvatar;

  /**
   * ivBindGame, ivRoleNameArrow, ivStartGame and ivSwitchRole are all plain ImageViews, told apart
   * only by their view ids.
   */
  @NonNull
  public final ImageView ivBindGame;

  @NonNull
  public final ImageView ivRoleNameArrow;

  @NonNull
  public final ImageView ivStartGame;

  @NonNull
  public final ImageView ivSwitchRole;

  /**
   * llBehindUndocked, llBindInfo and llNewCircleBindContainer are LinearLayouts that callers can
   * reach for visibility or child changes.
   */
  @NonNull
  public final LinearLayout llBehindUndocked;

  @NonNull
  public final LinearLayout llBindInfo;

  @NonNull
  public final LinearLayout llNewCircleBindContainer;

  /**
   * sivCircle and sivRoleAvatar are Material ShapeableImageViews, so their shape comes from the
   * view's shape appearance rather than from a wrapping layout.
   */
  @NonNull
  public final ShapeableImageView sivCircle;

  @NonNull
  public final ShapeableImageView sivRoleAvatar;

  /**
   * The last four fields are plain TextViews, the same text type used for tvRoleArea, tvRoleName
   * and tvUnbindRole.
   */
  @NonNull
  public final TextView tvCircleBaseMember;

  @NonNull
  public final TextView tvRoleArea;

  @NonNull
  public final TextView tvRoleName;

  @NonNull
  public final TextView tvUnbindRole;

  /**
   * Parameter order is fixed and matches the casts in the subclass, where view N comes from
   * bindings[N]. Reordering one side without the other would assign views to the wrong fields or
   * fail a cast.
   */
  public ItemOfficialRecommendBannerAndRoleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DkBannerViewPager behindBanner,
      ConstraintLayout behindBannerContainer,
      ConstraintLayout clRoleAvatar,
      ImageView ivBindGame,
      ImageView ivRoleNameArrow,
      ImageView ivStartGame,
      ImageView ivSwitchRole,
      LinearLayout llBehindUndocked,
      LinearLayout llBindInfo,
      LinearLayout llNewCircleBindContainer,
      ShapeableImageView sivCircle,
      ShapeableImageView sivRoleAvatar,
      TextView tvCircleBaseMember,
      TextView tvRoleArea,
      TextView tvRoleName,
      TextView tvUnbindRole) {
    // The local field count is passed on before any view reference is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.behindBanner = behindBanner;
    this.behindBannerContainer = behindBannerContainer;
    this.clRoleAvatar = clRoleAvatar;
    this.ivBindGame = ivBindGame;
    this.ivRoleNameArrow = ivRoleNameArrow;
    this.ivStartGame = ivStartGame;
    this.ivSwitchRole = ivSwitchRole;
    this.llBehindUndocked = llBehindUndocked;
    this.llBindInfo = llBindInfo;
    this.llNewCircleBindContainer = llNewCircleBindContainer;
    this.sivCircle = sivCircle;
    this.sivRoleAvatar = sivRoleAvatar;
    this.tvCircleBaseMember = tvCircleBaseMember;
    this.tvRoleArea = tvRoleArea;
    this.tvRoleName = tvRoleName;
    this.tvUnbindRole = tvUnbindRole;
  }

  @NonNull
  public static ItemOfficialRecommendBannerAndRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component-taking overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfficialRecommendBannerAndRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding attached to its root.
    return ViewDataBinding.<ItemOfficialRecommendBannerAndRoleBinding>inflateInternal(inflater, R.layout.item_official_recommend_banner_and_role, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOfficialRecommendBannerAndRoleBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the null-parent overload, so the result is not attached to any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfficialRecommendBannerAndRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The caller must attach the returned root itself and supply its layout params.
    return ViewDataBinding.<ItemOfficialRecommendBannerAndRoleBinding>inflateInternal(inflater, R.layout.item_official_recommend_banner_and_role, null, false, component);
  }

  public static ItemOfficialRecommendBannerAndRoleBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOfficialRecommendBannerAndRoleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to come from this layout; the returned binding exposes the
    // sixteen fields above.
    return (ItemOfficialRecommendBannerAndRoleBinding)bind(component, view, R.layout.item_official_recommend_banner_and_role);
  }
}
