/*
 * Concrete binding for fragment_web that also owns the nested TitleBarBinding of an included
 * title_bar layout. sIncludes tells mapBindings which slot holds the include and where its binding
 * goes. The constructor then links that binding as a contained child. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each act on titleBar as well as on
 * this binding. Change notices from the child arrive through onFieldChange as local field 0 and
 * set dirty bit 0x1, while bit 0x2 marks a full invalidation.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;

public class FragmentWebBindingImpl extends FragmentWebBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Sized to the same 9 slots as the bindings array. The entry says the view in slot 1, webWrap,
    // contains an include of title_bar whose binding is stored in slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(1, 
            new String[] {"title_bar"},
            new int[] {2},
            new int[] {com.galrodex.zaldador.R.layout.title_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.web_view, 3);
    sViewsWithIds.put(R.id.appletMenu, 4);
    sViewsWithIds.put(R.id.iv_more, 5);
    sViewsWithIds.put(R.id.iv_close, 6);
    sViewsWithIds.put(R.id.llGifts, 7);
    sViewsWithIds.put(R.id.fl_ad_banner, 8);
  }

  public FragmentWebBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Nine slots: 0 is the root, 1 is webWrap, 2 is the title_bar binding, and 3 to 8 come from
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FragmentWebBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field is reserved here, matching the single case 0 in onFieldChange, which is
    // titleBar.
    super(bindingComponent, root, 1
        , (android.widget.FrameLayout) bindings[4]
        , (androidx.cardview.widget.CardView) bindings[8]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.FrameLayout) bindings[0]
        , (com.galrodex.zaldador.databinding.TitleBarBinding) bindings[2]
        , (com.galrodex.zaldador.ui.web.NestedWebView) bindings[3]
        , (android.widget.LinearLayout) bindings[1]
        );
    this.rootView.setTag(null);
    // Marks titleBar as contained in this binding before the first invalidateAll reaches it.
    setContainedBinding(this.titleBar);
    this.webWrap.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Set before titleBar.invalidateAll so this binding and its child both start with a rebind
        // pending.
        mDirtyFlags = 0x2L;
    }
    titleBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the child counts as pending here, so a caller checking this binding sees the
    // whole tree.
    if (titleBar.hasPendingBindings()) {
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
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The child gets the same lifecycle owner as this binding.
    titleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, titleBar, is handled; any other id returns false and causes no rebind.
    switch (localFieldId) {
        case 0 :
            return onChangeTitleBar((com.galrodex.zaldador.databinding.TitleBarBinding) object, fieldId);
        }
    return false;
  }
  private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
    // field id 0 means the whole included binding changed
    if (fieldId == 0) {
        synchronized(this) {
                // OR keeps bit 0x2 if a full invalidation is already pending. Returning true tells
                // the base class a rebind is needed.
                mDirtyFlags |= 0x1L;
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
    // Brings the child's views up to date after this binding's own flags are cleared.
    executeBindingsOn(titleBar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
