/*
 * View binding for view_draggable_simple_image_item, whose layout root is itself a
 * DraggableImageView. bind does no child lookup: it casts the given root and stores the same
 * object as both the root and dragImageView.
 */
package com.eldavel.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.draggable.library.core.DraggableImageView;
import com.eldavel.library.R;

public final class ViewDraggableSimpleImageItemBinding implements ViewBinding {

    @NonNull
    private final DraggableImageView rootView;

    @NonNull
    public final DraggableImageView dragImageView;

    private ViewDraggableSimpleImageItemBinding(@NonNull DraggableImageView rootView,
        @NonNull DraggableImageView dragImageView) {
        this.rootView = rootView;
        this.dragImageView = dragImageView;
    }

    @Override
    @NonNull
    public DraggableImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDraggableSimpleImageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDraggableSimpleImageItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the parent supplies layout params but adding is done by
        // hand; with attachToParent true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.view_draggable_simple_image_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDraggableSimpleImageItemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other view type fails this cast with a ClassCastException.
        DraggableImageView dragImageView = (DraggableImageView) rootView;

        return new ViewDraggableSimpleImageItemBinding((DraggableImageView) rootView, dragImageView);
    }
}
