/*
 * Builds DlgCoinRedEnvelopeBinding from an inflated tree rooted at a LinearLayout. The static
 * table maps nineteen view ids to slots 1 to 19, and the public constructor lets mapBindings walk
 * the tree into a twenty-slot array. The private constructor casts each slot to its view type,
 * passes them to the superclass in field order and keeps slot 0 as the root. A single dirty bit
 * tracks whether a rebind is owed, and executeBindings only clears it because there are no
 * variables or observed fields.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.BR;
import com.galrodex.zaldador.R;

public class DlgCoinRedEnvelopeBindingImpl extends DlgCoinRedEnvelopeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number picks the constructor argument: cv_envelope goes to slot 1 and so
        // becomes cvEnvelope, and voice_status_animation goes to slot 19 and so becomes
        // voiceStatusAnimation.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_envelope, 1);
        sViewsWithIds.put(R.id.iv_done_user, 2);
        sViewsWithIds.put(R.id.iv_envelope_bg, 3);
        sViewsWithIds.put(R.id.iv_received_user, 4);
        sViewsWithIds.put(R.id.iv_voice_red_envelope, 5);
        sViewsWithIds.put(R.id.ll_received_account, 6);
        sViewsWithIds.put(R.id.ll_received_user, 7);
        sViewsWithIds.put(R.id.rl_envelope, 8);
        sViewsWithIds.put(R.id.rl_envelope_done, 9);
        sViewsWithIds.put(R.id.tv_cancel, 10);
        sViewsWithIds.put(R.id.tv_done_des, 11);
        sViewsWithIds.put(R.id.tv_done_user, 12);
        sViewsWithIds.put(R.id.tv_envelope_author, 13);
        sViewsWithIds.put(R.id.tv_envelope_des, 14);
        sViewsWithIds.put(R.id.tv_received_account, 15);
        sViewsWithIds.put(R.id.tv_received_user, 16);
        sViewsWithIds.put(R.id.tv_see_account, 17);
        sViewsWithIds.put(R.id.tv_voice_des, 18);
        sViewsWithIds.put(R.id.voice_status_animation, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DlgCoinRedEnvelopeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 covers slot 0 for the root plus the nineteen slots from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private DlgCoinRedEnvelopeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (com.airbnb.lottie.LottieAnimationView) bindings[19]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the library used to spot the root during mapBindings.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so a later lookup from that view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is in use; any nonzero value means work is pending.
                mDirtyFlags = 0x1L;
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
        // Stores nothing and returns true for any id and value, null included.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields there is nothing to react to, so no change ever asks for a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a rebind does here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
