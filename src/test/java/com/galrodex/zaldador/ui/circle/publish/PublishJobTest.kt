/*
 * Drives the publish pages through the real UI under Robolectric, finding and tapping views
 * through FeedSteps and reading stored posts through FeedSteps.records. Topic posts start on post
 * a1's topic through publishUnderTopic, and media is supplied by answering the picture library's
 * result listener directly once the gallery has registered it. Each publish is confirmed by
 * waiting for the backend record and reading its fields, while refused input is confirmed by the
 * app's toast. Two tests check parts on their own: the clearance share page's keyboard watcher and
 * the skin adapter's reuse of a card.
 */
package com.galrodex.zaldador.ui.circle.publish

import android.graphics.Bitmap
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ui.server.ChoicePicOrVideoDialogFragment
import com.galrodex.zaldador.ui.circle.adapter.GameSkinAdapter
import com.galrodex.model.bean.Skin
import com.galrodex.model.bean.SkinSkill
import com.galrodex.model.bean.SkinSkillEffect
import com.galrodex.zaldador.ui.dynamic.FeedSteps.row
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.galrodex.zaldador.HomeActivity
import com.galrodex.zaldador.ui.circle.CircleSteps.row
import com.galrodex.zaldador.ui.circle.TabCircleFragment
import com.galrodex.zaldador.ui.circle.TabCircleNewFragment
import com.galrodex.zaldador.ui.circle.newui.CommunityFragment
import com.galrodex.zaldador.ui.dynamic.FeedSteps.selectTab
import com.galrodex.zaldador.testing.TestApp
import com.galrodex.zaldador.ui.dynamic.FeedSteps
import com.galrodex.zaldador.ui.dynamic.FeedSteps.discover
import com.galrodex.zaldador.widget.dialog.CommonListDlg
import com.galrodex.zaldador.widget.dialog.LocationBottomSheetDialog
import com.galrodex.zaldador.widget.dialog.OpenMbtiDialog
import android.location.Location
import android.location.LocationManager
import com.galrodex.zaldador.ui.dynamic.DynamicTopicFragment
import com.galrodex.zaldador.ui.dynamic.FeedSteps.find
import com.galrodex.zaldador.ui.dynamic.FeedSteps.openFromSquare
import com.galrodex.zaldador.ui.dynamic.FeedSteps.page
import com.galrodex.zaldador.ui.dynamic.FeedSteps.records
import com.galrodex.zaldador.ui.dynamic.FeedSteps.tap
import com.galrodex.zaldador.ui.dynamic.FeedSteps.topicChip
import com.galrodex.zaldador.ui.dynamic.FeedSteps.until
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** Publishing a post or a video under a circle topic, a question in a circle, a text post with a place on the discover square; an empty post or a short question gets the app's message, a square post waits for the persona test. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PublishJobTest {
    /** The publish page, opened from the topic of post a1. */
    private fun HomeActivity.publishUnderTopic(): PublishDynamicFragment {
        // Opens post a1 from the square and then its topic chip, which leads to the topic page.
        openFromSquare("a1").topicChip("新手入门").tap()
        val topic = page<DynamicTopicFragment>()
        // The publish button is tapped only after the topic page has loaded its topic, which the
        // new post later carries as t1.
        until("the topic loaded") { topic.mCarryTopic != null }
        topic.mDatabind.txtPublishTopic.tap()
        return find<PublishDynamicFragment> { it.isResumed } // its emoji panel sits above it in the same manager
    }

    /** The gallery hands back the file picked. */
    private fun pick(home: HomeActivity, file: java.io.File) {
        // The picker registers this listener once the gallery opens; before that there is nothing
        // to answer.
        until("the gallery open") { SelectorProviders.getInstance().selectorConfig.onResultCallListener != null }
        // Answers as the gallery would, with one LocalMedia built from the file's path.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia.generateLocalMedia(home, file.path)))
    }

    /**
     * A topic post: an empty one is refused, then one with text and a photo is stored under topic
     * t1.
     */
    @Test
    fun publishUnderATopic() {
        val home = TestApp.startHome()
        val publish = home.publishUnderTopic()

        // nothing written: the app's own message, nothing sent
        publish.mDatabind.tvPublish.performClick()
        assertEquals(home.getString(R.string.please_input_video_or_text), TestApp.toast())
        // Records the post count before publishing, so the new post is recognised by the count
        // rising by one.
        val before = records("posts").size

        // a photo: the add slot, "picture", and the gallery hands back the one picked
        org.robolectric.Shadows.shadowOf(home.application).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO)
        // Row 0 of the image list is the add slot while no media has been picked.
        row(publish.mDatabind.rvImg, 0).performClick()
        home.find<ChoicePicOrVideoDialogFragment> { it.isResumed }.requireView().findViewById<android.view.View>(R.id.tv_choice_pic).performClick()
        val photo = java.io.File(home.cacheDir, "photo.png")
        // A real 8 by 8 PNG is written, so the picked file is a decodable image.
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        pick(home, photo)
        // Waits until an entry of type 1 has a non-empty storage URL, that is, until the photo has
        // been uploaded.
        until("the photo uploaded") { publish.mUploadImgBeanList.any { it.type == 1 && !it.fileStorageUrl.isNullOrEmpty() } }

        publish.mDatabind.etContent.setText("第一次发帖，请多关照")
        publish.mDatabind.tvPublish.performClick()
        until("the new post") { records("posts").size == before + 1 }
        val post = records("posts").last()
        assertEquals("第一次发帖，请多关照", post["content"].asString)
        // The topic of post a1's chip is stored in topic_ids as t1.
        assertEquals("t1", post["topic_ids"].asString)
        assertEquals(1, post.getAsJsonArray("pictures").size())
    }

    /** The clearance share page, opened and closed again, leaves no keyboard watcher on the window. */
    @Test
    fun clearanceSharePageClosesItsKeyboardWatcher() {
        val home = TestApp.startHome()
        PublishFragmentHelper.navigateToClearanceShare(home, "gk1")
        val share = home.find<PublishClearanceShareFragment> { it.isResumed }
        // Closing is tested only once the watcher is showing, so the check below sees it go from
        // shown to hidden.
        until("the keyboard watcher shown") { share.mKeyboardHeightProvider?.isShowing == true }
        share.mDatabind.ivClose.tap()
        // Both conditions together mean the page has been removed from its manager and its view
        // destroyed.
        until("the page closed") { !share.isAdded && share.view == null }
        // Comparing with false also requires the provider to still exist; a null provider fails
        // here.
        assertEquals(false, share.mKeyboardHeightProvider?.isShowing)
    }

    /**
     * With no persona on the backend, the square's publish button opens the persona dialog and not
     * the list of kinds.
     */
    @Test
    fun theSquareAsksForThePersonaTestFirst() {
        val home = TestApp.startHome()
        home.discover().mDatabind.ivSquarePublish.tap()
        home.find<OpenMbtiDialog> { it.isResumed }
        // No CommonListDlg may be among the fragments that FeedSteps.all yields for the activity's
        // fragments.
        assertEquals(emptyList<CommonListDlg>(), home.supportFragmentManager.fragments.flatMap { FeedSteps.all(it) }.filterIsInstance<CommonListDlg>())
    }

    /**
     * A text post on the square carries the place picked from the places around the device's last
     * known location.
     */
    @Test
    fun publishToTheSquareWithAPlace() {
        val home = TestApp.startHome()
        TestApp.backend.setPersona("10001", "INFJ") // the persona test, taken before on its web page
        val app = org.robolectric.Shadows.shadowOf(home.application)
        // Location permissions and a last known network fix let the place sheet look up places
        // near that point.
        app.grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        val here = Location(LocationManager.NETWORK_PROVIDER).apply { latitude = 31.2305; longitude = 121.4738 }
        org.robolectric.Shadows.shadowOf(home.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here)

        // the square's publish button offers album, camera or text
        home.discover().mDatabind.ivSquarePublish.tap()
        val kinds = home.find<CommonListDlg> { it.isResumed }
        // Waits in real time beyond the 500 ms navigation throttle that CircleSteps.nav also waits
        // out, so that the text choice opens its page.
        Thread.sleep(550)
        TestApp.clickText(kinds.requireView(), home.getString(R.string.publish_strategy_txt))
        val square = home.find<PublishSquareFragment> { it.isResumed } // its emoji panel sits above it
        square.mDatabind.etContent.setText("周末约人一起刷副本")

        // the place: the nearest of the places around
        square.mDatabind.tvRichWhere.performClick()
        val places = home.find<LocationBottomSheetDialog> { it.isResumed }
        // Places load asynchronously; the first row exists only once the adapter has items.
        until("the places nearby") { (places.mBinding.rvLocation.adapter?.itemCount ?: 0) > 0 }
        row(places.mBinding.rvLocation, 0).performClick()
        places.mBinding.tvFinish.performClick()
        assertEquals("人民广场", square.mDatabind.tvRichWhere.text.toString())

        square.mDatabind.tvPublish.performClick()
        // The post is matched by content, because no count was taken before this publish.
        until("the square post") { records("posts").any { it["content"].asString == "周末约人一起刷副本" } }
        val post = records("posts").last()
        assertEquals(7, post["publish_type"].asInt) // PublishCircleChannelType.PUBLISH_TYPE_SQUARE
        assertEquals("人民广场", post.getAsJsonObject("location")["address"].asString)
    }

    @Test
    fun publishAVideoUploadedInTheBackground() {
        val home = TestApp.startHome()
        org.robolectric.Shadows.shadowOf(home.application).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO)
        val publish = home.publishUnderTopic()
        row(publish.mDatabind.rvImg, 0).performClick()
        // The video choice on the same sheet used for the photo.
        home.find<ChoicePicOrVideoDialogFragment> { it.isResumed }.requireView().findViewById<android.view.View>(R.id.tv_video).performClick()
        val clip = java.io.File(home.cacheDir, "clip.mp4")
        // The file holds 256 zero bytes; the picker result needs only a file at this path.
        clip.writeBytes(ByteArray(256))
        pick(home, clip)
        // Unlike the photo, only the pick is awaited: an entry of type 1 with media type 2, with
        // no storage URL required.
        until("the video picked") { publish.mUploadImgBeanList.any { it.type == 1 && it.mediaType == 2 } }

        publish.mDatabind.etContent.setText("新打法演示")
        publish.mDatabind.tvPublish.performClick()
        // Waits until the topic page is on top again; the post record is awaited only after that.
        home.page<DynamicTopicFragment>() // the page closes at once; the upload goes on behind
        until("the video post") { records("posts").any { it["content"].asString == "新打法演示" } }
        val post = records("posts").last()
        // Media type 2 on the record matches the video entry picked above.
        assertEquals(2, post["media_type"].asInt)
        assertEquals("t1", post["topic_ids"].asString)
    }

    /** A skin card shown again for a skin without skills shows none of the skills of the skin before. */
    @Test
    fun aReusedSkinCardShowsNoEarlierSkills() {
        val home = TestApp.startHome()
        val skins = GameSkinAdapter()
        // A list with a layout manager serves as the parent for the card created below.
        val list = androidx.recyclerview.widget.RecyclerView(home).apply { layoutManager = androidx.recyclerview.widget.LinearLayoutManager(home); adapter = skins }
        val skill = SkinSkill(1).apply { slot_num = 2; skin_skill_effect_list = arrayListOf(SkinSkillEffect(1)) }
        // Skin 1 has one skill with one effect, and skin 2 has no skills.
        skins.setList(listOf(Skin(1).apply { skin_skill_list = arrayListOf(skill) }, Skin(2)))
        // One card is created for position 0 and then bound twice, as a recycled card would be.
        val card = skins.createViewHolder(list, skins.getItemViewType(0))
        val effects = card.getView<android.view.View>(R.id.ivSkin1).findViewById<android.view.View>(R.id.rvEffect)
        skins.bindViewHolder(card, 0)
        assertEquals(android.view.View.VISIBLE, effects.visibility)
        skins.bindViewHolder(card, 1) // the list reuses the card for the next skin
        // INVISIBLE after rebinding to skin 2 means the earlier skin's skill effects are hidden.
        assertEquals(android.view.View.INVISIBLE, effects.visibility)
    }

    @Test
    fun askAQuestionInACircle() {
        val home = TestApp.startHome("13800000003") // 云游者, who joined 像素农场, a circle with the new home layout
        home.find<TabCircleFragment>().mDatabind.ivCircleSubscribe.performClick()
        home.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_circle).row("像素农场").performClick()
        // The new home layout shows TabCircleNewFragment; the visible one is the circle just
        // picked.
        val circle = home.find<TabCircleNewFragment> { it.isVisible }
        selectTab(circle.mDatabind.tabCircleNewLayout, "玩家社区")
        // The wait for more than one channel makes sure the 问答 tab exists before it is selected.
        val community = home.find<CommunityFragment> { it.channelList.size > 1 }
        selectTab(community.mDatabind.tabLayout, "问答")
        circle.mDatabind.ivPencil.tap()
        val ask = home.find<PublishQuestionFragment> { it.isResumed }

        // This short title gets the shortage message, and the longer title below is accepted.
        ask.mDatabind.etTitle.setText("怎么浇")
        ask.mDatabind.tvPublish.performClick()
        assertEquals(home.getString(R.string.ask_question_title_shortage), TestApp.toast())
        ask.mDatabind.etTitle.setText("菜地怎么浇水最快？")
        ask.mDatabind.tvPublish.performClick()
        until("the question") { records("posts").any { it["title"].asString == "菜地怎么浇水最快？" } }
        val post = records("posts").last()
        // The question is stored in circle s3, channel cc7, with publish type 3.
        assertEquals(listOf("s3", "cc7", 3), listOf(post["server_id"].asString, post["circle_channel_id"].asString, post["publish_type"].asInt))
    }
}
