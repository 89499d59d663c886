package com.galrodex.zaldador.ui.loginRegister

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.galrodex.zaldador.R
import com.galrodex.zaldador.testing.TestApp
import com.galrodex.zaldador.ui.guide.GuideFlowManager
import com.galrodex.zaldador.ui.guide.step.StepId
import com.galrodex.zaldador.ui.mine.MineSteps
import com.galrodex.zaldador.widget.popManager.CircleTabPopup
import com.galrodex.zaldador.ui.loginRegister.LoginSteps.next
import com.galrodex.zaldador.ui.loginRegister.LoginSteps.phonePage
import com.galrodex.zaldador.ui.loginRegister.LoginSteps.requestAndTypeCode
import com.galrodex.zaldador.ui.loginRegister.LoginSteps.toast
import com.galrodex.zaldador.ui.loginRegister.LoginSteps.visitorHome
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.model.bean.ZhGender
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** A new user picks game circles, signs up with a new phone, sets the profile, gets the guide. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the bar draws the 我的 picture round (Glide circleCrop), which only native graphics paints
class OnboardingJobTest {
    @Test
    fun newUserSetsProfileAndSeesTheGuide() {
        val home = visitorHome(pick = 2) // 像素农场, a circle with the new home layout
        val newPhone = "13900000001"
        requestAndTypeCode(phonePage(LoginSteps.loginPage(home)), newPhone)
        val set = Robolectric.buildActivity(SetInformationActivity::class.java, next(SetInformationActivity::class.java)).setup().get()
        val nickname = set.mDatabind.etNickname.text.toString() // one of the names the login offered

        // what the page asks for before it sends anything
        set.mDatabind.tvSure.performClick()
        assertEquals(set.getString(R.string.please_upload_avatar), toast())
        set.mDatabind.sivAvatar.performClick()
        TestApp.idleUntil { set.supportFragmentManager.findFragmentByTag("ChoiceRecommendOrCustomPhotoDialog")?.view != null }
        set.supportFragmentManager.findFragmentByTag("ChoiceRecommendOrCustomPhotoDialog")!!.requireView()
            .findViewById<View>(R.id.tv_recommend_photo).performClick()
        TestApp.idleUntil { set.supportFragmentManager.findFragmentByTag("SelectRecommendPhotoDialogFragment")?.view != null }
        val picker = set.supportFragmentManager.findFragmentByTag("SelectRecommendPhotoDialogFragment") as SelectRecommendPhotoDialogFragment
        TestApp.idleUntil { picker.mBinding.rlvList.findViewHolderForAdapterPosition(0) != null }
        // the two choices show two different pictures (the centre colour of each)
        fun colour(i: Int) = TestApp.centreColour(picker.mBinding.rlvList.findViewHolderForAdapterPosition(i)?.itemView?.findViewById(R.id.siv_avatar))
        TestApp.idleUntil { colour(0) != null && colour(1) != null && colour(0) != colour(1) }
        val chosen = colour(0)
        picker.mBinding.rlvList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        picker.mBinding.txtsure.performClick()
        set.mDatabind.tvSure.performClick()
        assertEquals(set.getString(R.string.select_gender_first), toast())
        assertTrue(listOf("男", "女").all { TestApp.shown(set.mDatabind.ivBoy.parent as View, it).isNotEmpty() }) // the gender buttons' words
        set.mDatabind.ivBoy.performClick()
        set.mDatabind.tvSure.performClick()
        TestApp.idleUntil { set.isFinishing }

        val db = TestApp.backend.state().snapshot()
        val me = db.getAsJsonArray("users").map { it.asJsonObject }.first { it.get("phone").asString == newPhone }
        assertEquals(listOf(nickname, ZhGender.MALE.value, true), listOf(me.get("nickname").asString, me.get("gender").asInt, me.get("registered").asBoolean))
        assertTrue(me.get("avatar").asString.endsWith("/h5/avatar/1.png"))
        assertEquals("[\"s3\"]", db.getAsJsonObject("subscriptions").get(me.get("id").asString).toString())
        assertEquals(me.get("id").asString, CacheUtil.getUid())

        // the guide's first step shows on home, in the circle tab's popup queue. HomeActivity asks for no
        // upgrade check yet, so the queue's upgrade slot is released as a "newest version" reply does.
        TestApp.idleUntil { GuideFlowManager.getCurrentStepId() == StepId.PRE_START }
        home.sharedViewModel.unregisterNewCircleTabPopup(CircleTabPopup.VersionUpGrade)
        val hint = home.getString(R.string.login_guide_pre_start)
        TestApp.idleUntil { findText(home.window.decorView, hint) != null }
        findText(home.window.decorView, hint)!!.performClick()
        TestApp.idleUntil { GuideFlowManager.getCurrentStepId() != StepId.PRE_START }
        assertTrue(GuideFlowManager.isShowing()) // the next step that has its view on screen
        val skip = findText(home.window.decorView, "跳过") as TextView // the guide's 跳过 has its own dark capsule, so it reads over the highlighted card
        assertTrue(ColorUtils.calculateContrast(skip.currentTextColor, (skip.background as GradientDrawable).color!!.defaultColor) >= 4.5)

        // on 我的, the bottom bar's 我的 tab shows the chosen picture (its centre colour) and the nickname its gender icon
        val mine = MineSteps.mine(home)
        TestApp.idleUntil { TestApp.centreColour(home.findViewById<View>(R.id.home_bar).findViewById(R.id.lav_me_user)) == chosen && mine.mDatabind.tvNickname.compoundDrawables[2] != null }
    }

    private fun findText(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findText(v.getChildAt(it), text) }
        else -> null
    }
}
