/*
 * Loads party events for a fixed date window and exposes them as a list model plus one-shot
 * loading and error events. The init block fetches the first INIT_COUNT events grouped into
 * sections and keeps the last event's start time as a cursor. loadMoreParties then fetches pages
 * of PAGINATION_COUNT from that cursor, drops repeats and appends plain rows to a copy of the
 * current list. Only one page request runs at a time.
 */
package com.dravador.ui.fragments.party

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravador.core.Event
import com.dravador.core.error.DravadorExceptionUtils
import com.dravador.data.models.PartyEvent
import com.dravador.repository.user.UserRepository
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AllPartiesViewModel(
    private val userRepository: UserRepository,
    private val currentDate: ZonedDateTime,
    private val fromDate: ZonedDateTime,
    private val toDate: ZonedDateTime
) : ViewModel() {

    /**
     * Holds the running page request so that loadMoreParties ignores calls while it is still
     * active.
     */
    private var pagingJob: Job? = null

    private val _uiModel = MutableLiveData<UiModel>()
    val uiModel: LiveData<UiModel> = _uiModel

    private val _uiEvent = MutableLiveData<Event<UiEvent>>()
    val uiEvent: LiveData<Event<UiEvent>> = _uiEvent

    /** Is used for pagination support. Holds the date string for the next page call */
    var nextFromDateString: String? = null
        private set

    init {
        _uiEvent.value = Event(UiEvent.Loading(true))

        viewModelScope.launch {
            try {
                val response = userRepository.getEvents(
                    startDate = fromDate,
                    endDate = toDate,
                    count = INIT_COUNT,
                )
                // An empty first response leaves the cursor null, which turns loadMoreParties into
                // a no-op.
                nextFromDateString = response.data.lastOrNull()?.startTime
                val items = response.data.toAllPartyListItems(currentDate)

                _uiEvent.value = Event(UiEvent.Loading(false))
                _uiModel.value = UiModel.FreshData(items)
            } catch (e: Exception) {
                _uiEvent.value = Event(UiEvent.Loading(false))
                val error = DravadorExceptionUtils.toUiErrorData(DravadorExceptionUtils.toDravadorException(e))
                _uiEvent.value = Event(UiEvent.Error(error))
            }
        }
    }

    fun loadMoreParties() {
        if (pagingJob?.isActive == true) return
        if (nextFromDateString == null) return
        // The current list is copied before the request, and new rows are appended to this copy
        // rather than to the list held by the LiveData.
        val old = getFullList(uiModel)

        val toDateTemp = ZonedDateTime.parse(nextFromDateString, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        // Paging ends once the cursor is no longer after toDate; a cursor equal to toDate returns
        // here without a request.
        if (!toDateTemp.isAfter(toDate)) return
        pagingJob = viewModelScope.launch {
            try {
                val events = userRepository.getEvents(
                    startDate = toDateTemp,
                    endDate = toDate,
                    count = PAGINATION_COUNT
                ).data

                // Each page starts at the previous last start time, so already shown events can
                // come back; only the last PAGINATION_COUNT rows are checked, by id.
                val eventSet = events.removeDuplicates(old.takeLast(PAGINATION_COUNT))
                        .map { AllPartyListItem.ListItem(it) }
                old.addAll(eventSet)

                // A page smaller than PAGINATION_COUNT means there are no further events to load
                if (events.size < PAGINATION_COUNT) {
                    nextFromDateString = null
                    _uiModel.value = UiModel.PaginatedData(old, false)
                } else {
                    // The size test counts the page before repeats were dropped, so a full page of
                    // 22 keeps paging open with its last start time as the new cursor.
                    nextFromDateString = events.lastOrNull()?.startTime
                    _uiModel.value = UiModel.PaginatedData(old, true)
                }
            } catch (e: Exception) {
                // A failed page leaves the list and cursor unchanged, so a later call retries from
                // the same point.
                val error = DravadorExceptionUtils.toUiErrorData(DravadorExceptionUtils.toDravadorException(e))
                _uiEvent.value = Event(UiEvent.Error(error))
            }
        }
    }

    /**
     * Extension function to remove the events already contained in [allPartyListItems] from [this] list
     * @return a reduced copy of [this]
     */
    private fun List<PartyEvent>.removeDuplicates(allPartyListItems: List<AllPartyListItem>): List<PartyEvent> =
        toMutableList().also { list ->
            allPartyListItems.forEach {
                // Headers never match; a row matches when its event id equals the incoming id, and
                // every such copy is removed.
                list.removeAll { think ->
                    when (it) {
                        is AllPartyListItem.Header -> false
                        is AllPartyListItem.ListItem -> it.partyEvent.id == think.id
                    }
                }
            }
        }

    //safely grab the full list from the existing live data, or create a mutable blank list
    private fun getFullList(liveData: LiveData<UiModel>) = when (val value = liveData.value) {
        is UiModel.FreshData -> value.allPartyListItems.toMutableList()
        is UiModel.PaginatedData -> value.allPartyListItems.toMutableList()
        else -> mutableListOf<AllPartyListItem>()
    }

    /**
     * INIT_COUNT sizes the first request, and PAGINATION_COUNT sizes each later page and the
     * repeat-check window.
     */
    companion object {
        const val INIT_COUNT = 42
        const val PAGINATION_COUNT = 22
    }
}
