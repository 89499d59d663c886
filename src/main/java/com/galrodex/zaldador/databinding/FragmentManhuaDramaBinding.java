/*
 * Base binding type for the fragment_manhua_drama layout. It exposes a TabLayout and a ViewPager2
 * and declares no variables. The inflate and bind overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated overloads, which call into ViewDataBinding
 * with this layout's resource id and cast the result.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentManhuaDramaBinding extends ViewDataBinding {

    /**
     * The subclass passes the mapped views, which are stored as final fields. The local field
     * count goes to ViewDataBinding.
     */
    public FragmentManhuaDramaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.tabs.TabLayout tabLayout
        , androidx.viewpager2.widget.ViewPager2 vp2Content
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.vp2Content = vp2Content;
    }
    // views
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 vp2Content;

    @NonNull
    public static FragmentManhuaDramaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentManhuaDramaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((FragmentManhuaDramaBinding)ViewDataBinding.inflateInternal(inflater, com.galrodex.zaldador.R.layout.fragment_manhua_drama, root, attachToRoot, component));
    }
    @NonNull
    public static FragmentManhuaDramaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentManhuaDramaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so the root element gets no layout params from a container.
        return ((FragmentManhuaDramaBinding)ViewDataBinding.inflateInternal(inflater, com.galrodex.zaldador.R.layout.fragment_manhua_drama, null, false, component));
    }
    public static FragmentManhuaDramaBinding bind(@NonNull View view) {
        // Binds a view that was already inflated from fragment_manhua_drama.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentManhuaDramaBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for the existing view, using this layout's id.
        return (FragmentManhuaDramaBinding)bind(component, view, com.galrodex.zaldador.R.layout.fragment_manhua_drama);
    }

}
