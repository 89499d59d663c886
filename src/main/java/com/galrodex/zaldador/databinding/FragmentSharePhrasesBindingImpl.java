/*
 * Wires the fragment_share_phrases views into FragmentSharePhrasesBinding and tracks pending work
 * with a dirty-flag word. The public constructor has mapBindings walk the inflated tree into an
 * 8-slot array, with sViewsWithIds fixing each id-bearing view's slot. The private constructor
 * then casts those slots into the superclass fields. invalidateAll marks the binding dirty and
 * requests a rebind, and executeBindings later clears the flags without touching any view. The
 * click handler is the only variable that is accepted.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;

public class FragmentSharePhrasesBindingImpl extends FragmentSharePhrasesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the
        // seven ids take slots 1 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_comment_input, 1);
        sViewsWithIds.put(R.id.rvSendToChat, 2);
        sViewsWithIds.put(R.id.et_input, 3);
        sViewsWithIds.put(R.id.flDyContent, 4);
        sViewsWithIds.put(R.id.siv_bief_avatar, 5);
        sViewsWithIds.put(R.id.tv_bief_des, 6);
        sViewsWithIds.put(R.id.tvSendNow, 7);
    }
    @NonNull
    private final android.widget.FrameLayout rootView;

    public FragmentSharePhrasesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 is the root plus the seven mapped views; sIncludes being null means no
        // included layouts are resolved.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentSharePhrasesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: etInput comes from
        // bindings[3] because R.id.et_input was put at 3 above.
        super(bindingComponent, root, 0
            , (com.galrodex.zaldador.widget.MyEditText) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.rootView = (android.widget.FrameLayout) bindings[0];
        // Clears the tag the root carried for matching, then setRootTag stores this binding on the
        // root so it can be looked up from the view later.
        this.rootView.setTag(null);
        setRootTag(root);
        // The object ends construction dirty, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value; any nonzero value is enough for
                // hasPendingBindings to return true.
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
        boolean variableSet = true;
        // variable id 1 is the click handler
        if (1 == variableId) {
            // A value of another type throws ClassCastException here, while null is accepted and
            // clears the handler.
            setClickHandler((com.galrodex.zaldador.ui.share.ui.SharePhrasesFragment.ClickHandler) variable);
        }
        else {
            // Unknown ids return false, which tells the caller the variable is not part of this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.galrodex.zaldador.ui.share.ui.SharePhrasesFragment.ClickHandler ClickHandler) {
        // Only stores the reference; no dirty bit is set and no rebind is requested, and
        // executeBindings reads nothing from it.
        this.mClickHandler = ClickHandler;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because no observable fields are registered; the local field count passed
        // up is 0.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions are evaluated here, so clearing the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
