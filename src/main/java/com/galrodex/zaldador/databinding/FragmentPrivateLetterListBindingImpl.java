/*
 * Builds the private-letter list binding. A static table assigns the eight view ids to slots 1 to
 * 8, and slot 0 holds the root RelativeLayout. The private constructor casts those slots into the
 * parent's fields. setVariable accepts only the click handler, under id 1. Setting the handler
 * just stores it, with no dirty bit and no rebind. executeBindings writes nothing to the views, so
 * code that needs the handler reads it through getClickHandler.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.ui.message.privateLetter.PrivateLetterListFragment;
import com.galrodex.zaldador.widget.textView.MediumTv;

public class FragmentPrivateLetterListBindingImpl extends FragmentPrivateLetterListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The slot numbers drive the constructor casts. For example, ivAddFriend is put at 4 and read
    // as bindings[4].
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rllv_layout, 1);
    sViewsWithIds.put(R.id.tv_chat_title, 2);
    sViewsWithIds.put(R.id.ivClearChat, 3);
    sViewsWithIds.put(R.id.ivAddFriend, 4);
    sViewsWithIds.put(R.id.ivContact, 5);
    sViewsWithIds.put(R.id.rv_private_letter, 6);
    sViewsWithIds.put(R.id.rl_empty, 7);
    sViewsWithIds.put(R.id.iv_empty, 8);
  }
  @NonNull
  private final RelativeLayout rootLayout;

  public FragmentPrivateLetterListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 9 is the root plus the eight views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FragmentPrivateLetterListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent constructor's parameter order, not slot order. The first
    // parameter, ivAddFriend, takes bindings[4], and the second, ivClearChat, takes bindings[3].
    super(bindingComponent, root, 0
        , (ImageView) bindings[4]
        , (ImageView) bindings[3]
        , (ImageView) bindings[5]
        , (ImageView) bindings[8]
        , (RelativeLayout) bindings[7]
        , (LinearLayout) bindings[1]
        , (RecyclerView) bindings[6]
        , (MediumTv) bindings[2]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Schedules the first binding pass right after the views are in place.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the single bit 0x2. Any nonzero value makes hasPendingBindings return true until
        // executeBindings clears it.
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
    // variable id 1 is clickHandler
    if (1 == variableId) {
      // A non-null variable of another type makes this cast throw ClassCastException. A null
      // variable passes and clears the handler.
      setClickHandler((PrivateLetterListFragment.ClickHandler) variable);
    }
    else {
      // Returning false tells the caller that the variable was not applied.
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setClickHandler(@Nullable PrivateLetterListFragment.ClickHandler ClickHandler) {
    this.mClickHandler = ClickHandler;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Only the flags are reset, since no view takes a value from the layout's variable here.
        mDirtyFlags = 0;
    }
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so field changes never dirty this binding.
    return false;
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
