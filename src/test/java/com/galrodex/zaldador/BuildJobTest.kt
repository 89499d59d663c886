/*
 * Two Robolectric checks on generated and configured code: the data binding for fragment_mine, and
 * the app's Retrofit converter against a real backend reply. The first inflates the layout with a
 * Welcome activity's inflater and walks every bound view up to its top parent. The second fetches
 * the user's base info with a plain OkHttp call carrying the saved login's token. It then parses
 * the body with the converter from NetworkApi's Retrofit setup.
 */
package com.galrodex.zaldador

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.galrodex.data.model.bean.ApiResponse
import com.galrodex.model.bean.UserInfoBean
import com.galrodex.zaldador.databinding.FragmentMineBinding
import com.galrodex.zaldador.network.NetworkApi
import com.galrodex.zaldador.testing.TestApp
import com.galrodex.zaldador.ui.WelcomeActivity
import com.google.gson.reflect.TypeToken
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import retrofit2.Retrofit

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BuildJobTest {
    /** The mine screen's layout inflates through the app's mapper; every bound view is in its tree. */
    @Test
    fun screenLayoutInflatesWithItsBinding() {
        TestApp.prepare()
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        val binding: FragmentMineBinding = DataBindingUtil.inflate(welcome.layoutInflater, R.layout.fragment_mine, null, false)
        // Java reflection's fields lists public fields only; view fields and bindings of included
        // layouts are kept.
        val fields = FragmentMineBinding::class.java.fields
            .filter { View::class.java.isAssignableFrom(it.type) || ViewDataBinding::class.java.isAssignableFrom(it.type) }
        // Guards against the filter matching almost nothing, which would make the loop prove
        // little.
        assertTrue(fields.size > 40)
        for (f in fields) {
            // An included layout's binding is checked through its root view.
            val view = f.get(binding).let { if (it is ViewDataBinding) it.root else it as View }
            // The sequence climbs parents until one is not a View; that topmost View must be the
            // binding's root, and the field name labels a failure.
            assertSame(f.name, binding.root, generateSequence(view) { it.parent as? View }.last())
        }
    }

    /** A backend reply (the user's base info) parses into ApiResponse<UserInfoBean> with the app's converter. */
    @Test
    fun backendReplyParsesIntoTheAppsBeans() {
        TestApp.prepare()
        val login = TestApp.saveLogin()
        // The !! requires saveLogin to have set a token.
        val call = Request.Builder().url(TestApp.backend.baseUrl() + "/user/v1/base_info").header("token", login.token!!).build()
        val body = OkHttpClient().newCall(call).execute().body!!
        val retrofit = NetworkApi.getInstance().setRetrofitBuilder(Retrofit.Builder().baseUrl(TestApp.backend.baseUrl())).build()
        val type = object : TypeToken<ApiResponse<UserInfoBean>>() {}.type
        // No annotations are passed, so the converter is chosen by type alone.
        val reply = retrofit.responseBodyConverter<ApiResponse<UserInfoBean>>(type, arrayOf()).convert(body)!!
        assertTrue(reply.isSuccess())
        val user = reply.getResponseData()
        assertEquals(listOf(login.uid, "阿星", TestApp.PHONE), listOf(user.uid, user.nickname, user.phone))
        assertEquals(listOf("b1", "b2"), user.owned_badges!!.map { it.badge_id })
        // single() throws unless exactly one badge is worn.
        assertTrue(user.worn_badges!!.single().current)
    }
}
