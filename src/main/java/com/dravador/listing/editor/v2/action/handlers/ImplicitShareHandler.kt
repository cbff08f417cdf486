/*
 * Shares a newly updated listing to the chosen parties and implicit share targets, then reports
 * the listing as published. The share is best effort. It is skipped for certified listings or when
 * both id lists are empty, and any failure is swallowed, so the result is always ListingPublished.
 */
package com.dravador.listing.editor.v2.action.handlers

import com.dravador.application.PMApplicationSession
import com.dravador.listing.editor.v2.models.Action
import com.dravador.listing.editor.v2.models.ActionResult
import com.dravador.listing.editor.v2.models.ListingEditorState
import com.dravador.repository.v2.user.UserRepository
import kotlin.coroutines.cancellation.CancellationException

class ImplicitShareHandler(
    private val userRepository: UserRepository,
    private val session: PMApplicationSession
): ActionHandler {

    override fun canRun(state: ListingEditorState): Boolean {
        return state is ListingEditorState.ListingUpdated
    }

    override suspend fun handle(action: Action, state: ListingEditorState): ActionResult {
        require(action is Action.TransientAction.ImplicitShare)
        require(state is ListingEditorState.ListingUpdated)
        if (
            (action.partyIds.isNotEmpty() || action.implicitShareIds.isNotEmpty())
            && !action.isListingCertified
        ) {
            try {
                // Anything thrown here other than cancellation, including by requireUserId, is
                // caught below, so the share is skipped and the flow goes on.
                val userId = session.requireUserId()
                // Each list is joined with commas: partyIds [a, b] gives "a,b", and an empty
                // list gives an empty string.
                userRepository.shareListing(
                    userId = userId,
                    listingId = state.id.id,
                    implicitShareIds = action.implicitShareIds.joinToString(","),
                    eventIds = action.partyIds.joinToString(",")
                )
            } catch (cancellation: CancellationException) {
                throw cancellation
            } catch (throwable: Throwable) {
                // A failed share does not stop the flow
            }
        }
        return ActionResult.ListingPublished(state.id, action)
    }
}
