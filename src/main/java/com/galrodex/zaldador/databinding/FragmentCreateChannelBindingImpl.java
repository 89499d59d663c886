/*
 * Binds the create-channel fragment layout to typed view fields. A static table maps each view id
 * to a slot in the array that mapBindings fills from the root view, and the private constructor
 * casts those slots and hands them to the parent class fields. The title bar is included at slot 1
 * and treated as a nested binding, so invalidation, pending checks, the lifecycle owner and
 * execution are all forwarded to it. One long of dirty bits, read and written under
 * synchronized(this), records a title-bar change (bit 0) or a full rebind request (bit 1);
 * executeBindings clears it and then runs the nested binding.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrodex.zaldador.R;

public class FragmentCreateChannelBindingImpl extends FragmentCreateChannelBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 19 matches the slot count passed to mapBindings in the public constructor: slot
        // 0 is the root LinearLayout, slot 1 the included title bar, and slots 2 to 18 are the
        // id-mapped views below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        // Declares that the view in slot 0 holds one include tagged "title_bar", whose binding
        // goes into slot 1 and inflates R.layout.title_bar; the super call casts that slot to
        // TitleBarBinding.
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {R.layout.title_bar});
        // Each id gets its own slot, and every slot must stay unique and below 19, or mapBindings
        // would overwrite another view or run past the array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_content_layout, 2);
        sViewsWithIds.put(R.id.et_channel_name, 3);
        sViewsWithIds.put(R.id.tv_channel_name_count, 4);
        sViewsWithIds.put(R.id.rg_channel_category, 5);
        sViewsWithIds.put(R.id.rb_text_channel, 6);
        sViewsWithIds.put(R.id.rb_link_channel, 7);
        sViewsWithIds.put(R.id.tv_text_channel, 8);
        sViewsWithIds.put(R.id.tv_link_channel, 9);
        sViewsWithIds.put(R.id.ll_link_layout, 10);
        sViewsWithIds.put(R.id.lt_url_layout, 11);
        sViewsWithIds.put(R.id.lt_mini_program_layout, 12);
        sViewsWithIds.put(R.id.tv_clear, 13);
        sViewsWithIds.put(R.id.et_link, 14);
        sViewsWithIds.put(R.id.rg_who_can_view, 15);
        sViewsWithIds.put(R.id.rb_all_can_view, 16);
        sViewsWithIds.put(R.id.rb_sb_can_view, 17);
        sViewsWithIds.put(R.id.txt_identity_selected, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentCreateChannelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 19 passed here must equal the IncludedLayouts size and the highest slot plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentCreateChannelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, which is only the title layout, handled as
        // id 0 in onFieldChange. The casts follow the parent constructor's parameter order, not
        // slot order, so the channel name field from slot 3 comes first.
        super(bindingComponent, root, 1
            , (com.galrodex.zaldador.widget.ClearEditText) bindings[3]
            , (android.widget.EditText) bindings[14]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (com.galrodex.zaldador.widget.LinkTypeView) bindings[12]
            , (com.galrodex.zaldador.widget.LinkTypeView) bindings[11]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.RadioGroup) bindings[15]
            , (com.galrodex.zaldador.databinding.TitleBarBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[18]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the title bar as a child binding, so its changes reach onFieldChange as local
        // field 0.
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        // Runs last so the first binding pass starts with every flag set and all views fully
        // populated.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. It is assigned rather than OR-ed, so a pending
                // title-bar bit is replaced, because a full rebind already covers it.
                mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated too; otherwise it would keep its own state and skip
        // rebinding.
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
        // Work is still pending when this binding's flags are zero but the included title bar has
        // unexecuted changes.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included title bar, so both bindings observe under one
        // lifecycle.
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title layout. Any other id returns false, and no flag is set for
        // it.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((com.galrodex.zaldador.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.galrodex.zaldador.databinding.TitleBarBinding TitleLayout, int fieldId) {
        // Only field id 0, the whole-object change id, sets bit 0 and returns true to report the
        // change. Narrower field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the nested binding runs. A change flagged during that run
            // sets its bit again, so it is not lost.
            mDirtyFlags = 0;
        }
        // This layout has no expressions of its own. The only work is executing the included title
        // bar's pending bindings.
        executeBindingsOn(titleLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
