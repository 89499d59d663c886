/*
 * Holds the phone and code form fields and issues three API calls. Each call is passed to
 * requestResult, which posts that call's state into its own LiveData. Callers observe
 * getCodeResult, verifyCodeResult and changeBindResult to react to sending a code, verifying it
 * and switching the bound phone.
 */
package com.galrodex.zaldador.ui.mine.accountManager

import androidx.lifecycle.MutableLiveData
import com.galrodex.zaldador.network.getApiService
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.callback.databind.StringObservableField
import com.galrodex.mvvm.ext.requestResult
import com.galrodex.mvvm.state.ResultState

class BindPhoneViewModel : BaseViewModel() {
    var phone = StringObservableField()
    var code = StringObservableField()

    var getCodeResult = MutableLiveData<ResultState<Void?>>()
    var verifyCodeResult = MutableLiveData<ResultState<Void?>>()
    var changeBindResult = MutableLiveData<ResultState<Void?>>()

    fun getLoginCode(phone: String, ticket: String, randStr: String, codeType: Int) {
        requestResult( {
            getApiService().getLoginVerifyCode(phone,ticket,randStr,codeType)
        }, getCodeResult, true, ""
        )
    }

    fun verifyCode(phone: String, code: String, codeType: Int) {
        requestResult( {
            getApiService().verifyCode(phone,code,codeType)
        }, verifyCodeResult, true, "")
    }

    /**
     * oldCode may be null and is passed through unchanged, along with the old phone, to the
     * rebinding request.
     */
    fun changeBindPhone(phone: String, code: String, oldPhone: String, oldCode: String?) {
        requestResult( {
            getApiService().changeBindingAccount(phone,code,oldPhone, oldCode)
        }, changeBindResult, true, ""
        )
    }
}
