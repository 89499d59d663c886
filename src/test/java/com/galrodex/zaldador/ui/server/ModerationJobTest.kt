/*
 * Robolectric tests of circle moderation run against the fake backend: reporting a circle, an
 * author limiting comments, sheets surviving recreation, and muting and unmuting members. Most
 * tests drive the UI and then read the backend's state snapshot through circle, records or the
 * reports array to check what the server stored. muteFromCard is the shared mute flow: it opens a
 * member's card and goes through its more sheet. It then completes ProhibitSpeechActivity by hand
 * and feeds that activity's result back to the home activity. muted reads the uids in the circle's
 * ban_talking object.
 */
package com.galrodex.zaldador.ui.server

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.galrodex.zaldador.HomeActivity
import com.galrodex.model.bean.AllowCommentType
import com.galrodex.model.bean.BadgeV2
import com.galrodex.model.bean.GroupBiz
import com.galrodex.zaldador.R
import com.galrodex.zaldador.testing.TestApp
import com.galrodex.zaldador.ui.channel.DisplayShortcutsBottomDialog
import com.galrodex.zaldador.ui.circle.CircleSteps.circle
import com.galrodex.zaldador.ui.circle.CircleSteps.circleMore
import com.galrodex.zaldador.ui.circle.CircleSteps.circleSettings
import com.galrodex.zaldador.ui.circle.CircleSteps.dialog
import com.galrodex.zaldador.ui.circle.CircleSteps.open
import com.galrodex.zaldador.ui.circle.CircleSteps.row
import com.galrodex.zaldador.ui.circle.CircleSteps.screen
import com.galrodex.zaldador.ui.circle.CircleSteps.serverHome
import com.galrodex.zaldador.ui.circle.server.ProhibitionFragment
import com.galrodex.zaldador.ui.dynamic.FeedSteps.openFromSquare
import com.galrodex.zaldador.ui.dynamic.FeedSteps.records
import com.galrodex.zaldador.ui.mine.badge.BadgeGroupDlg
import com.galrodex.zaldador.ui.server.circle.AllCircleChannelDialogFragment
import com.galrodex.zaldador.ui.server.circle.CommentManageDlgFragment
import com.galrodex.zaldador.ui.share.ui.ShareBottomDialog
import com.galrodex.zaldador.ui.user.ui.ProhibitSpeechActivity
import com.galrodex.zaldador.ui.user.ui.UserInfoDialogFragment
import com.galrodex.zaldador.ui.user.ui.UserInfoMoreDialogFragment
import com.galrodex.zaldador.widget.dialog.CommonListWithTitleDlg
import com.galrodex.zaldador.widget.dialog.ServiceMoreSettingDialogFragment
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.config.SelectorProviders
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File

