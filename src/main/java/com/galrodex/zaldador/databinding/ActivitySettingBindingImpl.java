/*
 * Concrete binding for activity_setting that wires twelve clickable views to a
 * SettingFragment.ClickHandler and keeps an included title bar binding in step with itself. The
 * constructor maps seventeen slots, with the title bar binding at slot 13. It clears the mapping
 * tags, links the title bar as a contained binding, and builds one OnClickListener per source id 1
 * to 12. Dirty bits record a title bar change (0x1), a handler change (0x2) and full invalidation
 * (0x4). executeBindings attaches listeners only on 0x4 and always lets the title bar run its own
 * bindings. Clicks resolve the current handler at click time.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.galrodex.zaldador.BR;
import com.galrodex.zaldador.R;
import com.galrodex.zaldador.generated.callback.OnClickListener;

public class ActivitySettingBindingImpl extends ActivitySettingBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 17 equals the size of the mapped array. setIncludes records that the root, slot 0,
        // contains the title_bar layout, whose binding goes into slot 13.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {13},
            new int[] {R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        // These three views are found only by id and take slots 14 to 16, after the include at
        // slot 13.
        sViewsWithIds.put(R.id.siv_new_version, 14);
        sViewsWithIds.put(R.id.tv_current_environment, 15);
        sViewsWithIds.put(R.id.tv_version, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private final View.OnClickListener mCallback9;
    @Nullable
    private final View.OnClickListener mCallback10;
    @Nullable
    private final View.OnClickListener mCallback11;
    @Nullable
    private final View.OnClickListener mCallback12;

    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 to 16 hold: the root; the nine TextViews mboundView1 to mboundView9 at slots 1
        // to 9; llChangeHost at 10; tvDevelopAssistance at 11; tvTestPag at 12; the title bar at
        // 13; and the three id-only views at 14 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because the title bar binding is observed as local field 0,
        // which onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[10]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[14]
            , (com.galrodex.zaldador.databinding.TitleBarBinding) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDevelopAssistance.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.llChangeHost.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvTestPag.setTag(null);
        // Links the title bar binding to this one so it is treated as part of this binding's tree
        // rather than as a separate root.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Source ids here map to the cases in _internalCallbackOnClick. A listener's id, not the
        // view it is set on, decides which handler method runs.
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        mCallback5 = new OnClickListener(this, 5);
        mCallback6 = new OnClickListener(this, 6);
        mCallback7 = new OnClickListener(this, 7);
        mCallback8 = new OnClickListener(this, 8);
        mCallback9 = new OnClickListener(this, 9);
        mCallback10 = new OnClickListener(this, 10);
        mCallback11 = new OnClickListener(this, 11);
        mCallback12 = new OnClickListener(this, 12);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags, which start with every bit set, with only the
                // full-invalidation bit 0x4. It then invalidates the title bar too, so both
                // bindings rebind in the same pass.
                mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding or the included title bar has any.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.clickHandler is recognised; other ids return false and change nothing.
        if (BR.clickHandler == variableId) {
            setClickHandler((com.galrodex.zaldador.ui.mine.SettingFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.galrodex.zaldador.ui.mine.SettingFragment.ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // executeBindings never tests 0x2, so a handler change schedules a pass that only runs
            // the title bar bindings. The existing listeners pick up the new handler on their next
            // click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner so the title bar observes the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title bar binding; any other id is not observed and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.galrodex.zaldador.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.galrodex.zaldador.databinding.TitleBarBinding TitleBar, int fieldId) {
        // Only a change of all fields (BR._all) sets bit 0x1 and returns true. A change to a
        // single title bar property returns false and sets nothing.
        if (fieldId == BR._all) {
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
            // Takes a snapshot of the flags and resets them under the lock. Example: the
            // constructor's invalidateAll leaves 0x4, so the first pass attaches all twelve
            // listeners. A later value of 0x1 or 0x2 skips the listener block.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Pairs views with source ids: tvDevelopAssistance gets 1, mboundView1 to mboundView8
            // get 2 to 9, llChangeHost gets 10, mboundView9 gets 11, and tvTestPag gets 12.
            this.tvDevelopAssistance.setOnClickListener(mCallback1);
            this.mboundView1.setOnClickListener(mCallback2);
            this.mboundView2.setOnClickListener(mCallback3);
            this.mboundView3.setOnClickListener(mCallback4);
            this.mboundView4.setOnClickListener(mCallback5);
            this.mboundView5.setOnClickListener(mCallback6);
            this.mboundView6.setOnClickListener(mCallback7);
            this.mboundView7.setOnClickListener(mCallback8);
            this.mboundView8.setOnClickListener(mCallback9);
            this.llChangeHost.setOnClickListener(mCallback10);
            this.mboundView9.setOnClickListener(mCallback11);
            this.tvTestPag.setOnClickListener(mCallback12);
        }
        // Runs outside the flag check, so pending title bar work is carried out on every pass,
        // even when this binding's own flags are clear.
        executeBindingsOn(titleBar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mClickHandler to a local before the null check, so a null handler turns
        // the click into a no-op.
        switch (sourceId) {
            case 1: {
                com.galrodex.zaldador.ui.mine.SettingFragment.ClickHandler clickHandler = mClickHandler;
                if (clickHandler != null) {
                    // Source 1 comes from tvDevelopAssistance.
                    clickHandler.navigateToDevelopSetting();
                }
                break;
            }
            case 2: {
                com.galrodex.zaldador.ui.mine.SettingFragment.ClickHandler clickHandler = mClickHandler;
                if (clickHandler != null) {
                    // Source 2 comes from mboundView1.
                    clickHandler.navigateToAccountManager();
                }
                break;
            }
            case 3: {
                com.galrodex.zaldador.ui.mine.SettingFragment.ClickHandler clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.navigateToCommonSetting();
                }
                break;
            }
            case 4: {
                com.galrodex.zaldador.ui.mine.SettingFragment.ClickHandler clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.navigateToAboutUs();
                }
                break;
            }
            case 5: {
                com.galrodex.zaldador.ui.mine.SettingFragment.ClickHandler clickHandler = mClickHandler;
                if (clickHandler != null) {
                    // Source 5 comes from mboundView4.
                    clickHandler.navigateToChangeAccount();
                }
                break;
            }
            case 6: {
                com.galrodex.zaldador.ui.mine.SettingFragment.ClickHandler clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.navigateToBlacklist();
                }
                break;
            }
            case 7: {
                com.galrodex.zaldador.ui.mine.SettingFragment.ClickHandler clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.requestFeedbackConfig();
                }
                break;
            }
            case 8: {
                com.galrodex.zaldador.ui.mine.SettingFragment.ClickHandler clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.navigateToPersonalInfoManage();
                }
                break;
            }
            case 9: {
                com.galrodex.zaldador.ui.mine.SettingFragment.ClickHandler clickHandler = mClickHandler;
                if (clickHandler != null) {
                    // Source 9 comes from mboundView8.
                    clickHandler.onLogoutClick();
                }
                break;
            }
            case 10: {
                com.galrodex.zaldador.ui.mine.SettingFragment.ClickHandler clickHandler = mClickHandler;
                if (clickHandler != null) {
                    // Source 10 comes from the llChangeHost row.
                    clickHandler.showEnvironmentSwitchDlg();
                }
                break;
            }
            case 11: {
                com.galrodex.zaldador.ui.mine.SettingFragment.ClickHandler clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.openEnvironmentWebPage();
                }
                break;
            }
            case 12: {
                com.galrodex.zaldador.ui.mine.SettingFragment.ClickHandler clickHandler = mClickHandler;
                if (clickHandler != null) {
                    // Source 12 comes from tvTestPag.
                    clickHandler.playTestPag();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): clickHandler
        flag 2 (0x4L): null
    flag mapping end*/
}
