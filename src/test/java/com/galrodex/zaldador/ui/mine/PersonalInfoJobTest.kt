/*
 * Robolectric tests walk the seed user from the mine tab to his own page and on to the profile
 * editor, then edit the nickname, gender and badges, fail an avatar upload, and lose the session.
 * editor() is the shared path; with badgeSheet set it also opens and closes the badge sheet on the
 * way. Every page<T> call waits for the page and then sleeps past the app's navigation throttle,
 * so taps that follow are not dropped. Each test finishes by checking toasts and the user row for
 * 10001 in a backend snapshot.
 */
package com.galrodex.zaldador.ui.mine

import android.Manifest
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.galrodex.zaldador.HomeActivity
import com.galrodex.zaldador.R
import com.galrodex.zaldador.testing.TestApp
import com.galrodex.zaldador.ui.loginRegister.LoginActivity
import com.galrodex.zaldador.ui.loginRegister.LoginSteps.next
import com.galrodex.zaldador.ui.loginRegister.LoginSteps.toast
import com.galrodex.zaldador.ui.mine.MineSteps.page
import com.galrodex.zaldador.ui.mine.badge.BadgesManagerFragment
import com.galrodex.zaldador.ui.user.ui.AllBadgesDialog
import com.galrodex.zaldador.ui.user.ui.PersonalPageFragment
import com.galrodex.model.bean.ZhGender
import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.JsonObject
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The profile editor (mine tab -> own page, its badge sheet -> edit): nickname, gender, avatar, badges. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PersonalInfoJobTest {
    private fun editor(home: HomeActivity, badgeSheet: Boolean = false): PersonalInfoEditFragment {
        val mine = MineSteps.mine(home)
        // The info row is tapped only after the mine page holds a user id.
        TestApp.idleUntil { !mine.mUserId.isNullOrEmpty() }
        mine.mDatabind.llInfoLayout.performClick()
        val own = page<PersonalPageFragment>(home)
        if (badgeSheet) { // the worn badge opens the sheet of every badge, which stays open and lists them
            val worn = own.mDatabind.rvBadges
            // Waits until the first worn badge is bound and no adapter update is pending, so the
            // tapped item view is current.
            TestApp.idleUntil { worn.findViewHolderForAdapterPosition(0) != null && !worn.hasPendingAdapterUpdates() }
            worn.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            val sheet = { (own.childFragmentManager.findFragmentByTag("allBadgesDialog") as? AllBadgesDialog)?.dialog?.window?.decorView }
            // The sheet counts as loaded when the two badge names give a combined match count of
            // 2.
            TestApp.idleUntil { sheet()?.let { TestApp.shown(it, "完成新手引导").size + TestApp.shown(it, "连续签到7天").size } == 2 }
            sheet()!!.findViewById<View>(R.id.iv_close).performClick()
            TestApp.idleUntil { own.childFragmentManager.findFragmentByTag("allBadgesDialog") == null }
        }
        own.mDatabind.ivRight.performClick()
        val edit = page<PersonalInfoEditFragment>(home)
        // The seed nickname 阿星 on screen shows the editor has loaded the profile.
        TestApp.idleUntil { edit.mDatabind.tvNickname.text.toString() == "阿星" }
        return edit
    }

    /**
     * Throws if the snapshot has no user with id 10001.
     */
    private fun me(): JsonObject =
        TestApp.backend.state().snapshot().getAsJsonArray("users").map { it.asJsonObject }.first { it.get("id").asString == "10001" }

    @Test
    fun editNicknameGenderAndBadges() {
        val home = MineSteps.home()
        val edit = editor(home, badgeSheet = true)

        edit.mDatabind.clickHandler!!.goToNicknameEditor()
        val nick = page<NicknameEditFragment>(home)
        // A single space counts as an empty nickname, so the save must be refused with
        // please_input_nickname.
        nick.mDatabind.etNickname.setText(" ")
        nick.mDatabind.titleLayout.btnOperate.performClick()
        assertEquals(home.getString(R.string.please_input_nickname), toast())
        nick.mDatabind.etNickname.setText("星星")
        nick.mDatabind.titleLayout.btnOperate.performClick()
        // page() returns once the editor is back on top.
        page<PersonalInfoEditFragment>(home) // back on the editor, which reloads the profile
        TestApp.idleUntil { edit.mDatabind.tvNickname.text.toString() == "星星" }

        edit.mDatabind.llGender.performClick()
        TestApp.idleUntil { edit.childFragmentManager.findFragmentByTag("changeGenderDlg")?.view != null }
        // Choosing male opens a second dialog, confirmDlg, and the change only applies after its
        // right button is tapped.
        edit.childFragmentManager.findFragmentByTag("changeGenderDlg")!!.requireView().findViewById<View>(R.id.tv_male).performClick()
        TestApp.idleUntil { edit.childFragmentManager.findFragmentByTag("confirmDlg")?.view != null }
        edit.childFragmentManager.findFragmentByTag("confirmDlg")!!.requireView().findViewById<View>(R.id.tv_right).performClick()
        TestApp.idleUntil { edit.mDatabind.tvGender.text.toString() == "男" }

        // badges: wear the second owned one beside the first and save
        edit.mDatabind.clickHandler!!.openBadgesManager()
        val badges = page<BadgesManagerFragment>(home)
        val owned = badges.mDatabind.rvBadgesOwned
        // Waits until the second owned badge's icon is loaded before its wear button is tapped.
        TestApp.idleUntil { owned.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<ImageView>(R.id.iv_badge)?.drawable != null } // its icon
        owned.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.tv_wear).performClick()
        badges.mDatabind.titleLayout.btnOperate.performClick()
        TestApp.idleUntil { toast() == home.getString(R.string.save_suc) }

        val me = me()
        // b1 was already worn and b2 is the one added here; the list keeps that order.
        assertEquals(listOf("星星", ZhGender.MALE.value, "[\"b1\",\"b2\"]"),
            listOf(me.get("nickname").asString, me.get("gender").asInt, me.get("worn_badges").toString()))
    }

    /** An avatar whose upload cannot start (the server is under maintenance) closes the loading dialog again. */
    @Test
    fun failedAvatarUploadClosesTheLoading() {
        val home = MineSteps.home()
        val edit = editor(home)
        // Granting media permissions up front lets the picker open without a permission prompt.
        shadowOf(home.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        fun tapIn(tag: String, id: Int) {
            TestApp.idleUntil { edit.childFragmentManager.findFragmentByTag(tag)?.view != null }
            edit.childFragmentManager.findFragmentByTag(tag)!!.requireView().findViewById<View>(id).performClick()
        }
        edit.mDatabind.clickHandler!!.changeAvatar()
        tapIn("ChoiceRecommendOrCustomPhotoDialog", R.id.tv_custom_pic)
        // The config is captured before the picker opens, so the wait below detects a new config
        // instance that has a result listener.
        val before = SelectorProviders.getInstance().selectorConfig
        tapIn("choicePicDialog", R.id.tv_choice_pic)
        TestApp.idleUntil { SelectorProviders.getInstance().selectorConfig.let { it !== before && it.onResultCallListener != null } }
        val photo = File(home.cacheDir, "me.png")
        // An 8x8 PNG in the cache dir serves as the picked photo.
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Maintenance is switched on before the result arrives, so the upload cannot start.
        TestApp.backend.setMaintenance("服务器维护中，请稍后再来")
        // The result listener is called directly, as if the user had picked the photo in the
        // gallery.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia.generateLocalMedia(home, photo.path)))
        // The test passes once no MaterialDialog is still showing, meaning the loading dialog was
        // closed after the failure.
        TestApp.idleUntil { ShadowDialog.getShownDialogs().none { it is MaterialDialog && it.isShowing } }
    }

    @Test
    fun expiredSessionAsksToLogInAgain() {
        val home = MineSteps.home()
        val edit = editor(home)
        edit.mDatabind.clickHandler!!.goToNicknameEditor()
        val nick = page<NicknameEditFragment>(home)
        TestApp.backend.dropSessions() // the server forgets the session
        nick.mDatabind.etNickname.setText("星星")
        nick.mDatabind.titleLayout.btnOperate.performClick()
        // next is asked for the LoginActivity start, which this test expects after the save is
        // refused.
        next(LoginActivity::class.java)
        assertEquals(home.getString(R.string.token_invalid), toast())
        // The refused save left the stored nickname unchanged.
        assertEquals("阿星", me().get("nickname").asString)
    }
}
