/*
 * Concrete binding for fragment_official_recommend that owns two included child bindings and keeps
 * them in step with itself. The constructor maps the tree into eight slots, registers both
 * children as contained bindings and invalidates everything. From then on, invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to bannerRole and
 * viewWelfare. onFieldChange turns a change reported by a child into a bit in mDirtyFlags. The
 * layout binds no expressions of its own, so executeBindings only clears the flags and runs the
 * children.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.lib_multistatepage.MultiStateContainer;
import com.galrodex.zaldador.widget.pullRefresh.VerticalSmartRefreshLayout;

public class FragmentOfficialRecommendBindingImpl extends FragmentOfficialRecommendBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots in total. setIncludes records that the view in slot 1, llBgContainer, holds
        // the two included layouts, and that their bindings go into slots 2 and 3 in the order
        // listed.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"item_official_recommend_banner_and_role", "item_official_recommend_welfare"},
            new int[] {2, 3},
            new int[] {R.layout.item_official_recommend_banner_and_role,
                R.layout.item_official_recommend_welfare});
        // Plain views with ids take slots 4 to 7; slot 0 is the root MultiStateContainer, which
        // needs no id entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.srl, 4);
        sViewsWithIds.put(R.id.nsv_game_info, 5);
        sViewsWithIds.put(R.id.rlRoot, 6);
        sViewsWithIds.put(R.id.rv_modules, 7);
    }

    public FragmentOfficialRecommendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentOfficialRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: field 0 is viewWelfare and field 1 is
        // bannerRole, as the switch in onFieldChange shows.
        super(bindingComponent, root, 2
            , (ItemOfficialRecommendBannerAndRoleBinding) bindings[2]
            , (LinearLayout) bindings[1]
            , (MultiStateContainer) bindings[0]
            , (NestedScrollView) bindings[5]
            , (FrameLayout) bindings[6]
            , (RecyclerView) bindings[7]
            , (VerticalSmartRefreshLayout) bindings[4]
            , (ItemOfficialRecommendWelfareBinding) bindings[3]
            );
        // Makes this binding the parent of the child, so the child's rebind requests go through
        // this one; the same is done for viewWelfare below.
        setContainedBinding(this.bannerRole);
        this.llBgContainer.setTag(null);
        this.mscServerHome.setTag(null);
        setContainedBinding(this.viewWelfare);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full invalidation, leaving 0x1 for viewWelfare and 0x2 for
                // bannerRole.
                mDirtyFlags = 0x4L;
        }
        // Children are invalidated before requestRebind, so the scheduled pass finds them dirty as
        // well.
        bannerRole.invalidateAll();
        viewWelfare.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // An empty mask of its own is not enough: a child with work pending still makes the whole
        // binding pending.
        if (bannerRole.hasPendingBindings()) {
            return true;
        }
        if (viewWelfare.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded to both children so their observers follow the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        bannerRole.setLifecycleOwner(lifecycleOwner);
        viewWelfare.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeViewWelfare((ItemOfficialRecommendWelfareBinding) object, fieldId);
        case 1 :
            return onChangeBannerRole((ItemOfficialRecommendBannerAndRoleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 under the same lock as every other flag write and returns true, so a rebind is
     * requested; any other field id is ignored and returns false.
     */
    private boolean onChangeViewWelfare(ItemOfficialRecommendWelfareBinding ViewWelfare, int fieldId) {
        // field id 0 means every property of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as onChangeViewWelfare, recording a change in the banner-and-role child as bit
     * 0x2.
     */
    private boolean onChangeBannerRole(ItemOfficialRecommendBannerAndRoleBinding BannerRole, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared first, then each child executes its own pending bindings,
        // banner-and-role before welfare.
        executeBindingsOn(bannerRole);
        executeBindingsOn(viewWelfare);
    }
    /**
     * Every bit is set until the constructor's invalidateAll replaces the mask with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
