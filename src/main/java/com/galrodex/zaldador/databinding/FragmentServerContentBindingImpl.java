/*
 * Connects the server content fragment's layout to a data binding that has one variable, a
 * ClickHandler, and turns clicks on two views into calls on it. The public constructor has
 * mapBindings walk the root view into a 27-slot array. The private constructor casts those slots
 * into the parent's view fields and builds two click relays, keyed 1 and 2. Pending work lives in
 * mDirtyFlags, guarded by this: invalidateAll and setClickHandler set bits and request a rebind,
 * and executeBindings takes and clears them. _internalCallbackOnClick reads whichever handler is
 * current when a click arrives.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;

public class FragmentServerContentBindingImpl extends FragmentServerContentBinding implements com.galrodex.zaldador.generated.callback.OnClickListener.Listener {

    /**
     * Null means this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 to 2 are absent: flRoot,
        // ivGoBack and ivMore are reached through their tags, which the constructor clears
        // afterward.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_alpha_bg, 3);
        sViewsWithIds.put(R.id.iv_alpha_bg_mask, 4);
        sViewsWithIds.put(R.id.ll_content, 5);
        sViewsWithIds.put(R.id.cl_title_layout, 6);
        sViewsWithIds.put(R.id.tv_welcom_title, 7);
        sViewsWithIds.put(R.id.msc_server_content, 8);
        sViewsWithIds.put(R.id.cl_content, 9);
        sViewsWithIds.put(R.id.rl_circle, 10);
        sViewsWithIds.put(R.id.siv_cover, 11);
        sViewsWithIds.put(R.id.siv_circle_bg, 12);
        sViewsWithIds.put(R.id.fl_go_circle_home, 13);
        sViewsWithIds.put(R.id.blur_view, 14);
        sViewsWithIds.put(R.id.flToolBarBg, 15);
        sViewsWithIds.put(R.id.sivToolBarBgCover, 16);
        sViewsWithIds.put(R.id.sivToolBarBgBgCover, 17);
        sViewsWithIds.put(R.id.sivToolBarBgBg, 18);
        sViewsWithIds.put(R.id.app_bar, 19);
        sViewsWithIds.put(R.id.toolbar_layout, 20);
        sViewsWithIds.put(R.id.v_placeholder, 21);
        sViewsWithIds.put(R.id.toolbar, 22);
        sViewsWithIds.put(R.id.ll_title, 23);
        sViewsWithIds.put(R.id.tv_circle_name, 24);
        sViewsWithIds.put(R.id.tv_member_count, 25);
        sViewsWithIds.put(R.id.rv_group_list, 26);
    }
    /**
     * Relays clicks with source id 2; executeBindings attaches it to ivMore, so a click there ends
     * in openServerDetail.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    /**
     * Relays clicks with source id 1; executeBindings attaches it to ivGoBack, so a click there
     * ends in popBack.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback34;

    public FragmentServerContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the array size, one slot for each index from 0 to 26, the highest index listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentServerContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 reserves no observable fields. Each cast takes the slot that sViewsWithIds
        // assigned, for example slot 19 for R.id.app_bar as the AppBarLayout, and the argument
        // order must match the parent constructor's parameters.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[19]
            , (net.center.blurview.ShapeBlurView) bindings[14]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[23]
            , (com.galrodex.zaldador.lib_multistatepage.MultiStateContainer) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[12]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[11]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[18]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[17]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[16]
            , (androidx.appcompat.widget.Toolbar) bindings[22]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[20]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[24]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[25]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[7]
            , (android.view.View) bindings[21]
            );
        // Clears the tags mapBindings used to find these three views, leaving them free for other
        // use.
        this.flRoot.setTag(null);
        this.ivGoBack.setTag(null);
        this.ivMore.setTag(null);
        this.setRootTag(root);
        // Both relays are built before invalidateAll, so the first executeBindings pass attaches
        // non-null listeners.
        mCallback35 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 2);
        mCallback34 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x2, so the first binding pass attaches both click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops a pending 0x1 bit; executeBindings only
                // acts on 0x2, so nothing is lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the clickHandler variable, the same id setClickHandler passes to
        // notifyPropertyChanged. Other ids return false so the caller knows they were not
        // accepted.
        if (1 == variableId) {
            setClickHandler((com.galrodex.zaldador.ui.server.leftPanel.ServerContentFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.galrodex.zaldador.ui.server.leftPanel.ServerContentFragment.ClickHandler ClickHandler) {
        // Listeners are not re-attached for this change; the relays read mClickHandler at click
        // time, so the new handler takes effect on the next click.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a bit set while bindings run starts
        // another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x2 attaches listeners. After construction dirtyFlags is 0x2, and both are
        // attached; after only setClickHandler it is 0x1, and the views are left alone.
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivGoBack.setOnClickListener(mCallback34);
            this.ivMore.setOnClickListener(mCallback35);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the key given to each relay when it was built: 1 for the back view, 2 for
        // the more view.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.galrodex.zaldador.ui.server.leftPanel.ServerContentFragment.ClickHandler clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;

                // With no handler set, the click is dropped silently.
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.popBack();
                }
                break;
            }
            case 2: {
                com.galrodex.zaldador.ui.server.leftPanel.ServerContentFragment.ClickHandler clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.openServerDetail();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
