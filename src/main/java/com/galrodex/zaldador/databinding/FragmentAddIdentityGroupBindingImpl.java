/*
 * Concrete binding that routes taps on the cancel icon and the confirm text to the fragment's
 * click handler. The constructor maps nine views, creates two OnClickListener callbacks with
 * source ids 1 and 2, and calls invalidateAll, which sets flag 0x2. executeBindings attaches the
 * listeners only when 0x2 is present, so they are installed on a full rebind. Each tap lands in
 * _internalCallbackOnClick, which reads mClickHandler at that moment. A handler set later
 * therefore takes effect without reattaching the listeners.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.generated.callback.OnClickListener;
import com.galrodex.zaldador.ui.channel.AddIdentityGroupFragment;

public class FragmentAddIdentityGroupBindingImpl extends FragmentAddIdentityGroupBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root. Slots 3 to 8 come from these ids, while the constructor also reads
        // slots 1 and 2 as the cancel icon and the confirm text.
        sViewsWithIds.put(R.id.rl_sort_title_layout, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.ll_selected_identity_group_layout, 5);
        sViewsWithIds.put(R.id.rv_select_group_identity, 6);
        sViewsWithIds.put(R.id.ll_selected_member_layout, 7);
        sViewsWithIds.put(R.id.rv_identity_group_list, 8);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback72;
    @Nullable
    private final View.OnClickListener mCallback73;

    public FragmentAddIdentityGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0 plus views 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentAddIdentityGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[7]
            , (RelativeLayout) bindings[3]
            , (RecyclerView) bindings[8]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        // The tags on the two clickable views are cleared after capture, in the same way as the
        // root's tag.
        this.ivCancle.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSure.setTag(null);
        setRootTag(root);
        // These source ids must match the cases in _internalCallbackOnClick. Swapping them would
        // make cancel submit and confirm go back.
        mCallback72 = new OnClickListener(this, 1);
        mCallback73 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set because no handler is involved yet, and 0x2 is the bit that
                // executeBindings needs in order to attach the listeners.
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
        // Id 1 is treated as the clickHandler variable. Any other id returns false to tell the
        // caller the variable was not handled.
        if (1 == variableId) {
            setClickHandler((AddIdentityGroupFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable AddIdentityGroupFragment.ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Records flag 0x1, but executeBindings never tests it, because the callbacks read
            // mClickHandler when a tap happens.
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 is the same id that setVariable accepts for this handler.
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
            // The flags are copied and reset inside one lock, so a flag set by a concurrent setter
            // after this point stays for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation (0x2) attaches the listeners. A pass caused only by
        // setClickHandler (0x1) skips this block.
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivCancle.setOnClickListener(mCallback72);
            this.tvSure.setOnClickListener(mCallback73);
        }
    }

    // source 1 is the cancel icon, source 2 the confirm text
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        switch(sourceId) {
            case 1: {
                // The field is copied to a local before the null check. With a null handler the
                // tap is ignored.
                AddIdentityGroupFragment.ClickHandler clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.goBack();
                }
                break;
            }
            case 2: {
                AddIdentityGroupFragment.ClickHandler clickHandler = mClickHandler;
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
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
