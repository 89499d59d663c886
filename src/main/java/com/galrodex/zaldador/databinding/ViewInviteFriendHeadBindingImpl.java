/*
 * Concrete binding for view_invite_friend_head. It maps the root LinearLayout and three id-tagged
 * children into four slots. The children go to the parent fields, and the root is kept in a
 * private field. After construction, only a dirty flag changes: it is set to request a rebind and
 * cleared by executeBindings, which updates no view.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;

public class ViewInviteFriendHeadBindingImpl extends ViewInviteFriendHeadBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Children take slots 1 to 3, and slot 0 is the root, so four slots are passed to mapBindings.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.fl_invite_friend_layout, 1);
    sViewsWithIds.put(R.id.ivInviteFriendIcon, 2);
    sViewsWithIds.put(R.id.tv_invite_title, 3);
  }

  /**
   * The root view, kept here because the parent class has no field for it.
   */
  @NonNull
  private final LinearLayout mboundView0;

  public ViewInviteFriendHeadBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ViewInviteFriendHeadBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Only slots 1 to 3 go to the parent. Slot 0 is taken after the super call, since Java allows
    // no statement before it.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's mapping tag; setRootTag then stores this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value makes hasPendingBindings return true until executeBindings runs.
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
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Only clears the flag; no view is written.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
