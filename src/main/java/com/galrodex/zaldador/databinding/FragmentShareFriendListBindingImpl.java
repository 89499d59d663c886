/*
 * Concrete binding for fragment_share_friend_list that fills a five-slot array in one pass over
 * the inflated tree and passes the slots to the parent constructor as typed fields. The included
 * title bar binding is the only observed value, held as local field 0. Its change reports set a
 * dirty bit, and executeBindings clears the bits under the lock and then runs the title bar's
 * pending bindings.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;

public class FragmentShareFriendListBindingImpl extends FragmentShareFriendListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Inside the root at slot 0, the include tagged title_bar fills slot 1 with a binding built
    // from R.layout.title_bar; the size 5 matches the slot count given to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
      new String[] {"title_bar"},
      new int[] {1},
      new int[] {R.layout.title_bar});
    // Slots 2 to 4 are assigned by view id; for example R.id.srl maps to 2, which is read back as
    // srl.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.srl, 2);
    sViewsWithIds.put(R.id.ll_friends, 3);
    sViewsWithIds.put(R.id.rv_friend, 4);
  }

  public FragmentShareFriendListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  /**
   * Slot 0 becomes rllvLayout, so the root needs no separate field; its tag is cleared before the
   * title bar is linked, setRootTag marks the root with this binding, and invalidateAll replaces
   * the all-ones initial flags with 0x2.
   */
  private FragmentShareFriendListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
        , (com.galrodex.zaldador.databinding.TitleBarBinding) bindings[1]
        );
    this.rllvLayout.setTag(null);
    setContainedBinding(this.titleBar);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Writes bit 1 alone, marks the title bar dirty and schedules a rebind.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    titleBar.invalidateAll();
    requestRebind();
  }

  /**
   * Checks this binding's flags under the lock, then asks the title bar about pending work outside
   * it.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (titleBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  /**
   * Keeps nothing and returns true for any variable id.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  /**
   * Forwards the owner so the title bar shares the same lifecycle.
   */
  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    titleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeTitleBar((com.galrodex.zaldador.databinding.TitleBarBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Sets bit 0 and asks for a rebind only when fieldId is 0; any other field id returns false and
   * leaves the flags unchanged.
   */
  private boolean onChangeTitleBar(com.galrodex.zaldador.databinding.TitleBarBinding TitleBar, int fieldId) {
    // 0 is the "all fields" id
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /**
   * Clearing the flags before running the title bar means a change reported during that run leaves
   * a fresh bit set.
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    executeBindingsOn(titleBar);
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): titleBar
      flag 1 (0x2L): null
    flag mapping end*/
}
