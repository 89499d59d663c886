/*
 * Tests that a server-side change in a circle, made through TestApp.callAs as the owner and then
 * announced over MQTT, shows up on the member's screen. Each test starts home, waits for the IM
 * login, and calls online() before any notice is published. publish connects a second client of
 * its own to the local broker and sends the JSON payload on the given topic. send and shows work
 * on the open GroupChatFragmentV2: one types and sends through its input layout, the other looks
 * for a text among its messages.
 */
package com.galrodex.zaldador.util.mqtt

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.galrodex.zaldador.HomeActivity
import com.galrodex.zaldador.R
import com.galrodex.zaldador.testing.TestApp
import com.galrodex.zaldador.testing.TestApp.clickText
import com.galrodex.zaldador.testing.TestApp.idleUntil
import com.galrodex.zaldador.testing.TestApp.shown
import com.galrodex.zaldador.ui.circle.CircleSteps.row
import com.galrodex.zaldador.ui.circle.CircleSteps.screen
import com.galrodex.zaldador.ui.circle.CircleSteps.serverHome
import com.galrodex.zaldador.ui.circle.CircleSteps.texts
import com.galrodex.zaldador.ui.circle.CircleSteps.waitText
import com.galrodex.zaldador.ui.circle.TabCircleFragment
import com.galrodex.zaldador.ui.server.leftPanel.group.GroupChatFragmentV2
import com.galrodex.zaldador.util.mqtt.service.MqttAndroidClient
import com.tencent.imsdk.v2.V2TIMManager
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowNetworkCapabilities

/** An MQTT event from the server reaches the screen that listens for it. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MqttEventsJobTest {
    /**
     * Set by each test from TestApp.startHome; it is lateinit, so reading it before that throws.
     */
    private lateinit var home: HomeActivity

    /** The device is online: the app's MQTT client may connect. */
    private fun online() {
        // The capability is attached to cm.activeNetwork only, so only what the active network
        // reports changes.
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /** What the server publishes, through a client of its own. */
    private fun publish(topic: String, json: String) {
        // Each call builds and connects a fresh client with the client id "server", and publishes
        // right after connect is called.
        val server = MqttAndroidClient(RuntimeEnvironment.getApplication(), "tcp://127.0.0.1:1883", "server")
        server.connect(MqttConnectOptions(), null, null)
        server.publish(topic, MqttMessage(json.toByteArray()))
    }

    private fun GroupChatFragmentV2.send(text: String) {
        // Depth-first search in child order that returns the first EditText found, or null when
        // the subtree has none; the caller's !! turns a missing field into a failure.
        fun find(v: View): EditText? = v as? EditText ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // setSelection after setText puts the cursor at the end, at index text.length.
        find(mDatabind.chatLayout.inputLayout)!!.run { setText(text); setSelection(text.length) }
        clickText(mDatabind.chatLayout.inputLayout, "发送")
    }

    /**
     * True when at least one view under the message layout shows the text.
     */
    private fun GroupChatFragmentV2.shows(text: String) = shown(mDatabind.chatLayout.messageLayout, text).isNotEmpty()

    /** The owner turns on slow mode while the member is in the channel: his second message now waits. */
    @Test
    fun slowModeTurnedOnLive() {
        home = TestApp.startHome()
        // Messages go through the IM SDK, so the test waits until a user is logged in before
        // opening the chat.
        idleUntil { V2TIMManager.getInstance().loginUser != null }
        online()
        home.findViewById<View>(R.id.cl_2).performClick()
        // idleUntil repeats the click until clickText reports that it found the text.
        idleUntil { clickText(home.window.decorView, "星海远征") }
        // The run block taps the channel row and then yields false, so each check that fails taps
        // once more until the chat fragment is on top.
        idleUntil { TestApp.topPage(home) is GroupChatFragmentV2 || run { clickText(home.window.decorView, "组队开黑"); false } }
        val chat = TestApp.topPage(home) as GroupChatFragmentV2
        chat.send("先来一条")
        idleUntil { chat.shows("先来一条") }

        // The server is changed first and the MQTT notice follows it; the notice asks for mode 1
        // with a frequency of 30.
        TestApp.callAs("13800000002", "PUT", "/circle/v1/channel/slow_mode", "id" to "ch2", "mode_status" to "1")
        publish("server/s1/group/slow_mode", """{"im_group":"@TGS#s1_ch2","mode":1,"frequency":30}""")
        // The condition is always true, so only the idling that idleUntil does before its first
        // check takes place, and the notice is handled before the next send.
        idleUntil { true }
        chat.send("再来一条")
        idleUntil { chat.shows("再来一条") }
        // This is the second message after slow mode was turned on, sent within the 30 s
        // frequency, so a countdown toast is expected instead of the message.
        chat.send("第三条")
        idleUntil { TestApp.toast() == home.getString(com.tencent.qcloud.tuikit.tuichat.R.string.im_slow_mode_count_down_des) }
        assertFalse(chat.shows("第三条"))
    }

    /** The owner deletes channels while the member looks at the circle: the server's notice takes them off its list. */
    @Test
    fun deletedChannelLeavesCircle() {
        home = TestApp.startHome()
        idleUntil { V2TIMManager.getInstance().loginUser != null }
        online()
        waitText({ home.serverHome().view }, "组队开黑")
        // the user picks the circle again, now online: its topics are subscribed and its page loads again
        home.screen<TabCircleFragment>().mDatabind.ivCircleSubscribe.performClick()
        home.findViewById<RecyclerView>(R.id.rv_circle).row("星海远征").performClick()
        TestApp.pause()

        // The category cat1 is removed as the owner, while the notice names channel ch2, its IM
        // group and an empty user_ids list.
        TestApp.callAs("13800000002", "DELETE", "/circle/v1/category", "id" to "cat1")
        publish("server/s1/channel/delete", """{"server_id":"s1","im_group":"@TGS#s1_ch2","channel_id":"ch2","user_ids":[],"opt_uid":"10002"}""")
        idleUntil { "组队开黑" !in texts(home.serverHome().view) }
    }
}
