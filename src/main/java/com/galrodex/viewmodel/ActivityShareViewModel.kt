/*
 * Shares state between screens through LiveData: the current CircleV3 to share, and three
 * independent popup-action channels for the circle, new circle and discover tabs. Each register,
 * unregister or activate call replaces its channel's value with a PopupActionData, so an observer
 * handles one event at a time, and an observer that is not active keeps only the latest one. All
 * setters use setValue, so they must run on the main thread.
 */
package com.galrodex.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.galrodex.zaldador.widget.popManager.IPopup
import com.galrodex.zaldador.widget.popManager.IPopupView
import com.galrodex.zaldador.widget.popManager.PopupAction
import com.galrodex.zaldador.widget.popManager.PopupActionData
import com.galrodex.model.bean.CircleV3
import com.galrodex.mvvm.base.viewmodel.BaseViewModel

class ActivityShareViewModel : BaseViewModel() {

    private val _sharedCircle = MutableLiveData<CircleV3>()

    val sharedCircle: LiveData<CircleV3> get() = _sharedCircle

    /**
     * Circle tab channel; activate events carry the popup view, while register and unregister
     * events use the two-argument form.
     */
    private val _circleTabPopupAction = MutableLiveData<PopupActionData>()
    val circleTabPopupAction: LiveData<PopupActionData>
        get() = _circleTabPopupAction

    private val discoverTabPopup = MutableLiveData<PopupActionData>()
    val discoverTabPopupAction: LiveData<PopupActionData>
        get() = discoverTabPopup

    private val _newCircleTabPopupAction = MutableLiveData<PopupActionData>()
    val newCircleTabPopupAction: LiveData<PopupActionData>
        get() = _newCircleTabPopupAction

    /**
     * Because activation and registration share one channel, a later register or unregister call
     * overwrites an activate event that has not been seen yet.
     */
    fun activateCircleTabPopup(id: IPopup, popView: IPopupView) {
        _circleTabPopupAction.value = PopupActionData(
            popupId = id,
            action = PopupAction.Activate,
            popView = popView)
    }

    fun activateNewCircleTabPopup(id: IPopup, popView: IPopupView) {
        _newCircleTabPopupAction.value = PopupActionData(
            popupId = id,
            action = PopupAction.Activate,
            popView = popView)
    }

    fun activateDiscoverTabPopup(id: IPopup, popView: IPopupView) {
        discoverTabPopup.value = PopupActionData(
            popupId = id,
            action = PopupAction.Activate,
            popView = popView)
    }

    fun updateShareCircle(newData: CircleV3){
        _sharedCircle.value = newData
    }

    fun registerDiscoverTabPopup(popup: IPopup) {
        discoverTabPopup.value = PopupActionData(popup, PopupAction.Register)
    }

    fun unregisterDiscoverTabPopup(popup: IPopup) {
        discoverTabPopup.value = PopupActionData(popup, PopupAction.Unregister)
    }

    fun registerCircleTabPopup(popup: IPopup){
        _circleTabPopupAction.value = PopupActionData(popup, PopupAction.Register)
    }
    fun unregisterCircleTabPopup(popup: IPopup){
        _circleTabPopupAction.value = PopupActionData(popup, PopupAction.Unregister)
    }

    fun registerNewCircleTabPopup(popup: IPopup){
        _newCircleTabPopupAction.value = PopupActionData(popup, PopupAction.Register)
    }
    fun unregisterNewCircleTabPopup(popup: IPopup){
        _newCircleTabPopupAction.value = PopupActionData(popup, PopupAction.Unregister)
    }

    fun registerNewCircleTabPopupList(popups: ArrayList<IPopup>){
        for (item in popups) {
            // Each setValue dispatches at once to active observers, so they see every item in
            // order; an inactive observer later sees only the last item.
            _newCircleTabPopupAction.value = PopupActionData(item, PopupAction.Register)
        }
    }

    fun registerCircleTabPopupList(popups: ArrayList<IPopup>){
        for (item in popups) {
            _circleTabPopupAction.value = PopupActionData(item, PopupAction.Register)

        }
    }
}
