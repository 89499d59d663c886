/*
 * Drives the home screen through the FeedSteps helpers to check three feed rules against the test
 * backend's recorded tables. Each test starts home afresh and acts as a user would, with taps
 * delayed past the navigation throttle and waits made through until. It then waits for the app's
 * toast and, where data could change, checks that the backend's records stayed unchanged. The
 * tests rely on the backend holding posts a2 and a6, with a6 carrying a vote module.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.zaldador.MainFragment
import com.galrodex.zaldador.R
import com.galrodex.zaldador.testing.TestApp
import com.galrodex.zaldador.ui.discover.SquareDynamicListFragment
import com.galrodex.zaldador.ui.dynamic.FeedSteps.all
import com.galrodex.zaldador.ui.dynamic.FeedSteps.discover
import com.galrodex.zaldador.ui.dynamic.FeedSteps.find
import com.galrodex.zaldador.ui.dynamic.FeedSteps.openFromSquare
import com.galrodex.zaldador.ui.dynamic.FeedSteps.page
import com.galrodex.zaldador.ui.dynamic.FeedSteps.records
import com.galrodex.zaldador.ui.dynamic.FeedSteps.row
import com.galrodex.zaldador.ui.dynamic.FeedSteps.tap
import com.galrodex.zaldador.ui.dynamic.FeedSteps.until
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** The rules the feed jobs rest on: a comment's length limit, a post deleted while listed, a vote past its end. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DynamicRulesTest {
    @Test
    fun overlongCommentIsRefused() {
        val home = TestApp.startHome()
        val detail = home.openFromSquare("a6")
        // The comment count is taken before the attempt, so the final assert shows that the
        // refused comment never reached the backend.
        val before = records("comments").size
        detail.mDatabind.tvAddComment.tap()
        var dialog: DynamicCommentDialogFragment? = null
        // The dialog is a child fragment somewhere under the detail page, so all() walks the
        // detail's child fragments. Waiting for isResumed makes sure its binding is ready before
        // text is set.
        until("the comment box") { dialog = all(detail).filterIsInstance<DynamicCommentDialogFragment>().firstOrNull(); dialog?.isResumed == true }
        // A 1001-character comment, which the app is expected to refuse with its length-too-long
        // message.
        dialog!!.mBinding.etInput.setText("长".repeat(1001))
        dialog!!.mBinding.sendBtn.tap()
        until("the app's message") { TestApp.toast() == home.getString(R.string.dynamic_commetn_length_too_long) }
        assertEquals(before, records("comments").size)
    }

    @Test
    fun postDeletedWhileListed() {
        val home = TestApp.startHome()
        home.discover()
        val square = home.find<SquareDynamicListFragment> { it.myDynamicAdapter.data.any { p -> p.id == "a2" } }
        // Another account deletes the post on the backend after the square has already listed it,
        // so the list still shows the stale row.
        TestApp.callAs("13800000003", "DELETE", "/feed/v1/activity", "id" to "a2")
        // The row's adapter position is the header count plus the item's index in data, because
        // the adapter places headers before data.
        row(square.mDatabind.rlvDynamic, square.myDynamicAdapter.headerLayoutCount + square.myDynamicAdapter.data.indexOfFirst { it.id == "a2" }).tap()
        until("the app's message") { TestApp.toast() == home.getString(R.string.txt_this_dynamic_has_delete_des) }
        // MainFragment still on top shows that tapping the deleted post opened no detail page.
        home.page<MainFragment>()
    }

    @Test
    fun anEndedVoteTakesNoVote() {
        val home = TestApp.startHome()
        // The vote is ended on the backend before the post opens, so the detail page loads it
        // already ended.
        TestApp.backend.endVote("a6")
        val vote = home.openFromSquare("a6").mDatabind.voteLayout
        until("the vote's end shown") { FeedSteps.texts(vote).contains(home.getString(R.string.had_finished)) }
        // The click goes to the ll_vote_txt view inside the first option row, not to the row
        // itself.
        row(vote.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_vote_txt), 0).findViewById<android.view.View>(R.id.ll_vote_txt).performClick()
        until("the app's message") { TestApp.toast() == home.getString(R.string.vote_finished) }
        // The first option's voters list in the backend's post record must stay empty, which shows
        // that the click sent no vote.
        assertEquals(0, records("posts").first { it["id"].asString == "a6" }.getAsJsonObject("vote_module").getAsJsonArray("votes")[0].asJsonObject.getAsJsonArray("voters").size())
    }
}
