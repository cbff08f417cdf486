/*
 * Gives subclasses a coroutine scope on the given dispatcher whose coroutines share one parent
 * job, cancelled when the view model is cleared.
 */
package com.dravador.core.viewmodel

import androidx.annotation.CallSuper
import androidx.lifecycle.ViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Manages the scope based on the [ViewModel] life
 */
abstract class ScopedViewModel (private val mainDispatcher: CoroutineDispatcher) : ViewModel(), CoroutineScope {

    private val viewModelJob = Job()

    override val coroutineContext: CoroutineContext
        get() = viewModelJob + mainDispatcher

    @CallSuper
    override fun onCleared() {
        super.onCleared()
        // Coroutines launched in this scope stop here.
        viewModelJob.cancel()
    }
}
