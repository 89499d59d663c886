package com.galrodex.mvvm.network.manager

/** Connectivity as reported to screens. */
data class NetState(val isConnected: Boolean = true)
