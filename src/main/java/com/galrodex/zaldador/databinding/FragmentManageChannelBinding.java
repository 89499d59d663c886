/*
 * Base binding type for the fragment_manage_channel layout. It holds the eight id-bearing views
 * that a subclass passes into the constructor, plus one bindable click-handler variable whose
 * setter the subclass must supply. The static inflate and bind methods create an instance or
 * attach one to an existing view. The overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated overloads, which call into ViewDataBinding
 * with this layout's resource id.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.ui.circle.server.channel.ManageChannelFragment;

public abstract class FragmentManageChannelBinding extends ViewDataBinding {

    // variables
    @Bindable protected com.galrodex.zaldador.ui.circle.server.channel.ManageChannelFragment.ClickHandler mClickHandler;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks. The
     * view arguments are stored into the final fields in the order given.
     */
    public FragmentManageChannelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivChannelAdd
        , android.widget.ImageView ivChannelSort
        , android.widget.RelativeLayout rlNormalTitleLayout
        , android.widget.RelativeLayout rlSortTitleLayout
        , androidx.recyclerview.widget.RecyclerView rvChannel
        , android.widget.TextView tvCancleSort
        , android.widget.TextView tvSortTitle
        , android.widget.TextView tvSureSort
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivChannelAdd = ivChannelAdd;
        this.ivChannelSort = ivChannelSort;
        this.rlNormalTitleLayout = rlNormalTitleLayout;
        this.rlSortTitleLayout = rlSortTitleLayout;
        this.rvChannel = rvChannel;
        this.tvCancleSort = tvCancleSort;
        this.tvSortTitle = tvSortTitle;
        this.tvSureSort = tvSureSort;
    }
    // views
    @NonNull
    public final android.widget.ImageView ivChannelAdd;
    @NonNull
    public final android.widget.ImageView ivChannelSort;
    @NonNull
    public final android.widget.RelativeLayout rlNormalTitleLayout;
    @NonNull
    public final android.widget.RelativeLayout rlSortTitleLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvChannel;
    @NonNull
    public final android.widget.TextView tvCancleSort;
    @NonNull
    public final android.widget.TextView tvSortTitle;
    @NonNull
    public final android.widget.TextView tvSureSort;
    // variable values
    @Nullable
    public ManageChannelFragment.ClickHandler getClickHandler() {
        return mClickHandler;
    }
    /**
     * An implementation must store the handler into mClickHandler and request a rebind.
     */
    public abstract void setClickHandler(@Nullable ManageChannelFragment.ClickHandler clickHandler);


    @NonNull
    public static FragmentManageChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentManageChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on inflateInternal returning the binding registered for this layout's
        // resource id.
        return ((FragmentManageChannelBinding)ViewDataBinding.inflateInternal(inflater, com.galrodex.zaldador.R.layout.fragment_manage_channel, root, attachToRoot, component));
    }
    @NonNull
    public static FragmentManageChannelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentManageChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attaching, the layout's root element gets no layout params from a
        // container.
        return ((FragmentManageChannelBinding)ViewDataBinding.inflateInternal(inflater, com.galrodex.zaldador.R.layout.fragment_manage_channel, null, false, component));
    }
    /**
     * Use this for a view already inflated from fragment_manage_channel, rather than inflating
     * anew.
     */
    public static FragmentManageChannelBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentManageChannelBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for the existing view, using this layout's id.
        return (FragmentManageChannelBinding)bind(component, view, com.galrodex.zaldador.R.layout.fragment_manage_channel);
    }

}
