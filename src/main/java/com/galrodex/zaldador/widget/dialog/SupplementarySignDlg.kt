/*
 * A dialog that shows one cumulative clock-in entry (an icon, a description and the formatted role
 * text) and offers optional share and watch-video actions. setDayData only stores its arguments,
 * and initViews reads them once when the view is built, so callers must set the data before the
 * dialog is shown; later calls don't update views already shown. Each action button is shown only
 * when its count is positive. Tapping a button hands the stored entry to the matching callback and
 * then dismisses.
 */
package com.galrodex.zaldador.widget.dialog

import android.view.View
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView

import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.formatRoleInfo
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.widget.textView.MediumTv
import com.galrodex.model.bean.CumulativeClockInData
import com.galrodex.model.bean.RoleInfo
import com.galrodex.mvvm.ext.view.hide
import com.galrodex.mvvm.ext.view.show
import com.galrodex.mvvm.im.BaseDialogNotFullScreenFragment

/**
 * 补签弹窗
 */
class SupplementarySignDlg : BaseDialogNotFullScreenFragment() {
    private var llDialog: RelativeLayout? = null
    private var ivClose: AppCompatImageView? = null
    private var ivWelfare: AppCompatImageView? = null
    private var tvWelfare: MediumTv? = null
    private var tvShare: MediumTv? = null
    private var tvWatchVideo: MediumTv? = null
    private var tvRole: MediumTv? = null

    private var mRoleInfo: RoleInfo? = null
    private var mCumulativeClockInData: CumulativeClockInData? = null
    /**
     * Only the sign of these counts matters here: shareCounts 0 hides the share button, while 1 or
     * 3 both show it.
     */
    private var mShareCounts: Int = 0
    private var mWatchVideoCounts: Int = 0
    /**
     * Both callbacks are assigned by the caller; if one is left null, tapping its button still
     * dismisses the dialog, as long as data was set.
     */
    var onShareClick: ((data: CumulativeClockInData) -> Unit)? = null
    var onWatchVideoClick: ((data: CumulativeClockInData) -> Unit)? = null
    override fun getLayoutId(): Int {
        return R.layout.dlg_supplementary_sign
    }

    override fun initViews(v: View) {
        llDialog = v.findViewById(R.id.ll_dialog)
        ivClose = v.findViewById(R.id.iv_close)
        ivWelfare = v.findViewById(R.id.iv_welfare)
        tvWelfare = v.findViewById(R.id.tv_welfare)
        tvShare = v.findViewById(R.id.tv_share)
        tvWatchVideo = v.findViewById(R.id.tv_watch_video)
        tvRole = v.findViewById(R.id.tv_role)
        // These fields come from setDayData; if it was never called, they are read as null here.
        loadImage(mCumulativeClockInData?.icon, ivWelfare)
        tvWelfare?.text = mCumulativeClockInData?.description
        tvRole?.text = mRoleInfo.formatRoleInfo()
        if (mShareCounts > 0) {
            tvShare?.show()
        } else {
            tvShare?.hide()
        }
        if (mWatchVideoCounts > 0) {
            tvWatchVideo?.show()
        } else {
            tvWatchVideo?.hide()
        }
        ivClose?.setOnClickListener {
            dismiss()
        }
        tvShare?.setOnClickListener {
            // With no stored entry, tapping does nothing at all, neither calling back nor
            // dismissing.
            mCumulativeClockInData?.let {
                onShareClick?.invoke(it)
                dismiss()
            }
        }
        tvWatchVideo?.setOnClickListener {
            mCumulativeClockInData?.let {
                onWatchVideoClick?.invoke(it)
                dismiss()
            }
        }
    }

    /**
     * Touches no views, so values passed after initViews has run don't reach the screen.
     */
    fun setDayData(
        roleInfo: RoleInfo?,
        data: CumulativeClockInData,
        shareCounts: Int,
        watchVideoCounts: Int
    ) {
        mRoleInfo = roleInfo
        mCumulativeClockInData = data
        mShareCounts = shareCounts
        mWatchVideoCounts = watchVideoCounts
    }

}
