/*
 * Defines the closed set of actions for the listing editor: an optional listing id, a group of
 * transient actions that carry the form model, party and implicit-share id lists or a
 * certification flag, an image upload, and a queue kick that pairs editor state with a failed
 * action. Because the class is sealed, a when over Action can cover every subtype without an else
 * branch.
 */
package com.dravador.listing.editor.v2.models

import com.dravador.core.string.StringResOnly
import com.dravador.listing.editor.v2.ui.form.ListingFormModel
import com.dravador.listing.editor.v2.ui.media.MediaState
import com.dravador.models.listing.Id

sealed class Action {

  /**
   * The id defaults to null, so ListingIdAction() carries no id.
   */
  data class ListingIdAction(
    val id: Id? = null
  ) : Action()

  /**
   * Nesting these under one sealed type lets a single is TransientAction check match all nine
   * subtypes.
   */
  sealed class TransientAction: Action() {
    data class CreateListing(
      val partyIds: List<String>,
      val implicitShareIds: List<String>,
      val formModel: ListingFormModel,
      val fromDraft: Boolean,
      val isListingCertified: Boolean
    ) : TransientAction()

    data class EditListing(
      val partyIds: List<String>,
      val implicitShareIds: List<String>,
      val formModel: ListingFormModel,
      val isListingCertified: Boolean
    ) : TransientAction()

    data class CreateDraft(
      val formModel: ListingFormModel,
      val incrementCounter: Boolean,
      val savedMessage: StringResOnly
    ) : TransientAction()

    data class CreateVideo(
      val formModel: ListingFormModel
    ) : TransientAction()

    data class UpdateListing(
      val formModel: ListingFormModel,
      val isListingCertified: Boolean
    ) : TransientAction()

    data class ImplicitShare(
      val partyIds: List<String>,
      val implicitShareIds: List<String>,
      val isListingCertified: Boolean
    ) : TransientAction()

    /**
     * Unlike CreateDraft, this carries no form model or saved message, only the counter flag.
     */
    data class SaveDraft(
      val incrementCounter: Boolean
    ) : TransientAction()

    data class PublishListing(
      val formModel: ListingFormModel,
      val partyIds: List<String>,
      val implicitShareIds: List<String>,
      val isListingCertified: Boolean
    ) : TransientAction()

    /**
     * flowStartAction accepts any Action, including another FlowCompletion, so nothing limits
     * nesting.
     */
    data class FlowCompletion(
      val flowStartAction: Action
    ) : TransientAction()
  }

  data class UploadImage(
    val image: MediaState.Image
  ) : Action()

  /**
   * failedAction is typed as any Action, not only a TransientAction.
   */
  data class KickQueue(
    val state: ListingEditorState,
    val failedAction: Action
  ) : Action()
}
