/*
 * Declares the official recommend announcement binding, with five final references to views of
 * R.layout.item_official_recommend_announcement: a CardView, a ConstraintLayout, a
 * NonInterceptingRecyclerView, a MediumTv and a TextView. The constructor stores each reference
 * once. The static inflate and bind factories without a component argument forward to their
 * deprecated overloads with DataBindingUtil.getDefaultComponent(). Those overloads hand the layout
 * id and the component to ViewDataBinding, which produces the concrete subclass.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.widget.recyclerView.NonInterceptingRecyclerView;
import com.galrodex.zaldador.widget.textView.MediumTv;

public abstract class ItemOfficialRecommendAnnouncementBinding extends ViewDataBinding {
  @NonNull
  public final CardView announcement;

  @NonNull
  public final ConstraintLayout clAnnouncement;

  @NonNull
  public final NonInterceptingRecyclerView rvAnnouncement;

  @NonNull
  public final MediumTv tvAnnouncement;

  @NonNull
  public final TextView tvAnnouncementMore;

  /**
   * Parameters are in alphabetical order of the field names: announcement, clAnnouncement,
   * rvAnnouncement, tvAnnouncement, tvAnnouncementMore. A subclass must pass its mapped views in
   * this order. _localFieldCount tells the base class how many observable fields to track.
   */
  public ItemOfficialRecommendAnnouncementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView announcement, ConstraintLayout clAnnouncement,
      NonInterceptingRecyclerView rvAnnouncement, MediumTv tvAnnouncement,
      TextView tvAnnouncementMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.announcement = announcement;
    this.clAnnouncement = clAnnouncement;
    this.rvAnnouncement = rvAnnouncement;
    this.tvAnnouncement = tvAnnouncement;
    this.tvAnnouncementMore = tvAnnouncementMore;
  }

  @NonNull
  public static ItemOfficialRecommendAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root. When it is false, root
    // still supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOfficialRecommendAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent and the caller attaches the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfficialRecommendAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout through the library and returns its binding typed as
    // this class.
    return ViewDataBinding.<ItemOfficialRecommendAnnouncementBinding>inflateInternal(inflater, R.layout.item_official_recommend_announcement, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ItemOfficialRecommendAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false leaves the inflated root detached.
    return ViewDataBinding.<ItemOfficialRecommendAnnouncementBinding>inflateInternal(inflater, R.layout.item_official_recommend_announcement, null, false, bindingComponent);
  }

  public static ItemOfficialRecommendAnnouncementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOfficialRecommendAnnouncementBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id tells the library which binding to create for this view. The cast narrows the
    // ViewDataBinding result to this class.
    return (ItemOfficialRecommendAnnouncementBinding)bind(bindingComponent, view, R.layout.item_official_recommend_announcement);
  }
}
