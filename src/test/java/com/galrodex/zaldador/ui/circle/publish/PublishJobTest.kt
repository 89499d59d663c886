package com.galrodex.zaldador.ui.circle.publish

import android.graphics.Bitmap
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ui.server.ChoicePicOrVideoDialogFragment
import com.galrodex.zaldador.ui.dynamic.FeedSteps.row
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.galrodex.zaldador.testing.TestApp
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

/** J18: publishing a post under a circle topic; an empty post gets the app's message. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PublishJobTest {
    @Test
    fun publishUnderATopic() {
        val home = TestApp.startHome()
        val detail = home.openFromSquare("a1")
        val topicView = detail.topicChip("新手入门")
        topicView.tap()
        val topic = home.page<DynamicTopicFragment>()
        until("the topic loaded") { topic.mCarryTopic != null }
        topic.mDatabind.txtPublishTopic.tap()
        val publish = home.find<PublishDynamicFragment> { it.isResumed } // its emoji panel sits above it in the same manager

        // nothing written: the app's own message, nothing sent
        publish.mDatabind.tvPublish.performClick()
        assertEquals(home.getString(R.string.please_input_video_or_text), TestApp.toast())
        val before = records("posts").size

        // a photo: the add slot, "picture", and the gallery hands back the one picked
        org.robolectric.Shadows.shadowOf(home.application).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO)
        row(publish.mDatabind.rvImg, 0).performClick()
        home.find<ChoicePicOrVideoDialogFragment> { it.isResumed }.requireView().findViewById<android.view.View>(R.id.tv_choice_pic).performClick()
        val photo = java.io.File(home.cacheDir, "photo.png")
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia.generateLocalMedia(home, photo.path)))
        until("the photo uploaded") { publish.mUploadImgBeanList.any { it.type == 1 && !it.fileStorageUrl.isNullOrEmpty() } }

        publish.mDatabind.etContent.setText("第一次发帖，请多关照")
        publish.mDatabind.tvPublish.performClick()
        until("the new post") { records("posts").size == before + 1 }
        val post = records("posts").last()
        assertEquals("第一次发帖，请多关照", post["content"].asString)
        assertEquals("t1", post["topic_ids"].asString)
        assertEquals(1, post.getAsJsonArray("pictures").size())
    }
}
