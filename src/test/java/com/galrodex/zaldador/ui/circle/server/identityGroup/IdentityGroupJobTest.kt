package com.galrodex.zaldador.ui.circle.server.identityGroup

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.galrodex.zaldador.HomeActivity
import com.galrodex.zaldador.R
import com.galrodex.zaldador.testing.TestApp
import com.galrodex.zaldador.ui.circle.CircleSteps.circle
import com.galrodex.zaldador.ui.circle.CircleSteps.circleSettings
import com.galrodex.zaldador.ui.circle.CircleSteps.nav
import com.galrodex.zaldador.ui.circle.CircleSteps.open
import com.galrodex.zaldador.ui.circle.CircleSteps.row
import com.galrodex.zaldador.ui.circle.CircleSteps.screen
import com.galrodex.zaldador.ui.circle.CircleSteps.serverHome
import com.galrodex.zaldador.ui.circle.CircleSteps.waitText
import com.galrodex.zaldador.widget.SwitchLayout
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/** Identity groups of circle s1, managed by its owner (10002). */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class IdentityGroupJobTest {
    /** The circle's groups besides the two it starts with (its owner and all members). */
    private fun groups(): List<JsonObject> =
        circle("s1").getAsJsonArray("identity_groups")?.map { it.asJsonObject }.orEmpty().filter { it.get("is_default")?.asBoolean != true }

    /** The owner's way there: the circle's more sheet, its settings, identity groups. */
    private fun manage(account: String, before: () -> Unit = {}): Pair<HomeActivity, IdentityGroupManageFragment> {
        val home = TestApp.startHome(account)
        before()
        TestApp.idleUntil { home.serverHome().mServerHomeBean != null }
        home.circleSettings().mDatabind.tvPermissionIdGroupManager.open()
        return home to home.screen()
    }

    /** The owner creates a group, named in the name dialog, with a member picked from the circle and the default permissions. */
    @Test
    fun ownerCreatesAnIdentityGroup() {
        val (home, manage) = manage("13800000002")
        manage.mDatabind.ivAdd.open()
        val edit = home.screen<EditIdentityGroupFragment>()
        val base = home.screen<IdentityBaseSettingFragment>()
        base.mDatabind.llIdentityGroupName.performClick()
        val dlg = ShadowDialog.getLatestDialog()
        dlg.findViewById<EditText>(R.id.et_content).setText("版主")
        dlg.findViewById<View>(R.id.tv_sure).performClick()
        edit.mDatabind.vpEditIdentity.currentItem = 2
        nav { home.screen<IdentityMemberManageFragment>().mDatabind.clickHandler!!.openAddMember() }
        val add = home.screen<IdentityAddMemberFragment>()
        add.mDatabind.rvMember.row("云游者").performClick()
        add.mDatabind.tvComplete.performClick()
        TestApp.idleUntil { !add.isAdded }
        edit.mDatabind.titleLayout.tvTitleOperate.performClick()
        TestApp.idleUntil { groups().size == 1 }
        val g = groups()[0]
        assertEquals("版主", g.get("name").asString)
        assertEquals(listOf("10003"), g.getAsJsonArray("members").map { it.asString })
        waitText({ manage.view }, "版主")
    }

    /**
     * The owner lets all members manage posts, switched on among the all-members group's advanced
     * permissions; managing robots stays locked there.
     */
    @Test
    fun ownerEditsAdvancedPermissions() {
        val (home, manage) = manage("13800000002")
        TestApp.idleUntil { manage.mDatabind.tvAll.text.isNotEmpty() }
        nav { manage.mDatabind.clickHandler!!.editAllIdentityGroup() }
        val edit = home.screen<EditIdentityGroupFragment>()
        edit.mDatabind.vpEditIdentity.currentItem = 1
        val list = home.screen<IdentityAdvancedPermissionFragment>().mDatabind.rvAdvancedPermission
        fun switch(name: String): View = generateSequence(TestApp.shown(list.row(name), name).first { (it as TextView).text.toString() == name }) { it.parent as? View }
            .first { it is SwitchLayout }.findViewById(R.id.sb)
        assertEquals(false, switch("管理机器人").isEnabled)
        switch("管理动态").performClick()
        edit.mDatabind.titleLayout.tvTitleOperate.performClick()
        TestApp.idleUntil { circle("s1").getAsJsonArray("identity_groups").map { it.asJsonObject }.first { it.get("group_id").asString == "s1-all" }.get("privilege").asString[8] == '1' }
    }

    /** A group saved without a colour (by another device of the owner) still opens in the editor. */
    @Test
    fun groupWithoutColourOpens() {
        val (home, manage) = manage("13800000002") {
            TestApp.callAs("13800000002", "POST", "/circle/v1/server/identity_group", "server_id" to "s1", "name" to "版主")
        }
        manage.mDatabind.nrvIdentity.row("版主").open()
        assertEquals("版主", home.screen<IdentityBaseSettingFragment>().getIdentityGroupName())
    }

    /** A group without a name is not sent. */
    @Test
    fun emptyNameIsRefused() {
        val (home, manage) = manage("13800000002")
        manage.mDatabind.ivAdd.open()
        home.screen<EditIdentityGroupFragment>().mDatabind.titleLayout.tvTitleOperate.performClick()
        assertEquals(home.getString(R.string.please_input_identity_group_name), TestApp.toast())
        assertEquals(0, groups().size)
    }

    /** A member without the manage-groups privilege cannot create one (the sheet shows a member no settings; the page refuses too). */
    @Test
    fun memberWithoutPrivilegeCannotCreate() {
        val home = TestApp.startHome()
        TestApp.idleUntil { home.serverHome().mServerHomeBean != null }
        nav { IdentityGroupManageFragment.navigateToIdentityGroupManage(home, "s1") }
        home.screen<IdentityGroupManageFragment>().mDatabind.ivAdd.performClick()
        assertEquals(home.getString(R.string.no_permission_temporarily), TestApp.toast())
    }
}
