/*
 * Abstract binding for fragment_dynamic_topic. It exposes twenty-six views of that screen as final
 * fields and declares no bindable variables. The static inflate and bind overloads all target the
 * same layout resource. They differ only in the parent, the attach flag and the binding component,
 * and the ones without a component use DataBindingUtil's default. A concrete subclass finds the
 * views and passes them to the constructor in its parameter order.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.widget.DkBannerViewPager;
import com.galrodex.zaldador.widget.MaxScrollView;
import com.galrodex.zaldador.widget.ServerHomeScrollView;
import com.galrodex.zaldador.widget.textView.MediumTv;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.center.blurview.ShapeBlurView;

public abstract class FragmentDynamicTopicBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final DkBannerViewPager behindBanner;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final ShapeBlurView blurView;

  @NonNull
  public final MaxScrollView childOne;

  @NonNull
  public final ConstraintLayout clEssence;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final FrameLayout flSearchContent;

  @NonNull
  public final AppCompatImageView ivEssenceBadge;

  @NonNull
  public final ImageView ivToTop;

  /**
   * Despite its prefix this field is a ConstraintLayout. The subclass fills it from slot 0, so it
   * is the layout's root view.
   */
  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final LinearLayout llNewSort;

  /**
   * This button and rbNewReply are bound separately from their group rgDynamicNewSort. The
   * subclass takes them from slots 21 and 20.
   */
  @NonNull
  public final RadioButton rbNewPublish;

  @NonNull
  public final RadioButton rbNewReply;

  @NonNull
  public final RadioGroup rgDynamicNewSort;

  /**
   * ServerHomeScrollView and MaxScrollView (childOne) are app widgets. Only their references are
   * held here, and nothing in this binding configures them.
   */
  @NonNull
  public final ServerHomeScrollView slidingMenu;

  /**
   * SmartRefreshLayout comes from the scwang smart refresh library. The binding only stores the
   * reference.
   */
  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final AppCompatTextView tittleTv;

  @NonNull
  public final TextView tvEssence;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final AppCompatTextView txtDesc;

  @NonNull
  public final AppCompatTextView txtDynamicNum;

  @NonNull
  public final AppCompatTextView txtJoinTopicNum;

  @NonNull
  public final MediumTv txtPublishTopic;

  @NonNull
  public final MediumTv txtTopic;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, which is zero here.
   * The view parameters follow the alphabetical field order, so a caller must cast each slot to
   * the matching type in that order.
   */
  public FragmentDynamicTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backIv, DkBannerViewPager behindBanner, ImageView bgImg,
      ShapeBlurView blurView, MaxScrollView childOne, ConstraintLayout clEssence,
      ConstraintLayout clTop, FrameLayout flSearchContent, AppCompatImageView ivEssenceBadge,
      ImageView ivToTop, ConstraintLayout llContent, LinearLayout llNewSort,
      RadioButton rbNewPublish, RadioButton rbNewReply, RadioGroup rgDynamicNewSort,
      ServerHomeScrollView slidingMenu, SmartRefreshLayout srl, AppCompatTextView tittleTv,
      TextView tvEssence, TextView tvHot, TextView tvNew, AppCompatTextView txtDesc,
      AppCompatTextView txtDynamicNum, AppCompatTextView txtJoinTopicNum,
      MediumTv txtPublishTopic, MediumTv txtTopic) {
    // The base constructor records the component and root before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.behindBanner = behindBanner;
    this.bgImg = bgImg;
    this.blurView = blurView;
    this.childOne = childOne;
    this.clEssence = clEssence;
    this.clTop = clTop;
    this.flSearchContent = flSearchContent;
    this.ivEssenceBadge = ivEssenceBadge;
    this.ivToTop = ivToTop;
    this.llContent = llContent;
    this.llNewSort = llNewSort;
    this.rbNewPublish = rbNewPublish;
    this.rbNewReply = rbNewReply;
    this.rgDynamicNewSort = rgDynamicNewSort;
    this.slidingMenu = slidingMenu;
    this.srl = srl;
    this.tittleTv = tittleTv;
    this.tvEssence = tvEssence;
    this.tvHot = tvHot;
    this.tvNew = tvNew;
    this.txtDesc = txtDesc;
    this.txtDynamicNum = txtDynamicNum;
    this.txtJoinTopicNum = txtJoinTopicNum;
    this.txtPublishTopic = txtPublishTopic;
    this.txtTopic = txtTopic;
  }

  /**
   * Uses the default component from DataBindingUtil. When attachToRoot is true, the inflated root
   * is added to the given parent.
   */
  @NonNull
  public static FragmentDynamicTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * parent.
   */
  @NonNull
  public static FragmentDynamicTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument replaces the default binding component. inflateInternal returns the
   * binding for fragment_dynamic_topic.
   */
  @Deprecated
  @NonNull
  public static FragmentDynamicTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDynamicTopicBinding>inflateInternal(inflater, R.layout.fragment_dynamic_topic, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentDynamicTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentDynamicTopicBinding>inflateInternal(inflater, R.layout.fragment_dynamic_topic, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, which is expected to come from fragment_dynamic_topic,
   * using the default component.
   */
  public static FragmentDynamicTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDynamicTopicBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding returned by the base bind for this layout id.
    return (FragmentDynamicTopicBinding)bind(component, view, R.layout.fragment_dynamic_topic);
  }
}
