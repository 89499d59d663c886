/*
 * Binds the dynamic images viewer layout to a DynamicImagesViewerFragment.ClickHandler by wiring
 * six views to click callbacks. The constructor resolves views from the inflated hierarchy into a
 * 19-slot array and hands them to the ActivityDynamicImagesViewerBinding superclass. It then
 * creates one callback per clickable view, each tagged with a source id from 1 to 6, and calls
 * invalidateAll. executeBindings attaches those callbacks only when dirty bit 0x2 is set. Every
 * click goes through _internalCallbackOnClick, which reads mClickHandler at click time, so
 * setClickHandler only records the handler and raises bit 0x1, and listeners already attached pick
 * up the new handler without being reattached.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrodex.zaldador.R;

public class ActivityDynamicImagesViewerBindingImpl extends ActivityDynamicImagesViewerBinding implements com.galrodex.zaldador.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array that mapBindings fills.
        // Slots 7 to 18 hold views found by id; the remaining slots 0 to 6 are filled from the
        // layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvIndex, 7);
        sViewsWithIds.put(R.id.clDyDesLayout, 8);
        sViewsWithIds.put(R.id.ll_avatar_nickname, 9);
        sViewsWithIds.put(R.id.siv_avatar, 10);
        sViewsWithIds.put(R.id.tv_nickname, 11);
        sViewsWithIds.put(R.id.tv_dynamic_title, 12);
        sViewsWithIds.put(R.id.tv_dynamic_des, 13);
        sViewsWithIds.put(R.id.ll_bottom, 14);
        sViewsWithIds.put(R.id.tv_add_comment, 15);
        sViewsWithIds.put(R.id.ivCollapse, 16);
        sViewsWithIds.put(R.id.tvCollectionDes, 17);
        sViewsWithIds.put(R.id.tvCollectionGoSee, 18);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    public ActivityDynamicImagesViewerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the slot count: the highest index used is 18, so every index in sViewsWithIds and
        // every cast in the private constructor fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityDynamicImagesViewerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast and passed positionally, so the order must match the superclass
        // constructor parameters. The 0 says this binding observes no local fields, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[6]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[5]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[4]
            );
        // The binding tags on the views in slots 0 to 6 are cleared once they are resolved;
        // setRootTag then tags the root with this binding so the binding can be looked up from
        // that view.
        this.flRoot.setTag(null);
        this.llCollectionTipLayout.setTag(null);
        // Slot 1 is a FrameLayout with no id entry and no superclass field, so it is kept here
        // privately; it receives the source-1 callback.
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvAskSame.setTag(null);
        this.tvCollection.setTag(null);
        this.tvComment.setTag(null);
        this.tvPraise.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 2);
        mCallback21 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 6);
        mCallback19 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 4);
        mCallback20 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 5);
        mCallback16 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 1);
        mCallback18 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 3);
        // Replaces the all-ones initial field value with just bit 0x2 and schedules a rebind, so
        // the first executeBindings attaches all six listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: bit 0x2 alone triggers listener wiring, and the
                // clickHandler bit needs no work in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit, including the clickHandler bit 0x1, is still waiting for
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the clickHandler; any other id returns false so the caller knows this
        // layout does not use it. A value of the wrong type fails at the cast.
        if (1 == variableId) {
            setClickHandler((com.galrodex.zaldador.ui.dynamic.DynamicImagesViewerFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.galrodex.zaldador.ui.dynamic.DynamicImagesViewerFragment.ClickHandler clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized(this) {
            // Bit 0x1 alone causes no view change in executeBindings, since clicks read
            // mClickHandler when they happen; notifyPropertyChanged(1) still reports the change to
            // observers of the bindable property.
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
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change made during binding sets
            // fresh bits and is handled on the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: constructor then setClickHandler gives 0x3, so the first pass attaches all six
        // listeners. A later setClickHandler gives 0x1, this test fails, and the listeners already
        // attached stay in place.
        if ((dirtyFlags & 0x2L) != 0) {

            this.llCollectionTipLayout.setOnClickListener(mCallback21);
            this.mboundView1.setOnClickListener(mCallback16);
            this.tvAskSame.setOnClickListener(mCallback20);
            this.tvCollection.setOnClickListener(mCallback17);
            this.tvComment.setOnClickListener(mCallback18);
            this.tvPraise.setOnClickListener(mCallback19);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids match the callbacks created in the constructor: 1 is the slot-1 FrameLayout,
        // 2 tvCollection, 3 tvComment, 4 tvPraise, 5 tvAskSame, 6 llCollectionTipLayout. Ids 1 and
        // 3 both open the comment dialog, and with a null handler every case does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                com.galrodex.zaldador.ui.dynamic.DynamicImagesViewerFragment.ClickHandler clickHandler = mClickHandler;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.showCommentDialog();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                com.galrodex.zaldador.ui.dynamic.DynamicImagesViewerFragment.ClickHandler clickHandler = mClickHandler;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.dynamicCollection();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                com.galrodex.zaldador.ui.dynamic.DynamicImagesViewerFragment.ClickHandler clickHandler = mClickHandler;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.showCommentDialog();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                com.galrodex.zaldador.ui.dynamic.DynamicImagesViewerFragment.ClickHandler clickHandler = mClickHandler;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onPraise();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                com.galrodex.zaldador.ui.dynamic.DynamicImagesViewerFragment.ClickHandler clickHandler = mClickHandler;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onAskSame();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                com.galrodex.zaldador.ui.dynamic.DynamicImagesViewerFragment.ClickHandler clickHandler = mClickHandler;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    // Reached only from llCollectionTipLayout, the view wired with source id 6.
                    clickHandler.openMyCollection();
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
