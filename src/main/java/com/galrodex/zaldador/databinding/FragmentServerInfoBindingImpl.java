/*
 * Wires four tappable rows of a server-info layout to a ServerInfoFragment.ClickHandler and drives
 * the included title-bar binding. Construction maps ten view slots, links the title bar, creates
 * four click callbacks that each carry a source id, and calls invalidateAll; the first
 * executeBindings pass then attaches those callbacks to the rows. A click comes back through
 * _internalCallbackOnClick, which reads mClickHandler at that moment, so a handler set later takes
 * effect without new listeners. Dirty flags, shared under this object's lock, track the title bar
 * (0x1), the handler (0x2) and a full refresh (0x4).
 */
package com.galrodex.zaldador.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.ui.circle.server.ServerInfoFragment;

public class FragmentServerInfoBindingImpl extends FragmentServerInfoBinding implements com.galrodex.zaldador.generated.callback.OnClickListener.Listener {

    /**
     * Ten slots in all. The title_bar include sits inside the view at slot 0 and its binding goes
     * to slot 5. That leaves slots 1 to 4 for the rows without ids and slots 6 to 9 for the views
     * looked up by id.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {5},
            new int[] {com.galrodex.zaldador.R.layout.title_bar});
        sViewsWithIds.put(R.id.siv_server_avatar, 6);
        sViewsWithIds.put(R.id.tv_server_name, 7);
        sViewsWithIds.put(R.id.tv_server_intro, 8);
        sViewsWithIds.put(R.id.siv_server_background, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Rows 1 to 4 receive the click listeners, while row 0 is the root and only has its tag
     * cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback85;
    @Nullable
    private final android.view.View.OnClickListener mCallback86;
    @Nullable
    private final android.view.View.OnClickListener mCallback83;
    @Nullable
    private final android.view.View.OnClickListener mCallback84;

    /**
     * Bit 0x4 marks a full refresh, the only case in which listeners are attached. A new handler
     * raises 0x2 and a title-bar change raises 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentServerInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Besides collecting views, mapBindings creates the TitleBarBinding that is placed in slot
        // 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentServerInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 gives one observed-field slot, which case 0 of onFieldChange
        // maps to the title bar.
        super(bindingComponent, root, 1
            , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[9]
            , (com.galrodex.zaldador.databinding.TitleBarBinding) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        // Links the title bar to this binding, so its bindings are carried out through the
        // executeBindingsOn call in this one's executeBindings.
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        // listeners
        mCallback85 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 3);
        // Each callback forwards its click to _internalCallbackOnClick with the id given here.
        // Callbacks 83 to 86 carry ids 1 to 4, which select the avatar, name, intro and background
        // actions.
        mCallback86 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 4);
        mCallback83 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 1);
        mCallback84 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 2);
        // Comes last, after the callbacks exist, because the pass it schedules attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit; the title bar is invalidated separately on the
                // following line.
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
        // Pending work in the included title bar counts as pending here too.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the click handler. Any other id is rejected with false, which tells the caller
        // that the variable does not belong to this layout.
        if (1 == variableId) {
            setClickHandler((com.galrodex.zaldador.ui.circle.server.ServerInfoFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.galrodex.zaldador.ui.circle.server.ServerInfoFragment.ClickHandler ClickHandler) {
        // The field is written before the flag. executeBindings does nothing for 0x2 because the
        // callbacks read this field on each click.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of property 1, the same id that setVariable accepts for the handler.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so that the title bar's lifecycle-aware bindings follow the same
        // owner.
        this.titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((com.galrodex.zaldador.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.galrodex.zaldador.databinding.TitleBarBinding TitleLayout, int fieldId) {
        // Only field id 0 marks the title bar dirty and returns true, which asks for a rebind; any
        // other field id is ignored.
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
            // Flags are copied and cleared under the lock, so a change made while the views are
            // being updated sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // True after construction or invalidateAll; a handler change alone (0x2) does not reattach
        // the listeners.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback83);
            this.mboundView2.setOnClickListener(mCallback84);
            this.mboundView3.setOnClickListener(mCallback85);
            this.mboundView4.setOnClickListener(mCallback86);
        }
        // Runs on every pass, so the title bar's pending bindings are applied even when nothing in
        // this binding changed.
        executeBindingsOn(titleLayout);
    }

    // Routes clicks on the four bound rows to the click handler
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Example: a tap on the row in slot 3 arrives through mCallback85 with sourceId 3 and
        // calls modifyServerIntro. If no handler is set yet, the tap is dropped, and any unknown
        // id falls through without effect.
        switch (sourceId) {
            case 1: {
                ServerInfoFragment.ClickHandler clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.openAvatarPicker();
                }
                break;
            }
            case 2: {
                ServerInfoFragment.ClickHandler clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.modifyServerName();
                }
                break;
            }
            case 3: {
                ServerInfoFragment.ClickHandler clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.modifyServerIntro();
                }
                break;
            }
            case 4: {
                ServerInfoFragment.ClickHandler clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.openBackgroundPicker();
                }
                break;
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): clickHandler
        flag 2 (0x4L): null
    flag mapping end*/
}
