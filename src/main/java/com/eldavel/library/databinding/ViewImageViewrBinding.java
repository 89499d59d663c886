/*
 * View binding for view_image_viewr, which is inflated into a caller-supplied parent that then
 * serves as the root. bind looks up four required children in order: the IndicatorView, the
 * download ImageView, the indicator TextView and the HackyViewPager. It returns a binding holding
 * all four, or throws a NullPointerException naming the first one not found.
 */
package com.eldavel.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draggable.library.extension.view.HackyViewPager;
import com.eldavel.library.R;
import com.zhpan.indicator.IndicatorView;

public final class ViewImageViewrBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final IndicatorView indicatorView;

    @NonNull
    public final ImageView mImageGalleryViewOriginDownloadImg;

    @NonNull
    public final TextView mImageViewerTvIndicator;

    @NonNull
    public final HackyViewPager mImageViewerViewPage;

    private ViewImageViewrBinding(@NonNull View rootView, @NonNull IndicatorView indicatorView,
        @NonNull ImageView mImageGalleryViewOriginDownloadImg,
        @NonNull TextView mImageViewerTvIndicator, @NonNull HackyViewPager mImageViewerViewPage) {
        this.rootView = rootView;
        this.indicatorView = indicatorView;
        this.mImageGalleryViewOriginDownloadImg = mImageGalleryViewOriginDownloadImg;
        this.mImageViewerTvIndicator = mImageViewerTvIndicator;
        this.mImageViewerViewPage = mImageViewerViewPage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewImageViewrBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup parent) {
        // The children are added to parent and parent is what gets bound, so a null parent leaves
        // no root to bind.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_image_viewr, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewImageViewrBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup records its id first; a break leaves id pointing at the missing view, which
        // the code after the block turns into an error message.
        missingId: {
            id = R.id.indicator_view;
            IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
            if (indicatorView == null) {
                break missingId;
            }

            id = R.id.mImageGalleryViewOriginDownloadImg;
            ImageView mImageGalleryViewOriginDownloadImg = ViewBindings.findChildViewById(rootView, id);
            if (mImageGalleryViewOriginDownloadImg == null) {
                break missingId;
            }

            id = R.id.mImageViewerTvIndicator;
            TextView mImageViewerTvIndicator = ViewBindings.findChildViewById(rootView, id);
            if (mImageViewerTvIndicator == null) {
                break missingId;
            }

            id = R.id.mImageViewerViewPage;
            HackyViewPager mImageViewerViewPage = ViewBindings.findChildViewById(rootView, id);
            if (mImageViewerViewPage == null) {
                break missingId;
            }

            // All four children exist at this point, so every @NonNull field of the binding is
            // set.
            return new ViewImageViewrBinding((View) rootView, indicatorView,
                mImageGalleryViewOriginDownloadImg, mImageViewerTvIndicator, mImageViewerViewPage);
        }
        // For example, a root with no HackyViewPager fails at the last lookup, and the message
        // carries the resource name of R.id.mImageViewerViewPage.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
