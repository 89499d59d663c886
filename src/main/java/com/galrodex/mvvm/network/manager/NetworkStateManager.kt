package com.galrodex.mvvm.network.manager

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.galrodex.mvvm.network.NetworkUtil

/**
 * Watches the default network once registered and tells observers when connectivity changes;
 * an observer does not receive the state that was current when it subscribed.
 */
object NetworkStateManager {

    private val netState = MutableLiveData<NetState>()

    fun register(context: Context) {
        val appContext = context.applicationContext
        val manager = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return
        netState.value = NetState(NetworkUtil.isNetworkAvailable(appContext))
        manager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) = post(true)
            override fun onLost(network: Network) = post(NetworkUtil.isNetworkAvailable(appContext))
        })
    }

    private fun post(connected: Boolean) {
        // Only a change is passed on, not every callback of the same state.
        if (netState.value?.isConnected != connected) {
            netState.postValue(NetState(connected))
        }
    }

    fun observe(owner: LifecycleOwner, onChange: (NetState) -> Unit) {
        val current = netState.value
        netState.observe(owner, object : Observer<NetState> {
            private var skip = current != null
            override fun onChanged(value: NetState) {
                if (skip && value === current) {
                    skip = false
                    return
                }
                skip = false
                onChange(value)
            }
        })
    }
}
