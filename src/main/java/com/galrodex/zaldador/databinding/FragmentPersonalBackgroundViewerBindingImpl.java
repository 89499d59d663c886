/*
 * Concrete binding for fragment_personal_background_viewer. It maps the tree into three slots,
 * with the root FrameLayout in slot 0, ivClose in 1 and tvOperate in 2, then invalidates. The
 * click handler arrives either directly through setClickHandler or through setVariable.
 * executeBindings writes nothing to the views, so the handler is only held for getClickHandler.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.ui.dynamic.DynamicImagesViewerFragment;
import com.galrodex.zaldador.widget.textView.MediumTv;

public class FragmentPersonalBackgroundViewerBindingImpl extends FragmentPersonalBackgroundViewerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.tv_operate, 2);
    }

    public FragmentPersonalBackgroundViewerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 3 covers the root and the two id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentPersonalBackgroundViewerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            , (ImageView) bindings[1]
            , (MediumTv) bindings[2]
            );
        // flRoot is itself the root here, so its layout tag is cleared before setRootTag stores
        // this binding on the same view.
        this.flRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set by a full invalidation.
                mDirtyFlags = 0x2L;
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
        // Any id other than 1 returns false, telling the caller the variable was not taken by this
        // binding.
        boolean variableSet = true;
            // variable id 1 is the clickHandler variable
            if (1 == variableId) {
                setClickHandler((DynamicImagesViewerFragment.ClickHandler) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable DynamicImagesViewerFragment.ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
