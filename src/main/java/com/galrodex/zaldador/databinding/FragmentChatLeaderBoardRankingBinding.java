/*
 * Base binding for the fragment_chat_leader_board_ranking layout. It holds 23 view references:
 * four ConstraintLayouts, three background ImageViews, a RecyclerView, four ShapeableImageViews, a
 * VerticalSmartRefreshLayout and eleven TextViews. The constructor assigns each one once. The
 * static factories either inflate the layout or wrap an existing view. Each overload without a
 * component supplies DataBindingUtil's default component and forwards to a deprecated variant,
 * which calls inflateInternal or bind with R.layout.fragment_chat_leader_board_ranking.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.widget.pullRefresh.VerticalSmartRefreshLayout;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class FragmentChatLeaderBoardRankingBinding extends ViewDataBinding {
  /**
   * clRank1, clRank2 and clRank3 are separate containers, each with a numbered avatar, background
   * and title views further down.
   */
  @NonNull
  public final ConstraintLayout clRank1;

  @NonNull
  public final ConstraintLayout clRank2;

  @NonNull
  public final ConstraintLayout clRank3;

  /**
   * The send-gift container, exposed so callers can work on it directly.
   */
  @NonNull
  public final ConstraintLayout clSendGiftLayout;

  @NonNull
  public final ImageView ivAvatar1Bg;

  @NonNull
  public final ImageView ivAvatar2Bg;

  @NonNull
  public final ImageView ivAvatar3Bg;

  /**
   * The RecyclerView declared in this layout; callers attach its adapter and layout manager.
   */
  @NonNull
  public final RecyclerView nrvList;

  /**
   * The unnumbered avatar, a ShapeableImageView like the three numbered ones.
   */
  @NonNull
  public final ShapeableImageView sivAvatar;

  @NonNull
  public final ShapeableImageView sivAvatar1;

  @NonNull
  public final ShapeableImageView sivAvatar2;

  @NonNull
  public final ShapeableImageView sivAvatar3;

  /**
   * srl is the app's own VerticalSmartRefreshLayout widget rather than a framework view.
   */
  @NonNull
  public final VerticalSmartRefreshLayout srl;

  /**
   * tvGuardNum and tvGuardNumTitle are two separate TextViews; callers set each one's text
   * independently.
   */
  @NonNull
  public final TextView tvGuardNum;

  @NonNull
  public final TextView tvGuardNumTitle;

  @NonNull
  public final TextView tvMoodsTitle1;

  @NonNull
  public final TextView tvMoodsTitle2;

  @NonNull
  public final TextView tvMoodsTitle3;

  /**
   * tvMyselfName and tvRankOn are single TextViews, not part of the numbered rank groups.
   */
  @NonNull
  public final TextView tvMyselfName;

  @NonNull
  public final TextView tvRankOn;

  @NonNull
  public final TextView tvRankTitle1;

  @NonNull
  public final TextView tvRankTitle2;

  @NonNull
  public final TextView tvRankTitle3;

  /**
   * Parameters follow the field declaration order. A subclass must pass its slot casts in exactly
   * this order, because types repeat and a swapped pair of TextViews would still compile.
   */
  public FragmentChatLeaderBoardRankingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRank1, ConstraintLayout clRank2,
      ConstraintLayout clRank3, ConstraintLayout clSendGiftLayout, ImageView ivAvatar1Bg,
      ImageView ivAvatar2Bg, ImageView ivAvatar3Bg, RecyclerView nrvList,
      ShapeableImageView sivAvatar, ShapeableImageView sivAvatar1, ShapeableImageView sivAvatar2,
      ShapeableImageView sivAvatar3, VerticalSmartRefreshLayout srl, TextView tvGuardNum,
      TextView tvGuardNumTitle, TextView tvMoodsTitle1, TextView tvMoodsTitle2,
      TextView tvMoodsTitle3, TextView tvMyselfName, TextView tvRankOn, TextView tvRankTitle1,
      TextView tvRankTitle2, TextView tvRankTitle3) {
    // Hands the observed-field count to ViewDataBinding before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.clRank1 = clRank1;
    this.clRank2 = clRank2;
    this.clRank3 = clRank3;
    this.clSendGiftLayout = clSendGiftLayout;
    this.ivAvatar1Bg = ivAvatar1Bg;
    this.ivAvatar2Bg = ivAvatar2Bg;
    this.ivAvatar3Bg = ivAvatar3Bg;
    this.nrvList = nrvList;
    this.sivAvatar = sivAvatar;
    this.sivAvatar1 = sivAvatar1;
    this.sivAvatar2 = sivAvatar2;
    this.sivAvatar3 = sivAvatar3;
    this.srl = srl;
    this.tvGuardNum = tvGuardNum;
    this.tvGuardNumTitle = tvGuardNumTitle;
    this.tvMoodsTitle1 = tvMoodsTitle1;
    this.tvMoodsTitle2 = tvMoodsTitle2;
    this.tvMoodsTitle3 = tvMoodsTitle3;
    this.tvMyselfName = tvMyselfName;
    this.tvRankOn = tvRankOn;
    this.tvRankTitle1 = tvRankTitle1;
    this.tvRankTitle2 = tvRankTitle2;
    this.tvRankTitle3 = tvRankTitle3;
  }

  @NonNull
  public static FragmentChatLeaderBoardRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that uses the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatLeaderBoardRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentChatLeaderBoardRankingBinding>inflateInternal(inflater, R.layout.fragment_chat_leader_board_ranking, null, false, component);
  }

  @NonNull
  public static FragmentChatLeaderBoardRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; root and attachToRoot follow LayoutInflater semantics.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatLeaderBoardRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated view is added to root.
    return ViewDataBinding.<FragmentChatLeaderBoardRankingBinding>inflateInternal(inflater, R.layout.fragment_chat_leader_board_ranking, root, attachToRoot, component);
  }

  public static FragmentChatLeaderBoardRankingBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChatLeaderBoardRankingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for the view by layout id and casts it to this type.
    return (FragmentChatLeaderBoardRankingBinding)bind(component, view, R.layout.fragment_chat_leader_board_ranking);
  }
}
