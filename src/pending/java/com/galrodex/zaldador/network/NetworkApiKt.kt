package com.galrodex.zaldador.network

/**
 * Built once, on the first read of getApiService, against a fixed base URL.
 */
private val apiServiceLazy: Lazy<ApiService> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
  NetworkApi.getInstance().getApi(ApiService::class.java, "https://api-prod.example")
}

val getApiService: ApiService
  get()  = apiServiceLazy.value
