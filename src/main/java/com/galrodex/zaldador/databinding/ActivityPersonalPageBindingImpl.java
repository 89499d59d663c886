/*
 * Wires the personal page layout to its 40 identified child views. A static table gives each view
 * id a slot in an array of 41, and the public constructor has the base class walk the inflated
 * tree to fill that array. The private constructor then casts each slot and hands it to the base
 * class, keeping slot 0 as the root frame. No variables or observed fields exist, so
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear a dirty flag and
 * never write to a view.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityPersonalPageBindingImpl extends ActivityPersonalPageBinding  {

  /**
   * Null because the layout maps no included layouts; it is passed straight into mapBindings.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each entry pairs a view id with its fixed slot in the bindings array. For example,
    // R.id.txtName maps to 9, so bindings[9] later holds the name view. Slots run 1 to 40 with no
    // gaps or repeats, and slot 0 is left for the root.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.galrodex.zaldador.R.id.app_bar_layout, 1);
    sViewsWithIds.put(com.galrodex.zaldador.R.id.ctl_top_layout, 2);
    sViewsWithIds.put(com.galrodex.zaldador.R.id.zoomImageView, 3);
    sViewsWithIds.put(com.galrodex.zaldador.R.id.blur, 4);
    sViewsWithIds.put(com.galrodex.zaldador.R.id.contentLayout, 5);
    sViewsWithIds.put(com.galrodex.zaldador.R.id.cl_avatar, 6);
    sViewsWithIds.put(com.galrodex.zaldador.R.id.siv_avatar, 7);
    sViewsWithIds.put(com.galrodex.zaldador.R.id.iv_crown, 8);
    sViewsWithIds.put(com.galrodex.zaldador.R.id.txtName, 9);
    sViewsWithIds.put(com.galrodex.zaldador.R.id.iv_mbti, 10);
    sViewsWithIds.put(com.galrodex.zaldador.R.id.iv_log_vip, 11);
    sViewsWithIds.put(com.galrodex.zaldador.R.id.ivCharmLevel, 12);
    sViewsWithIds.put(com.galrodex.zaldador.R.id.txtCharm, 13);
    sViewsWithIds.put(com.galrodex.zaldador.R.id.txtIP, 14);
    sViewsWithIds.put(com.galrodex.zaldador.R.id.tv_user_id, 15);
    sViewsWithIds.put(com.galrodex.zaldador.R.id.cl_official_badges, 16);
    sViewsWithIds.put(com.galrodex.zaldador.R.id.ll_official_layout, 17);
    sViewsWithIds.put(com.galrodex.zaldador.R.id.iv_official_cert, 18);
    sViewsWithIds.put(com.galrodex.zaldador.R.id.tv_official_des, 19);
    sViewsWithIds.put(com.galrodex.zaldador.R.id.rv_badges, 20);
    sViewsWithIds.put(com.galrodex.zaldador.R.id.tv_fans_count, 21);
    sViewsWithIds.put(com.galrodex.zaldador.R.id.tv_fans_txt, 22);
    sViewsWithIds.put(com.galrodex.zaldador.R.id.tv_follow_count, 23);
    sViewsWithIds.put(com.galrodex.zaldador.R.id.tv_follow_txt, 24);
    sViewsWithIds.put(com.galrodex.zaldador.R.id.toolbar, 25);
    sViewsWithIds.put(com.galrodex.zaldador.R.id.tabLayout, 26);
    sViewsWithIds.put(com.galrodex.zaldador.R.id.view_divider, 27);
    sViewsWithIds.put(com.galrodex.zaldador.R.id.vp2Content, 28);
    sViewsWithIds.put(com.galrodex.zaldador.R.id.flTopBar, 29);
    sViewsWithIds.put(com.galrodex.zaldador.R.id.ivClose, 30);
    sViewsWithIds.put(com.galrodex.zaldador.R.id.cl_avatar_small, 31);
    sViewsWithIds.put(com.galrodex.zaldador.R.id.siv_avatar_small, 32);
    sViewsWithIds.put(com.galrodex.zaldador.R.id.iv_crown_small, 33);
    sViewsWithIds.put(com.galrodex.zaldador.R.id.ivRight, 34);
    sViewsWithIds.put(com.galrodex.zaldador.R.id.llGifts, 35);
    sViewsWithIds.put(com.galrodex.zaldador.R.id.bottomBar, 36);
    sViewsWithIds.put(com.galrodex.zaldador.R.id.txtAddFriends, 37);
    sViewsWithIds.put(com.galrodex.zaldador.R.id.txtSendGifts, 38);
    sViewsWithIds.put(com.galrodex.zaldador.R.id.fl_user_state_abnormal, 39);
    sViewsWithIds.put(com.galrodex.zaldador.R.id.tv_user_state_abnormal, 40);
  }
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  /**
   * The size 41 passed to mapBindings is the highest slot in sViewsWithIds plus one for the root,
   * so slot 40 fits in the array.
   */
  public ActivityPersonalPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
  }
  private ActivityPersonalPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each argument picks its slot by id rather than by position: the first parameter takes
    // bindings[1] (the app bar) and the second takes bindings[4] (the blur view). The argument
    // order must follow the base class constructor, and a slot holding a view of another class
    // fails the cast with ClassCastException. The 0 is the number of observed local fields.
    super(bindingComponent, root, 0
      , (com.google.android.material.appbar.AppBarLayout) bindings[1]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
      , (android.widget.LinearLayout) bindings[36]
      , (android.widget.FrameLayout) bindings[6]
      , (android.widget.FrameLayout) bindings[31]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
      , (android.widget.LinearLayout) bindings[5]
      , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
      , (android.widget.FrameLayout) bindings[29]
      , (android.widget.FrameLayout) bindings[39]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
      , (android.widget.ImageView) bindings[30]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
      , (android.widget.ImageView) bindings[11]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
      , (android.widget.ImageView) bindings[34]
      , (android.widget.LinearLayout) bindings[35]
      , (android.widget.LinearLayout) bindings[17]
      , (androidx.recyclerview.widget.RecyclerView) bindings[20]
      , (com.google.android.material.imageview.ShapeableImageView) bindings[7]
      , (com.google.android.material.imageview.ShapeableImageView) bindings[32]
      , (com.google.android.material.tabs.TabLayout) bindings[26]
      , (androidx.appcompat.widget.Toolbar) bindings[25]
      , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[21]
      , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[22]
      , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[23]
      , (android.widget.TextView) bindings[24]
      , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[19]
      , (android.widget.TextView) bindings[15]
      , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[40]
      , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[37]
      , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[13]
      , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[14]
      , (com.zaldador.utilslib.weight.textView.ShimmerTextView) bindings[9]
      , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[38]
      , (android.view.View) bindings[27]
      , (androidx.viewpager2.widget.ViewPager2) bindings[28]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
      );
    // Slot 0 is the layout's root FrameLayout. Its tag is cleared here, and setRootTag then
    // attaches this binding to the root view so it can be found from that view later.
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Under this object's lock, sets the dirty flags to the single bit 0x1, replacing any earlier
   * value including the initial all-ones value, then schedules a rebind through the base class.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * Returns true from the moment invalidateAll sets the flag until executeBindings clears it,
   * reading under the same lock as those writers.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * The layout declares no variables, so any id and value are accepted, nothing is stored, and
   * true is returned.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  /**
   * With zero local fields nothing is observed, so a change callback never marks the binding
   * dirty.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Only clears the dirty flags under the lock and updates no view. After this call,
   * hasPendingBindings returns false until the next invalidateAll.
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
