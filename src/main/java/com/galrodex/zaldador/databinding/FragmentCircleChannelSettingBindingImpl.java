/*
 * Connects the channel-settings layout to its abstract binding. The layout has a LinearLayout
 * root, an included title bar and ten views found by id. Static tables tell the library's
 * mapBindings which slot of a 12-slot array each view goes into, and the private constructor casts
 * those slots into the superclass fields. The title bar is the one observed child binding. Bits in
 * mDirtyFlags record pending work: invalidateAll and onChangeBar set them, and executeBindings
 * clears them and then runs the title bar's bindings.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrodex.zaldador.R;

public class FragmentCircleChannelSettingBindingImpl extends FragmentCircleChannelSettingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The twelve slots hold the root in slot 0, the included title bar in slot 1, and the
        // id-tagged views below in slots 2 through 11.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // The include sits directly under slot 0, the root, and its binding lands in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {R.layout.title_bar});
        // Each id maps to the slot the constructor reads; for example R.id.sb_show goes to slot 8,
        // which the constructor casts to a SwitchButton.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llChangeName, 2);
        sViewsWithIds.put(R.id.tv_circle_name, 3);
        sViewsWithIds.put(R.id.llWhoCanSee, 4);
        sViewsWithIds.put(R.id.tv_circle_model, 5);
        sViewsWithIds.put(R.id.clShowInList, 6);
        sViewsWithIds.put(R.id.txtDisplayTag, 7);
        sViewsWithIds.put(R.id.sb_show, 8);
        sViewsWithIds.put(R.id.llTodayRecommend, 9);
        sViewsWithIds.put(R.id.sb_recommend, 10);
        sViewsWithIds.put(R.id.txtDelete, 11);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentCircleChannelSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentCircleChannelSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves observed field id 0 for the title bar, which
        // onFieldChange depends on. The casts follow the superclass parameter order, not the slot
        // order.
        super(bindingComponent, root, 1
            , (com.galrodex.zaldador.databinding.TitleBarBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[10]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            );
        // Registers the title bar as a child, so it is tracked and rebound together with this
        // binding.
        setContainedBinding(this.bar);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, so a later lookup on the same view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation; assigning it replaces any pending 0x1 bit
                // from the title bar.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so hasPendingBindings stays true until both bindings
        // have run.
        bar.invalidateAll();
        requestRebind();
    }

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and every variable id is reported as accepted.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field id 0, the title bar, is observed; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeBar((com.galrodex.zaldador.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBar(com.galrodex.zaldador.databinding.TitleBarBinding Bar, int fieldId) {
        // field id 0 stands for any change of the included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 records that the title bar changed; returning true lets the library
                    // schedule a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before any work, so a change that arrives meanwhile
            // sets fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        // No expressions are evaluated here; the only work is running the title bar's pending
        // bindings.
        executeBindingsOn(bar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
