/*
 * Keeps two observable fields for a ZoneHomeBean: a locally held value, and a ResultState that
 * wraps the outcome of getting the circle zone.
 */
package com.galrodex.zaldador.ui.server

import androidx.lifecycle.MutableLiveData
import com.galrodex.model.bean.ZoneHomeBean
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.state.ResultState

class CircleHomeViewModel : BaseViewModel() {
    var localZoneHomeBean =
        MutableLiveData<ZoneHomeBean?>()
    var getCircleZoneResult =
        MutableLiveData<ResultState<ZoneHomeBean?>>()
}
