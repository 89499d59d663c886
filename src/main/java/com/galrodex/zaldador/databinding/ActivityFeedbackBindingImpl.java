/*
 * Binds the feedback layout to a MineViewModel and a click handler, with the content field bound
 * two ways to the view model's problemDescStr. Setters and observed changes set bits in a dirty
 * mask under the object lock. When the view model, the field or a full refresh is dirty,
 * executeBindings re-reads problemDescStr, moves its observer and pushes the text into etContent.
 * Typing flows back through an inverse listener that writes the text into the same field, and a
 * click on the tagged text view calls the handler's submit. The included title bar is invalidated,
 * checked and bound alongside.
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

public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seventeen slots: 0 is the root, 1 the tagged text view whose click calls submit, 2 the
        // included title bar, and 3 to 16 the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // The root holds one include of title_bar, whose binding goes to slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {2},
            new int[] {R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_success, 3);
        sViewsWithIds.put(R.id.et_contact, 4);
        sViewsWithIds.put(R.id.et_content, 5);
        sViewsWithIds.put(R.id.iv_feedback_suc, 6);
        sViewsWithIds.put(R.id.rl_media, 7);
        sViewsWithIds.put(R.id.rv_img, 8);
        sViewsWithIds.put(R.id.tv_contact_label, 9);
        sViewsWithIds.put(R.id.tv_content_label, 10);
        sViewsWithIds.put(R.id.tv_feedback_suc, 11);
        sViewsWithIds.put(R.id.tv_feedback_suc_tips, 12);
        sViewsWithIds.put(R.id.tv_file_upload_label, 13);
        sViewsWithIds.put(R.id.tv_input_num, 14);
        sViewsWithIds.put(R.id.v_divider, 15);
        sViewsWithIds.put(R.id.v_divider_content, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    // values
    // listeners
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etContentandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fires on etContent text changes once the watcher is installed. It reads the current text
        // and writes it into viewModel.problemDescStr, and it does nothing if the view model or
        // the field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.problemDescStr.get()
            //         is viewModel.problemDescStr.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etContent);
            // Reads mViewModel once, so the null check and the use see the same instance.
            com.galrodex.viewmodel.MineViewModel viewModel = mViewModel;
            if (viewModel != null) {
                com.galrodex.mvvm.callback.databind.StringObservableField viewModelProblemDescStr = viewModel.getProblemDescStr();
                if (viewModelProblemDescStr != null) {
                    // If the field notifies its observers, onFieldChange sets bit 0x2 and a pass
                    // writes the text back; TextViewBindingAdapter.setText leaves the view alone
                    // when the text is unchanged, which ends the loop.
                    viewModelProblemDescStr.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: 0 is the title bar and 1 is the view model's problemDescStr,
        // which is registered in executeBindings.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.galrodex.zaldador.databinding.TitleBarBinding) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Routes the title bar's rebind requests through this binding.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Overwrites the all-ones start mask with 0x10, the full-refresh bit, and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only the clickHandler and viewModel ids; any other id returns false and stores
        // nothing.
        if (BR.clickHandler == variableId) {
            setClickHandler((com.galrodex.zaldador.ui.mine.feedback.FeedbackFragment.ClickHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.galrodex.viewmodel.MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.galrodex.zaldador.ui.mine.feedback.FeedbackFragment.ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x4 records the change, but no view needs updating because the click callback
            // reads mClickHandler when a click arrives.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.galrodex.viewmodel.MineViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is part of the 0x1a test in executeBindings, so a new view model leads to
            // re-reading problemDescStr and moving the observer to its field.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.galrodex.zaldador.databinding.TitleBarBinding) object, fieldId);
            case 1 :
                // Local field 1 is whatever updateRegistration last attached, namely the current
                // view model's problemDescStr.
                return onChangeViewModelProblemDescStr((com.galrodex.mvvm.callback.databind.StringObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.galrodex.zaldador.databinding.TitleBarBinding TitleBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProblemDescStr(com.galrodex.mvvm.callback.databind.StringObservableField ViewModelProblemDescStr, int fieldId) {
        // Any whole-value change of the field sets 0x2, which the 0x1a test picks up on the next
        // pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the mask under one lock means changes arriving during the pass
            // set fresh bits for another pass rather than being lost.
            mDirtyFlags = 0;
        }
        com.galrodex.viewmodel.MineViewModel viewModel = mViewModel;
        com.galrodex.mvvm.callback.databind.StringObservableField viewModelProblemDescStr = null;
        java.lang.String viewModelProblemDescStrGet = null;

        // 0x1a is 0x2 | 0x8 | 0x10: the field changed, the view model changed, or a full refresh.
        // Example: after setViewModel the mask holds 0x8, and 0x8 & 0x1a is nonzero, so the field
        // is read again; a lone title-bar change (0x1) skips this.
        if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.problemDescStr
                    viewModelProblemDescStr = viewModel.getProblemDescStr();
                }
                // Moves the observer on local field 1 to the current field; with a null view model
                // the field stays null and the old observer is dropped.
                updateRegistration(1, viewModelProblemDescStr);
                if (viewModelProblemDescStr != null) {
                    // read viewModel.problemDescStr.get()
                    viewModelProblemDescStrGet = viewModelProblemDescStr.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {
            // api target 1
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etContent, viewModelProblemDescStrGet);
        }
        // Only on a full refresh, because installing the watcher and the click listener once is
        // enough: both read current values when they fire.
        if ((dirtyFlags & 0x10L) != 0) {
            // Only the inverse listener is passed; the three null hooks mean no other text
            // callbacks run.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etContent, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etContentandroidTextAttrChanged);
            this.mboundView1.setOnClickListener(mCallback1);
        }
        // The title bar's bindings run after this layout's own.
        executeBindingsOn(titleBar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // A null handler makes the submit click a no-op.
                com.galrodex.zaldador.ui.mine.feedback.FeedbackFragment.ClickHandler clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.submit();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): viewModel.problemDescStr
        flag 2 (0x4L): clickHandler
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
