/*
 * Base binding type for the fragment_manhua_drama_episode_dialog layout. It exposes the close
 * icon, a content container, an episode list, a description text and a MediumTv title, and
 * declares no variables. The inflate and bind overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated overloads. Those call into ViewDataBinding
 * with this layout's resource id and cast the result to this type.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentManhuaDramaEpisodeDialogBinding extends ViewDataBinding {

    /**
     * A subclass passes in the views mapped from the inflated layout, and each is stored in its
     * matching final field. The local field count goes to ViewDataBinding.
     */
    public FragmentManhuaDramaEpisodeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivClose
        , android.widget.RelativeLayout rlContent
        , androidx.recyclerview.widget.RecyclerView rvEpisode
        , android.widget.TextView tvDes
        , com.galrodex.zaldador.widget.textView.MediumTv tvTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.rlContent = rlContent;
        this.rvEpisode = rvEpisode;
        this.tvDes = tvDes;
        this.tvTitle = tvTitle;
    }
    // views
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final android.widget.RelativeLayout rlContent;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvEpisode;
    @NonNull
    public final android.widget.TextView tvDes;
    @NonNull
    public final com.galrodex.zaldador.widget.textView.MediumTv tvTitle;

    @NonNull
    public static FragmentManhuaDramaEpisodeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentManhuaDramaEpisodeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on inflateInternal returning the binding registered for this layout's
        // resource id.
        return ((FragmentManhuaDramaEpisodeDialogBinding)ViewDataBinding.inflateInternal(inflater, com.galrodex.zaldador.R.layout.fragment_manhua_drama_episode_dialog, root, attachToRoot, component));
    }
    @NonNull
    public static FragmentManhuaDramaEpisodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentManhuaDramaEpisodeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so the root element of the dialog layout gets no layout
        // params from a container.
        return ((FragmentManhuaDramaEpisodeDialogBinding)ViewDataBinding.inflateInternal(inflater, com.galrodex.zaldador.R.layout.fragment_manhua_drama_episode_dialog, null, false, component));
    }
    /**
     * Use this for a view already inflated from the episode dialog layout, rather than inflating
     * it again.
     */
    public static FragmentManhuaDramaEpisodeDialogBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentManhuaDramaEpisodeDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for the existing view, using this layout's id.
        return (FragmentManhuaDramaEpisodeDialogBinding)bind(component, view, com.galrodex.zaldador.R.layout.fragment_manhua_drama_episode_dialog);
    }

}
