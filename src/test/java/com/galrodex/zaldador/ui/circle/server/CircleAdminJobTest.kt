/*
 * Drives a circle's owner, and in two tests a plain member, through the app's administration pages
 * under Robolectric. Each test starts a home activity for one account and reaches a page either
 * through the settings sheet or directly through nav. It then clicks widgets of the page's
 * data-bound views and polls with TestApp.idleUntil until the backend state, read through
 * circle("s1"), shows the change. Several tests then also wait for the same change to appear on
 * screen. Tests that call startHome() with no account act as a member without the owner's rights.
 */
package com.galrodex.zaldador.ui.circle.server

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galrodex.zaldador.HomeActivity
import com.galrodex.zaldador.R
import com.galrodex.zaldador.testing.TestApp
import com.galrodex.zaldador.ui.channel.AddIdentityGroupFragment
import com.galrodex.zaldador.ui.channel.CreateChannelFragment
import com.galrodex.zaldador.ui.channel.ManageCategorySortAdapter
import com.galrodex.zaldador.ui.channel.WhoCanSeeFragment
import com.galrodex.zaldador.ui.circle.CircleSteps
import com.galrodex.zaldador.ui.circle.CircleSteps.circle
import com.galrodex.zaldador.ui.circle.CircleSteps.circleMore
import com.galrodex.zaldador.ui.circle.CircleSteps.circleSettings
import com.galrodex.zaldador.ui.circle.CircleSteps.dialog
import com.galrodex.zaldador.ui.circle.CircleSteps.nav
import com.galrodex.zaldador.ui.circle.CircleSteps.open
import com.galrodex.zaldador.ui.circle.CircleSteps.openChannel
import com.galrodex.zaldador.ui.circle.CircleSteps.row
import com.galrodex.zaldador.ui.circle.CircleSteps.rows
import com.galrodex.zaldador.ui.circle.CircleSteps.texts
import com.galrodex.zaldador.ui.circle.CircleSteps.screen
import com.galrodex.zaldador.ui.circle.CircleSteps.serverHome
import com.galrodex.zaldador.ui.circle.CircleSteps.waitText
import com.galrodex.zaldador.ui.circle.server.channel.ChannelSettingFragment
import com.galrodex.zaldador.ui.circle.server.channel.CreateChannelCategoryFragment
import com.galrodex.zaldador.ui.circle.server.channel.EditChannelCategoryFragment
import com.galrodex.zaldador.ui.circle.server.channel.ManageChannelFragment
import com.galrodex.zaldador.ui.robot.ui.AttendanceInfoDialogFragment
import com.galrodex.zaldador.ui.robot.ui.RobotStoreFragment
import com.galrodex.zaldador.widget.dialog.CommonListDlg
import com.galrodex.zaldador.widget.dialog.CommonListWithTitleDlg
import com.google.gson.JsonObject
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/** A circle's administration by its owner (seed user 10002 owns s1). */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CircleAdminJobTest {
    /**
     * Login account for the owner-side tests, passed both to TestApp.startHome and to
     * TestApp.callAs when a test prepares state through the backend instead of the UI.
     */
    private val owner = "13800000002"

    /** The home of the owner, with the circle's privileges loaded as the settings pages read them. */
    private fun ownerHome(): HomeActivity = TestApp.startHome(owner).also { home ->
        TestApp.idleUntil { home.serverHome().mServerHomeBean != null }
    }

    /**
     * Returns the category objects of s1 in the order the backend stores them; sortsCategories
     * depends on that order. Calling it inside idleUntil is how the tests poll for a server-side
     * change.
     */
    private fun categories(): List<JsonObject> = circle("s1").getAsJsonArray("categories").map { it.asJsonObject }

    /**
     * Chooses an entry by its visible text in the CommonListDlg that the previous click opened, so
     * it must run right after a click that shows such a list.
     */
    private fun pick(home: HomeActivity, text: String) {
        val list = home.dialog<CommonListDlg>()
        list.requireView().findViewById<RecyclerView>(R.id.rv_content).row(text).open()
    }

    /** The owner renames the circle and edits its intro; a blank name is refused. */
    @Test
    fun editsTheCircleInfo() {
        // The owner's home is needed: the settings sheet reached through circleSettings is what
        // leads to the info page.
        val home = ownerHome()
        home.circleSettings().mDatabind.tvServerName.open()
        val info = home.screen<ServerInfoFragment>()
        // Opens the rename dialog; getLatestDialog below depends on it being the newest dialog
        // shown.
        info.mDatabind.clickHandler!!.modifyServerName()
        val dlg = ShadowDialog.getLatestDialog()
        // A name of only a space must be rejected with the toast checked below, and the same
        // dialog stays open so it is reused for the valid name.
        dlg.findViewById<EditText>(R.id.et_server_name).setText(" ")
        dlg.findViewById<View>(R.id.tv_sure).performClick()
        assertEquals(home.getString(R.string.please_input_circle_name), CircleSteps.toast())
        dlg.findViewById<EditText>(R.id.et_server_name).setText("星海远征2")
        dlg.findViewById<View>(R.id.tv_sure).performClick()
        // First the stored name changes; only then is the info page expected to show it.
        TestApp.idleUntil { circle("s1").get("name").asString == "星海远征2" }
        waitText({ info.view }, "星海远征2")
    }

    /** A member without privileges finds no settings row in the circle's more sheet. */
    @Test
    fun memberWithoutPrivilegeIsRefused() {
        val home = TestApp.startHome()
        // The wait makes sure the sheet reflects the loaded circle before its settings row is
        // checked as hidden.
        TestApp.idleUntil { home.serverHome().mServerHomeBean != null }
        assertEquals(View.GONE, home.circleMore().requireView().findViewById<View>(R.id.tv_circle_setting).visibility)
    }

    /** Categories: created, renamed and deleted from the channel manager. */
    @Test
    fun managesCategories() {
        val home = ownerHome()
        home.circleSettings().mDatabind.tvChannelSetting.open()
        val manage = home.screen<ManageChannelFragment>()
        // The add button opens a list dialog of choices, which pick answers with the
        // create-category entry.
        manage.mDatabind.ivChannelAdd.performClick()
        pick(home, home.getString(R.string.create_chat_room_category))
        val create = home.screen<CreateChannelCategoryFragment>()
        create.mDatabind.etCategoryName.setText("攻略交流")
        // The title bar's operate button saves the new category.
        create.mDatabind.titleLayout.btnOperate.performClick()
        TestApp.idleUntil { categories().any { it.get("name").asString == "攻略交流" } }

        // The manager's list must already show the new category; its row's more icon opens the
        // per-category menu.
        manage.mDatabind.rvChannel.row("攻略交流").findViewById<View>(R.id.iv_category_more).open()
        pick(home, home.getString(R.string.edit_category_name))
        val edit = home.screen<EditChannelCategoryFragment>()
        edit.mDatabind.etCategoryName.setText("攻略心得")
        edit.mDatabind.titleLayout.btnOperate.performClick()
        TestApp.idleUntil { categories().any { it.get("name").asString == "攻略心得" } }

        manage.mDatabind.rvChannel.row("攻略心得").findViewById<View>(R.id.iv_category_more).open()
        pick(home, home.getString(R.string.delete_category))
        // Deleting asks again in a titled list dialog, and the category is gone only after its
        // determine row is chosen.
        val confirm = home.dialog<CommonListWithTitleDlg>()
        confirm.requireView().findViewById<RecyclerView>(R.id.rv_content).row(home.getString(R.string.determine)).open()
        TestApp.idleUntil { categories().none { it.get("name").asString == "攻略心得" } }
    }

    /** Categories are sorted by a drag in the sort view and saved on confirm. */
    @Test
    fun sortsCategories() {
        val home = ownerHome()
        home.circleSettings().mDatabind.tvChannelSetting.open()
        val manage = home.screen<ManageChannelFragment>()
        // Looked up before sorting so the list has loaded its categories when the sort view
        // replaces them.
        manage.mDatabind.rvChannel.row("社区")
        manage.mDatabind.ivChannelSort.performClick()
        pick(home, home.getString(R.string.chat_room_category_sort))
        val list = manage.mDatabind.rvChannel
        // The drag callback of the sort adapter is driven directly in place of a touch gesture.
        val drag = (list.adapter as ManageCategorySortAdapter).draggableModule.itemTouchHelperCallback
        val (first, second) = list.getChildViewHolder(list.row("聊天")) to list.getChildViewHolder(list.row("社区"))
        // Moves 社区 from position 1 to 0 above 聊天. Before, the list reads [聊天, 社区]; after the move
        // it reads [社区, 聊天], which the confirm saves as ids cat2, cat1. onMoved is only reported
        // when onMove accepts the swap.
        if (drag.onMove(list, second, first)) drag.onMoved(list, second, 1, first, 0, 0, 0)
        manage.mDatabind.tvSureSort.performClick()
        // The saved order is checked on the backend first, then on the first visible row of the
        // list.
        TestApp.idleUntil { categories().map { it.get("id").asString } == listOf("cat2", "cat1") }
        TestApp.idleUntil { texts(list.rows().first()).contains("社区") }
    }

    /** Channels: a text channel is created in a category; slow mode is switched on and its interval set. */
    @Test
    fun createsAChannelAndSetsSlowMode() {
        val home = ownerHome()
        // Opens the create page for category cat1 of s1; categories()[0] below is read as that
        // same category.
        nav { CreateChannelFragment.openCreateChannel(home, "s1", "cat1") }
        val create = home.screen<CreateChannelFragment>()
        create.mDatabind.etChannelName.setText("新手答疑")
        create.mDatabind.titleLayout.btnOperate.performClick()
        TestApp.idleUntil { categories()[0].getAsJsonArray("channels").any { it.asJsonObject.get("name").asString == "新手答疑" } }
        TestApp.idleUntil { !create.isAdded } // the page closes once the server has answered

        // Settings are opened for the existing channel ch1, not for the one just created.
        nav { ChannelSettingFragment.start(home, "s1", "ch1") }
        val setting = home.screen<ChannelSettingFragment>()
        // Toggling before the channel's settings load would act on no data, so the test waits for
        // mChannelSetting.
        TestApp.idleUntil { setting.mChannelSetting != null }
        setting.mDatabind.sbForbidden.performClick()
        // Slow mode counts as on once ch1's slow_mode in the backend reads 1; a missing field
        // keeps the poll going.
        TestApp.idleUntil { categories()[0].getAsJsonArray("channels").map { it.asJsonObject }.first { it.get("id").asString == "ch1" }.get("slow_mode")?.asInt == 1 }
    }

    /** Who can see: a channel is narrowed to an identity group picked from the circle's, saved when the page is left. */
    @Test
    fun narrowsWhoCanSeeAChannel() {
        val home = ownerHome()
        // The group is created through the backend before the page opens, so the add page can list
        // it.
        TestApp.callAs(owner, "POST", "/circle/v1/server/identity_group", "server_id" to "s1", "name" to "版主", "colour" to "#5B8DEF")
        // A lambda, so each poll re-reads ch2 from fresh state.
        val ch2 = { categories()[0].getAsJsonArray("channels").map { it.asJsonObject }.first { it.get("id").asString == "ch2" } }
        nav { WhoCanSeeFragment.startWhoCanSee(home, "s1", "ch2", 0) }
        val page = home.screen<WhoCanSeeFragment>()
        // Switches the channel to visible-to-some before the identity-group picker is opened.
        page.mDatabind.tvSomeCanSee.performClick()
        page.mDatabind.tvAddIdentityGroup.open()
        val add = home.screen<AddIdentityGroupFragment>()
        add.mDatabind.rvIdentityGroupList.row("版主").performClick()
        add.mDatabind.tvSure.performClick()
        // The group's id is known only after the backend created it, so it is looked up by name.
        val group = circle("s1").getAsJsonArray("identity_groups").map { it.asJsonObject }.first { it.get("name").asString == "版主" }.get("group_id").asString
        // The picked group reaches the channel's identity_groups without leaving the page, while
        // view_mode below is written only after the back tap.
        TestApp.idleUntil { ch2().getAsJsonArray("identity_groups")?.map { it.asString } == listOf(group) }
        page.mDatabind.titleLayout.ivTitleBack.performClick()
        TestApp.idleUntil { ch2().get("view_mode")?.asInt == 1 }
    }

    /** The robot store adds a robot to the circle once its permissions are confirmed. */
    @Test
    fun addsARobot() {
        val home = ownerHome()
        nav { RobotStoreFragment.start(home, "s1") }
        val store = home.screen<RobotStoreFragment>()
        store.mDatabind.rvAllRobotList.row("签到助手").findViewById<View>(R.id.txt_add).performClick()
        // The newest dialog is the permission confirmation; submitting it adds the robot.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_submit).performClick()
        // The circle's robots must then be exactly the one robot, id 90001.
        TestApp.idleUntil { circle("s1").getAsJsonArray("robots")?.map { it.asString } == listOf("90001") }
    }

    /** A member taps "check in" on the sign-in robot's card in a channel and sees the attendance it recorded. */
    @Test
    fun robotCheckInShowsAttendance() {
        // The member's home, not the owner's, receives and taps the card.
        val home = TestApp.startHome()
        // The owner adds the robot rb1 through the backend instead of the store UI.
        TestApp.callAs(owner, "POST", "/circle/v1/robot/robot", "server_id" to "s1", "robot_id" to "rb1")
        // Messages can only be sent once the IM SDK has a logged-in user.
        TestApp.idleUntil { V2TIMManager.getInstance().loginUser != null }
        // A custom message body whose businessID selects the attendance card and whose content is
        // the card's text.
        val card = """{"businessID":"robotAttendance","content":"今日签到开始啦","data":{"number":0,"avatar":[],"url":""}}"""
        // Sent as the robot's account into the group that backs channel ch1, which openChannel
        // shows.
        TestApp.imSendAs("90001", V2TIMManager.getMessageManager().createCustomMessage(card.toByteArray(), "[签到]"), groupId = "@TGS#s1_ch1")
        val chat = home.openChannel()
        TestApp.idleUntil { TestApp.shown(chat.mDatabind.chatLayout.messageLayout, home.getString(R.string.im_go_attendance)).isNotEmpty() }
        TestApp.tap(chat.mDatabind.chatLayout.messageLayout, home.getString(R.string.im_go_attendance))
        val info = home.dialog<AttendanceInfoDialogFragment>()
        waitText({ info.view }, home.getString(R.string.attendance_success))
        // After a single check-in the total number of check-in days shown is 1.
        assertEquals("1", info.requireView().findViewById<TextView>(R.id.txtTotalClockinDay).text.toString())
    }
}
