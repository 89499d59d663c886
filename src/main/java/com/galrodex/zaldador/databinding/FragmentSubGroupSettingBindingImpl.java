/*
 * Implements the settings screen binding. The constructor maps twenty-two view slots, takes the
 * title bar include from slot 9, creates eight click callbacks and schedules a full bind.
 * mDirtyFlags, guarded by the instance lock, records what has changed. executeBindings clears it
 * and, on a full invalidation, attaches the eight callbacks to the clickable rows before flushing
 * the title bar. Each click returns through _internalCallbackOnClick with the source id given to
 * its callback, and that id selects the handler method, which is called only if a handler is set.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.generated.callback.OnClickListener;
import com.galrodex.zaldador.widget.textView.MediumTv;

/**
 * Acts as the listener for every OnClickListener built in the constructor, so a tap arrives here
 * as a source id rather than as a view.
 */
public class FragmentSubGroupSettingBindingImpl extends FragmentSubGroupSettingBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 8 hold the root, the clickable row containers (llBindGame at 4) and the
        // MediumTv at 8. Slot 9 is the title bar included under the root. Slots 10 to 21 are views
        // found by resource id.
        sIncludes = new ViewDataBinding.IncludedLayouts(
            22);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {9},
            new int[] {R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.siv_group_avatar, 10);
        sViewsWithIds.put(R.id.iv_group_avatar_arrow, 11);
        sViewsWithIds.put(R.id.tv_group_name, 12);
        sViewsWithIds.put(R.id.iv_group_name_arrow, 13);
        sViewsWithIds.put(R.id.tv_myself_name, 14);
        sViewsWithIds.put(R.id.tv_bind_game_name, 15);
        sViewsWithIds.put(R.id.iv_bind_game_arrow, 16);
        sViewsWithIds.put(R.id.ll_group_setting, 17);
        sViewsWithIds.put(R.id.ll_share_setting, 18);
        sViewsWithIds.put(R.id.tv_share_setting, 19);
        sViewsWithIds.put(R.id.ll_chat_top, 20);
        // Slot 21 is the last index of the 22-slot array, and that count is also passed to
        // mapBindings in the public constructor.
        sViewsWithIds.put(R.id.sb_chat_top, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final MediumTv mboundView8;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback9;
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback2;

    public FragmentSubGroupSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentSubGroupSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means only the title bar is observed. Each cast must line up
        // with the superclass parameter order, so swapping two slots would hand a view to the
        // wrong field or fail the cast.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[21]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[10]
            , (com.galrodex.zaldador.databinding.TitleBarBinding) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            );
        // llBindGame, in slot 4, is the one public field that is also a click target, so it is
        // reset here along with the private bound views.
        this.llBindGame.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.galrodex.zaldador.widget.textView.MediumTv) bindings[8];
        this.mboundView8.setTag(null);
        // Registering the title bar is what makes its changes arrive in onFieldChange as local
        // field 0.
        setContainedBinding(this.titleLayout);
        // Stores this binding on the root view so that lookups from the root return this instance.
        setRootTag(root);
        // listeners
        mCallback9 = new OnClickListener(this, 8);
        mCallback7 = new OnClickListener(this, 6);
        mCallback8 = new OnClickListener(this, 7);
        mCallback5 = new OnClickListener(this, 4);
        mCallback6 = new OnClickListener(this, 5);
        mCallback3 = new OnClickListener(this, 2);
        mCallback4 = new OnClickListener(this, 3);
        mCallback2 = new OnClickListener(this, 1);
        // Replaces the all-ones initial flags with 0x4, so the first executeBindings attaches
        // every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, so bits 0x1 and 0x2 are dropped; the full bind covers
                // them.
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
        // A pending title bar also counts, because executeBindings always flushes it.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted, and it is cast to the settings click handler. Other ids
        // return false and have no side effects.
        if (1 == variableId) {
            setClickHandler((com.galrodex.zaldador.ui.subgroup.SubGroupSettingFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.galrodex.zaldador.ui.subgroup.SubGroupSettingFragment.ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // The handler bit is recorded, but no listener depends on it. Each callback reads
            // mClickHandler when tapped, so a new handler applies at once.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included title bar on the same lifecycle owner as this binding.
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the title bar registered through setContainedBinding; other ids
                // return false.
                return onChangeTitleLayout((com.galrodex.zaldador.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.galrodex.zaldador.databinding.TitleBarBinding TitleLayout, int fieldId) {
        // Only field id 0 sets bit 0x1 and reports a change; other field ids return false.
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
            // The flags are copied and cleared under the lock, so setters running during binding
            // leave new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets bit 0x4, so the eight listeners are attached once per full
        // invalidation and not on handler changes. With dirtyFlags of 0x2 alone, this block is
        // skipped.
        if ((dirtyFlags & 0x4L) != 0) {
            this.llBindGame.setOnClickListener(mCallback5);
            this.mboundView1.setOnClickListener(mCallback2);
            this.mboundView2.setOnClickListener(mCallback3);
            this.mboundView3.setOnClickListener(mCallback4);
            this.mboundView5.setOnClickListener(mCallback6);
            this.mboundView6.setOnClickListener(mCallback7);
            this.mboundView7.setOnClickListener(mCallback8);
            this.mboundView8.setOnClickListener(mCallback9);
        }
        // Runs on every pass, so the title bar's own pending work is always flushed.
        executeBindingsOn(titleLayout);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch (sourceId) {
            // Source id 8 is delivered by mCallback9, which is attached to mboundView8.
            case 8: {
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                com.galrodex.zaldador.ui.subgroup.SubGroupSettingFragment.ClickHandler clickHandler = mClickHandler;



                // The handler was read once into a local, so clearing it from another thread
                // cannot cause a call on null. With no handler set, the tap is ignored. Every case
                // below repeats this pattern.
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.onQuitGroupClick();
                }
                break;
            }
            // Source id 6 is delivered by mCallback7, which is attached to mboundView6.
            case 6: {
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                com.galrodex.zaldador.ui.subgroup.SubGroupSettingFragment.ClickHandler clickHandler = mClickHandler;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.onShareSettingClick();
                }
                break;
            }
            // Source id 7 is delivered by mCallback8, which is attached to mboundView7.
            case 7: {
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                com.galrodex.zaldador.ui.subgroup.SubGroupSettingFragment.ClickHandler clickHandler = mClickHandler;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.onShareSettingClick();
                }
                break;
            }
            // Source id 4 is delivered by mCallback5, which is attached to the public llBindGame
            // row.
            case 4: {
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                com.galrodex.zaldador.ui.subgroup.SubGroupSettingFragment.ClickHandler clickHandler = mClickHandler;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.onBindGameClick();
                }
                break;
            }
            // Source id 5 is delivered by mCallback6, which is attached to mboundView5.
            case 5: {
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                com.galrodex.zaldador.ui.subgroup.SubGroupSettingFragment.ClickHandler clickHandler = mClickHandler;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.onManagerClick();
                }
                break;
            }
            // Source id 2 is delivered by mCallback3, which is attached to mboundView2.
            case 2: {
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                com.galrodex.zaldador.ui.subgroup.SubGroupSettingFragment.ClickHandler clickHandler = mClickHandler;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.onModifyServerNameClick();
                }
                break;
            }
            // Source id 3 is delivered by mCallback4, which is attached to mboundView3.
            case 3: {
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                com.galrodex.zaldador.ui.subgroup.SubGroupSettingFragment.ClickHandler clickHandler = mClickHandler;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.onModifyMyselfNameClick();
                }
                break;
            }
            // Source id 1 is delivered by mCallback2, which is attached to mboundView1.
            case 1: {
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                com.galrodex.zaldador.ui.subgroup.SubGroupSettingFragment.ClickHandler clickHandler = mClickHandler;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.onAvatarClick();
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
