/*
 * Holds typed references to the views of the activity_dynamic_images_viewer layout, together with
 * the bindable click handler for DynamicImagesViewerFragment. Instances come from the static
 * inflate and bind methods. These pass the layout id and a binding component, by default
 * DataBindingUtil.getDefaultComponent, to ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 * The constructor only stores the views it receives. setClickHandler is left to subclasses, and
 * getClickHandler reads the shared mClickHandler field.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.ui.dynamic.DynamicImagesViewerFragment;
import com.galrodex.zaldador.widget.textView.MediumTv;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Abstract because setClickHandler has no body here; a concrete subclass supplies it and the
 * binding logic.
 */
public abstract class ActivityDynamicImagesViewerBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clDyDesLayout;
    @NonNull
    public final FrameLayout flRoot;
    @NonNull
    public final ImageView ivCollapse;
    @NonNull
    public final LinearLayout llAvatarNickname;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final LinearLayout llCollectionTipLayout;
    @NonNull
    public final ShapeableImageView sivAvatar;
    @NonNull
    public final TextView tvAddComment;
    @NonNull
    public final MediumTv tvAskSame;
    @NonNull
    public final MediumTv tvCollection;
    @NonNull
    public final TextView tvCollectionDes;
    @NonNull
    public final TextView tvCollectionGoSee;
    @NonNull
    public final MediumTv tvComment;
    @NonNull
    public final TextView tvDynamicDes;
    @NonNull
    public final MediumTv tvDynamicTitle;
    @NonNull
    public final TextView tvIndex;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final MediumTv tvPraise;
    @Bindable
    protected DynamicImagesViewerFragment.ClickHandler mClickHandler;

    public ActivityDynamicImagesViewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clDyDesLayout, FrameLayout flRoot, ImageView ivCollapse, LinearLayout llAvatarNickname,
            LinearLayout llBottom, LinearLayout llCollectionTipLayout, ShapeableImageView sivAvatar,
            TextView tvAddComment, MediumTv tvAskSame, MediumTv tvCollection, TextView tvCollectionDes,
            TextView tvCollectionGoSee, MediumTv tvComment, TextView tvDynamicDes, MediumTv tvDynamicTitle,
            TextView tvIndex, TextView tvNickname, MediumTv tvPraise) {
        // The local field count goes straight to ViewDataBinding; the view arguments are then
        // stored without null checks, despite the @NonNull markings.
        super(_bindingComponent, _root, _localFieldCount);
        this.clDyDesLayout = clDyDesLayout;
        this.flRoot = flRoot;
        this.ivCollapse = ivCollapse;
        this.llAvatarNickname = llAvatarNickname;
        this.llBottom = llBottom;
        this.llCollectionTipLayout = llCollectionTipLayout;
        this.sivAvatar = sivAvatar;
        this.tvAddComment = tvAddComment;
        this.tvAskSame = tvAskSame;
        this.tvCollection = tvCollection;
        this.tvCollectionDes = tvCollectionDes;
        this.tvCollectionGoSee = tvCollectionGoSee;
        this.tvComment = tvComment;
        this.tvDynamicDes = tvDynamicDes;
        this.tvDynamicTitle = tvDynamicTitle;
        this.tvIndex = tvIndex;
        this.tvNickname = tvNickname;
        this.tvPraise = tvPraise;
    }

    @NonNull
    public static ActivityDynamicImagesViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so callers that never set one need not pass anything.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDynamicImagesViewerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root is null and attachToRoot is false, so the inflated layout gets
        // no layout parameters from a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityDynamicImagesViewerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityDynamicImagesViewerBinding>inflateInternal(inflater, R.layout.activity_dynamic_images_viewer, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivityDynamicImagesViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here or in the previous overload, and both pass the same
        // layout id.
        return ViewDataBinding.<ActivityDynamicImagesViewerBinding>inflateInternal(inflater, R.layout.activity_dynamic_images_viewer, root, attachToRoot, component);
    }

    public static ActivityDynamicImagesViewerBinding bind(@NonNull View view) {
        // Binds an already-inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDynamicImagesViewerBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result to this type, so the view must come from this layout.
        return (ActivityDynamicImagesViewerBinding)bind(component, view, R.layout.activity_dynamic_images_viewer);
    }

    public abstract void setClickHandler(@Nullable DynamicImagesViewerFragment.ClickHandler clickHandler);

    @Nullable
    public DynamicImagesViewerFragment.ClickHandler getClickHandler() {
        // Returns whatever the subclass last stored, or null before any handler is set.
        return mClickHandler;
    }
}
