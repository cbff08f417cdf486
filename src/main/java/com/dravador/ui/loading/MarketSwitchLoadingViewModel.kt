/*
 * Holds the market switch result and emits it as a one-shot Success event, but only after the
 * screen reports that its animation has ended. loadFinished is called both from init and from the
 * animationEnded setter. Because the flag starts false, the call from init emits nothing, and the
 * first emission comes when the dialog sets the flag to true.
 */
package com.dravador.ui.loading

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dravador.application.PMApplicationSession
import com.dravador.core.Event
import com.dravador.utils.meta_data.Market

class MarketSwitchLoadingViewModel(
    private val market: Market,
    private val session: PMApplicationSession,
    private val deepLink: String?
) : ViewModel() {

    private val _switchExperienceLiveData : MutableLiveData<Event<UiModel>> =
        MutableLiveData()

    val switchExperienceLiveData: LiveData<Event<UiModel>> = _switchExperienceLiveData

    private fun loadFinished() {
        if(animationEnded){
            _switchExperienceLiveData.value =
                Event(
                    UiModel.Success(
                        marketId = market.id,
                        domain = session.viewingDomain,
                        deepLink = deepLink)
                )
        }
    }

    var animationEnded : Boolean = false
        set(value) {
            field = value
            loadFinished()
        }

    init {
        loadFinished()
    }
}
