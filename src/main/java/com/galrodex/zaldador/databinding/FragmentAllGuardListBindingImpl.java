/*
 * Concrete binding for the guard list layout, which includes the title_bar layout. mapBindings
 * fills 13 slots: the root, the included title bar, and 11 views tagged by id. The constructor
 * passes them to the superclass and registers the title bar as a contained binding. Dirty flags
 * are shared with the title bar: invalidation, pending checks, lifecycle owner and executeBindings
 * are all forwarded to it, and a change in it raises bit 0x1 here.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.ui.user.guard.AllGuardListFragment;
import com.galrodex.zaldador.widget.pullRefresh.VerticalSmartRefreshLayout;
import com.google.android.material.imageview.ShapeableImageView;

@SuppressWarnings("all")
public class FragmentAllGuardListBindingImpl extends FragmentAllGuardListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The 13 slots match the bindings array. setIncludes(0, ...) says the root, at slot 0,
        // holds one include tagged title_bar, which goes into slot 1 and is inflated from
        // R.layout.title_bar.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0
                , new String[]{"title_bar"}
                , new int[]{1}
                , new int[]{R.layout.title_bar});
        // Ids take slots 2 to 12, right after the include slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.srl, 2);
        sViewsWithIds.put(R.id.cl_root_layout, 3);
        sViewsWithIds.put(R.id.nrv_guard_list, 4);
        sViewsWithIds.put(R.id.ll_user_info_layout, 5);
        sViewsWithIds.put(R.id.siv_avatar, 6);
        sViewsWithIds.put(R.id.iv_gender, 7);
        sViewsWithIds.put(R.id.tv_rank_on, 8);
        sViewsWithIds.put(R.id.cl_other_user_layout, 9);
        sViewsWithIds.put(R.id.tv_other_user_name, 10);
        sViewsWithIds.put(R.id.tv_guard_num, 11);
        sViewsWithIds.put(R.id.tv_guard_num_title, 12);
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * All bits are set, so the binding counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FragmentAllGuardListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is 1 root + 1 include + 11 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentAllGuardListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: the title layout, as local field id 0.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[9]
                , (ConstraintLayout) bindings[3]
                , (ImageView) bindings[7]
                , (LinearLayout) bindings[5]
                , (RecyclerView) bindings[4]
                , (ShapeableImageView) bindings[6]
                , (VerticalSmartRefreshLayout) bindings[2]
                , (TitleBarBinding) bindings[1]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[10]
                , (TextView) bindings[8]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the title bar as a child, so its changes reach onFieldChange and it is rebound
        // together with this binding.
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x4, which is distinct from the 0x1 bit that onChangeTitleLayout
            // raises. It also invalidates the title bar, so both layouts refresh.
            mDirtyFlags = 4;
        }
        this.titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar also counts as pending here.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 1 is the click handler variable id
        if (1 == variableId) {
            setClickHandler((AllGuardListFragment.ClickHandler) variable);
        } else {
            // Any other id reports false, which tells the caller the variable does not belong to
            // this layout.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the title layout registered in the constructor.
            case 0:
                return onChangeTitleLayout((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the title bar's LiveData observers follow the same lifecycle.
        this.titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onChangeTitleLayout(TitleBarBinding TitleLayout, int fieldId) {
        // fieldId 0 is the data binding code for "everything changed". Only that case marks this
        // binding dirty.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Own flags are cleared first, and then the title bar runs its own pending bindings.
        ViewDataBinding.executeBindingsOn(titleLayout);
    }

    @Override
    public void setClickHandler(@Nullable AllGuardListFragment.ClickHandler ClickHandler) {
        // Only stores the handler. It raises no dirty bit and requests no rebind.
        this.mClickHandler = ClickHandler;
    }
}
