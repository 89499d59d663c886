/*
 * Abstract binding for the attendance info layout. It holds an image, six LinearLayout groups and
 * twelve TextViews for scores, rankings and clock-in day counts. The static inflate and bind
 * factories resolve fragment_attendance_info through ViewDataBinding and return a concrete
 * subclass. That subclass passes the views to the constructor, which keeps them in final fields.
 * The class declares no variables and adds no binding logic.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;

@SuppressWarnings("all")
public abstract class FragmentAttendanceInfoBinding extends ViewDataBinding {
    /**
     * Every view field is final and non-null, so these views are fixed when the binding is
     * created.
     */
    @NonNull
    public final ImageView ivAttendanceBg;
    @NonNull
    public final LinearLayout llContinuousClockinDay;
    @NonNull
    public final LinearLayout llRankingNumLayout;
    @NonNull
    public final LinearLayout llScoreFunction;
    @NonNull
    public final LinearLayout llStoreScore;
    @NonNull
    public final LinearLayout llTodayAttendance;
    @NonNull
    public final LinearLayout llTotalClockinDay;
    /**
     * Most values here come in pairs, a number TextView and a matching Unit TextView, so each
     * needs setting separately.
     */
    @NonNull
    public final TextView txtAttendanceScore;
    @NonNull
    public final TextView txtAttendanceScoreUnit;
    @NonNull
    public final TextView txtAward;
    @NonNull
    public final TextView txtContinuousClockinDay;
    @NonNull
    public final TextView txtContinuousClockinDayUnit;
    @NonNull
    public final TextView txtRankingNum;
    @NonNull
    public final TextView txtRankingNumUnit;
    @NonNull
    public final TextView txtStoreScore;
    @NonNull
    public final TextView txtTitle;
    @NonNull
    public final TextView txtTodayAttendance;
    @NonNull
    public final TextView txtTotalClockinDay;
    @NonNull
    public final TextView txtTotalClockinDayUnit;

    /**
     * All 19 views are passed positionally in this order, and a subclass swapping two TextViews
     * would bind the wrong text fields.
     */
    public FragmentAttendanceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivAttendanceBg
            , LinearLayout llContinuousClockinDay
            , LinearLayout llRankingNumLayout
            , LinearLayout llScoreFunction
            , LinearLayout llStoreScore
            , LinearLayout llTodayAttendance
            , LinearLayout llTotalClockinDay
            , TextView txtAttendanceScore
            , TextView txtAttendanceScoreUnit
            , TextView txtAward
            , TextView txtContinuousClockinDay
            , TextView txtContinuousClockinDayUnit
            , TextView txtRankingNum
            , TextView txtRankingNumUnit
            , TextView txtStoreScore
            , TextView txtTitle
            , TextView txtTodayAttendance
            , TextView txtTotalClockinDay
            , TextView txtTotalClockinDayUnit
    ) {
        // The local field count is forwarded so the superclass can size its observer tracking.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAttendanceBg = ivAttendanceBg;
        this.llContinuousClockinDay = llContinuousClockinDay;
        this.llRankingNumLayout = llRankingNumLayout;
        this.llScoreFunction = llScoreFunction;
        this.llStoreScore = llStoreScore;
        this.llTodayAttendance = llTodayAttendance;
        this.llTotalClockinDay = llTotalClockinDay;
        this.txtAttendanceScore = txtAttendanceScore;
        this.txtAttendanceScoreUnit = txtAttendanceScoreUnit;
        this.txtAward = txtAward;
        this.txtContinuousClockinDay = txtContinuousClockinDay;
        this.txtContinuousClockinDayUnit = txtContinuousClockinDayUnit;
        this.txtRankingNum = txtRankingNum;
        this.txtRankingNumUnit = txtRankingNumUnit;
        this.txtStoreScore = txtStoreScore;
        this.txtTitle = txtTitle;
        this.txtTodayAttendance = txtTodayAttendance;
        this.txtTotalClockinDay = txtTotalClockinDay;
        this.txtTotalClockinDayUnit = txtTotalClockinDayUnit;
    }

    /**
     * Uses the default DataBindingComponent, and attaches to root only when attachToRoot is true.
     */
    @NonNull
    public static FragmentAttendanceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAttendanceInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from fragment_attendance_info instead of inflating a new one.
     */
    public static FragmentAttendanceInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAttendanceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The root and attach flag are passed to the inflater as given.
        return ViewDataBinding.<FragmentAttendanceInfoBinding>inflateInternal(inflater, R.layout.fragment_attendance_info, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentAttendanceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentAttendanceInfoBinding>inflateInternal(inflater, R.layout.fragment_attendance_info, null, false, bindingComponent);
    }

    @Deprecated
    public static FragmentAttendanceInfoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from fragment_attendance_info.
        return (FragmentAttendanceInfoBinding) bind(bindingComponent, view, R.layout.fragment_attendance_info);
    }
}
