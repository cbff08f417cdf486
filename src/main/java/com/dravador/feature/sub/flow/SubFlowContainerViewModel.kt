/*
 * Keeps a counter in the SavedStateHandle, seeded from the page's request code, and changes it on
 * add and minus. onSuccess emits a success result that carries the request code.
 */
package com.dravador.feature.sub.flow

import androidx.lifecycle.SavedStateHandle
import com.dravador.anvil.annotation.ContributesViewModel
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.navigation.pages.SubFlowContainer
import com.dravador.navigation.pages.results.Success
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.StateFlow

@ContributesViewModel
class SubFlowContainerViewModel @AssistedInject constructor(
    @Assisted private val handle: SavedStateHandle
) : BaseViewModel() {
    /**
     * The navigation page data must be present under this key, or construction throws
     * IllegalArgumentException.
     */
    private val pageData : SubFlowContainer = requireNotNull(handle.get<SubFlowContainer>("com.dravador.navigation.data.key")) {
        "Value for \"com.dravador.navigation.data.key\" not present!!"
    }

    private val hadSavedCount: Boolean = handle.contains(KEY_COUNT)

    /**
     * getStateFlow writes requestCode as the initial value only when KEY_COUNT has no value yet.
     * The flow then reflects every later write through the handle.
     */
    val counter: StateFlow<Int> = handle.getStateFlow(KEY_COUNT, pageData.requestCode)

    init {
        // This runs after counter is set up, so the key already holds a value. For example,
        // requestCode 7 becomes 1007.
        if (!hadSavedCount) handle.set(KEY_COUNT, handle.get<Int>(KEY_COUNT)!! + 1000)
    }

    fun add() {
        // Writing through the handle updates counter for its collectors.
        handle[KEY_COUNT] = handle.get<Int>(KEY_COUNT)!! +1
    }

    fun minus() {
        handle[KEY_COUNT] = handle.get<Int>(KEY_COUNT)!! -1
    }

    fun onSuccess() {
        // Wraps the request code in Success and then in SuccessResult before offering it as a UI
        // event.
        offerUiEvent(SuccessResult(Success(pageData.requestCode)))
    }

    companion object {
        const val KEY_COUNT = "KEY_COUNT"
    }
}
