/*
 * Connects the square-publish layout to its ClickHandler. mapBindings fills a 25-slot array: slots
 * 0 to 5 hold the views that carry binding expressions, and sViewsWithIds places the remaining ids
 * at 6 to 24. Five OnClickListener objects, each made with this binding and a source id from 1 to
 * 5, are attached to views in executeBindings. They route every click back to
 * _internalCallbackOnClick, which picks the handler method by that id. Two dirty bits drive
 * rebinding: 0x1 marks a new handler, 0x2 marks a full invalidation, and only 0x2 causes listeners
 * to be attached.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrodex.zaldador.R;

public class FragmentPublishSquareBindingImpl extends FragmentPublishSquareBinding implements com.galrodex.zaldador.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // Slot numbers start at 6 because slots 0 to 5 belong to the root and the five clickable
    // views.
    sViewsWithIds.put(R.id.nsv, 6);
    sViewsWithIds.put(R.id.iv_close, 7);
    sViewsWithIds.put(R.id.tv_title, 8);
    sViewsWithIds.put(R.id.tv_publish, 9);
    sViewsWithIds.put(R.id.et_title, 10);
    sViewsWithIds.put(R.id.rl_media, 11);
    sViewsWithIds.put(R.id.rv_img, 12);
    sViewsWithIds.put(R.id.tv_img_desc, 13);
    sViewsWithIds.put(R.id.ll_rich, 14);
    sViewsWithIds.put(R.id.iv_rich_topic, 15);
    sViewsWithIds.put(R.id.ll_rich_bar, 16);
    sViewsWithIds.put(R.id.ll_rich_where, 17);
    sViewsWithIds.put(R.id.iv_rich_where, 18);
    sViewsWithIds.put(R.id.iv_rich_where_clear, 19);
    sViewsWithIds.put(R.id.space, 20);
    sViewsWithIds.put(R.id.fl_emoji_container, 21);
    sViewsWithIds.put(R.id.ll_delete, 22);
    sViewsWithIds.put(R.id.iv_delete_icon, 23);
    sViewsWithIds.put(R.id.tv_drag_delete, 24);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  /**
   * Private MediumTv at slot 2 whose click calls onTopic; the base class exposes no field for it.
   */
  @NonNull
  private final com.galrodex.zaldador.widget.textView.MediumTv mboundView2;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback45;
  @Nullable
  private final android.view.View.OnClickListener mCallback43;
  @Nullable
  private final android.view.View.OnClickListener mCallback42;
  @Nullable
  private final android.view.View.OnClickListener mCallback44;
  @Nullable
  private final android.view.View.OnClickListener mCallback41;

  public FragmentPublishSquareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }
  private FragmentPublishSquareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.galrodex.zaldador.widget.publishNestedScroll.NestedScrollEditText) bindings[1]
        , (android.widget.EditText) bindings[10]
        , (android.widget.FrameLayout) bindings[21]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[23]
        , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[4]
        , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[5]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.ImageView) bindings[19]
        , (android.widget.LinearLayout) bindings[22]
        , (android.widget.LinearLayout) bindings[14]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
        , (android.widget.LinearLayout) bindings[17]
        , (com.galrodex.zaldador.widget.publishNestedScroll.InterceptMoveEventScrollView) bindings[6]
        , (android.widget.RelativeLayout) bindings[11]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (android.view.View) bindings[20]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[13]
        , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[9]
        , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[3]
        , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[8]
        );
    // Clears the mapBindings marker tags on the six views taken from slots 0 to 5.
    this.etContent.setTag(null);
    this.ivRichAt.setTag(null);
    this.ivRichEmoji.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (com.galrodex.zaldador.widget.textView.MediumTv) bindings[2];
    this.mboundView2.setTag(null);
    this.tvRichWhere.setTag(null);
    // Stores this binding on the root view so a later bind on the same view returns it.
    setRootTag(root);
    // listeners
    mCallback45 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 5);
    // Source ids map as follows: 1 etContent to hideEmojiPanel, 2 the slot-2 MediumTv to onTopic,
    // 3 tvRichWhere to onLocation, 4 ivRichAt to onAtMember, 5 ivRichEmoji to onEmojiToggle.
    // _internalCallbackOnClick switches on these ids.
    mCallback43 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 3);
    mCallback42 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 2);
    mCallback44 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 4);
    mCallback41 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 1);
    // Must come after the listeners exist, since it sets 0x2 and the resulting executeBindings
    // attaches them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces rather than ORs the flags; 0x2 alone is enough because executeBindings only
        // tests that bit.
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
    // 1 is the same id setClickHandler passes to notifyPropertyChanged; any other id returns
    // false, so the caller learns the variable does not belong to this layout.
    if (1 == variableId) {
      setClickHandler((com.galrodex.zaldador.ui.circle.publish.PublishSquareFragment.ClickHandler) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setClickHandler(@Nullable com.galrodex.zaldador.ui.circle.publish.PublishSquareFragment.ClickHandler ClickHandler) {
    this.mClickHandler = ClickHandler;
    synchronized(this) {
      // The OR keeps a pending 0x2, so an earlier invalidation is not lost.
      mDirtyFlags |= 0x1L;
    }
    // Notifies property-change callbacks registered on this binding under id 1.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
      synchronized (this) {
          // Snapshot and clear under the lock, so a flag set by another thread after this point
          // starts a new pass instead of being wiped.
          dirtyFlags = mDirtyFlags;
          mDirtyFlags = 0;
      }

    // Construction sets 0x2, so the first pass attaches all five listeners. A later
    // setClickHandler sets only 0x1, so this test fails and nothing is re-attached. Clicks still
    // reach the new handler because the listeners read mClickHandler when clicked.
    if ((dirtyFlags & 0x2L) != 0) {
          this.etContent.setOnClickListener(mCallback41);
          this.ivRichAt.setOnClickListener(mCallback44);
          this.ivRichEmoji.setOnClickListener(mCallback45);
          this.mboundView2.setOnClickListener(mCallback42);
          this.tvRichWhere.setOnClickListener(mCallback43);
      }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    int num = 0;
      switch (sourceId) {
          case 1:
          // Copying the field to a local means the null check and the call see the same handler
          // even if setClickHandler runs in between.
          com.galrodex.zaldador.ui.circle.publish.PublishSquareFragment.ClickHandler clickHandler = mClickHandler;
          // clickHandler != null
          num = clickHandler != null ? 1 : 0;
          if (num != 0) {
            clickHandler.hideEmojiPanel();
          }
          break;
          case 3:
          clickHandler = mClickHandler;
          // clickHandler != null
          num = clickHandler != null ? 1 : 0;
          if (num != 0) {
            clickHandler.onLocation();
          }
          break;
          case 2:
          clickHandler = mClickHandler;
          // clickHandler != null
          num = clickHandler != null ? 1 : 0;
          if (num != 0) {
            clickHandler.onTopic();
          }
          break;
          case 5:
          clickHandler = mClickHandler;
          // clickHandler != null
          num = clickHandler != null ? 1 : 0;
          if (num != 0) {
            clickHandler.onEmojiToggle();
          }
          break;
          case 4:
          clickHandler = mClickHandler;
          // clickHandler != null
          num = clickHandler != null ? 1 : 0;
          if (num != 0) {
            clickHandler.onAtMember();
          }
          break;
      }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): clickHandler
    flag mapping end*/
}
