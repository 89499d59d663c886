/*
 * Concrete binding for fragment_vip_center. The constructor has mapBindings walk the inflated tree
 * into a 26-slot array, using sViewsWithIds to put each view that has an id into a fixed slot. It
 * then hands those slots to the superclass fields in the superclass's parameter order. No
 * variables or observed fields are bound here. The dirty-flag methods therefore only track whether
 * a rebind is pending: invalidateAll sets one bit and requests a rebind, executeBindings clears
 * it, and hasPendingBindings reports it.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;

public class FragmentVipCenterBindingImpl extends FragmentVipCenterBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Values are indices into the mapBindings array. Slot 0 holds the root FrameLayout, so ids
    // take slots 1 to 25, which is why the count passed below is 26.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.circle_bg, 1);
    sViewsWithIds.put(R.id.llContent, 2);
    sViewsWithIds.put(R.id.ll_circle_info, 3);
    sViewsWithIds.put(R.id.iv_back, 4);
    sViewsWithIds.put(R.id.siv_circle, 5);
    sViewsWithIds.put(R.id.tv_circle_name, 6);
    sViewsWithIds.put(R.id.nestScrollView, 7);
    sViewsWithIds.put(R.id.siv_avatar, 8);
    sViewsWithIds.put(R.id.tv_player_info, 9);
    sViewsWithIds.put(R.id.tv_player_level, 10);
    sViewsWithIds.put(R.id.ll_vip_level, 11);
    sViewsWithIds.put(R.id.tv_total_charge, 12);
    sViewsWithIds.put(R.id.iv_vip_kf, 13);
    sViewsWithIds.put(R.id.vp_vips, 14);
    sViewsWithIds.put(R.id.tabLayout, 15);
    sViewsWithIds.put(R.id.ll_vip_center_content, 16);
    sViewsWithIds.put(R.id.vip_banner, 17);
    sViewsWithIds.put(R.id.tv_total_charge_package, 18);
    sViewsWithIds.put(R.id.cl_total_charge_package, 19);
    sViewsWithIds.put(R.id.rv_package_list, 20);
    sViewsWithIds.put(R.id.tv_get_package, 21);
    sViewsWithIds.put(R.id.ll_white_list_tip, 22);
    sViewsWithIds.put(R.id.tv_package_empty, 23);
    sViewsWithIds.put(R.id.tv_charge_interest, 24);
    sViewsWithIds.put(R.id.ll_interest_list, 25);
  }
  @NonNull
  private final FrameLayout rootLayout;

  public FragmentVipCenterBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // For example, the view with R.id.vp_vips lands in bindings[14], and the private constructor
    // passes that slot as its last argument, vpVips.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }
  private FragmentVipCenterBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast must pair a slot with the right parameter. A mismatch throws ClassCastException or
    // silently swaps two views of the same type, such as two LinearLayouts.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[25]
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[22]
        , (androidx.core.widget.NestedScrollView) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[20]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[8]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
        , (com.google.android.material.tabs.TabLayout) bindings[15]
        , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[24]
        , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[6]
        , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[21]
        , (android.widget.TextView) bindings[23]
        , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[9]
        , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[10]
        , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[12]
        , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[18]
        , (com.galrodex.zaldador.widget.DkBannerViewPager) bindings[17]
        , (androidx.viewpager2.widget.ViewPager2) bindings[14]
        );
    // The root is kept in a private field only, since the superclass declares no field for it.
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    // Clears the root's tag once mapping is done. setRootTag then records this binding on root so
    // it can be found from that view later.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Java runs field initializers just after super returns, so this call overwrites the all-ones
    // starting value with a single pending bit.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only bit this binding uses. requestRebind schedules executeBindings rather
        // than running it at once.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id and value without storing anything.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so a change notice never marks this binding dirty.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // There is nothing to write to the views, so clearing the flags is the whole rebind, and
      // hasPendingBindings then returns false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
