/*
 * Shows a bottom sheet that asks the Tencent location SDK for one fresh fix, sends the
 * "latitude,longitude" string to DynamicViewModel to fetch nearby points of interest, and lists
 * them in a LocationAdapter. The listener, the view model observer and the buttons all share
 * mAdapter and the loading view clLoading: each path that ends the loading hides it. Tapping a row
 * marks it as chosen. The finish button passes the chosen item, possibly null, to
 * mCallBackListener before dismissing. Dismissal removes the location listener and then notifies
 * mCallBackListener.
 */
package com.galrodex.zaldador.widget.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ScreenUtils
import com.galrodex.zaldador.base.BaseBottomSheetDialogFragment
import com.galrodex.zaldador.databinding.FragmentLocationBinding
import com.galrodex.zaldador.ui.adapter.LocationAdapter
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.ext.util.toLogString
import com.galrodex.mvvm.ext.view.hide
import com.galrodex.mvvm.ext.view.show
import com.galrodex.mvvm.util.DkLogUtils
import com.galrodex.mvvm.util.ZHToastUtils
import com.galrodex.viewmodel.DynamicViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.geolocation.TencentLocationRequest
import androidx.databinding.ViewDataBinding

class LocationBottomSheetDialog : BaseBottomSheetDialogFragment() {
    lateinit var mBinding: FragmentLocationBinding
    private var mLocationManager: TencentLocationManager? = null
    private val TAG = "LocationBottomSheetDialog"

    //定位监听器
    var mCallBackListener: LocationListener? = null
    private val mAdapter = LocationAdapter()

    /**
     * Runs on the main looper passed to requestSingleFreshLocation, so it can touch views
     * directly.
     */
    private val mLocationListener = object : TencentLocationListener {
        override fun onLocationChanged(location: TencentLocation?, error: Int, reason: String?) {
            if (error == TencentLocation.ERROR_OK) {
                //定位成功
                DkLogUtils.instance.info(TAG, "定位成功，定位信息：${location.toLogString()}")
                // Builds the query as latitude then longitude; for example, 31.2 and 121.5 give
                // "31.2,121.5". The result arrives through getMapPoiDataResult, not here.
                mViewModel.getMapPoiData("${location?.latitude},${location?.longitude}")
            } else {
                DkLogUtils.instance.error(TAG, "定位失败，错误码：$error，错误信息：$reason")
                // The failure path only hides the loading view and logs; it shows no toast.
                mBinding.clLoading.hide()
            }
        }

        override fun onStatusUpdate(name: String?, status: Int, desc: String?) {
            //定位状态更新
            DkLogUtils.instance.info(TAG, "定位状态更新，设备名：$name，状态码：$status，状态描述：$desc")
        }

    }

    /**
     * Scoped to this fragment, so the POI result does not outlive the sheet.
     */
    private val mViewModel: DynamicViewModel by lazy {
        ViewModelProvider(this).get(DynamicViewModel::class.java)
    }

    override fun getViewDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        mBinding = FragmentLocationBinding.inflate(inflater, container, false)
        return mBinding
    }

    override fun initView(savedInstanceState: Bundle?) {
        try {
            // If this throws, mLocationManager stays null and the request below is skipped.
            mLocationManager = TencentLocationManager.getInstance(requireActivity())
        } catch (e: Exception) {
            DkLogUtils.instance.error(TAG, "腾讯sdk：定位client初始化失败:${e.message}")
        }
        val layoutParams = mBinding.llRoot.layoutParams
        if (layoutParams != null) {
            // The root takes 0.9 of ScreenUtils.getScreenHeight(), truncated; 2000 gives 1800.
            layoutParams.height = (ScreenUtils.getScreenHeight() * 0.9).toInt()
            mBinding.llRoot.layoutParams = layoutParams
        }
        val dialog = dialog as? BottomSheetDialog
        dialog?.let { bsd ->
            bsd.behavior.apply {
                // A zero peek height plus skipCollapsed makes the sheet open fully expanded, and a
                // drag down hides it rather than stopping at a collapsed state.
                peekHeight = 0
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
            }
        }
        mBinding.rvLocation.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, position ->
            mAdapter.setChoosePosition(position)
        }
        mBinding.tvFinish.setOnClickListener {
            mCallBackListener?.onPoiSelected(mAdapter.getChooseItem())
            dismiss()
        }
        mBinding.ivClose.setOnClickListener {
            dismiss()
        }

        // This is null when the manager could not be created, so it then falls to the else branch
        // like any non-zero return code.
        val requestLocationUpdates = mLocationManager?.let { manager ->
            val request = TencentLocationRequest.create()
            request.setGpsFirst(false)
            manager.requestSingleFreshLocation(request, mLocationListener, Looper.getMainLooper())
        }
        // Only a return of 0 keeps the loading view up while waiting for onLocationChanged.
        if (requestLocationUpdates == 0) {
            mBinding.clLoading.show()
        } else {
            mBinding.clLoading.hide()
            ZHToastUtils.instance.showShortFormat("获取定位信息失败，请稍后重试~")
        }
        DkLogUtils.instance.info(TAG, "定位请求码：$requestLocationUpdates")

        initObserver()
    }

    private fun initObserver() {
        // Observed with the fragment as owner; both success and error hide the loading view shown
        // after the request.
        mViewModel.getMapPoiDataResult.observe(this) {
            parseState(it, onSuccess = { result ->
                mAdapter.setList(result.result.pois)
                mBinding.clLoading.hide()
            }, onError = {
                ZHToastUtils.instance.showShortFormat("获取定位信息失败，请稍后重试~")
                mBinding.clLoading.hide()
            })
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Unregisters mLocationListener so that a late fix does not reach mBinding or mViewModel
        // after the sheet is gone.
        mLocationManager?.removeUpdates(mLocationListener)
        mCallBackListener?.onDialogDismissed()
    }

}
