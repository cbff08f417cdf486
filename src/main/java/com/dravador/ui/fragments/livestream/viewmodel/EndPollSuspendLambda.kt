/*
 * Suspend function object that ends one poll through the live stream repository, then clears the
 * view model's poll mode and turns off one UI visibility flag. A loading event brackets the work:
 * it is switched on first and switched off on both the success and the failure path. An exception
 * from the repository call skips the state changes, so poll mode and visibility keep their old
 * values, and a cancelable alert is shown instead.
 */
package com.dravador.ui.fragments.livestream.viewmodel

import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.UiEvent
import com.dravador.models.livestream.polls.PollMode
import com.dravador.resources.R
import com.dravador.ui.fragments.base.StandardDialog
import kotlinx.coroutines.CoroutineScope

/**
 * Ends the given poll of the current show and resets the poll state; shows an alert if that fails.
 */
internal class EndPollSuspendLambda(
    private val model: LiveShowViewModel,
    private val pollId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            model.offerUiEvent(UiEvent.Loading())
            val repo = model.liveStreamRepository
            val showId = model.showId
            val pid = pollId
            // Called before any state change, so a failed end leaves the poll state as it was.
            repo.endPoll(showId, pid)
            model.pollMode = PollMode.NONE
            // Only the 35th property is set to false; all others are carried over unchanged.
            model._uiVisibility.value = model._uiVisibility.value?.let {
                it.copy(
                    it.component1(), it.component2(), it.component3(), it.component4(), it.component5(),
                    it.component6(), it.component7(), it.component8(), it.component9(), it.component10(),
                    it.component11(), it.component12(), it.component13(), it.component14(), it.component15(),
                    it.component16(), it.component17(), it.component18(), it.component19(), it.component20(),
                    it.component21(), it.component22(), it.component23(), it.component24(), it.component25(),
                    it.component26(), it.component27(), it.component28(), it.component29(), it.component30(),
                    it.component31(), it.component32(), it.component33(), it.component34(),
                    false
                )
            }
            model.offerUiEvent(UiEvent.Loading(false))
        } catch (e: Exception) {
            // Needed here because the Loading(false) in the try block is skipped when endPoll
            // throws.
            model.offerUiEvent(UiEvent.Loading(false))
            model.offerUiEvent(
                LiveShowViewModel.UiEvent.ShowAlertV2(
                    StandardDialog(
                        StringResOnly(R.string.oops_unable_end_poll),
                        positiveButtonText = StringResOnly(com.eldarix.android.R.string.got_it),
                        isCancelable = true,
                    )
                )
            )
        }
    }
}
