/*
 * Abstract binding for the guard list screen. It holds typed references to the screen's views, the
 * nested binding of the included title bar, and a click handler variable. Callers get an instance
 * through the static inflate and bind factories. All of them resolve the fragment_all_guard_list
 * layout through ViewDataBinding, and the concrete subclass fills the fields through the
 * constructor. The handler is written only through the abstract setter and read back through
 * getClickHandler.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.ui.user.guard.AllGuardListFragment;
import com.galrodex.zaldador.widget.pullRefresh.VerticalSmartRefreshLayout;
import com.google.android.material.imageview.ShapeableImageView;

@SuppressWarnings("all")
public abstract class FragmentAllGuardListBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clOtherUserLayout;
    @NonNull
    public final ConstraintLayout clRootLayout;
    @NonNull
    public final ImageView ivGender;
    @NonNull
    public final LinearLayout llUserInfoLayout;
    @NonNull
    public final RecyclerView nrvGuardList;
    @NonNull
    public final ShapeableImageView sivAvatar;
    @NonNull
    public final VerticalSmartRefreshLayout srl;
    /**
     * Nested binding of the included title bar layout rather than a plain view, so it has its own
     * rebinding and lifecycle.
     */
    @NonNull
    public final TitleBarBinding titleLayout;
    @NonNull
    public final TextView tvGuardNum;
    @NonNull
    public final TextView tvGuardNumTitle;
    @NonNull
    public final TextView tvOtherUserName;
    @NonNull
    public final TextView tvRankOn;
    /**
     * Marked bindable so layout expressions can refer to it as the clickHandler variable. It is
     * stored by the subclass setter and stays null until that setter runs.
     */
    @Bindable
    protected AllGuardListFragment.ClickHandler mClickHandler;

    /**
     * Parameters follow the field order, so a subclass must pass each view in exactly this
     * position. Passing two TextViews in the wrong order would silently swap the fields.
     */
    public FragmentAllGuardListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout clOtherUserLayout
            , ConstraintLayout clRootLayout
            , ImageView ivGender
            , LinearLayout llUserInfoLayout
            , RecyclerView nrvGuardList
            , ShapeableImageView sivAvatar
            , VerticalSmartRefreshLayout srl
            , TitleBarBinding titleLayout
            , TextView tvGuardNum
            , TextView tvGuardNumTitle
            , TextView tvOtherUserName
            , TextView tvRankOn
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clOtherUserLayout = clOtherUserLayout;
        this.clRootLayout = clRootLayout;
        this.ivGender = ivGender;
        this.llUserInfoLayout = llUserInfoLayout;
        this.nrvGuardList = nrvGuardList;
        this.sivAvatar = sivAvatar;
        this.srl = srl;
        this.titleLayout = titleLayout;
        this.tvGuardNum = tvGuardNum;
        this.tvGuardNumTitle = tvGuardNumTitle;
        this.tvOtherUserName = tvOtherUserName;
        this.tvRankOn = tvRankOn;
    }

    /**
     * Convenience overload that uses the app-wide default DataBindingComponent.
     */
    @NonNull
    public static FragmentAllGuardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAllGuardListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an already inflated view of this layout instead of inflating a new one.
     */
    public static FragmentAllGuardListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAllGuardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Returns the binding created for the fragment_all_guard_list layout when it is inflated
        // into root.
        return ViewDataBinding.<FragmentAllGuardListBinding>inflateInternal(inflater, R.layout.fragment_all_guard_list, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentAllGuardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentAllGuardListBinding>inflateInternal(inflater, R.layout.fragment_all_guard_list, null, false, bindingComponent);
    }

    @Deprecated
    public static FragmentAllGuardListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view came from fragment_all_guard_list, so the returned binding is
        // of this type.
        return (FragmentAllGuardListBinding) bind(bindingComponent, view, R.layout.fragment_all_guard_list);
    }

    /**
     * The subclass decides whether setting the handler also triggers a rebind.
     */
    public abstract void setClickHandler(@Nullable AllGuardListFragment.ClickHandler clickHandler);

    @Nullable
    public AllGuardListFragment.ClickHandler getClickHandler() {
        return mClickHandler;
    }
}
