/*
 * Declares the typed view references for the activity_dynamic_video layout and the bindable
 * clickHandler variable, leaving setClickHandler to a subclass. The constructor only stores the
 * views it is given, so the subclass decides which inflated view fills each field. The static
 * inflate and bind methods create or attach a binding for R.layout.activity_dynamic_video. When no
 * component is passed they use DataBindingUtil's default component, and they return the result
 * typed as this class.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.ui.dynamic.DynamicVideoFragment;
import com.galrodex.zaldador.widget.recyclerView.VerticalRecyclerView;
import com.galrodex.zaldador.widget.textView.MediumTv;

public abstract class ActivityDynamicVideoBinding extends ViewDataBinding {

    @NonNull
    public final SeekBar bigSeekProgressBar;
    @NonNull
    public final FrameLayout flSeekBar;
    @NonNull
    public final FrameLayout fvAddCommentLayoutAndHolderView;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivGuide;
    @NonNull
    public final ImageView ivGuideBg;
    @NonNull
    public final ImageView ivRichAt;
    @NonNull
    public final ImageView ivRichEmoji;
    @NonNull
    public final ImageView ivRichPic;
    @NonNull
    public final ImageView ivVideoPlay;
    @NonNull
    public final LinearLayout llCollectionTipLayout;
    @NonNull
    public final RelativeLayout rvAddCommentLayout;
    @NonNull
    public final VerticalRecyclerView rvDynamicVideoList;
    @NonNull
    public final RelativeLayout rvGuideLayout;
    @NonNull
    public final SeekBar seekProgressBar;
    @NonNull
    public final TextView tvAddComment;
    @NonNull
    public final TextView tvCollectionDes;
    @NonNull
    public final TextView tvCollectionGoSee;
    @NonNull
    public final MediumTv tvGuide;
    @NonNull
    public final View viewHolder;
    /**
     * Held here so getClickHandler can read it; subclasses assign it in setClickHandler and read
     * it when a click arrives. It stays null until set.
     */
    @Bindable
    protected DynamicVideoFragment.ClickHandler mClickHandler;

    /**
     * Views are passed positionally by the subclass. Swapping two arguments of the same type, such
     * as two ImageViews, would still compile but would bind the wrong views to these fields.
     */
    public ActivityDynamicVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SeekBar bigSeekProgressBar, FrameLayout flSeekBar, FrameLayout fvAddCommentLayoutAndHolderView,
        ImageView ivBack, ImageView ivGuide, ImageView ivGuideBg, ImageView ivRichAt,
        ImageView ivRichEmoji, ImageView ivRichPic, ImageView ivVideoPlay,
        LinearLayout llCollectionTipLayout, RelativeLayout rvAddCommentLayout,
        VerticalRecyclerView rvDynamicVideoList, RelativeLayout rvGuideLayout,
        SeekBar seekProgressBar, TextView tvAddComment, TextView tvCollectionDes,
        TextView tvCollectionGoSee, MediumTv tvGuide, View viewHolder) {
        // _localFieldCount is the number of observable fields the subclass tracks for change
        // notifications.
        super(_bindingComponent, _root, _localFieldCount);
        this.bigSeekProgressBar = bigSeekProgressBar;
        this.flSeekBar = flSeekBar;
        this.fvAddCommentLayoutAndHolderView = fvAddCommentLayoutAndHolderView;
        this.ivBack = ivBack;
        this.ivGuide = ivGuide;
        this.ivGuideBg = ivGuideBg;
        this.ivRichAt = ivRichAt;
        this.ivRichEmoji = ivRichEmoji;
        this.ivRichPic = ivRichPic;
        this.ivVideoPlay = ivVideoPlay;
        this.llCollectionTipLayout = llCollectionTipLayout;
        this.rvAddCommentLayout = rvAddCommentLayout;
        this.rvDynamicVideoList = rvDynamicVideoList;
        this.rvGuideLayout = rvGuideLayout;
        this.seekProgressBar = seekProgressBar;
        this.tvAddComment = tvAddComment;
        this.tvCollectionDes = tvCollectionDes;
        this.tvCollectionGoSee = tvCollectionGoSee;
        this.tvGuide = tvGuide;
        this.viewHolder = viewHolder;
    }

    public abstract void setClickHandler(@Nullable DynamicVideoFragment.ClickHandler clickHandler);

    @Nullable
    public DynamicVideoFragment.ClickHandler getClickHandler() {
        return mClickHandler;
    }

    @NonNull
    public static ActivityDynamicVideoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; attachToRoot decides whether the inflated view is
        // added to root, as with LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDynamicVideoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding created for it, cast to this
        // type.
        return ViewDataBinding.<ActivityDynamicVideoBinding>inflateInternal(inflater, R.layout.activity_dynamic_video, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityDynamicVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDynamicVideoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent, the layout is inflated detached, using a null root and attachToRoot set
        // to false.
        return ViewDataBinding.<ActivityDynamicVideoBinding>inflateInternal(inflater, R.layout.activity_dynamic_video, null, false, component);
    }

    public static ActivityDynamicVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDynamicVideoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_dynamic_video, since the base bind
        // looks up the binding by that layout id.
        return (ActivityDynamicVideoBinding)bind(component, view, R.layout.activity_dynamic_video);
    }
}
