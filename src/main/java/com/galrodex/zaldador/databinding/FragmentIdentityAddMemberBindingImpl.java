/*
 * Concrete binding for the add-member screen. It wires two click listeners to the clear icon and
 * the complete button, nests the included title bar binding, and tracks three dirty bits: 0x1 when
 * the title bar changes, 0x2 when the click handler is set, 0x4 for a full rebind. A tap goes from
 * a cached OnClickListener tagged 1 or 2 to _internalCallbackOnClick, which reads the current
 * handler and calls clearSearch or submit. Because the handler is looked up at tap time, the
 * listeners are attached only on a full rebind and never swapped. Invalidation, pending checks,
 * lifecycle owner and execution are forwarded to the title bar binding.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.generated.callback.OnClickListener;
import com.galrodex.zaldador.ui.circle.server.identityGroup.IdentityAddMemberFragment;
import com.galrodex.zaldador.widget.SearchEditText;

public class FragmentIdentityAddMemberBindingImpl extends FragmentIdentityAddMemberBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: 0 is the FrameLayout root, 1 the LinearLayout hosting the include, 2 and 3
        // the clickable views, 4 the included title bar, and 5 to 10 the views in sViewsWithIds.
        sIncludes = new IncludedLayouts(11);
        // The container in slot 1 includes layout title_bar, whose binding is placed in slot 4 and
        // becomes titleLayout.
        sIncludes.setIncludes(1, 
            new String[] {"title_bar"},
            new int[] {4},
            new int[] {R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_search, 5);
        sViewsWithIds.put(R.id.et_search, 6);
        sViewsWithIds.put(R.id.rv_select_member, 7);
        sViewsWithIds.put(R.id.view_divider, 8);
        sViewsWithIds.put(R.id.rv_member, 9);
        sViewsWithIds.put(R.id.rv_member_search, 10);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback98;
    @Nullable
    private final View.OnClickListener mCallback97;

    public FragmentIdentityAddMemberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentIdentityAddMemberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field id 0 for the title bar binding, matching case 0
        // in onFieldChange.
        super(bindingComponent, root, 1
            , (SearchEditText) bindings[6]
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[5]
            , (RecyclerView) bindings[9]
            , (RecyclerView) bindings[10]
            , (RecyclerView) bindings[7]
            , (TitleBarBinding) bindings[4]
            , (TextView) bindings[3]
            , (View) bindings[8]
            );
        // ivClear and tvComplete are absent from sViewsWithIds, so mapBindings located them by tag
        // rather than by id; each tag is cleared once the view is mapped.
        this.ivClear.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the include as a child binding so this binding can forward invalidation and
        // execution to it.
        setContainedBinding(this.titleLayout);
        this.tvComplete.setTag(null);
        setRootTag(root);
        // listeners
        mCallback98 = new OnClickListener(this, 2);
        mCallback97 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Also invalidates the title bar, so a full rebind of this screen refreshes the include
        // too.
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
        // Pending work in the include counts as pending here, so a caller that checks before
        // executing does not skip the title bar.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the variable id of clickHandler
        if (1 == variableId) {
            setClickHandler((IdentityAddMemberFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x2 and requests a rebind, but executeBindings does nothing for 0x2 alone; the new
     * handler takes effect because the callbacks read mClickHandler at tap time. For example,
     * after setClickHandler(h), a tap on tvComplete runs mCallback98 (source id 2) and calls
     * h.submit().
     */
    @Override
    public void setClickHandler(@Nullable IdentityAddMemberFragment.ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of property id 1, the same id that setVariable accepts for
        // clickHandler.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true tells the base class a rebind is needed; only a whole-binding change sets bit
     * 0x1, and any other field id is ignored with false.
     */
    private boolean onChangeTitleLayout(TitleBarBinding TitleLayout, int fieldId) {
        // 0 stands for a change of all properties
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
        // Keeps the include on the same lifecycle owner as this screen.
        this.titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes made while binding set
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full rebind; passes carrying only bit 0x1 or 0x2 skip
        // this.
        if ((dirtyFlags & 0x4L) != 0) {
            this.ivClear.setOnClickListener(mCallback97);
            this.tvComplete.setOnClickListener(mCallback98);
        }
        // Called on every pass whatever the flags, so the title bar's bindings execute along with
        // this screen's.
        executeBindingsOn(titleLayout);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // An id other than 1 or 2 matches no case and does nothing; with a null handler, both
        // cases are no-ops.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                IdentityAddMemberFragment.ClickHandler clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.submit();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                IdentityAddMemberFragment.ClickHandler clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.clearSearch();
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
