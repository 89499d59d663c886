/*
 * Holds one LiveData of ResultState for each robot-related API call, and each public method hands
 * request a lambda calling getApiService() together with the matching field. Observers of that
 * field get the outcome. The methods share no other state and need no call order, and repeating a
 * call reports into the same field.
 */
package com.galrodex.zaldador.ui.robot.vm

import androidx.lifecycle.MutableLiveData
import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.RobotClockin
import com.galrodex.model.bean.RobotPermissionsBean
import com.galrodex.model.bean.RobotStoreBean
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.ext.request
import com.galrodex.mvvm.state.ResultState

class RobotStoreViewModel : BaseViewModel() {
    val mRobotStoreBean: MutableLiveData<ResultState<RobotStoreBean>> = MutableLiveData()
    val mRobotClockin: MutableLiveData<ResultState<RobotClockin>> = MutableLiveData()
    /**
     * The three Void? fields report only the state of the add, feedback and remove calls, with no
     * payload.
     */
    val mAddRobotBean = MutableLiveData<ResultState<Void?>>()
    val mQaFeedBack: MutableLiveData<ResultState<Void?>> = MutableLiveData()
    val mRemoveRobotBean = MutableLiveData<ResultState<Void?>>()
    val mRobotPermissionsBeanBean = MutableLiveData<ResultState<RobotPermissionsBean>>()

    fun getRobotStoreList(server_id: String) {
        // The lambda is passed unevaluated, so the API call runs only when request invokes it.
        request({ getApiService().getRobotStore(server_id) }, mRobotStoreBean)
    }

    fun getRobotClockin(server_id: String) {
        request({ getApiService().getRobotClockin(server_id) }, mRobotClockin)
    }

    fun addRobot(server_id: String, robot_id: String) {
        request({ getApiService().addRobot(server_id, robot_id) }, mAddRobotBean)
    }

    fun qaFeedback(type: Int, im_group: String, msg_seq: String) {
        request({ getApiService().submitQaFeedback(type, im_group, msg_seq) }, mQaFeedBack)
    }

    /**
     * Sends a user_id, not a robot_id, to deleteRobot alongside the server_id.
     */
    fun removeRobot(server_id: String, user_id: String) {
        request({ getApiService().deleteRobot(server_id, user_id) }, mRemoveRobotBean)
    }

    fun getRobotPermissions(server_id: String, user_id: String) {
        request({ getApiService().getRobotPermissions(server_id, user_id) }, mRobotPermissionsBeanBean)
    }
}
