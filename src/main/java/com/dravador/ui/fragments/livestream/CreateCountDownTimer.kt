/*
 * The countdown to a scheduled show's start (UiEvent.CreateTimer, with the time left in
 * milliseconds): each second it hands the time left to the live show view model, which turns it
 * into the pre-show countdown the screen shows, and at zero it tells the view model the time has
 * come.
 */
package com.dravador.ui.fragments.livestream

import android.os.CountDownTimer

class CreateCountDownTimer(
    private val liveShowFragment: LiveShowFragment,
    duration: Long,
) : CountDownTimer(duration, TICK_INTERVAL_MILLIS) {

    override fun onTick(millisUntilFinished: Long) {
        liveShowFragment.viewModel.onCountDownTick(millisUntilFinished)
    }

    override fun onFinish() {
        liveShowFragment.viewModel.onCountDownFinished()
    }

    private companion object {
        const val TICK_INTERVAL_MILLIS = 1000L
    }
}
