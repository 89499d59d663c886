package com.galrodex.zaldador.network

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * Last interceptor added by NetworkApi. The response goes back up the chain unchanged; the body's
 * code is handled by ApiResponse.
 */
class ResponseInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request())
    }
}
