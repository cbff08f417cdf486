/*
 * Bridges checkout results into observable state: an activity result is handed to
 * Affirm.handleCheckoutData with this ViewModel as the callbacks, and each of the three callbacks
 * wraps its outcome in an AffirmResult inside an Event and posts it to affirmResultsLiveData.
 */
package com.dravador.ui

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.eldarix.android.Affirm
import com.dravador.core.Event

class AffirmProviderViewModel : ViewModel(), Affirm.CheckoutCallbacks {

    /**
     * postValue is used, so callbacks may arrive off the main thread; if several are posted before
     * dispatch, observers see only the last.
     */
    private val _affirmResultsLiveData = MutableLiveData<Event<AffirmResult>>()
    val affirmResultsLiveData: LiveData<Event<AffirmResult>> = _affirmResultsLiveData

    fun handleAffirmResults(requestCode: Int, resultCode: Int, data: Intent?) {
        Affirm.handleCheckoutData(this, requestCode, resultCode, data)
    }

    override fun onAffirmCheckoutSuccess(token: String) {
        _affirmResultsLiveData.postValue(Event(AffirmResult.AffirmCheckoutSuccess(token)))
    }

    override fun onAffirmCheckoutCancelled() {
        _affirmResultsLiveData.postValue(Event(AffirmResult.AffirmCheckoutCancelled))
    }

    override fun onAffirmCheckoutError(message: String?) {
        _affirmResultsLiveData.postValue(Event(AffirmResult.AffirmCheckoutError(message)))
    }
}
