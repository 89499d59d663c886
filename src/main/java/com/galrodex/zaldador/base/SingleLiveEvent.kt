package com.galrodex.zaldador.base

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * A lifecycle-aware observable that sends only new updates after subscription, used for events like
 * navigation and Snackbar messages.
 * <p>
 * This avoids a common problem with events: on configuration change (like rotation) an update
 * can be emitted if the observer is active. This LiveData only calls the observable if there's an
 * explicit call to setValue() or call().
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {
    /**
     * Each setValue bumps the version. An observer fires only while its recorded version is
     * behind.
     */
    private val mCurrentVersion = AtomicInteger(0)
    private val mObserverVersions = ConcurrentHashMap<Observer<in T>, Int>()
    private val mWrappers = ConcurrentHashMap<Observer<in T>, Observer<T>>()

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // New observers start at the current version, so a value set before subscribing is never
        // delivered.
        mObserverVersions[observer] = mCurrentVersion.get()
        val wrapper = Observer<T> { value ->
            val version = mObserverVersions[observer] ?: return@Observer
            if (version < mCurrentVersion.get()) {
                // The version is recorded before delivery, so reactivation does not replay the
                // same value.
                mObserverVersions[observer] = mCurrentVersion.get()
                observer.onChanged(value)
            }
        }
        mWrappers[observer] = wrapper
        super.observe(owner, wrapper)
    }

    @MainThread
    override fun removeObserver(observer: Observer<in T>) {
        val wrapper = mWrappers.remove(observer)
        if (wrapper != null) {
            mObserverVersions.remove(observer)
            super.removeObserver(wrapper)
            return
        }
        val original = mWrappers.entries.firstOrNull { it.value === observer }?.key
        if (original != null) {
            mWrappers.remove(original)
            mObserverVersions.remove(original)
        }
        super.removeObserver(observer)
    }

    @MainThread
    override fun setValue(t: T?) {
        mCurrentVersion.incrementAndGet()
        super.setValue(t)
    }

    @MainThread
    fun call() {
        // Payload-free event: observers receive null.
        value = null
    }
}
