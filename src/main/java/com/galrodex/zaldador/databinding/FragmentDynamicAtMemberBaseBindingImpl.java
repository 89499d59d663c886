/*
 * Concrete binding for fragment_dynamic_at_member_base that connects the clear icon to the
 * ClickHandler variable. mapBindings fills six slots: the root FrameLayout in slot 0, ivClear in
 * slot 1, and the four ids from sViewsWithIds in slots 2 to 5. The constructor creates a single
 * click callback and calls invalidateAll, and the first executeBindings then installs that
 * callback on ivClear. A click reaches _internalCallbackOnClick, which calls clearSearch on the
 * current handler. Setting the handler only marks a flag, because the callback reads mClickHandler
 * at click time.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;

public class FragmentDynamicAtMemberBaseBindingImpl extends FragmentDynamicAtMemberBaseBinding implements com.galrodex.zaldador.generated.callback.OnClickListener.Listener {

  private static final  ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final  SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // ivClear has no entry here yet still takes slot 1; its tag is cleared after mapping, like the
    // root's.
    sViewsWithIds.put(R.id.rl_search, 2);
    sViewsWithIds.put(R.id.et_search, 3);
    sViewsWithIds.put(R.id.rv_member, 4);
    sViewsWithIds.put(R.id.rv_member_search, 5);
  }
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  /**
   * One shared listener for ivClear, built once so rebinds reuse the same instance.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback92;

  public FragmentDynamicAtMemberBaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 slots: the root, ivClear and the four mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentDynamicAtMemberBaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.galrodex.zaldador.widget.SearchEditText) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.RelativeLayout) bindings[2]
        , (com.galrodex.zaldador.widget.recyclerView.VRecyclerViewInDlg) bindings[4]
        , (com.galrodex.zaldador.widget.recyclerView.VRecyclerViewInDlg) bindings[5]
        );
    // Clears the tag on ivClear, as on the root.
    this.ivClear.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Source id 1 is passed back to _internalCallbackOnClick, which has only this one source to
    // handle.
    mCallback92 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only bit 0x2 triggers the listener setup in executeBindings.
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
    // Id 1 is the ClickHandler variable, the same id used in notifyPropertyChanged; any other id
    // is refused by returning false.
    if (1 == variableId) {
      setClickHandler((com.galrodex.zaldador.ui.dynamic.DynamicAtMemberBaseFragment.ClickHandler) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setClickHandler(@Nullable com.galrodex.zaldador.ui.dynamic.DynamicAtMemberBaseFragment.ClickHandler ClickHandler) {
    // Storing the handler is enough for clicks to use it, since the callback reads this field on
    // every click.
    this.mClickHandler = ClickHandler;
    synchronized(this) {
      // Bit 0x1 marks the change, but executeBindings acts only on 0x2, so the listener is not
      // reinstalled for a new handler.
      mDirtyFlags |= 0x1L;
    }
    // Tells observers of this binding that property 1 changed.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Flags are copied and cleared under the lock, so changes made during the work below trigger
    // another pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only a full invalidation, for example the constructor's, sets the listener; a later handler
    // change leaves 0x2 clear and skips this.
    if ((dirtyFlags & 0x2L) != 0) {
      this.ivClear.setOnClickListener(mCallback92);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    boolean clickHandlerJavaLangObjectNull = false;
    com.galrodex.zaldador.ui.dynamic.DynamicAtMemberBaseFragment.ClickHandler clickHandler = mClickHandler;
    // Reads the field once into a local so the null check and the call use the same handler.
    clickHandlerJavaLangObjectNull = (clickHandler) != (null);
    if (clickHandlerJavaLangObjectNull) {
      // With no handler set, the click is ignored.
      clickHandler.clearSearch();
    }
  }
  // 0x1L: clickHandler changed, 0x2L: full rebind requested by invalidateAll
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
