package com.dravador.listing.editor.share

import com.google.gson.Gson
import com.dravador.controllers.GlobalDbController
import com.dravador.data_model.models.PartyEvent
import com.dravador.db.parties.model.Party
import com.dravador.listing.editor.v2.ui.form.ListingFormModel
import com.dravador.models.listing.share.ShareBanner
import com.dravador.repository.parties.PartyRepository
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

/**
 * The default `now` is taken once, when the use case is built, so every collection asks for the
 * parties current at that moment, not at collection time.
 */
class ListingEditorShareUseCase constructor(
    private val partyRepository: PartyRepository,
    private val globalDbController: GlobalDbController,
    formModel: ListingFormModel,
    private val gson: Gson,
    private val now: ZonedDateTime = ZonedDateTime.now()
) {

    private val currentParties: Flow<List<SharePartyUiModel>> = flow {
        val currentParties: List<Party> = partyRepository.getCurrentParties(now)
        val mappedParties = currentParties.map { party ->
            val partyEvent = gson.fromJson(party.partyEventJson, PartyEvent::class.java)
            val isOn = partyEvent.isMatching(formModel, globalDbController)
            SharePartyUiModel(party.id, party.name, isOn, partyEvent)
        }
        emit(mappedParties)
    }

    private val partyUi = MutableStateFlow<List<SharePartyUiModel>>(emptyList())

    /**
     * Seeds partyUi with the freshly loaded list, then follows partyUi itself; as a StateFlow it
     * skips a value equal to the one before.
     */
    private val parties: Flow<List<SharePartyUiModel>> = currentParties.flatMapLatest { parties ->
        partyUi.value = parties
        partyUi
    }

    /**
     * Reads the videos once per collection, so later video edits do not emit again.
     */
    private val videos: Flow<Boolean> = flow {
        emit(formModel.videos.value.isNotEmpty())
    }

    /**
     * combine emits nothing until the parties have loaded and the banner flow has a value.
     */
    operator fun invoke(shareBannerFlow: StateFlow<ShareBanner?>): Flow<ListingEditorShareExtraInfoUiModel> =
        combine(
            parties,
            videos,
            shareBannerFlow
        ) { parties, videos, banner -> ListingEditorShareExtraInfoUiModel(parties, videos, banner) }

    data class ListingEditorShareExtraInfoUiModel(
        val partiesUiModel: List<SharePartyUiModel>,
        val showVideo: Boolean,
        val shareBanner: ShareBanner?
    )

    data class SharePartyUiModel(
        val id: String,
        val title: String,
        val isOn: Boolean,
        val partyEvent: PartyEvent,
    )
}
