/*
 * Connects the clearance-share layout's inflated views to the fields of its parent binding and
 * sends clicks on the content editor to the handler's showKeyboard. The public constructor maps
 * the hierarchy into an array by slot index, and the private one passes typed views up and creates
 * the single click listener. One dirty-flag word, locked on this, links the setter and
 * invalidateAll to executeBindings. Bit 0x1 marks a handler change, bit 0x2 a full rebind, and
 * executeBindings takes and clears the word before acting.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.generated.callback.OnClickListener;

public class FragmentPublishClearanceShareBindingImpl extends FragmentPublishClearanceShareBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps view resource ids to slots in the bindings array. Slot 0 (root) and slot 1 (etContent)
    // are absent, and they are the two views whose tags the constructor clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.galrodex.zaldador.R.id.nsv, 2);
    sViewsWithIds.put(com.galrodex.zaldador.R.id.iv_close, 3);
    sViewsWithIds.put(com.galrodex.zaldador.R.id.tv_title, 4);
    sViewsWithIds.put(com.galrodex.zaldador.R.id.tv_publish, 5);
    sViewsWithIds.put(com.galrodex.zaldador.R.id.et_title, 6);
    sViewsWithIds.put(com.galrodex.zaldador.R.id.line_title_bottom, 7);
    sViewsWithIds.put(com.galrodex.zaldador.R.id.tv_counter, 8);
    sViewsWithIds.put(com.galrodex.zaldador.R.id.fl_game_setting_card, 9);
    sViewsWithIds.put(com.galrodex.zaldador.R.id.ll_delete, 10);
    sViewsWithIds.put(com.galrodex.zaldador.R.id.iv_delete_icon, 11);
    sViewsWithIds.put(com.galrodex.zaldador.R.id.tv_drag_delete, 12);
    sViewsWithIds.put(com.galrodex.zaldador.R.id.fl_emoji_container, 13);
  }

  // views
  @NonNull
  private final FrameLayout mboundView0;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback118;

  public FragmentPublishClearanceShareBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 14 is the array size, one more than the highest slot, 13.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private FragmentPublishClearanceShareBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Zero observable local fields, which is why onFieldChange always returns false.
    super(bindingComponent, root, 0
      , (com.galrodex.zaldador.widget.MyEditText) bindings[1]
      , (android.widget.EditText) bindings[6]
      , (android.widget.FrameLayout) bindings[13]
      , (android.widget.FrameLayout) bindings[9]
      , (android.widget.ImageView) bindings[3]
      , (android.widget.ImageView) bindings[11]
      , (android.view.View) bindings[7]
      , (android.widget.LinearLayout) bindings[10]
      , (android.widget.ScrollView) bindings[2]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[12]
      , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[5]
      , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[4]
      );
    this.etContent.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Records this binding on the root view, so a later bind of the same view returns this
    // instance.
    setRootTag(root);
    // listeners
    mCallback118 = new OnClickListener(this, 1);
    // Runs after the listener exists, because the pass it requests installs that listener on
    // etContent.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so a pending 0x1 bit is dropped. executeBindings does not act
        // on that bit anyway.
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
    // Any id other than 1 returns false and changes nothing. A value of another type throws
    // ClassCastException at the cast.
    if (1 == variableId) {
      setClickHandler((com.galrodex.zaldador.ui.circle.publish.PublishClearanceShareFragment.ClickHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickHandler(@Nullable com.galrodex.zaldador.ui.circle.publish.PublishClearanceShareFragment.ClickHandler ClickHandler) {
    this.mClickHandler = ClickHandler;
    synchronized(this) {
      // executeBindings never tests 0x1, so a handler change alone yields a pass that only clears
      // the flags. The installed listener already reads mClickHandler at click time.
      mDirtyFlags |= 0x1L;
    }
    // Property id 1 is the same id setVariable accepts for the handler.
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
      // Copying and clearing under the lock means bits set by a setter during this pass survive
      // for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Example: right after construction the flags are 0x2, so the listener is installed. A later
    // setClickHandler leaves only 0x1, so nothing is reinstalled.
    if ((dirtyFlags & 0x2L) != 0) {
      this.etContent.setOnClickListener(mCallback118);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // clickHandler
    com.galrodex.zaldador.ui.circle.publish.PublishClearanceShareFragment.ClickHandler clickHandler = mClickHandler;
    // clickHandler != null
    boolean clickHandlerJavaLangObjectNull = (clickHandler) != (null);
    // The handler is read once into a local, and a null handler makes the click a no-op.
    if (clickHandlerJavaLangObjectNull) {
      clickHandler.showKeyboard();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): clickHandler
      flag 1 (0x2L): null
    flag mapping end*/
}
