/*
 * A coroutine scope for a fragment's resumed period: read in onResume, it is a scope that is
 * cancelled at the next onPause, so work launched in it on each resume ends before the next
 * resume starts it again.
 */
package com.dravador.utils.coroutines

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadOnlyProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

fun Fragment.resumeScope(): ReadOnlyProperty<Fragment, CoroutineScope> = ResumeScopeDelegate(this)

private class ResumeScopeDelegate(fragment: Fragment) : ReadOnlyProperty<Fragment, CoroutineScope> {
    private var scope: CoroutineScope? = null

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onPause(owner: LifecycleOwner) {
                scope?.cancel()
                scope = null
            }
        })
    }

    override fun getValue(thisRef: Fragment, property: kotlin.reflect.KProperty<*>): CoroutineScope =
        scope ?: CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).also { scope = it }
}
