package com.galrodex.zaldador.ui.subgroup

import android.content.Intent
import android.net.Uri
import android.view.View
import com.galrodex.model.bean.GroupBiz
import com.galrodex.model.bean.GroupSelectMemberType
import com.galrodex.zaldador.HomeActivity
import com.galrodex.zaldador.R
import com.galrodex.zaldador.testing.TestApp
import com.galrodex.zaldador.ui.SchemeActivity
import com.galrodex.zaldador.ui.circle.CircleSteps
import com.galrodex.zaldador.ui.circle.CircleSteps.dialog
import com.galrodex.zaldador.ui.circle.CircleSteps.nav
import com.galrodex.zaldador.ui.circle.CircleSteps.open
import com.galrodex.zaldador.ui.circle.CircleSteps.row
import com.galrodex.zaldador.ui.circle.CircleSteps.screen
import com.galrodex.zaldador.ui.circle.CircleSteps.waitText
import com.galrodex.zaldador.ui.server.leftPanel.group.GroupChatFragmentV2
import com.galrodex.zaldador.ui.server.manager.ChannelManageFragmentV2
import com.galrodex.zaldador.widget.dialog.ShareSubGroupInviteDlg
import com.google.gson.JsonObject
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** Sub-groups (small groups): create with members and a bound game, invite friends, join by invite code. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SubGroupJobTest {
    private fun groups(): List<JsonObject> = TestApp.backend.state().snapshot().getAsJsonArray("groups").map { it.asJsonObject }

    private fun HomeActivity.picker(type: GroupSelectMemberType): SubGroupAddMemberFragment {
        nav { SubGroupAddMemberFragment.navigateToAddMember(this, "", type.value, GroupBiz.GROUP_SMALL.value) }
        return screen()
    }

    /** Two friends picked, a game bound: the group is created with them and the game's circle. */
    @Test
    fun createsASubGroupWithMembersAndAGame() {
        val home = TestApp.startHome()
        TestApp.callAs("13800000002", "POST", "/user/v1/follow", "uid" to "10001")
        val pick = home.picker(GroupSelectMemberType.CREATE_GROUP)
        pick.mDatabind.rvMember.row("云游者").performClick()
        assertFalse(pick.mDatabind.tvComplete.isEnabled)
        pick.mDatabind.rvMember.row("官方小助手").performClick()
        pick.mDatabind.tvComplete.open()

        val bind = home.screen<SubGroupBindGameFragment>()
        bind.mDatabind.rvGame.row("幻境物语").performClick()
        bind.mDatabind.tvComplete.performClick()
        TestApp.idleUntil { groups().size == 2 }
        val g = groups().last()
        assertEquals("s2", g.get("circle_id").asString)
        assertEquals(setOf("10001", "10002", "10003"), g.getAsJsonArray("members").map { it.asString }.toSet())
        TestApp.idleUntil { TestApp.toast() == home.getString(R.string.sub_group_create_succ) }
    }

    /** The group's owner invites a friend from the group's page: its invite opens the picker. */
    @Test
    fun invitesAFriend() {
        val home = TestApp.startHome()
        TestApp.callAs("13800000002", "POST", "/user/v1/follow", "uid" to "10001")
        nav { ChannelManageFragmentV2.navigateToChannelManage(home, "s1", "gr1", "", GroupBiz.GROUP_SMALL.value, "") }
        val manage = home.screen<ChannelManageFragmentV2>()
        TestApp.idleUntil { manage.mSmallGroupMgr }
        manage.mDatabind.txtInvite.open()
        val pick = home.screen<SubGroupAddMemberFragment>()
        pick.mDatabind.rvMember.row("官方小助手").performClick()
        pick.mDatabind.tvComplete.performClick()
        TestApp.idleUntil { TestApp.toast() == home.getString(R.string.sub_group_invite_succ) }
        assertEquals(listOf("10002"), groups().first().getAsJsonArray("shared_to").map { it.asString })
    }

    /** An invite link opened by the user shows the group, and joining adds the user to it. */
    @Test
    fun joinsByInviteCode() {
        val home = TestApp.startHome()
        val id = TestApp.callAs("13800000003", "POST", "/server/v1/group", "user_ids" to "10002").asJsonObject.get("id").asString
        val link = TestApp.backend.baseUrl() + "/h5/group/" + id
        val uri = Uri.parse("fenberex://page").buildUpon().appendQueryParameter("type", "13").appendQueryParameter("inviteCode", link).build()
        Robolectric.buildActivity(SchemeActivity::class.java, Intent(Intent.ACTION_VIEW, uri)).setup()
        home.dialog<ShareSubGroupInviteDlg>()
        // the first invite dialog of this home (earlier tests' homes in this JVM take the link's event too)
        val dlg = CircleSteps.fragments(home.supportFragmentManager).filterIsInstance<ShareSubGroupInviteDlg>().first()
        waitText({ dlg.view }, "（2人）")
        dlg.requireView().findViewById<View>(R.id.tv_right).performClick()
        TestApp.idleUntil { groups().first { it.get("id").asString == id }.getAsJsonArray("members").any { it.asString == "10001" } }
        TestApp.idleUntil { TestApp.toast() == home.getString(R.string.sub_group_join_succ) }
        // the group's chat opens, and another member's message reaches the new member there
        TestApp.idleUntil { TestApp.topPage(home) is GroupChatFragmentV2 }
        TestApp.imSendAs("10003", V2TIMManager.getMessageManager().createTextMessage("欢迎新朋友"), groupId = "@PRI#_[small_$id]")
        waitText({ TestApp.topPage(home)?.view }, "欢迎新朋友")
    }

    /** A link to a group that no longer exists is refused with the server's word. */
    @Test
    fun deadInviteLinkIsRefused() {
        TestApp.startHome()
        val uri = Uri.parse("fenberex://page").buildUpon().appendQueryParameter("type", "13")
            .appendQueryParameter("inviteCode", TestApp.backend.baseUrl() + "/h5/group/g404").build()
        Robolectric.buildActivity(SchemeActivity::class.java, Intent(Intent.ACTION_VIEW, uri)).setup()
        TestApp.idleUntil { TestApp.toast() == "邀请链接无效或群已解散" }
    }
}
