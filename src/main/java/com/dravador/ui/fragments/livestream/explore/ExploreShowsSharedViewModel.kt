/*
 * Lets the live show screen tell its explore drawer when to load recommended shows (the drawer
 * starts to open) and when to drop them (it closed). Scoped to the live show fragment; the
 * drawer collects the requests.
 */
package com.dravador.ui.fragments.livestream.explore

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class ExploreShowsSharedViewModel : ViewModel() {

    enum class Request { LOAD, CLEAR }

    private val _requests = MutableSharedFlow<Request>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val requests: SharedFlow<Request> = _requests.asSharedFlow()

    fun loadExploreData() {
        _requests.tryEmit(Request.LOAD)
    }

    fun clearExploreData() {
        _requests.tryEmit(Request.CLEAR)
    }
}
