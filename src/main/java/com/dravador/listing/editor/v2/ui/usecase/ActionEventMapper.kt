/*
 * Turns a stream of listing actions into UI feedback for the listing editor. init collects the
 * action events in the given scope. For each event it updates the loading state, writes results
 * into the shared ListingFormModel, or emits one-off UI events such as flow completion, saved
 * drafts or error dialogs. uiState always holds the current loading indicator, while uiEvents
 * carries events meant to be consumed once. Nothing happens until init is called, and calling it
 * again starts a second collector on the same flows.
 */
package com.dravador.listing.editor.v2.ui.usecase

import android.net.Uri
import com.dravador.application.PMApplicationSession
import com.dravador.core.error.ErrorType
import com.dravador.core.error.DravadorExceptionUtils
import com.dravador.core.string.StringOnly
import com.dravador.core.string.StringResArgs
import com.dravador.core.string.StringResFormat
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.UiEvent
import com.dravador.listing.editor.v2.models.Action
import com.dravador.listing.editor.v2.models.ActionEvent
import com.dravador.listing.editor.v2.models.ActionResult
import com.dravador.listing.editor.v2.models.ListingEditorState
import com.dravador.listing.editor.v2.ui.ListingEditor
import com.dravador.listing.editor.v2.ui.ListingEditorUiEvent
import com.dravador.listing.editor.v2.ui.form.ListingFormModel
import com.dravador.listing.editor.v2.ui.media.MediaState
import com.dravador.notifications.ListingNotificationManager
import com.dravador.resources.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class ActionEventMapper(
    private val notificationManager: ListingNotificationManager,
    private val session: PMApplicationSession,
    private val formModel: ListingFormModel,
    private val validationPageUri: Uri
) {

    /**
     * Starts with no spinner. Every branch in init writes a new Loading value, so the most recent
     * event decides what the screen shows.
     */
    private val _uiState = MutableStateFlow<UiEvent.Loading>(UiEvent.Loading(false))
    val uiState: StateFlow<UiEvent.Loading> = _uiState.asStateFlow()

    /**
     * With no replay or buffer, emit suspends until every current subscriber takes the event and
     * drops it when nobody is collecting. Events fired before the UI subscribes are lost, and a
     * slow subscriber holds up the next action event.
     */
    private val _uiEvents = MutableSharedFlow<UiEvent>()
    val uiEvents: SharedFlow<UiEvent> = _uiEvents.asSharedFlow()

    fun init(actionEvents: Flow<ActionEvent>, mode: ListingEditor.Mode, scope: CoroutineScope) {
        actionEvents
            .onEach { Timber.i("Receiving Event ${it::class.java}") }
            .onEach { event ->
                when {
                    // Every result clears the loading indicator, including result kinds not
                    // handled explicitly, through the trailing else.
                    event is ActionEvent.Result -> when (val result = event.result) {
                        is ActionResult.ListingId -> {
                            formModel.setListingId(result.id)
                            _uiState.value = UiEvent.Loading(false)
                        }
                        is ActionResult.ImageUploaded -> {
                            // Swaps in the uploaded image only at the position of the matching
                            // Local entry, so the order is kept. If nothing matches, the same
                            // images are set again unchanged.
                            val currentImages = formModel.images.value
                            val newImages = currentImages.map { currentImage ->
                                if (currentImage is MediaState.Image.Local && currentImage == result.image.local) {
                                    result.image
                                } else {
                                    currentImage
                                }
                            }
                            formModel.setImages(newImages)
                            _uiState.value = UiEvent.Loading(false)
                        }
                        is ActionResult.VideosCreated -> {
                            formModel.setVideos(result.videos)
                            _uiState.value = UiEvent.Loading(false)
                        }
                        is ActionResult.Completed -> {
                            _uiState.value = UiEvent.Loading(false)
                            // The action that started the flow decides what completion means. A
                            // start action other than draft, create or edit throws, which ends
                            // this collector and leaves later action events unhandled.
                            when (val flowStartAction = result.action.flowStartAction) {
                                is Action.TransientAction.CreateDraft -> {
                                    _uiEvents.emit(ListingEditorUiEvent.DraftSaved(flowStartAction.savedMessage))
                                }
                                is Action.TransientAction.CreateListing -> {
                                    if (flowStartAction.fromDraft) {
                                        // Publishing a listing that began as a draft removes one
                                        // draft from the session count.
                                        session.decrementDraftsCount()
                                    }
                                    _uiEvents.emit(ListingEditorUiEvent.CompleteFlow(result.id, result.remoteImageUri))
                                }
                                is Action.TransientAction.EditListing -> {
                                    notificationManager.fireListingEditedMessage(result.id.id)
                                    _uiEvents.emit(ListingEditorUiEvent.CompleteFlow(result.id, result.remoteImageUri))
                                }
                                else -> {
                                    throw IllegalStateException("Unknown flow start action")
                                }
                            }
                        }
                        else -> _uiState.value = UiEvent.Loading(false)
                    }
                    event is ActionEvent.Performing -> {
                        // Actions without a message still get a Loading value. ImplicitShare shows
                        // a spinner with no text, while unmatched actions hide the spinner.
                        _uiState.value = event.action.run {
                            when (this){
                                is Action.ListingIdAction -> UiEvent.Loading(true, StringResOnly(R.string.listing_item))
                                is Action.UploadImage -> {
                                    // Progress counts the images already uploaded plus the one in
                                    // flight, so with 2 Remote images the message shows 3.
                                    val current = formModel.images.value.count { it is MediaState.Image.Remote } + 1
                                    UiEvent.Loading(true, StringResArgs(R.string.listing_item_image_progress, *arrayOf(current)))
                                }
                                is Action.TransientAction.CreateVideo -> UiEvent.Loading(true, StringResOnly(R.string.create_listing_and_story))
                                is Action.TransientAction.UpdateListing -> UiEvent.Loading(true, StringResOnly(R.string.updating))
                                is Action.TransientAction.PublishListing -> UiEvent.Loading(true, StringResOnly(R.string.publishing_item))
                                is Action.TransientAction.ImplicitShare -> UiEvent.Loading(true)
                                is Action.TransientAction.SaveDraft -> UiEvent.Loading(true, StringResOnly(R.string.saving))
                                else -> UiEvent.Loading(false)
                            }
                        }
                    }
                    event is ActionEvent.Error -> {
                        // The raw exception is normalised first so its errorType and the optional
                        // server userMessage can be read. errorMessage is null when there is no
                        // error body.
                        val exception = DravadorExceptionUtils.toDravadorException(event.exception)
                        val exceptionDetails = exception.exceptionDetails
                        val errorType = exceptionDetails.errorType
                        val errorBody = exceptionDetails.errorBody
                        val errorMessage = errorBody?.userMessage

                        val eventState = event.action.state
                        // The spinner is cleared before any error event is emitted, so the screen
                        // is not left loading behind a dialog or redirect.
                        _uiState.value = UiEvent.Loading(false)

                        when (errorType) {
                            ErrorType.INVENTORY_UPDATE_ERROR -> {
                                // Inventory errors are only expected after videos were uploaded.
                                // Any other state throws and stops this collector.
                                when (eventState){
                                    is ListingEditorState.VideosUploaded -> _uiEvents.emit(ListingEditorUiEvent.InventoryUpdateError(eventState.id, errorMessage))
                                    else -> throw IllegalStateException(" Unknown state ${eventState::class.java} on inventory error")
                                }

                            }
                            ErrorType.PROFILE_PHONE_REQUIRED_ERROR -> {
                                _uiEvents.emit(ListingEditorUiEvent.PhoneNumberRequired("add_phone_number_first_post"))
                            }
                            ErrorType.INVALID_LISTING -> {
                                // The validation page URI has its query replaced by the encoded
                                // params value when there is one, then gets post_id and flow_type
                                // appended. post_id comes from the listing id of the updated or
                                // video-uploaded state, and any other state throws. In Edit mode
                                // the query ends with flow_type=edit.
                                _uiEvents.emit(ListingEditorUiEvent.CertifyListing(
                                    validationPageUri.buildUpon()
                                        .clearQuery()
                                        .apply { errorBody?.errorJson?.let { appendQueryParameter("params", it.toString()) } }
                                        .appendQueryParameter("post_id", when(eventState){
                                            is ListingEditorState.ListingUpdated -> eventState.id
                                            is ListingEditorState.VideosUploaded -> eventState.id
                                            else -> throw IllegalStateException(" Unknown state ${eventState::class.java} on inventory error")
                                        }.id)
                                        .appendQueryParameter("flow_type", mode.flowType())
                                        .build()
                                ))
                            }
                            else -> {
                                // Fallback dialog that prefers the server's user message. Without
                                // one, the text depends on whether an image upload failed and, if
                                // not, on whether the editor is editing or posting. The failed
                                // event.action is passed along with the dialog.
                                _uiEvents.emit(
                                    ListingEditorUiEvent.ErrorConfirmation(
                                        title = StringResOnly(R.string.error),
                                        message = StringResFormat(
                                            R.string.retry_post_listing,
                                            errorMessage?.let { StringOnly(it) } ?: StringResOnly(
                                                if (event.action.failedAction is Action.UploadImage) {
                                                    R.string.failed_uploading_images
                                                } else {
                                                    when (mode) {
                                                        is ListingEditor.Mode.Edit -> R.string.error_listing_update
                                                        else -> R.string.error_listing_post
                                                    }
                                                }
                                            )
                                        ),
                                        event.action
                                    )
                                )
                            }
                        }
                    }
                }
            }.launchIn(scope)
    }

    /**
     * Maps the editor mode to the flow_type query value: only Edit gives edit, and every other
     * mode gives create. The when has no else, so a new Mode subtype must be added here or
     * compilation fails.
     */
    private fun ListingEditor.Mode.flowType() = when (this) {
        is ListingEditor.Mode.Edit -> "edit"
        ListingEditor.Mode.New, is ListingEditor.Mode.Skeleton.Copy, is ListingEditor.Mode.Skeleton.Draft, is ListingEditor.Mode.Skeleton.ListSimilar, is ListingEditor.Mode.Skeleton.RePosh -> "create"
    }

}
