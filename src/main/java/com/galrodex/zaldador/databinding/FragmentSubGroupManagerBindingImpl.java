/*
 * Implements the manager screen binding. The constructor maps the layout's views into a five-slot
 * array, wires in the included title bar, creates two click callbacks and schedules a full bind.
 * Changes are recorded in mDirtyFlags under the instance lock. executeBindings consumes those
 * flags, attaches the callbacks only on a full invalidation, and then flushes the title bar.
 * Clicks come back through _internalCallbackOnClick, which forwards them to whichever click
 * handler is set at that moment.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.generated.callback.OnClickListener;
import com.galrodex.zaldador.widget.textView.MediumTv;

/**
 * Implements OnClickListener.Listener so that each OnClickListener created in the constructor
 * calls back into this binding with its own source id.
 */
public class FragmentSubGroupManagerBindingImpl extends FragmentSubGroupManagerBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The slots are: 0 the root, 1 tvAddManager, 2 the MediumTv, 3 the title bar include, 4
        // llManagerList. The include is declared under the root view at slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(
            5);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {3},
            new int[] {R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        // llManagerList is found by its resource id and placed in slot 4, which the constructor
        // passes to the superclass as llManagerList.
        sViewsWithIds.put(R.id.ll_manager_list, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final MediumTv mboundView2;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback106;
    @Nullable
    private final View.OnClickListener mCallback107;

    public FragmentSubGroupManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSubGroupManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 covers only the title bar. The casts from bindings must
        // follow the superclass parameter order: slot 4, then slot 3, then slot 1.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[4]
            , (com.galrodex.zaldador.databinding.TitleBarBinding) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.galrodex.zaldador.widget.textView.MediumTv) bindings[2];
        this.mboundView2.setTag(null);
        // Registering the title bar as a contained binding is what routes its changes to
        // onFieldChange as local field 0.
        setContainedBinding(this.titleLayout);
        this.tvAddManager.setTag(null);
        // Records this binding on the root view so that later lookups from the root return this
        // instance.
        setRootTag(root);
        // listeners
        mCallback106 = new OnClickListener(this, 1);
        mCallback107 = new OnClickListener(this, 2);
        // Field initializers run after the super constructor, so at this point mDirtyFlags is all
        // ones. This call replaces it with 0x4 and requests the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any 0x1 or 0x2 bits are dropped; the full bind
                // covers them.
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
        // Pending work in the included title bar also counts, because executeBindings flushes it
        // on every pass.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the only variable id this layout accepts. Any other id returns false and changes
        // nothing. Passing a non-handler object with id 1 fails the cast.
        if (1 == variableId) {
            setClickHandler((com.galrodex.zaldador.ui.subgroup.SubGroupManagerFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.galrodex.zaldador.ui.subgroup.SubGroupManagerFragment.ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // This records the handler bit, but executeBindings acts only on 0x4. The callbacks
            // read mClickHandler at click time, so no listener needs to be reset.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included title bar observes with the same lifecycle.
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the title bar registered by setContainedBinding; any other
                // local field id is ignored.
                return onChangeTitleLayout((com.galrodex.zaldador.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.galrodex.zaldador.databinding.TitleBarBinding TitleLayout, int fieldId) {
        // Only field id 0 from the title bar sets bit 0x1 and reports a change; other field ids
        // return false.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, then applied outside it, so a
            // setter that runs during binding leaves fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView2.setOnClickListener(mCallback107);
            this.tvAddManager.setOnClickListener(mCallback106);
        }
        // Runs on every pass, whatever the flags, so the title bar flushes its own pending
        // bindings.
        executeBindingsOn(titleLayout);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch (sourceId) {
            // Source id 1 is delivered by mCallback106, which is attached to tvAddManager.
            case 1: {
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                com.galrodex.zaldador.ui.subgroup.SubGroupManagerFragment.ClickHandler clickHandler = mClickHandler;



                // The handler was read once into a local, so a concurrent setClickHandler(null)
                // cannot null it between this check and the call. With no handler set, the click
                // is dropped.
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.addMember();
                }
                break;
            }
            // Source id 2 is delivered by mCallback107, which is attached to mboundView2. It uses
            // the same single-read null guard as case 1.
            case 2: {
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                com.galrodex.zaldador.ui.subgroup.SubGroupManagerFragment.ClickHandler clickHandler = mClickHandler;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.showDissolveDialog();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): clickHandler
        flag 2 (0x4L): null
    flag mapping end*/
}
