/*
 * Concrete binding for item_stack_item. Sixteen ids map to slots 1 to 16, and mapBindings fills a
 * seventeen-slot array whose slot 0 is the root ConstraintLayout. The private constructor passes
 * those slots to the parent. setVariable routes variable id 2 to setViewModel, which only stores
 * the model. Dirty bit 1 (0x2) marks a full refresh and bit 0 (0x1) is reserved for the model, but
 * executeBindings just clears the word without reading the model or updating a view.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.ui.server.CircleViewModel;
import com.galrodex.zaldador.widget.textView.MediumTv;
import com.google.android.material.imageview.ShapeableImageView;

public class ItemStackItemBindingImpl extends ItemStackItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot indexes are read back in the private constructor. For example, avatar sits in slot 3
    // and becomes the avatar field, while root sits in slot 1 and is a child view, not slot 0.
    sViewsWithIds.put(R.id.root, 1);
    sViewsWithIds.put(R.id.avatar_cl, 2);
    sViewsWithIds.put(R.id.avatar, 3);
    sViewsWithIds.put(R.id.mask, 4);
    sViewsWithIds.put(R.id.nick_tv, 5);
    sViewsWithIds.put(R.id.serviceItem, 6);
    sViewsWithIds.put(R.id.serviceIv, 7);
    sViewsWithIds.put(R.id.gameAvatarIv, 8);
    sViewsWithIds.put(R.id.friend_nick_hint_tv, 9);
    sViewsWithIds.put(R.id.game_nick_tv, 10);
    sViewsWithIds.put(R.id.service_area_hint_tv, 11);
    sViewsWithIds.put(R.id.service_area_tv, 12);
    sViewsWithIds.put(R.id.logoIv, 13);
    sViewsWithIds.put(R.id.chatCl, 14);
    sViewsWithIds.put(R.id.chat_tv, 15);
    sViewsWithIds.put(R.id.maskIv, 16);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ItemStackItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 17 slots: the root at index 0 plus the sixteen ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private ItemStackItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's alphabetical parameter list, not slot order: slot 3 comes
    // first as avatar, then slot 2 as avatarCl, then slot 14 as chatCl.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[3]
        , (ConstraintLayout) bindings[2]
        , (ConstraintLayout) bindings[14]
        , (MediumTv) bindings[15]
        , (AppCompatTextView) bindings[9]
        , (AppCompatImageView) bindings[8]
        , (AppCompatTextView) bindings[10]
        , (ShapeableImageView) bindings[13]
        , (AppCompatImageView) bindings[4]
        , (AppCompatImageView) bindings[16]
        , (AppCompatTextView) bindings[5]
        , (ConstraintLayout) bindings[1]
        , (AppCompatTextView) bindings[11]
        , (AppCompatTextView) bindings[12]
        , (ConstraintLayout) bindings[6]
        , (AppCompatImageView) bindings[7]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only bit 1, the full-refresh flag; bit 0 for the model is left clear.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 2 is the generated id of the viewModel variable
    if (2 == variableId) {
      setViewModel((CircleViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable CircleViewModel ViewModel) {
    // Stores the reference without setting a dirty bit or requesting a rebind.
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
