/*
 * Ties the default publish layout's inflated views to the parent binding's fields and dispatches
 * clicks from seven views to seven handler methods. The constructor maps the hierarchy into a
 * 24-slot array, hands typed views up, creates seven listeners carrying source ids 1 to 7, and
 * requests a full rebind. executeBindings installs all seven listeners when bit 0x2 is set.
 * _internalCallbackOnClick switches on the source id and reads mClickHandler at click time. Each
 * method that reads or writes the dirty-flag word holds the lock on this.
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

public class FragmentPublishDefaultBindingImpl extends FragmentPublishDefaultBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 0 to 7 are absent here. They are the root and the seven click targets, exactly the
    // views whose tags the constructor clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.galrodex.zaldador.R.id.nsv, 8);
    sViewsWithIds.put(com.galrodex.zaldador.R.id.iv_close, 9);
    sViewsWithIds.put(com.galrodex.zaldador.R.id.tv_title, 10);
    sViewsWithIds.put(com.galrodex.zaldador.R.id.tv_publish, 11);
    sViewsWithIds.put(com.galrodex.zaldador.R.id.et_title, 12);
    sViewsWithIds.put(com.galrodex.zaldador.R.id.line_title_bottom, 13);
    sViewsWithIds.put(com.galrodex.zaldador.R.id.rl_media, 14);
    sViewsWithIds.put(com.galrodex.zaldador.R.id.rv_img, 15);
    sViewsWithIds.put(com.galrodex.zaldador.R.id.tv_img_desc, 16);
    sViewsWithIds.put(com.galrodex.zaldador.R.id.tv_publish_bottom, 17);
    sViewsWithIds.put(com.galrodex.zaldador.R.id.ll_rich, 18);
    sViewsWithIds.put(com.galrodex.zaldador.R.id.ll_rich_bar, 19);
    sViewsWithIds.put(com.galrodex.zaldador.R.id.fl_emoji_container, 20);
    sViewsWithIds.put(com.galrodex.zaldador.R.id.ll_delete, 21);
    sViewsWithIds.put(com.galrodex.zaldador.R.id.iv_delete_icon, 22);
    sViewsWithIds.put(com.galrodex.zaldador.R.id.tv_drag_delete, 23);
  }

  // views
  @NonNull
  private final FrameLayout mboundView0;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback104;
  @Nullable
  private final android.view.View.OnClickListener mCallback102;
  @Nullable
  private final android.view.View.OnClickListener mCallback100;
  @Nullable
  private final android.view.View.OnClickListener mCallback99;
  @Nullable
  private final android.view.View.OnClickListener mCallback105;
  @Nullable
  private final android.view.View.OnClickListener mCallback103;
  @Nullable
  private final android.view.View.OnClickListener mCallback101;

  public FragmentPublishDefaultBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 24 slots cover indices 0 to 23, the highest being tvDragDelete.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }
  private FragmentPublishDefaultBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's alphabetical parameter order, so slot indices jump around:
    // ivRichAdd is slot 6 while ivRichAt is slot 2.
    super(bindingComponent, root, 0
      , (com.galrodex.zaldador.widget.publishNestedScroll.NestedScrollEditText) bindings[1]
      , (android.widget.EditText) bindings[12]
      , (android.widget.FrameLayout) bindings[20]
      , (android.widget.ImageView) bindings[9]
      , (android.widget.ImageView) bindings[22]
      , (android.widget.ImageView) bindings[6]
      , (android.widget.ImageView) bindings[2]
      , (android.widget.ImageView) bindings[4]
      , (android.widget.ImageView) bindings[5]
      , (android.widget.ImageView) bindings[3]
      , (android.view.View) bindings[13]
      , (android.widget.LinearLayout) bindings[21]
      , (android.widget.LinearLayout) bindings[18]
      , (android.widget.LinearLayout) bindings[19]
      , (com.galrodex.zaldador.widget.publishNestedScroll.InterceptMoveEventScrollView) bindings[8]
      , (android.widget.RelativeLayout) bindings[14]
      , (androidx.recyclerview.widget.RecyclerView) bindings[15]
      , (android.widget.TextView) bindings[23]
      , (android.widget.TextView) bindings[16]
      , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[11]
      , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[17]
      , (android.widget.TextView) bindings[7]
      , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[10]
      );
    // Clears tags on the root and the seven click targets, the same eight slots missing from
    // sViewsWithIds.
    this.etContent.setTag(null);
    this.ivRichAdd.setTag(null);
    this.ivRichAt.setTag(null);
    this.ivRichEmoji.setTag(null);
    this.ivRichLink.setTag(null);
    this.ivRichTopic.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvRichComplete.setTag(null);
    setRootTag(root);
    // listeners
    mCallback104 = new OnClickListener(this, 6);
    mCallback102 = new OnClickListener(this, 4);
    mCallback100 = new OnClickListener(this, 2);
    mCallback99 = new OnClickListener(this, 1);
    mCallback105 = new OnClickListener(this, 7);
    mCallback103 = new OnClickListener(this, 5);
    mCallback101 = new OnClickListener(this, 3);
    // Source ids are 1 etContent, 2 ivRichAt, 3 ivRichTopic, 4 ivRichEmoji, 5 ivRichLink, 6
    // ivRichAdd and 7 tvRichComplete, by the pairing in executeBindings. invalidateAll runs last,
    // so the pass it requests finds every listener built.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the field's all-ones initial value, and any pending 0x1 bit, with only the
        // full-rebind bit.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until the first pass, and again after each setter call or
      // invalidateAll until the next pass.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 1 is the handler variable, the same id used in notifyPropertyChanged. Other ids return
    // false and leave state untouched, and a value of the wrong type throws ClassCastException.
    if (1 == variableId) {
      setClickHandler((com.galrodex.zaldador.ui.circle.publish.DefImplPublishFragment.ClickHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickHandler(@Nullable com.galrodex.zaldador.ui.circle.publish.DefImplPublishFragment.ClickHandler ClickHandler) {
    this.mClickHandler = ClickHandler;
    synchronized(this) {
      // Marks the handler change. executeBindings ignores this bit because the listeners look the
      // handler up on each click.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, matching the zero passed to the parent constructor, so no field
    // change ever triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and zeroing the flags together under the lock keeps a concurrent setter's bit for
      // the following pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Listeners are installed only on a full rebind. A pass caused by setClickHandler alone sees
    // only 0x1 and skips this block.
    if ((dirtyFlags & 0x2L) != 0) {
      this.etContent.setOnClickListener(mCallback99);
      this.ivRichAdd.setOnClickListener(mCallback104);
      this.ivRichAt.setOnClickListener(mCallback100);
      this.ivRichEmoji.setOnClickListener(mCallback102);
      this.ivRichLink.setOnClickListener(mCallback103);
      this.ivRichTopic.setOnClickListener(mCallback101);
      this.tvRichComplete.setOnClickListener(mCallback105);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // clickHandler
    com.galrodex.zaldador.ui.circle.publish.DefImplPublishFragment.ClickHandler clickHandler = mClickHandler;
    // clickHandler != null
    boolean clickHandlerJavaLangObjectNull = (clickHandler) != (null);
    // The handler is captured once before the switch, so each case tests and calls the same
    // reference, and a null handler makes every click do nothing. Example: a tap on ivRichLink
    // fires the listener with source id 5, which reaches case 5 and calls onRichLinkClick.
    switch(sourceId) {
      // Source id 1 belongs to the listener on etContent.
      case 1: {
        if (clickHandlerJavaLangObjectNull) {
          clickHandler.onRichEmojiClose();
        }
        break;
      }
      case 2: {
        if (clickHandlerJavaLangObjectNull) {
          clickHandler.onRichAtClick();
        }
        break;
      }
      case 3: {
        if (clickHandlerJavaLangObjectNull) {
          clickHandler.onRichTopicClick();
        }
        break;
      }
      case 4: {
        if (clickHandlerJavaLangObjectNull) {
          clickHandler.onRichEmojiToggle();
        }
        break;
      }
      case 5: {
        if (clickHandlerJavaLangObjectNull) {
          clickHandler.onRichLinkClick();
        }
        break;
      }
      // Source id 6 belongs to the listener on ivRichAdd.
      case 6: {
        if (clickHandlerJavaLangObjectNull) {
          clickHandler.onRichFeatureTip();
        }
        break;
      }
      // Source id 7 belongs to the listener on tvRichComplete.
      case 7: {
        if (clickHandlerJavaLangObjectNull) {
          clickHandler.onRichKeyboardHide();
        }
        break;
      }
      // Ids outside 1 to 7 are ignored, and the constructor creates none.
      default:
        break;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): clickHandler
      flag 1 (0x2L): null
    flag mapping end*/
}
