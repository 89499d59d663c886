/*
 * Binds the dynamic video layout to a DynamicVideoFragment.ClickHandler by wiring six views to
 * click callbacks. The constructor resolves views into a 21-slot array and passes them to
 * ActivityDynamicVideoBinding. It creates one callback per clickable view with source ids 1 to 6
 * and calls invalidateAll, so the first executeBindings attaches them. Clicks arrive in
 * _internalCallbackOnClick, which reads mClickHandler at click time, so setClickHandler only
 * records the handler and raises bit 0x1 without reattaching listeners.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrodex.zaldador.R;

public class ActivityDynamicVideoBindingImpl extends ActivityDynamicVideoBinding implements com.galrodex.zaldador.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 7 to 20 hold views found by id through these entries; slots 0 to 6 are filled from
        // the layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_dynamic_video_list, 7);
        sViewsWithIds.put(R.id.iv_video_play, 8);
        sViewsWithIds.put(R.id.fv_add_comment_layout_and_holder_view, 9);
        sViewsWithIds.put(R.id.view_holder, 10);
        sViewsWithIds.put(R.id.rv_add_comment_layout, 11);
        sViewsWithIds.put(R.id.seekProgressBar, 12);
        sViewsWithIds.put(R.id.bigSeekProgressBar, 13);
        sViewsWithIds.put(R.id.flSeekBar, 14);
        sViewsWithIds.put(R.id.tvCollectionDes, 15);
        sViewsWithIds.put(R.id.tvCollectionGoSee, 16);
        sViewsWithIds.put(R.id.rv_guide_layout, 17);
        sViewsWithIds.put(R.id.iv_guide, 18);
        sViewsWithIds.put(R.id.iv_guide_bg, 19);
        sViewsWithIds.put(R.id.tv_guide, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback114;
    @Nullable
    private final android.view.View.OnClickListener mCallback112;
    @Nullable
    private final android.view.View.OnClickListener mCallback110;
    @Nullable
    private final android.view.View.OnClickListener mCallback115;
    @Nullable
    private final android.view.View.OnClickListener mCallback113;
    @Nullable
    private final android.view.View.OnClickListener mCallback111;

    public ActivityDynamicVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots cover indices 0 to 20, the highest being tv_guide at 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityDynamicVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional and must follow the superclass constructor order. The 0 means
        // no observable local fields, matching onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.SeekBar) bindings[13]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[11]
            , (com.galrodex.zaldador.widget.recyclerView.VerticalRecyclerView) bindings[7]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.SeekBar) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[20]
            , (android.view.View) bindings[10]
            );
        // Binding tags on the tagged views are cleared once resolved; the root is then tagged with
        // this binding.
        this.ivBack.setTag(null);
        this.ivRichAt.setTag(null);
        this.ivRichEmoji.setTag(null);
        this.ivRichPic.setTag(null);
        this.llCollectionTipLayout.setTag(null);
        // Slot 0 is the root ConstraintLayout, kept privately because the superclass has no field
        // for it and executeBindings sets nothing on it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAddComment.setTag(null);
        setRootTag(root);
        // listeners
        mCallback114 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 5);
        mCallback112 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 3);
        mCallback110 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 1);
        mCallback115 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 6);
        mCallback113 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 4);
        mCallback111 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 2);
        // After this call the flags are exactly 0x2, replacing the field's all-ones start value,
        // and a rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed; bit 0x2 is the only bit executeBindings acts on.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, even bit 0x1, which executeBindings turns into no
            // view change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted, and others return false. A value of the wrong type fails
        // at the cast.
        if (1 == variableId) {
            setClickHandler((com.galrodex.zaldador.ui.dynamic.DynamicVideoFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.galrodex.zaldador.ui.dynamic.DynamicVideoFragment.ClickHandler clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized(this) {
            // Setting the handler needs no rebinding of listeners, because each callback reads
            // mClickHandler at click time; observers of property 1 are still notified.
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
            // Copying and clearing under the lock keeps bits set during binding for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: constructor then setClickHandler gives 0x3, so the first pass attaches all six
        // listeners. A later setClickHandler gives 0x1, this test fails, and the listeners already
        // attached stay.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivBack.setOnClickListener(mCallback114);
            this.ivRichAt.setOnClickListener(mCallback111);
            this.ivRichEmoji.setOnClickListener(mCallback112);
            this.ivRichPic.setOnClickListener(mCallback113);
            this.llCollectionTipLayout.setOnClickListener(mCallback115);
            this.tvAddComment.setOnClickListener(mCallback110);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mClickHandler once into a local, so the null test and the call see the
        // same reference. With no handler the click is ignored, and an unknown source id matches
        // no case.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                com.galrodex.zaldador.ui.dynamic.DynamicVideoFragment.ClickHandler clickHandler = mClickHandler;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    // Only the add-comment view passes an argument, the constant 0; every other
                    // case calls a method with no arguments.
                    clickHandler.showCommentDialog(0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                com.galrodex.zaldador.ui.dynamic.DynamicVideoFragment.ClickHandler clickHandler = mClickHandler;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.commentAtClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                com.galrodex.zaldador.ui.dynamic.DynamicVideoFragment.ClickHandler clickHandler = mClickHandler;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.commentEmojiClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                com.galrodex.zaldador.ui.dynamic.DynamicVideoFragment.ClickHandler clickHandler = mClickHandler;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.commentPicClick();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                com.galrodex.zaldador.ui.dynamic.DynamicVideoFragment.ClickHandler clickHandler = mClickHandler;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.back();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                com.galrodex.zaldador.ui.dynamic.DynamicVideoFragment.ClickHandler clickHandler = mClickHandler;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    // Reached only from llCollectionTipLayout, the view wired with source id 6.
                    clickHandler.toCollectionPage();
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
