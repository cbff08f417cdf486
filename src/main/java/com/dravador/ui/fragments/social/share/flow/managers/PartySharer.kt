/*
 * Runs the sharing of a listing to a party as a chain of states. share() starts at Init. Each
 * moveTo first hands the state to the base Sharer, handles it, then calls itself with the next
 * state. Init loads the party and checks that the listing is eligible, DetermineDialog decides
 * whether a Twitter/Tumblr info dialog comes first, and PartyShare calls the user repository.
 * Failures pass through Error, which emits an error event and ends in Dormant.
 */
package com.dravador.ui.fragments.social.share.flow.managers

import com.google.gson.Gson
import com.dravador.application.PMApplicationSession
import com.dravador.core.error.DravadorExceptionUtils
import com.dravador.core.string.StringResArgs
import com.dravador.core.string.StringResOnly
import com.dravador.data.models.PartyEvent
import com.dravador.data_model.models.isListingEligibleForParty
import com.dravador.repository.parties.PartyRepository
import com.dravador.repository.user.UserRepository
import com.dravador.resources.R
import com.dravador.ui.fragments.social.share.flow.models.PartyShareState
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowEvent
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowMode
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowState
import com.dravador.ui.fragments.social.share.flow.models.SharePayload
import com.dravador.ui.fragments.twittertumblrinfo.TwitterTumblrInfoDialogViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * dispatcher defaults to Dispatchers.IO and is used only to load the party in the Init step.
 */
class PartySharer(private val currentPartyId : String,
                  private val shareFlowMode: ShareFlowMode,
                  private val session: PMApplicationSession,
                  private val userRepository: UserRepository,
                  private val partyRepository: PartyRepository,
                  private val gson: Gson,
                  private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
                  onEvent: (ShareFlowEvent) -> Unit,
                  onState: (ShareFlowState) -> Unit) : Sharer(shareFlowMode,onEvent, onState){

    override suspend fun share() {
        moveTo(PartyShareState.Init(currentPartyId))
    }

    override suspend fun moveTo(state: ShareFlowState) {
        super.moveTo(state)
                when(state) {
                    is PartyShareState.Init -> {
                        // The party is loaded and its JSON is parsed on the dispatcher.
                        // requireNotNull throws if the repository returns null, and nothing in
                        // this branch catches that, so the exception leaves moveTo and share().
                        val partyEvent = withContext(dispatcher) {
                            requireNotNull(partyRepository.getParty(state.partyId)).run {
                                gson.fromJson(partyEventJson, PartyEvent::class.java)
                            }
                        }
                        // The flow goes on only in ListingMode with an eligible listing. Any other
                        // mode, or an ineligible listing, emits PartyError naming the party title
                        // and stops in Dormant.
                        if (!(shareFlowMode is ShareFlowMode.ListingMode && partyEvent.isListingEligibleForParty(shareFlowMode.listingSummary))) {
                            offerEvent(ShareFlowEvent.PartyError(StringResArgs(R.string.ineligible_to_share_to_party, *arrayOf(partyEvent.title)),partyEvent))
                            moveTo(ShareFlowState.Dormant)
                            return
                        }
                        moveTo(PartyShareState.DetermineDialog(state.partyId))
                    }
                    is PartyShareState.DetermineDialog -> {
                        // A network's dialog is wanted only when the user has linked it (its id is
                        // non-null) and its dialog has not been shown yet. For example, if both
                        // are linked but the Twitter dialog was already shown, only showTumblr is
                        // true and the mode is TUMBLR.
                        val showTumblr = session.tumblrUserId != null && !session.tumblrShareDialogDiplayedStatus
                        val showTwitter = session.twitterUserId != null && !session.twitterShareDialogDiplayedStatus
                        val dialogMode = when {
                            showTumblr && showTwitter -> TwitterTumblrInfoDialogViewModel.DialogMode.TWITTER_AND_TUMBLR
                            showTwitter -> TwitterTumblrInfoDialogViewModel.DialogMode.TWITTER
                            showTumblr -> TwitterTumblrInfoDialogViewModel.DialogMode.TUMBLR
                            else -> null
                        }
                        if (dialogMode != null) {
                            moveTo(PartyShareState.ShowTwitterTumblrDialog(dialogMode,state.partyId))
                            return
                        }
                        moveTo(PartyShareState.PartyShare(state.partyId))
                    }
                    is PartyShareState.ShowTwitterTumblrDialog -> {
                        // No next state is entered here. The chain pauses until handleSidekick
                        // receives this state and resumes at PartyShare.
                        offerEvent(ShareFlowEvent.OpenTwitterTumblrDialog(state.mode))
                    }
                    is PartyShareState.PartyShare -> {
                        // Loading(true) is emitted before the network call. On failure, the catch
                        // clears loading before entering Error.
                        try {
                            offerEvent(ShareFlowEvent.Loading(true, StringResOnly(R.string.sharing)))
                            userRepository.shareListing(session.requireUserId(), shareFlowMode.id, eventsIds = state.partyId)
                        } catch (e: Exception) {
                            offerEvent(ShareFlowEvent.Loading(false))
                            moveTo(ShareFlowState.Error(e))
                            return
                        }
                        // The Completed transition runs in its own try, so an exception raised
                        // while emitting Finish also clears loading and goes through Error.
                        try {
                            offerEvent(ShareFlowEvent.Loading(false))
                            moveTo(ShareFlowState.Completed)
                        } catch (e: Exception) {
                            offerEvent(ShareFlowEvent.Loading(false))
                            moveTo(ShareFlowState.Error(e))
                        }
                    }
                    is ShareFlowState.Error -> {
                        // The exception is first turned into a Dravador exception and then into
                        // base error data. The failing Error state is passed along with that data.
                        offerEvent(ShareFlowEvent.Error(state.exception.let { DravadorExceptionUtils.toDravadorException(it) }.let { DravadorExceptionUtils.toBaseErrorData(it) }, state))
                        moveTo(ShareFlowState.Dormant)
                    }
                    is ShareFlowState.Completed -> offerEvent(ShareFlowEvent.Finish())
                    else -> {}
                }
            }

    /**
     * Only the dialog state resumes the flow, reusing its stored partyId. Any other state, or
     * null, is ignored.
     */
    override suspend fun handleSidekick(state: ShareFlowState) {
        when(state) {
            is PartyShareState.ShowTwitterTumblrDialog -> moveTo(PartyShareState.PartyShare(state.partyId))
            else -> {}
        }
    }

    /**
     * Party shares add no payload fields, so the map is always empty.
     */
    override fun SharePayload.toMap(): Map<String, String> = emptyMap()
}
