/*
 * Concrete binding for fragment_set_pwd. At construction it walks the inflated tree once, collects
 * views into a 21-slot array by the slot numbers in the static tables, and passes those slots to
 * the parent constructor as typed fields. The only observed value is the included title bar
 * binding, held as local field 0. Its change reports set a dirty bit, and executeBindings clears
 * the bits and then runs the title bar's own pending bindings. Every read and write of the dirty
 * flags happens under this binding's monitor.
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

public class FragmentSetPwdBindingImpl extends FragmentSetPwdBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root LinearLayout, and the include tagged title_bar inside it gets slot 1,
    // built from R.layout.title_bar, which is why the constructor casts bindings[1] to
    // TitleBarBinding; the size 21 must match the count given to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(21);
    sIncludes.setIncludes(0, 
      new String[] {"title_bar"},
      new int[] {1},
      new int[] {R.layout.title_bar});
    // Views found by id get slots 2 to 20, and each slot number must agree with the index the
    // private constructor reads for that field; for example R.id.et_new_pwd maps to 7, and
    // etNewPwd is read from bindings[7].
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_unset_tips, 2);
    sViewsWithIds.put(R.id.ll_original, 3);
    sViewsWithIds.put(R.id.et_original_pwd, 4);
    sViewsWithIds.put(R.id.iv_eye_original, 5);
    sViewsWithIds.put(R.id.iv_clear_original, 6);
    sViewsWithIds.put(R.id.et_new_pwd, 7);
    sViewsWithIds.put(R.id.iv_eye, 8);
    sViewsWithIds.put(R.id.iv_clear, 9);
    sViewsWithIds.put(R.id.fl_pwd_strength, 10);
    sViewsWithIds.put(R.id.ll_strength, 11);
    sViewsWithIds.put(R.id.iv_weak, 12);
    sViewsWithIds.put(R.id.iv_mid, 13);
    sViewsWithIds.put(R.id.iv_strong, 14);
    sViewsWithIds.put(R.id.tv_exception, 15);
    sViewsWithIds.put(R.id.et_new_pwd_again, 16);
    sViewsWithIds.put(R.id.iv_eye_again, 17);
    sViewsWithIds.put(R.id.iv_clear_again, 18);
    sViewsWithIds.put(R.id.tv_submit, 19);
    sViewsWithIds.put(R.id.tv_forget_password, 20);
  }
  /**
   * Root view taken from slot 0, kept here because it is not one of the public fields.
   */
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * mapBindings fills the slot array before the private constructor runs, so every field comes
   * from one pass over the tree.
   */
  public FragmentSetPwdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  /**
   * Local field count 1 reserves id 0 for the title bar binding, which setContainedBinding then
   * links to this binding; the root's tag is cleared, setRootTag marks the root with this binding,
   * and invalidateAll replaces the all-ones initial flags with 0x2 so a first rebind is scheduled.
   */
  private FragmentSetPwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (com.galrodex.zaldador.databinding.TitleBarBinding) bindings[1]
        , (android.widget.EditText) bindings[7]
        , (android.widget.EditText) bindings[16]
        , (android.widget.EditText) bindings[4]
        , (android.widget.FrameLayout) bindings[10]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[11]
        , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[15]
        , (android.widget.TextView) bindings[20]
        , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[19]
        , (android.widget.TextView) bindings[2]
        );
    setContainedBinding(this.bar);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Overwrites all bits with bit 1 alone, marks the title bar dirty as well, then requests a
   * rebind, which later runs executeBindings.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    bar.invalidateAll();
    requestRebind();
  }

  /**
   * True while this binding has any dirty bit or the title bar reports pending work; the lock is
   * released before the title bar is asked.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (bar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  /**
   * Stores nothing and reports every variable id as set, whatever the value.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  /**
   * Passes the owner on to the title bar so both follow the same lifecycle.
   */
  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    bar.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Only local field 0, the title bar, is observed; any other id reports no change.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeBar((com.galrodex.zaldador.databinding.TitleBarBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Sets bit 0 and returns true, so a rebind is requested, only when fieldId is 0; any other field
   * id returns false and leaves the flags alone.
   */
  private boolean onChangeBar(com.galrodex.zaldador.databinding.TitleBarBinding Bar, int fieldId) {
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
   * Flags are cleared first, inside the lock, so a change reported while the title bar rebinds
   * sets a fresh bit instead of being wiped; no view of this layout is set from data, only the
   * nested binding is executed.
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    executeBindingsOn(bar);
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): bar
      flag 1 (0x2L): null
    flag mapping end*/
}
