/*
 * Builds the display state for a short list of love notes from saved-state arguments and turns
 * item clicks into navigation events. Init reads the note type and container once, reverses the
 * notes, caps them at four with a trailing "see all" entry, picks an empty-list message by type,
 * and publishes the result through one state flow. Each click emits its tracking info and then one
 * navigation event.
 */
package com.dravador.ui.fragments.aboutuser

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dravador.core.string.Format
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.models.about.LoveNoteContainer
import com.dravador.resources.R
import com.dravador.ui.fragments.PMFragment
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class LoveNotesViewModel(handle: SavedStateHandle) : BaseViewModel() {

    companion object {
        const val MAX_LOVE_NOTES = 4
    }

    /**
     * Starts as null and is set once at the end of init, so it holds a non-null state once
     * construction finishes.
     */
    private val _uiState: MutableStateFlow<LoveNoteUiState?> = MutableStateFlow(null)

    val uiState: StateFlow<LoveNoteUiState?> = _uiState.asStateFlow()

    init {
        // Both arguments are required, and a missing one throws during construction.
        val type = handle.get<String>("LOVE_NOTE_TYPE")
            ?: throw IllegalArgumentException("Value for \"LOVE_NOTE_TYPE\" not present!!")

        val container = handle.get<LoveNoteContainer>("FRAGMENT_DATA")
            ?: throw IllegalArgumentException("Value for \"FRAGMENT_DATA\" not present!!")

        val data = container.data.reversed()

        // With four or fewer notes, all are shown with no "see all" entry, so an empty list never
        // reads data[0]. With six notes, items 0 to 3 of the reversed list are shown, followed by
        // a fifth SeeAll item.
        val loveNoteList: List<LoveNoteListItem> = if (data.size <= MAX_LOVE_NOTES) {
            data.map { LoveNoteListItem.ListItem(it, type) }
        } else {
            val loveNoteRes: MutableList<LoveNoteListItem> = data.subList(0, MAX_LOVE_NOTES)
                .map { LoveNoteListItem.ListItem(it, type) }
                .toMutableList()

            // Too many notes: show only the newest ones plus a "see all" entry
            if (type == "received") {
                // The user id comes from the first reversed note: its seller for "received",
                // otherwise its buyer.
                loveNoteRes.add(LoveNoteListItem.SeeAll(data[0].seller.userId))
            } else {
                loveNoteRes.add(LoveNoteListItem.SeeAll(data[0].buyer.userId))
            }

            loveNoteRes
        }

        // Any type other than "received" gets the given-notes message.
        val emptyMessage: Format = if (type == "received") {
            StringResOnly(R.string.no_love_notes_received)
        } else {
            StringResOnly(R.string.no_love_notes_given)
        }

        _uiState.value = LoveNoteUiState(loveNoteList, type, emptyMessage)
    }

    data class LoveNoteUiState(val loveNotes: List<LoveNoteListItem>,
                               val type: String,
                               val emptyMessage: Format)

    fun loveNoteItemClicked(data: LoveNoteClickEvent) {
        /**
         * Tracking is emitted before navigation, so each click yields two events in that order.
         */
        offerUiEvent(data.trackingInfo)

        when (data) {
            is LoveNoteClickEvent.ListingClicked -> {
                offerUiEvent(LoveNotesUiEvents.LaunchListing(data.listingId))
            }

            is LoveNoteClickEvent.SeeAllClicked -> {
                offerUiEvent(LoveNotesUiEvents.LaunchSeeAllLoveNotes(data.userId))
            }

            is LoveNoteClickEvent.UserClicked -> {
                offerUiEvent(LoveNotesUiEvents.LaunchCloset(data.userId))
            }
        }
    }

    sealed interface LoveNotesUiEvents : UiEvent {
        data class LaunchCloset(val userId: String) : LoveNotesUiEvents

        data class LaunchListing(val listingId: String) : LoveNotesUiEvents

        data class LaunchSeeAllLoveNotes(val userId: String) : LoveNotesUiEvents
    }

    class LoveNotesViewModelFactory(fragment: PMFragment) :
        AbstractSavedStateViewModelFactory(fragment, fragment.arguments) {

        /**
         * The handle's keys are filled from the fragment arguments passed as default args. The
         * cast is unchecked, and a LoveNotesViewModel is returned whatever modelClass is
         * requested.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle,
        ): T {
            return LoveNotesViewModel(handle) as T
        }
    }
}
