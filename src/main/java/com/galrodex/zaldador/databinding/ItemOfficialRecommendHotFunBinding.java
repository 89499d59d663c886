/*
 * Gives typed access to the item_official_recommend_hot_fun layout through public final fields for
 * a LinearLayout container, a NonInterceptingRecyclerView and a TextView. The constructor fills
 * these fields once from views that the Impl subclass found by id, and nothing reassigns them.
 * Instances come from the inflate overloads or from bind on an existing root. Overloads without a
 * component fill in DataBindingUtil's default component and forward to the deprecated ones, which
 * call ViewDataBinding.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.widget.recyclerView.NonInterceptingRecyclerView;

/**
 * Binding for item_official_recommend_hot_fun.
 */
public abstract class ItemOfficialRecommendHotFunBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llHotFun;

  @NonNull
  public final NonInterceptingRecyclerView rvHotFun;

  @NonNull
  public final TextView tvHotFun;

  /**
   * The view arguments must arrive in the order the Impl subclass passes them: the container, the
   * list, then the text view.
   */
  public ItemOfficialRecommendHotFunBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llHotFun,
      NonInterceptingRecyclerView rvHotFun,
      TextView tvHotFun) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llHotFun = llHotFun;
    this.rvHotFun = rvHotFun;
    this.tvHotFun = tvHotFun;
  }

  @NonNull
  public static ItemOfficialRecommendHotFunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfficialRecommendHotFunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only lends layout parameters, and the caller adds
    // the returned root.
    return ViewDataBinding.<ItemOfficialRecommendHotFunBinding>inflateInternal(inflater, R.layout.item_official_recommend_hot_fun, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOfficialRecommendHotFunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfficialRecommendHotFunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the root is detached and carries no container layout parameters.
    return ViewDataBinding.<ItemOfficialRecommendHotFunBinding>inflateInternal(inflater, R.layout.item_official_recommend_hot_fun, null, false, component);
  }

  public static ItemOfficialRecommendHotFunBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOfficialRecommendHotFunBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an inflated item_official_recommend_hot_fun layout.
    return (ItemOfficialRecommendHotFunBinding)bind(component, view, R.layout.item_official_recommend_hot_fun);
  }
}
