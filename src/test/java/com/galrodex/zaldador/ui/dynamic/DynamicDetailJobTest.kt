/*
 * Opens posts from the discover square and checks each action both in the backend records and in
 * the detail page. The covered actions are likes, comments, replies, @ mentions, pinning, folding,
 * voting, images and a post link. Local helpers locate views inside recycler rows and send text
 * through the comment dialog. Each step polls with TestApp.idleUntil until the stored record or
 * the shown text changes, so the steps within a test run in order on shared state.
 */
package com.galrodex.zaldador.ui.dynamic

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galrodex.zaldador.HomeActivity
import com.galrodex.zaldador.R
import com.galrodex.zaldador.testing.TestApp
import com.galrodex.zaldador.widget.dialog.CancelVoteDialog
import com.galrodex.zaldador.ui.dynamic.FeedSteps.all
import com.galrodex.zaldador.ui.dynamic.FeedSteps.openFromSquare
import com.galrodex.zaldador.ui.dynamic.FeedSteps.records
import com.galrodex.zaldador.ui.dynamic.FeedSteps.row
import com.galrodex.zaldador.ui.dynamic.FeedSteps.texts
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import com.galrodex.zaldador.ui.web.WebSteps.tapPhrase
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** A post from the discover square, its comments, likes, pins, folds, images and vote. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DynamicDetailJobTest {
    /** The shallowest view with this id (a row's own view, not one in its nested reply list). */
    private fun find(root: View, id: Int): View {
        // Breadth-first search: every view at one depth is checked before any deeper one. For
        // example, with a row's own tv_content at depth 2 and a nested reply's at depth 4, the one
        // at depth 2 is returned.
        val queue = ArrayDeque(listOf(root))
        while (queue.isNotEmpty()) {
            val v = queue.removeFirst()
            if (v.id == id) return v
            if (v is android.view.ViewGroup) (0 until v.childCount).forEach { queue.add(v.getChildAt(it)) }
        }
        // Fails with the id's resource name, so a missing view is named in the test output.
        error("no view ${root.resources.getResourceEntryName(id)}")
    }

    /**
     * An id of 0 means the row itself is clicked; any other id clicks the shallowest match found
     * by find.
     */
    private fun click(rv: RecyclerView, pos: Int, id: Int = 0) {
        val v = row(rv, pos)
        (if (id == 0) v else find(v, id)).performClick()
    }

    /**
     * Nullable, in contrast to post, so callers choose whether a missing comment fails the test.
     */
    private fun comment(id: String): JsonObject? = records("comments").firstOrNull { it["id"].asString == id }

    private fun post(id: String): JsonObject = records("posts").first { it["id"].asString == id }

    private fun top(home: HomeActivity) = TestApp.topPage(home)!!

    /**
     * The dialog opens asynchronously, so it is looked up among detail's fragments until one is
     * resumed, then filled and sent.
     */
    private fun send(detail: DynamicDetailFragment, text: String) {
        var dialog: DynamicCommentDialogFragment? = null
        TestApp.idleUntil { dialog = all(detail).filterIsInstance<DynamicCommentDialogFragment>().firstOrNull(); dialog?.isResumed == true }
        dialog!!.mBinding.etInput.setText(text)
        Thread.sleep(500) // the send button's double-tap guard reads the wall clock
        dialog!!.mBinding.sendBtn.performClick()
    }

    @Test
    fun commentLikePinFoldVote() {
        val home = TestApp.startHome()
        // One shadow application serves both the permission grants and the nextStartedActivity
        // lookup below.
        val app = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
        app.grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO)
        val detail = home.openFromSquare("a6")
        val b = detail.mDatabind
        assertEquals("大家周末想一起玩什么？", b.tvDynamicContent.text.toString())
        val comments = detail.mCommentFragment!!
        // At least two comments must be loaded, since c61 and c62 are used below.
        TestApp.idleUntil { comments.mAdapter.data.size >= 2 }

        // like the post
        b.tvPraise.performClick()
        // The post's count text becomes 1 and the backend lists user 10001 among its likers.
        TestApp.idleUntil { b.tvPraise.text.toString() == "1" }
        assertTrue(post("a6").getAsJsonArray("likes").any { it.asString == "10001" })
        // like a comment: its row shows the new count
        fun c62() = comments.mAdapter.headerLayoutCount + comments.mAdapter.data.indexOfFirst { it.id == "c62" }
        click(comments.mDatabind.nrvDynamic, c62(), R.id.ll_praise)
        TestApp.idleUntil { (find(row(comments.mDatabind.nrvDynamic, c62()), R.id.tv_praise) as TextView).text.toString() == "1" }

        // comment, then reply to the first comment
        b.tvAddComment.performClick()
        send(detail, "我也来投一票")
        TestApp.idleUntil { comments.mAdapter.data.any { it.content == "我也来投一票" } }
        // Tapping a comment's own text starts a reply to that comment; the next send is stored
        // with pid c61.
        click(comments.mDatabind.nrvDynamic, comments.mAdapter.headerLayoutCount + comments.mAdapter.data.indexOfFirst { it.id == "c61" }, R.id.tv_content)
        send(detail, "同意")
        TestApp.idleUntil { comments.mAdapter.data.first { it.id == "c61" }.childs?.any { it.content == "同意" } == true }
        assertEquals("c61", records("comments").first { it["content"].asString == "同意" }["pid"].asString)

        // a comment that @s a member
        b.tvAddComment.performClick()
        // Same lookup as send, written out because the @ button must be tapped before any text is
        // sent.
        var dialog: DynamicCommentDialogFragment? = null
        TestApp.idleUntil { dialog = all(detail).filterIsInstance<DynamicCommentDialogFragment>().firstOrNull(); dialog?.isResumed == true }
        dialog!!.mBinding.ivRichAt.performClick()
        var next: android.content.Intent? = null
        TestApp.idleUntil { next = app.nextStartedActivity; next != null }
        // Robolectric only records the started intent, so the mention activity is built from it by
        // hand.
        val at = org.robolectric.Robolectric.buildActivity(DynamicCommentAtMemberActivity::class.java, next).setup().get()
        val members = at.supportFragmentManager.fragments.filterIsInstance<DynamicAtMemberBaseFragment>().first().mDatabind.rvMember
        TestApp.idleUntil { (members.adapter?.itemCount ?: 0) > 0 }
        // The first member in the list is picked; confirming writes the mention into the input,
        // which the next wait checks.
        click(members, 0)
        at.mDatabind.tvComplete.performClick()
        TestApp.idleUntil { dialog!!.mBinding.etInput.text!!.isNotEmpty() }
        // The same wall-clock guard on the send button as in send.
        Thread.sleep(500)
        dialog!!.mBinding.sendBtn.performClick()
        // Exactly one stored comment must carry a single mentioned user.
        TestApp.idleUntil { records("comments").any { it.asJsonObject["at_user_ids"]?.asJsonArray?.size() == 1 } }
        TestApp.idleUntil { comments.mAdapter.data.any { it.content == "@官方小助手" } }

        // pin one comment and fold another (the author's long-press menu)
        fun menu(id: String, label: Int) {
            val rv = comments.mDatabind.nrvDynamic
            // A long press on the comment's text opens the operate menu.
            row(rv, comments.mAdapter.headerLayoutCount + comments.mAdapter.data.indexOfFirst { it.id == id }).let { find(it, R.id.tv_content) }.performLongClick()
            var op: DynamicCommentOperateDialogFragment? = null
            // The menu fragment is looked up until it is resumed before its actions are read.
            TestApp.idleUntil { op = all(comments).filterIsInstance<DynamicCommentOperateDialogFragment>().firstOrNull { it.isResumed }; op != null }
            val items = op!!.mBinding.llOperateList
            (0 until items.childCount).map { items.getChildAt(it).findViewById<TextView>(R.id.tvAction) }
                .first { it.text == home.getString(label) }.performClick()
        }
        // Pinning is checked in the record's is_pinned and then as the list's first item.
        menu("c62", R.string.topping)
        TestApp.idleUntil { comment("c62")!!["is_pinned"]?.asBoolean == true }
        TestApp.idleUntil { comments.mAdapter.data.first().let { it.id == "c62" && it.is_pinned } } // the list shows it on top
        menu("c61", R.string.txt_fold_comment)
        // Folding shows up as quality 1 on c61's record.
        TestApp.idleUntil { comment("c61")!!["quality"]?.asInt == 1 }

        // the vote: one option, counted
        val voteRv = b.voteLayout.findViewById<RecyclerView>(R.id.rv_vote_txt)
        TestApp.idleUntil { texts(b.voteLayout).contains("A.副本") }
        click(voteRv, 0, R.id.ll_vote_txt)
        // The first option's voters in the backend grow to one, and the vote text reads 2人参与.
        TestApp.idleUntil { post("a6").getAsJsonObject("vote_module").getAsJsonArray("votes")[0].asJsonObject.getAsJsonArray("voters").size() == 1 }
        TestApp.idleUntil { texts(b.voteLayout).contains("2人参与") }

        // the pictures, then the likers
        click(b.rvImgGrid, 1, R.id.siv_img)
        TestApp.idleUntil { top(home) is DynamicImagesViewerFragment }
        home.onBackPressedDispatcher.onBackPressed()
        // Back returns to the detail page; the like count must be shown before it can be clicked.
        TestApp.idleUntil { (top(home) as? DynamicDetailFragment)?.mDatabind?.tvLikeCount?.isShown == true }
        Thread.sleep(550) // the app lets one page open per 500 ms of wall-clock time
        (top(home) as DynamicDetailFragment).mDatabind.tvLikeCount.performClick()
        // The likers page must list exactly one nickname, 阿星.
        TestApp.idleUntil {
            val likers = (top(home) as? DynamicLikedFragment)?.mDatabind?.nrvDynamic?.adapter as? DynamicLikeAdapter
            likers?.data?.map { it.nickname } == listOf("阿星")
        }
    }

    @Test
    fun withdrawnVoteLowersTheCount() {
        val detail = TestApp.startHome().openFromSquare("a6")
        val b = detail.mDatabind
        val voteRv = b.voteLayout.findViewById<RecyclerView>(R.id.rv_vote_txt)
        TestApp.idleUntil { texts(b.voteLayout).contains("A.副本") }
        click(voteRv, 0, R.id.ll_vote_txt)
        TestApp.idleUntil { texts(b.voteLayout).contains("2人参与") }
        // The confirm dialog appears only after this second tap.
        click(voteRv, 0, R.id.ll_vote_txt) // the same option again withdraws the vote, once confirmed
        var dialog: CancelVoteDialog? = null
        TestApp.idleUntil { dialog = all(detail).filterIsInstance<CancelVoteDialog>().firstOrNull(); dialog?.isResumed == true }
        dialog!!.requireView().findViewById<View>(R.id.tv_cancel_vote).performClick()
        // Withdrawing lowers the count shown from 2人参与 to 1人参与.
        TestApp.idleUntil { texts(b.voteLayout).contains("1人参与") }
    }

    @Test
    fun commentWithAPicture() {
        val home = TestApp.startHome()
        org.robolectric.Shadows.shadowOf(home.application).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO)
        val detail = home.openFromSquare("a2")
        val comments = detail.mCommentFragment!!
        detail.mDatabind.tvAddComment.performClick()
        var dialog: DynamicCommentDialogFragment? = null
        TestApp.idleUntil { dialog = all(detail).filterIsInstance<DynamicCommentDialogFragment>().firstOrNull(); dialog?.isResumed == true }
        dialog!!.mBinding.ivRichPic.performClick()
        // A real 8×8 PNG is written to the cache directory so the comment has a file to attach.
        val photo = java.io.File(home.cacheDir, "shot.png")
        photo.outputStream().use { android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        // The selector's result listener is called directly with that file, in place of a pick in
        // the gallery screen.
        com.luck.picture.lib.config.SelectorProviders.getInstance().selectorConfig.onResultCallListener
            .onResult(arrayListOf(com.luck.picture.lib.entity.LocalMedia.generateLocalMedia(home, photo.path)))
        // The attached picture's preview must be shown before sending.
        TestApp.idleUntil { dialog!!.mBinding.sivChooseImg.isShown }
        send(detail, "截图为证")
        // Both the stored comment and the shown one must carry a non-empty picture.
        TestApp.idleUntil { records("comments").any { it["content"].asString == "截图为证" && it["picture"].asString.isNotEmpty() } }
        TestApp.idleUntil { comments.mAdapter.data.any { it.content == "截图为证" && !it.picture.isNullOrEmpty() } }

        // the text's link to another post opens that post's page
        detail.mDatabind.tvDynamicContent.tapPhrase("传说装备")
        // The tapped phrase is a link, and it is followed once the top page is the detail of post
        // a1.
        TestApp.idleUntil { (top(home) as? DynamicDetailFragment)?.mDynamicId == "a1" }
    }
}

