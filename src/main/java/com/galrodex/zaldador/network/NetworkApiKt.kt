package com.galrodex.zaldador.network

/**
 * Built once, on the first call of getApiService() or read of apiService, against a fixed base
 * URL. Both names give this one instance.
 */
private val apiServiceLazy: Lazy<ApiService> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
  NetworkApi.getInstance().getApi(ApiService::class.java, "https://api-prod.example")
}

fun getApiService(): ApiService = apiServiceLazy.value

val apiService: ApiService
  @JvmName("apiServiceValue") get()  = apiServiceLazy.value
