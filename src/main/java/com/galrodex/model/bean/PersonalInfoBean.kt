/*
 * Holds a user's profile, relationship flags, privilege string and robot data as mutable
 * properties copied from the constructor arguments, so callers can change them after construction.
 * Only the text fields, identity_groups and avatar_frame_icon have defaults; gender, the flags,
 * self_privilege and the robot data must always be passed in. A few properties are not constructor
 * inputs and start at fixed defaults. hasPermissionSpeakUp reads the self_privilege string through
 * PrivilegeConstant2 to decide one permission.
 */
package com.galrodex.model.bean

import com.galrodex.zaldador.constant.PrivilegeConstant2
import java.io.Serializable

/**
 * 个人信息
 */
class PersonalInfoBean(
    nickname: String = "",
    cname: String = "",
    signature: String = "",
    gender: Int,
    avatar: String = "",
    is_follow: Boolean,
    has_admin_mgr: Boolean,
    is_in_self_blacklist: Boolean,
    is_ban_talking: Boolean,
    identity_groups: List<IdentityGroup>? = null,
    self_privilege: String,
    is_robot: Boolean,
    robot_description: String,
    charm_value: Number?,
    charm_icon: String?,
    robot_add_status: Int,
    robot_features: ArrayList<RobotFeature>,
    my_cname: String?,
    avatar_frame_icon: String? = ""
) : Serializable {
    var nickname: String = nickname
    /**
     * This is not a constructor argument, so it starts null and must be assigned separately.
     */
    var current_circle: CircleV4? = null
    var cname: String = cname
    var signature: String = signature
    var gender: Int = gender
    var avatar: String = avatar
    var is_follow: Boolean = is_follow
    var has_admin_mgr: Boolean = has_admin_mgr
    var is_in_self_blacklist: Boolean = is_in_self_blacklist
    var is_ban_talking: Boolean = is_ban_talking
    var identity_groups: List<IdentityGroup>? = identity_groups
    var self_privilege: String = self_privilege
    var is_robot: Boolean = is_robot
    var robot_description: String = robot_description
    var charm_value: Number? = charm_value
    var charm_icon: String? = charm_icon
    var robot_add_status: Int = robot_add_status
    var robot_features: ArrayList<RobotFeature> = robot_features
    var my_cname: String? = my_cname

    /**
     * These three are set only after construction and default to zero and false.
     */
    var official_flag = 0
    var self_is_admin = false
    var self_is_owner = false


    /**
     * This is read-only, unlike the other properties, so it always keeps the value given to the
     * constructor.
     */
    val avatar_frame_icon: String? = avatar_frame_icon

    /**
     * Returns true only when parseStatus on self_privilege with argument 10 equals OPEN's value;
     * any other status gives false.
     */
    fun hasPermissionSpeakUp():Boolean{
        return PrivilegeConstant2.instance.parseStatus(self_privilege, 10) == PrivilegeConstant2.PrivilegeStatus.OPEN.value
    }
}
