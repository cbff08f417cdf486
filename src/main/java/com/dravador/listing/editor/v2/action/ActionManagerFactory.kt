/*
 * Builds an ActionManager for a given coroutine scope by pairing each Action subtype with one of
 * the handlers injected into this factory. The handlers are created once and shared by every
 * manager this factory produces, while each call to create supplies its own scope. The map is
 * keyed by the KClass of each action type, and several action types can point at the same handler
 * instance.
 */
package com.dravador.listing.editor.v2.action

import com.dravador.listing.editor.v2.action.handlers.CreateVideoHandler
import com.dravador.listing.editor.v2.action.handlers.FlowCompletionHandler
import com.dravador.listing.editor.v2.action.handlers.ImplicitShareHandler
import com.dravador.listing.editor.v2.action.handlers.KickQueueActionHandler
import com.dravador.listing.editor.v2.action.handlers.ListingIdHandler
import com.dravador.listing.editor.v2.action.handlers.ProceedWithUploadingHandler
import com.dravador.listing.editor.v2.action.handlers.PublishListingHandler
import com.dravador.listing.editor.v2.action.handlers.SaveDraftHandler
import com.dravador.listing.editor.v2.action.handlers.UpdateListingHandler
import com.dravador.listing.editor.v2.action.handlers.UploadImageHandler
import com.dravador.listing.editor.v2.models.Action
import kotlinx.coroutines.CoroutineScope

class ActionManagerFactory(
    private val listingIdHandler: ListingIdHandler,
    private val imageUploadActionHandler: UploadImageHandler,
    private val proceedWithUploadingHandler: ProceedWithUploadingHandler,
    private val createVideoHandler: CreateVideoHandler,
    private val updateListingHandler: UpdateListingHandler,
    private val publishListingHandler: PublishListingHandler,
    private val implicitShareHandler: ImplicitShareHandler,
    private val saveDraftHandler: SaveDraftHandler,
    private val flowCompletionHandler: FlowCompletionHandler,
    private val kickQueueActionHandler: KickQueueActionHandler
) {
    /**
     * A new map and a new manager are built on every call and nothing is cached, so two calls give
     * two separate managers that share the same handler objects.
     */
    fun create(
        scope: CoroutineScope
    ): ActionManager {
        // Maps each action type to the handler that runs it
        val map = mapOf(
            Action.ListingIdAction::class to listingIdHandler,
            Action.UploadImage::class to imageUploadActionHandler,
            Action.TransientAction.CreateListing::class to proceedWithUploadingHandler,
            Action.TransientAction.EditListing::class to proceedWithUploadingHandler,
            Action.TransientAction.CreateDraft::class to proceedWithUploadingHandler,
            Action.TransientAction.CreateVideo::class to createVideoHandler,
            Action.TransientAction.UpdateListing::class to updateListingHandler,
            Action.TransientAction.PublishListing::class to publishListingHandler,
            Action.TransientAction.ImplicitShare::class to implicitShareHandler,
            Action.TransientAction.SaveDraft::class to saveDraftHandler,
            Action.TransientAction.FlowCompletion::class to flowCompletionHandler,
            Action.KickQueue::class to kickQueueActionHandler,
        )
        return ActionManager(
            handlerMap = map,
            backgroundScope = scope
        )
    }
}
