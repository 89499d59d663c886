/*
 * Concrete binding for view_host_setting. The public constructor maps the view tree into five
 * slots by id. The private constructor hands each slot to the matching parent field, tags the root
 * and marks the binding dirty so a rebind is requested. Variables and field changes are not acted
 * on, and executeBindings only clears the dirty flag.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;

public class ViewHostSettingBindingImpl extends ViewHostSettingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The slots follow the listing order here: default button 1, test hot fix button 2, customize
   * button 3, edit text 4. Slot 0 is the root group.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.rb_host_default, 1);
    sViewsWithIds.put(R.id.rb_host_test_hot_fix, 2);
    sViewsWithIds.put(R.id.rb_host_customize, 3);
    sViewsWithIds.put(R.id.et_host, 4);
  }

  public ViewHostSettingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ViewHostSettingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Worked mapping: etHost comes from slot 4, rbHostCustomize from 3, rbHostDefault from 1,
    // rbHostTestHotFix from 2 and rgHost from slot 0.
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[4]
        , (android.widget.RadioButton) bindings[3]
        , (android.widget.RadioButton) bindings[1]
        , (android.widget.RadioButton) bindings[2]
        , (android.widget.RadioGroup) bindings[0]
        );
    // The root's mapping tag is cleared before setRootTag attaches this binding to it.
    this.rgHost.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // After this, hasPendingBindings is true until executeBindings sets the flag to 0.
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
    // Every variable id is accepted, and nothing is stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // A local field count of 0 means this is never expected to handle a change, so it reports
    // none.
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
}