/** Reporting a circle, limiting who may comment, and muting a member by the circle's owner (10002 owns s1). */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ModerationJobTest {
    /** A user reports the circle with a reason, a description and a picture from the gallery. */
    @Test
    fun reportsTheCircleWithReasonTextAndImage() {
        val home = TestApp.startHome()
        home.circleMore().requireView().findViewById<View>(R.id.iv_service_more_settting).performClick()
        home.dialog<ServiceMoreSettingDialogFragment>().requireView().findViewById<View>(R.id.tv_report_service).open()
        home.screen<CircleReportReasonFragment>().mDatabind.rvReasonList.row("广告骚扰").open()
        val des = home.screen<CircleReportDesFragment>()
        des.mDatabind.etDes.setText("频道里一直发广告")
        // The media permissions are granted up front, so tapping the image grid reaches the
        // picture selector without a permission prompt.
        shadowOf(home.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        // Tapping the grid's first cell starts the picture selector. Its result is then delivered
        // by calling the selector's registered callback directly with a LocalMedia, standing in
        // for a gallery pick.
        des.mDatabind.gvImgList.run { performItemClick(getChildAt(0), 0, 0) }
        val photo = File(home.cacheDir, "ad.png")
        // A real 8×8 PNG is written to the cache so that generateLocalMedia has an actual file to
        // read.
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia.generateLocalMedia(home, photo.path)))
        // The title bar's operate button submits the report.
        des.mDatabind.titleLayout.tvTitleOperate.performClick()
        TestApp.idleUntil { TestApp.toast() == "举报成功，我们收到后会第一时间进行核实" }
        // Takes the first stored report, which assumes the backend held no earlier reports.
        val report = TestApp.backend.state().snapshot().getAsJsonArray("reports")[0].asJsonObject
        // The circle id, the type id and the typed description must reach the server unchanged.
        assertEquals(listOf("s1", "2", "频道里一直发广告"), listOf("object_id", "type_id", "reason").map { report.get(it).asString })
        assertEquals(1, report.getAsJsonArray("images").size())
    }

    /** The author of a post lets only themself comment on it, from the post's more sheet. */
    @Test
    fun authorLimitsWhoMayComment() {
        val home = TestApp.startHome()
        val detail = home.openFromSquare("a6")
        detail.mDatabind.ivShare.open()
        val sheet = home.dialog<ShareBottomDialog>()
        // The sheet's entries may bind late, so the click is retried until the comment_manage text
        // is found.
        TestApp.idleUntil { TestApp.clickText(sheet.requireView(), home.getString(R.string.comment_manage)) }
        home.dialog<CommentManageDlgFragment>().mBinding.rlSelf.performClick()
        TestApp.idleUntil { detail.mDatabind.tvCommentPermission.text.toString() == home.getString(R.string.comment_only_self) }
        // The stored comment_permission must equal the enum's type, not just the label shown on
        // the detail page.
        assertEquals(AllowCommentType.COMMENT_PERMISSION_SELF_ONLY.type, records("posts").first { it["id"].asString == "a6" }["comment_permission"].asInt)
    }

    /** Sheets left open come back, still showing, when the system recreates their screen (a rotation). */
    @Test
    fun openSheetsComeBackWhenTheScreenIsRecreated() {
        TestApp.prepare()
        val screen = Robolectric.buildActivity(ProhibitSpeechActivity::class.java).setup()
        val sheets = mapOf("comment" to CommentManageDlgFragment(AllowCommentType.COMMENT_PERMISSION_SELF_ONLY.type),
            "badge" to BadgeGroupDlg(BadgeV2(name = "新手", sort_order = 1)), "shortcuts" to DisplayShortcutsBottomDialog(arrayListOf()),
            "more" to ServiceMoreSettingDialogFragment(true, "s1"), "channels" to AllCircleChannelDialogFragment(arrayListOf(), "", "s1"),
            "photo" to ChoicePicOrTakePhotoDialogFragment(screen.get(), true))
        // Each sheet is shown under its own map key as its tag, so it can be looked up again after
        // recreation.
        sheets.forEach { (tag, sheet) -> sheet.show(screen.get().supportFragmentManager, tag) }
        // Idling runs the pending fragment transactions, so every dialog is showing before the
        // activity is recreated.
        shadowOf(Looper.getMainLooper()).idle()
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val fm = screen.get().supportFragmentManager
        // Comparing the full key list with the filtered one makes a failure name the sheets that
        // are missing or hidden; the map keeps insertion order, so the two lists line up.
        assertEquals(sheets.keys.toList(), sheets.keys.filter { (fm.findFragmentByTag(it) as? DialogFragment)?.dialog?.isShowing == true })
    }

    /** Opens [uid]'s card in circle s1 and mutes them for good, as the one signed in on [home]. */
    private fun muteFromCard(home: HomeActivity, uid: String) {
        TestApp.idleUntil { home.serverHome().mServerHomeBean != null }
        // The card is opened for circle s1 with the GROUP_SERVER biz, so it shows circle-member
        // actions.
        UserInfoDialogFragment.newInstance(uid, "s1", biz = GroupBiz.GROUP_SERVER.value).show(home.supportFragmentManager, "info")
        val card = home.dialog<UserInfoDialogFragment>()
        TestApp.idleUntil { card.personalInfoBean != null }
        card.requireView().findViewById<View>(R.id.ivMore).performClick()
        val more = home.dialog<UserInfoMoreDialogFragment>()
        // Waiting for the circle_mute text means the more sheet has loaded the signed-in user's
        // role.
        TestApp.idleUntil { more.mBinding.txtProhibition.text == home.getString(R.string.circle_mute) }
        more.mBinding.txtProhibition.performClick()

        // Robolectric records the started-for-result intent instead of launching it, so the test
        // builds the activity itself from that same intent.
        val request = shadowOf(home).nextStartedActivityForResult
        assertEquals(ProhibitSpeechActivity::class.java.name, request.intent.component!!.className)
        val pick = Robolectric.buildActivity(ProhibitSpeechActivity::class.java, request.intent).setup().get()
        pick.mDatabind.rlvTimes.row("永久").performClick()
        pick.mDatabind.txtSure.performClick()
        val result = shadowOf(pick)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // receiveResult hands the picked duration back to the home activity as if
        // ProhibitSpeechActivity had finished, and that is what sends the mute request.
        shadowOf(home).receiveResult(request.intent, result.resultCode, result.resultIntent)
    }

    /**
     * Returns an empty set when the circle has no ban_talking object at all.
     */
    private fun muted() = circle("s1").getAsJsonObject("ban_talking")?.keySet().orEmpty()

    /** The owner mutes a member for good from the member's card. */
    @Test
    fun ownerMutesAMember() {
        // Signed in as the circle owner's account, muting member 10001.
        muteFromCard(TestApp.startHome("13800000002"), "10001")
        TestApp.idleUntil { "10001" in muted() }
        // The stored value is an end time in seconds; "for good" is checked only as more than a
        // day ahead. For example, at a current time of 1000 s the value must exceed 87400.
        assertTrue(circle("s1").getAsJsonObject("ban_talking").get("10001").asLong > System.currentTimeMillis() / 1000 + 86400)
    }

    /** The owner lifts a member's mute from the circle's muted list. */
    @Test
    fun ownerLiftsAMute() {
        val home = TestApp.startHome("13800000002")
        // A one-hour mute is set straight through the backend, so the muted list has an entry to
        // lift.
        TestApp.callAs("13800000002", "POST", "/circle/v1/circle/member/ban_talking", "server_id" to "s1", "uid" to "10001", "ban_time" to "3600")
        TestApp.idleUntil { home.serverHome().mServerHomeBean != null }
        home.circleSettings().mDatabind.tvForbiddenSpeechManager.open()
        val list = home.screen<ProhibitionFragment>().mDatabind.rvProhibition
        val row = list.row("阿星")
        // the list ends after the last muted member: no footer left loading the next page
        TestApp.idleUntil { (list.adapter as BaseQuickAdapter<*, *>).loadMoreModule.loadMoreStatus == LoadMoreStatus.End }
        row.findViewById<View>(R.id.tv_relieve).performClick()
        // The relieve tap asks for confirmation in a list dialog; its sure_relieve row carries out
        // the unmute.
        home.dialog<CommonListWithTitleDlg>().requireView().findViewById<RecyclerView>(R.id.rv_content).row(home.getString(R.string.sure_relieve)).performClick()
        // Lifting the mute removes the uid's key, leaving the set empty.
        TestApp.idleUntil { muted().isEmpty() }
    }

    /** A member who does not own the circle is refused. */
    @Test
    fun memberCannotMute() {
        // The default account is a plain member and tries to mute 10003.
        muteFromCard(TestApp.startHome(), "10003")
        TestApp.idleUntil { TestApp.toast() == "没有权限" }
        // The refused request must leave ban_talking without any entries.
        assertEquals(emptySet<String>(), muted())
    }
}
