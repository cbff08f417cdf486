/*
 * Holds dialog state for the make-offer screen: dismissing and the next button both post a
 * one-shot HideDialog event to the observed LiveData.
 */
package com.dravador.ui.fragments.inline.offer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dravador.core.Event
import com.dravador.ui.fragments.inline.checkout.DialogState

class InlineMakeOfferViewModel : ViewModel() {
    private val _makeOfferDialogState = MutableLiveData<Event<DialogState>>()
    /**
     * Exposed read-only, so only this class posts events.
     */
    val makeOfferDialogState: LiveData<Event<DialogState>> = _makeOfferDialogState

    fun dismissMakeAnOfferScreen(){
        // Assigning value requires the main thread.
        _makeOfferDialogState.value = Event(DialogState.HideDialog)
    }

    fun onNextButtonClicked(){
        dismissMakeAnOfferScreen()
    }
}
