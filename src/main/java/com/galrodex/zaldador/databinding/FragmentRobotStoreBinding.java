/*
 * Declares the typed view holder for the robot store layout. It keeps final references to two
 * linear layouts, two recycler views, a text view and the binding of an included title bar, plus a
 * bindable click handler. Every static inflate and bind overload ends in the data binding library
 * with R.layout.fragment_robot_store. The library builds a concrete subclass that fills these
 * fields through the constructor and supplies the handler setter.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.ui.robot.ui.RobotStoreFragment;

public abstract class FragmentRobotStoreBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llSelectedIdentityGroupLayout;

  @NonNull
  public final LinearLayout llSelectedMemberLayout;

  @NonNull
  public final RecyclerView rvAllRobotList;

  @NonNull
  public final RecyclerView rvHasAddRobot;

  /**
   * A binding rather than a plain view, because the title bar comes from an included layout. Its
   * own views are reached through it, and the subclass rebinds it together with this binding.
   */
  @NonNull
  public final TitleBarBinding titleLayout;

  @NonNull
  public final TextView tvNoAddData;

  /**
   * Read by getClickHandler. It is written either by the subclass's setClickHandler or through
   * setVariable with id 1.
   */
  @Bindable
  protected RobotStoreFragment.ClickHandler mClickHandler;

  /**
   * The subclass calls this with views already looked up in the inflated tree. _localFieldCount is
   * the number of observed fields the base class tracks; the subclass passes 1 for the title bar.
   */
  public FragmentRobotStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llSelectedIdentityGroupLayout, LinearLayout llSelectedMemberLayout,
      RecyclerView rvAllRobotList, RecyclerView rvHasAddRobot, TitleBarBinding titleLayout,
      TextView tvNoAddData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llSelectedIdentityGroupLayout = llSelectedIdentityGroupLayout;
    this.llSelectedMemberLayout = llSelectedMemberLayout;
    this.rvAllRobotList = rvAllRobotList;
    this.rvHasAddRobot = rvHasAddRobot;
    this.titleLayout = titleLayout;
    this.tvNoAddData = tvNoAddData;
  }

  /**
   * The subclass implementation only stores the handler, and null clears it.
   */
  public abstract void setClickHandler(@Nullable RobotStoreFragment.ClickHandler clickHandler);

  @Nullable
  public RobotStoreFragment.ClickHandler getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static FragmentRobotStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRobotStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and attachToRoot false, so the returned root has no parent and
    // the caller must add it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRobotStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and maps its views in one step. With attachToRoot true the tree is added
    // to root; with false, root only lends layout parameters.
    return ViewDataBinding.<FragmentRobotStoreBinding>inflateInternal(inflater, R.layout.fragment_robot_store, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentRobotStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRobotStoreBinding>inflateInternal(inflater, R.layout.fragment_robot_store, null, false, component);
  }

  public static FragmentRobotStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRobotStoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout. The cast holds because the
    // layout id decides the binding type.
    return (FragmentRobotStoreBinding)bind(component, view, R.layout.fragment_robot_store);
  }
}
