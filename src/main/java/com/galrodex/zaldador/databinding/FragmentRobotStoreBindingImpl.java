/*
 * Wires the robot store layout to its views. A static table maps five view ids and one included
 * title bar to slots of the seven-slot array that mapBindings fills, and the private constructor
 * casts those slots into the base class fields. Rebinding is driven by mDirtyFlags under this
 * object's lock: invalidateAll and title bar changes set bits and schedule work, and
 * executeBindings clears the bits and rebinds the title bar. The click handler is only stored.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.ui.robot.ui.RobotStoreFragment;

public class FragmentRobotStoreBindingImpl extends FragmentRobotStoreBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Seven slots in all. The included title_bar sits inside the view at slot 0, and its binding
    // goes into slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, 
        new String[] {"title_bar"},
        new int[] {1},
        new int[] {R.layout.title_bar});
    // Views found by id fill slots 2 to 6; slot 0 is the root, which needs no id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_selected_identity_group_layout, 2);
    sViewsWithIds.put(R.id.tv_no_add_data, 3);
    sViewsWithIds.put(R.id.rv_has_add_robot, 4);
    sViewsWithIds.put(R.id.ll_selected_member_layout, 5);
    sViewsWithIds.put(R.id.rv_all_robot_list, 6);
  }

  @NonNull
  private final LinearLayout mboundView0;

  public FragmentRobotStoreBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks root once and returns the seven-slot array; for example, bindings[4] holds
    // the view with id rv_has_add_robot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentRobotStoreBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 registers one observed local field, id 0, which is the title bar binding handled in
    // onFieldChange.
    super(bindingComponent, root, 1
        , (LinearLayout) bindings[2]
        , (LinearLayout) bindings[5]
        , (RecyclerView) bindings[6]
        , (RecyclerView) bindings[4]
        , (com.galrodex.zaldador.databinding.TitleBarBinding) bindings[1]
        , (TextView) bindings[3]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Links the title bar binding to this one as its container, so its rebind requests go through
    // this binding.
    setContainedBinding(this.titleLayout);
    setRootTag(root);
    // Runs after every field is set, so the first rebind sees all views. It replaces the all-ones
    // start value of mDirtyFlags with 0x4.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 marks a full rebind. The included binding is invalidated as well so both refresh
        // together.
        mDirtyFlags = 0x4L;
    }
    titleLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending while either this binding's own flags or the title bar's bindings remain unapplied.
    if (titleLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 1 is the only variable accepted, and its value is cast to ClickHandler, so a wrong type
    // throws ClassCastException. Any other id returns false.
    if (1 == variableId) {
      setClickHandler((com.galrodex.zaldador.ui.robot.ui.RobotStoreFragment.ClickHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickHandler(@Nullable RobotStoreFragment.ClickHandler ClickHandler) {
    // Only stores the handler: no dirty bit is set and no rebind is requested.
    this.mClickHandler = ClickHandler;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeTitleLayout((com.galrodex.zaldador.databinding.TitleBarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitleLayout(TitleBarBinding TitleLayout, int fieldId) {
    // Only field id 0 of the title bar sets bit 0x1 and reports a change; other ids are ignored.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passed on so the included title bar observes the same lifecycle.
    this.titleLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Flags are cleared under the lock before the work starts, so a change arriving during the
        // rebind sets a fresh bit for the next pass.
        mDirtyFlags = 0;
    }
    // Applies the included title bar's pending bindings; nothing else is applied here.
    executeBindingsOn(titleLayout);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
