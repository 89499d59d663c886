/*
 * Concrete binding for fragment_who_can_see: it finds seventeen views by id, binding tag or
 * include slot and forwards clicks on the two add text views to the current click handler. Changes
 * are recorded as bits in mDirtyFlags under the object's lock, and executeBindings consumes them.
 * It attaches the two click listeners only after a full invalidation. Invalidation, pending-work
 * checks and the lifecycle owner are all passed on to the included title binding.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.generated.callback.OnClickListener;
import com.galrodex.zaldador.ui.channel.WhoCanSeeFragment;

public class FragmentWhoCanSeeBindingImpl extends FragmentWhoCanSeeBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(17);
    // The root, slot 0, includes title_bar, whose binding lands in slot 3.
    sIncludes.setIncludes(0, 
        new String[] {"title_bar"},
        new int[] {3},
        new int[] {R.layout.title_bar});
    // Views found by id take slots 4 to 16; slots 1 and 2, the two add text views, are absent from
    // this map and are found through their binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_view_type, 4);
    sViewsWithIds.put(R.id.rg_who_can_see_category, 5);
    sViewsWithIds.put(R.id.rb_all_can_see, 6);
    sViewsWithIds.put(R.id.rb_some_can_see, 7);
    sViewsWithIds.put(R.id.tv_all_can_see, 8);
    sViewsWithIds.put(R.id.tv_some_can_see, 9);
    sViewsWithIds.put(R.id.ll_add_layout, 10);
    sViewsWithIds.put(R.id.ll_selected_identity_group_layout, 11);
    sViewsWithIds.put(R.id.tv_selected_identity_group_title, 12);
    sViewsWithIds.put(R.id.rv_group_identity, 13);
    sViewsWithIds.put(R.id.ll_selected_member_layout, 14);
    sViewsWithIds.put(R.id.tv_selected_member_title, 15);
    sViewsWithIds.put(R.id.rv_member_list, 16);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @Nullable
  private final android.view.View.OnClickListener mCallback108;
  @Nullable
  private final android.view.View.OnClickListener mCallback109;

  public FragmentWhoCanSeeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private FragmentWhoCanSeeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 1 local field, the included title binding, which onFieldChange handles as id 0.
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.RadioButton) bindings[6]
        , (android.widget.RadioButton) bindings[7]
        , (android.widget.RadioGroup) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[13]
        , (androidx.recyclerview.widget.RecyclerView) bindings[16]
        , (com.galrodex.zaldador.databinding.TitleBarBinding) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[9]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registers the title binding so that its property changes reach onFieldChange with
    // localFieldId 0.
    setContainedBinding(this.titleLayout);
    this.tvAddIdentityGroup.setTag(null);
    this.tvAddMember.setTag(null);
    setRootTag(root);
    // Both listeners call back into _internalCallbackOnClick with source id 1 or 2; they are
    // created once here and attached in executeBindings.
    mCallback108 = new OnClickListener(this, 1);
    mCallback109 = new OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 lies beyond the two mapped flags and stands for a full refresh; it is the only bit
        // that attaches the listeners.
        mDirtyFlags = 0x4L;
    }
    titleLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Work pending in the included binding also counts, even when this binding's own flags are
    // clear.
    if (titleLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 1 is the clickHandler variable, the same id that setClickHandler reports to
    // notifyPropertyChanged; other ids return false.
    if (1 == variableId) {
      setClickHandler((com.galrodex.zaldador.ui.channel.WhoCanSeeFragment.ClickHandler) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setClickHandler(@Nullable WhoCanSeeFragment.ClickHandler clickHandler) {
    this.mClickHandler = clickHandler;
    synchronized(this) {
      // executeBindings does not test 0x2, because the listeners read mClickHandler when clicked
      // and need no re-attachment for a new handler.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included title binding receives the same owner, so both bindings observe through it.
    titleLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeTitleLayout((com.galrodex.zaldador.databinding.TitleBarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitleLayout(com.galrodex.zaldador.databinding.TitleBarBinding TitleLayout, int fieldId) {
    // fieldId 0 is the catch-all property id; any other property change of the title binding is
    // ignored.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a flag set during this pass survives for the
      // next rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // After construction the flags are 0x4, so the listeners are set once; a later setClickHandler
    // alone leaves 0x2 and skips this block.
    if ((dirtyFlags & 0x4L) != 0) {
      this.tvAddIdentityGroup.setOnClickListener(mCallback108);
      this.tvAddMember.setOnClickListener(mCallback109);
    }
    // Runs the title binding's own pending bindings after this binding's.
    executeBindingsOn(titleLayout);
  }

  // sourceId 1 is the add identity group button, 2 the add member button
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    if (sourceId == 1) {
      // The handler is read once, so the null test and the call use the same value; with no
      // handler the click does nothing.
      com.galrodex.zaldador.ui.channel.WhoCanSeeFragment.ClickHandler clickHandler = mClickHandler;
      boolean clickHandlerJavaLangObjectNull = false;
      clickHandlerJavaLangObjectNull = (clickHandler) != (null);
      if (clickHandlerJavaLangObjectNull) {
        clickHandler.openAddIdentityGroup();
      }
    } else if (sourceId == 2) {
      com.galrodex.zaldador.ui.channel.WhoCanSeeFragment.ClickHandler clickHandler = mClickHandler;
      boolean clickHandlerJavaLangObjectNull = false;
      clickHandlerJavaLangObjectNull = (clickHandler) != (null);
      if (clickHandlerJavaLangObjectNull) {
        clickHandler.showFeatureNotReady();
      }
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): titleLayout
      flag 1 (0x2L): clickHandler
    flag mapping end*/
}
