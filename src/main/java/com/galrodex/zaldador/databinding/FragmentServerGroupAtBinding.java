/*
 * Gives typed, final references to the views of the fragment_server_group_at layout and static
 * methods that inflate or bind that layout. The three plain entry points pass DataBindingUtil's
 * default component to deprecated overloads. Those overloads call ViewDataBinding with
 * R.layout.fragment_server_group_at, and the library chooses the concrete class of the object
 * returned.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;

public abstract class FragmentServerGroupAtBinding extends ViewDataBinding {

    @NonNull
    public final com.galrodex.zaldador.widget.ClearEditText cetSearch;
    @NonNull
    public final android.widget.FrameLayout flAtContent;
    @NonNull
    public final android.widget.FrameLayout flAtSearchContent;
    /**
     * A nested binding rather than a view, so it keeps its own dirty state. The subclass forwards
     * invalidation, lifecycle owner and execution to it.
     */
    @NonNull
    public final com.galrodex.zaldador.databinding.TitleBarBinding titleLayout;
    /**
     * Bind multiple Views to this Binding.
     */
    @SuppressWarnings("deprecation")
    public FragmentServerGroupAtBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.galrodex.zaldador.widget.ClearEditText cetSearch,
        android.widget.FrameLayout flAtContent, android.widget.FrameLayout flAtSearchContent,
        com.galrodex.zaldador.databinding.TitleBarBinding titleLayout) {
        // _localFieldCount reserves that many observable slots; the subclass passes 1, for
        // titleLayout.
        super(_bindingComponent, _root, _localFieldCount);
        this.cetSearch = cetSearch;
        this.flAtContent = flAtContent;
        this.flAtSearchContent = flAtSearchContent;
        this.titleLayout = titleLayout;
    }

    @NonNull
    public static FragmentServerGroupAtBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
          // Uses the default component; when attachToRoot is true, the inflated view is added to
          // root.
          return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentServerGroupAtBinding inflate(@NonNull LayoutInflater inflater) {
          return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Expects a view already inflated from fragment_server_group_at.
     */
    public static FragmentServerGroupAtBinding bind(@NonNull View view) {
          return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentServerGroupAtBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
          // inflateInternal inflates the layout id and returns the binding typed by the explicit
          // type argument.
          return ViewDataBinding.<FragmentServerGroupAtBinding>inflateInternal(inflater, R.layout.fragment_server_group_at, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentServerGroupAtBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
          // With a null parent and attachToRoot false, layout params on the root element are not
          // resolved against any container.
          return ViewDataBinding.<FragmentServerGroupAtBinding>inflateInternal(inflater, R.layout.fragment_server_group_at, null, false, component);
    }

    @Deprecated
    public static FragmentServerGroupAtBinding bind(@NonNull View view, @Nullable Object component) {
          // bind returns a ViewDataBinding; the cast narrows it to this type.
          return (FragmentServerGroupAtBinding)bind(component, view, R.layout.fragment_server_group_at);
    }
}
