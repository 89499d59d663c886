package com.galrodex.zaldador.ui.server

import android.app.Activity
import android.view.View
import com.galrodex.zaldador.HomeActivity
import com.galrodex.model.bean.GroupBiz
import com.galrodex.model.bean.ReportObjectType
import com.galrodex.zaldador.R
import com.galrodex.zaldador.testing.TestApp
import com.galrodex.zaldador.ui.circle.CircleSteps.circle
import com.galrodex.zaldador.ui.circle.CircleSteps.dialog
import com.galrodex.zaldador.ui.circle.CircleSteps.nav
import com.galrodex.zaldador.ui.circle.CircleSteps.open
import com.galrodex.zaldador.ui.circle.CircleSteps.row
import com.galrodex.zaldador.ui.circle.CircleSteps.screen
import com.galrodex.zaldador.ui.circle.CircleSteps.serverHome
import com.galrodex.zaldador.ui.user.ui.ProhibitSpeechActivity
import com.galrodex.zaldador.ui.user.ui.UserInfoDialogFragment
import com.galrodex.zaldador.ui.user.ui.UserInfoMoreDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/** J30: reporting a circle, and muting a member by the circle's owner (10002 owns s1). */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ModerationJobTest {
    /** A user reports the circle with a reason and a description. */
    @Test
    fun reportsTheCircleWithReasonAndText() {
        val home = TestApp.startHome()
        TestApp.idleUntil { home.serverHome().mServerHomeBean != null }
        nav { CircleReportReasonFragment.openReportReason(home, "s1", ReportObjectType.REPORT_CIRCLE.value, null, "s1") }
        home.screen<CircleReportReasonFragment>().mDatabind.rvReasonList.row("广告骚扰").open()
        val des = home.screen<CircleReportDesFragment>()
        des.mDatabind.etDes.setText("频道里一直发广告")
        des.mDatabind.titleLayout.tvTitleOperate.performClick()
        TestApp.idleUntil { TestApp.toast() == "举报成功，我们收到后会第一时间进行核实" }
        val report = TestApp.backend.state().snapshot().getAsJsonArray("reports")[0].asJsonObject
        assertEquals(listOf("s1", "2", "频道里一直发广告"), listOf("object_id", "type_id", "reason").map { report.get(it).asString })
    }

    /** Opens [uid]'s card in circle s1 and mutes them for good, as the one signed in on [home]. */
    private fun muteFromCard(home: HomeActivity, uid: String) {
        TestApp.idleUntil { home.serverHome().mServerHomeBean != null }
        UserInfoDialogFragment.newInstance(uid, "s1", biz = GroupBiz.GROUP_SERVER.value).show(home.supportFragmentManager, "info")
        val card = home.dialog<UserInfoDialogFragment>()
        TestApp.idleUntil { card.personalInfoBean != null }
        card.requireView().findViewById<View>(R.id.ivMore).performClick()
        val more = home.dialog<UserInfoMoreDialogFragment>()
        TestApp.idleUntil { more.mBinding.txtProhibition.text == home.getString(R.string.circle_mute) }
        more.mBinding.txtProhibition.performClick()

        val request = shadowOf(home).nextStartedActivityForResult
        assertEquals(ProhibitSpeechActivity::class.java.name, request.intent.component!!.className)
        val pick = Robolectric.buildActivity(ProhibitSpeechActivity::class.java, request.intent).setup().get()
        pick.mDatabind.rlvTimes.row("永久").performClick()
        pick.mDatabind.txtSure.performClick()
        val result = shadowOf(pick)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        shadowOf(home).receiveResult(request.intent, result.resultCode, result.resultIntent)
    }

    private fun muted() = circle("s1").getAsJsonObject("ban_talking")?.keySet().orEmpty()

    /** The owner mutes a member for good from the member's card. */
    @Test
    fun ownerMutesAMember() {
        muteFromCard(TestApp.startHome("13800000002"), "10001")
        TestApp.idleUntil { "10001" in muted() }
        assertTrue(circle("s1").getAsJsonObject("ban_talking").get("10001").asLong > System.currentTimeMillis() / 1000 + 86400)
    }

    /** A member who does not own the circle is refused. */
    @Test
    fun memberCannotMute() {
        muteFromCard(TestApp.startHome(), "10003")
        TestApp.idleUntil { TestApp.toast() == "没有权限" }
        assertEquals(emptySet<String>(), muted())
    }
}
