/*
 * Exposes the views of fragment_nickname_editor (a nickname EditText, a clear ImageView, an
 * included title bar binding and a text count TextView) plus the click handler the layout binds.
 * The subclass's setClickHandler stores the handler in mClickHandler, and getClickHandler returns
 * whatever was last set, or null before that. The static bind and inflate overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to deprecated twins. The twins call
 * ViewDataBinding with R.layout.fragment_nickname_editor and cast the result.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.ui.mine.NicknameEditFragment;

public abstract class FragmentNicknameEditorBinding extends ViewDataBinding {
  @NonNull
  public final EditText etNickname;

  @NonNull
  public final ImageView ivClear;

  /**
   * Marked bindable so changes can be announced through notifyPropertyChanged; the subclass reads
   * it when the clear icon is clicked.
   */
  @Bindable
  protected NicknameEditFragment.ClickHandler mClickHandler;

  @NonNull
  public final TitleBarBinding titleLayout;

  @NonNull
  public final TextView tvTextCount;

  /**
   * Views arrive already located by the subclass, which reserves one observable slot for the
   * included title bar.
   */
  public FragmentNicknameEditorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etNickname, ImageView ivClear, TitleBarBinding titleLayout,
      TextView tvTextCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etNickname = etNickname;
    this.ivClear = ivClear;
    this.titleLayout = titleLayout;
    this.tvTextCount = tvTextCount;
  }

  /**
   * The subclass implements this to store the handler, mark it dirty and request a rebind.
   */
  public abstract void setClickHandler(@Nullable NicknameEditFragment.ClickHandler clickHandler);

  @Nullable
  public NicknameEditFragment.ClickHandler getClickHandler() {
    return mClickHandler;
  }

  public static FragmentNicknameEditorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentNicknameEditorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of a fragment_nickname_editor inflation.
    return (FragmentNicknameEditorBinding)bind(component, view, R.layout.fragment_nickname_editor);
  }

  @NonNull
  public static FragmentNicknameEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentNicknameEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is not null it supplies layout parameters, and attachToRoot decides whether the
    // tree is also added to it.
    return (FragmentNicknameEditorBinding)inflateInternal(inflater, R.layout.fragment_nickname_editor, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNicknameEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentNicknameEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false gives a detached tree for the caller to place.
    return (FragmentNicknameEditorBinding)inflateInternal(inflater, R.layout.fragment_nickname_editor, null, false, component);
  }
}
