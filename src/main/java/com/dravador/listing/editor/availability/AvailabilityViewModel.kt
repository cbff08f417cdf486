/*
 * Holds the editor's current availability, which options are offered, and one-off actions for
 * AvailabilityFragment, seeded from the SavedStateHandle. Choosing for sale or not for sale sets
 * the availability and emits ReturnData at once. Choosing dropping soon only emits
 * LaunchDropTimePicker; the picked time later comes in through onSelectedTime, which sets
 * DroppingSoon and emits ReturnData.
 */
package com.dravador.listing.editor.availability

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.dravador.core.Event
import java.time.ZonedDateTime

class AvailabilityViewModel(handle: SavedStateHandle) : ViewModel() {
    private val _availability = MutableLiveData<Availability>()
    val availability = _availability as LiveData<Availability>

    private val _action = MutableLiveData<Event<Action>>()
    val action = _action as LiveData<Event<Action>>

    private val _visibility = MutableLiveData<Show>()
    val visibility = _visibility as LiveData<Show>

    init {
        // A missing selected availability fails construction, so availability holds a value from
        // the start.
        val selectedAvailability = handle.get<Availability>(AvailabilityFragment.ARGS_SELECTED_AVAILABILITY)
            ?: throw IllegalArgumentException("We need a selected availability")
        _availability.value = selectedAvailability

        // The options offered depend on the listing's initial status
        val initialStatus = handle.get<String>(AvailabilityFragment.ARGS_INITIAL_STATUS)
        // The options depend on the initial status. "coming_soon" hides not for sale.
        // "not_for_sale", "available" and "sold_out" hide dropping soon. Null or any other value
        // shows all three.
        _visibility.value = when (initialStatus) {
            "coming_soon" -> Show(
                forSale = true,
                notForSale = false,
                droppingSoon = true
            )
            "not_for_sale", "available", "sold_out" -> Show(
                forSale = true,
                notForSale = true,
                droppingSoon = false
            )
            else -> Show(
                forSale = true,
                notForSale = true,
                droppingSoon = true
            )
        }
    }

    fun forSale() {
        val forSale = Availability.ForSale()
        _availability.value = forSale
        _action.value = Event(Action.ReturnData(forSale))
    }

    fun notForSale() {
        val notForSale = Availability.NotForSale()
        _availability.value = notForSale
        _action.value = Event(Action.ReturnData(notForSale))
    }

    /**
     * The availability is not changed here. Only an existing DroppingSoon passes its time on, so
     * that the picker can preselect it.
     */
    fun dropTime() {
        val current = _availability.value
            ?: throw IllegalStateException("Value in LiveData ($_availability) is null")
        val droppingSoon = current as? Availability.DroppingSoon
        _action.value = Event(Action.LaunchDropTimePicker(droppingSoon?.selectedDropTime))
    }

    fun onSelectedTime(zonedDateTime: ZonedDateTime) {
        val droppingSoon = Availability.DroppingSoon(selectedDropTime = zonedDateTime)
        _availability.value = droppingSoon
        _action.value = Event(Action.ReturnData(droppingSoon))
    }

    class Factory(
        owner: SavedStateRegistryOwner,
        defaultArgs: Bundle
    ) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
        /**
         * The key and modelClass arguments are ignored, and the returned model is cast to T
         * unchecked.
         */
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
            return AvailabilityViewModel(handle) as T
        }
    }
}
