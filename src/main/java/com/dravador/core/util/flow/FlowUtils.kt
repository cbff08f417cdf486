/*
 * Collects a flow in a lifecycle: observeOnStartIn while the owner is started, observeOnResumeIn
 * while it is resumed. Collection stops when the owner falls below that state and starts again
 * when it comes back.
 */
@file:JvmName("FlowUtilsKt")

package com.dravador.core.util.flow

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

fun <T> Flow<T>.observeOnStartIn(owner: LifecycleOwner): Job = observeIn(owner, Lifecycle.State.STARTED)

fun <T> Flow<T>.observeOnResumeIn(owner: LifecycleOwner): Job = observeIn(owner, Lifecycle.State.RESUMED)

private fun <T> Flow<T>.observeIn(owner: LifecycleOwner, state: Lifecycle.State): Job =
    owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(state) {
            collect()
        }
    }
