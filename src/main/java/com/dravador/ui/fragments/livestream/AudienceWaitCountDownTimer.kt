/*
 * The wait a viewer who has joined a show's audience gives the host: started once the join
 * succeeds (UiEvent.StartTimer), cancelled by StopTimer or when the screen goes, and when it runs
 * out the live show view model is told, so it can decide what the viewer sees next.
 */
package com.dravador.ui.fragments.livestream

import android.os.CountDownTimer

class AudienceWaitCountDownTimer(
    private val liveShowFragment: LiveShowFragment,
    millisInFuture: Long,
) : CountDownTimer(millisInFuture, TICK_INTERVAL_MILLIS) {

    override fun onTick(millisUntilFinished: Long) {
        // Only the end of the wait matters.
    }

    override fun onFinish() {
        liveShowFragment.audienceWaitTimer = null
        liveShowFragment.viewModel.onAudienceWaitTimerFinished()
    }

    private companion object {
        const val TICK_INTERVAL_MILLIS = 1000L
    }
}
