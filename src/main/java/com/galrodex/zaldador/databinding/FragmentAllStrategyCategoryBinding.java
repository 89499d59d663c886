/*
 * Abstract binding for the strategy category layout. It exposes a channel list, a centre title, a
 * left title and a plain handle view. The static inflate and bind factories resolve the
 * fragment_all_strategy_category layout through ViewDataBinding and return the generated subclass.
 * That subclass supplies the views to the constructor, and the constructor stores them in final
 * fields.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.R;

@SuppressWarnings("all")
public abstract class FragmentAllStrategyCategoryBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rlvChannel;
    @NonNull
    public final TextView txtCenterTitle;
    @NonNull
    public final TextView txtLeftTitle;
    /**
     * Typed only as View, since the layout element needs no more specific type.
     */
    @NonNull
    public final View viewHandle;

    /**
     * Views must be passed in parameter order, because the two TextViews cannot be told apart by
     * type.
     */
    public FragmentAllStrategyCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView rlvChannel
            , TextView txtCenterTitle
            , TextView txtLeftTitle
            , View viewHandle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlvChannel = rlvChannel;
        this.txtCenterTitle = txtCenterTitle;
        this.txtLeftTitle = txtLeftTitle;
        this.viewHandle = viewHandle;
    }

    /**
     * Uses the app-wide default DataBindingComponent.
     */
    @NonNull
    public static FragmentAllStrategyCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAllStrategyCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from this layout.
     */
    public static FragmentAllStrategyCategoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAllStrategyCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Returns a binding for fragment_all_strategy_category, attached to root only when
        // attachToRoot is true.
        return ViewDataBinding.<FragmentAllStrategyCategoryBinding>inflateInternal(inflater, R.layout.fragment_all_strategy_category, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentAllStrategyCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentAllStrategyCategoryBinding>inflateInternal(inflater, R.layout.fragment_all_strategy_category, null, false, bindingComponent);
    }

    @Deprecated
    public static FragmentAllStrategyCategoryBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentAllStrategyCategoryBinding) bind(bindingComponent, view, R.layout.fragment_all_strategy_category);
    }
}
