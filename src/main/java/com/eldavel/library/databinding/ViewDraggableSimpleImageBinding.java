/*
 * View binding for view_draggable_simple_image, whose views are inflated straight into a caller's
 * parent, so that parent becomes the binding's root. bind searches the root for four required
 * children in a fixed order: the photo view, the progress bar, the origin-image text and the vote
 * text. It builds the binding only once all four are found. The first missing view stops the
 * search and is reported by its resource name in a NullPointerException.
 */
package com.eldavel.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draggable.library.core.photoview.PhotoView;
import com.eldavel.library.R;

public final class ViewDraggableSimpleImageBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final PhotoView mDraggableImageViewPhotoView;

    @NonNull
    public final ProgressBar mDraggableImageViewViewOProgressBar;

    @NonNull
    public final TextView mDraggableImageViewViewOriginImage;

    @NonNull
    public final TextView tvOperateVote;

    private ViewDraggableSimpleImageBinding(@NonNull View rootView,
        @NonNull PhotoView mDraggableImageViewPhotoView,
        @NonNull ProgressBar mDraggableImageViewViewOProgressBar,
        @NonNull TextView mDraggableImageViewViewOriginImage,
        @NonNull TextView tvOperateVote) {
        this.rootView = rootView;
        this.mDraggableImageViewPhotoView = mDraggableImageViewPhotoView;
        this.mDraggableImageViewViewOProgressBar = mDraggableImageViewViewOProgressBar;
        this.mDraggableImageViewViewOriginImage = mDraggableImageViewViewOriginImage;
        this.tvOperateVote = tvOperateVote;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDraggableSimpleImageBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup parent) {
        // A parent is required because the layout has no root of its own here: it is inflated into
        // parent, and parent is what gets bound.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the children to parent; its return value is not used,
        // since bind is called on parent directly.
        inflater.inflate(R.layout.view_draggable_simple_image, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewDraggableSimpleImageBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so when a lookup breaks out of this block, id still names
        // the view that was not found.
        missingId: {
            id = R.id.mDraggableImageViewPhotoView;
            PhotoView mDraggableImageViewPhotoView = ViewBindings.findChildViewById(rootView, id);
            if (mDraggableImageViewPhotoView == null) {
                break missingId;
            }

            id = R.id.mDraggableImageViewViewOProgressBar;
            ProgressBar mDraggableImageViewViewOProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (mDraggableImageViewViewOProgressBar == null) {
                break missingId;
            }

            id = R.id.mDraggableImageViewViewOriginImage;
            TextView mDraggableImageViewViewOriginImage = ViewBindings.findChildViewById(rootView, id);
            if (mDraggableImageViewViewOriginImage == null) {
                break missingId;
            }

            id = R.id.tv_operate_vote;
            TextView tvOperateVote = ViewBindings.findChildViewById(rootView, id);
            if (tvOperateVote == null) {
                break missingId;
            }

            return new ViewDraggableSimpleImageBinding((View) rootView,
                mDraggableImageViewPhotoView, mDraggableImageViewViewOProgressBar,
                mDraggableImageViewViewOriginImage, tvOperateVote);
        }
        // Reached only by a break; for example, if the progress bar is absent, id is
        // R.id.mDraggableImageViewViewOProgressBar and its full resource name goes into the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
