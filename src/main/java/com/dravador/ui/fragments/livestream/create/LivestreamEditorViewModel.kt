/*
 * Drives a screen that creates a new livestream show or edits an existing one. Form values live in
 * the shared LivestreamFormModel, and use cases expose them as flows. On construction it keeps any
 * saved mode; otherwise it starts in New mode or loads the show, autofills the form and picks a
 * mode from the show's status. Every mode change also rewrites the UI state flow and the
 * SavedStateHandle. Clicks become UI events for screens, dialogs and tracking, and the action
 * button creates or updates depending on the mode. Camera and crop results pass through delegates
 * that either set images or store a pending result and launch the next step.
 */
package com.dravador.ui.fragments.livestream.create

import android.util.Size
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.dravador.core.error.AlertType
import com.dravador.core.error.ErrorType
import com.dravador.core.error.DravadorException
import com.dravador.core.error.toDravadorException
import com.dravador.core.error.toUiErrorData
import com.dravador.core.string.Format
import com.dravador.core.string.StringOnly
import com.dravador.core.string.StringResOnly
import com.dravador.core.string.Strings
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.data_model.models.ImagePickerInfo
import com.dravador.db.posh.shows.PoshShowUpdater
import com.dravador.listing.editor.v2.ui.capture.CaptureMode
import com.dravador.listing.editor.v2.ui.capture.MediaResult
import com.dravador.listing.editor.v2.ui.media.MediaState
import com.dravador.local.data.store.session.SessionStore
import com.dravador.models.listing.Id
import com.dravador.models.livestream.ShowStatus
import com.dravador.models.livestream.ShowType
import com.dravador.network.payload.livestream.ShowCreationPayload
import com.dravador.repository.v2.livestream.LiveStreamRepository
import com.dravador.resources.R
import com.dravador.time.TimeFormatter
import com.dravador.ui.fragments.livestream.create.LivestreamEditor.LivestreamEditorUiState
import com.dravador.ui.fragments.livestream.create.LivestreamEditor.Mode
import com.dravador.ui.fragments.livestream.create.form.BaseLivestreamForm
import com.dravador.ui.fragments.livestream.create.form.LivestreamFormModel
import com.dravador.ui.fragments.livestream.create.media.LivestreamCaptureResultDelegate
import com.dravador.ui.fragments.livestream.create.media.LivestreamCropResultDelegate
import com.dravador.ui.fragments.livestream.create.media.LivestreamEditorMediaOutcome
import com.dravador.ui.fragments.livestream.create.media.LivestreamEditorMediaState
import com.dravador.ui.fragments.livestream.create.media.MediaResultState
import com.dravador.ui.fragments.livestream.create.usecase.ActionButtonEnabledUiUseCase
import com.dravador.ui.fragments.livestream.create.usecase.ImagesUiUseCase
import com.dravador.ui.fragments.livestream.create.usecase.ImagesUseCase
import com.dravador.ui.fragments.livestream.create.usecase.ShowTagsUseCase
import com.dravador.ui.fragments.livestream.create.usecase.ShowTypeUseCase
import com.dravador.ui.fragments.livestream.create.usecase.StartTimeUseCase
import com.dravador.ui.fragments.livestream.create.usecase.TitleUseCase
import com.dravador.utils.ImageUtils
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.tracking.TrackingData
import java.time.Duration
import java.time.ZonedDateTime
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

//ktlint-disable TooManyFunctions
class LivestreamEditorViewModel
    constructor(
        private val handle: SavedStateHandle,
        private val liveStreamRepository: LiveStreamRepository,
        private val showUpdater: PoshShowUpdater,
        private val sessionStore: SessionStore,
        private val formModel: LivestreamFormModel,
        private val timeFormatter: TimeFormatter,
        imagesUseCase: ImagesUseCase,
        imagesUiUseCase: ImagesUiUseCase,
        titleUseCase: TitleUseCase,
        startTimeUseCase: StartTimeUseCase,
        showTagsUseCase: ShowTagsUseCase,
        actionButtonEnabledUiUseCase: ActionButtonEnabledUiUseCase,
        showTypeUseCase: ShowTypeUseCase,
    ) : BaseViewModel(), BaseLivestreamForm {
        // Starts from whatever UI state the handle saved, so it survives recreation; it stays null
        // until a mode is first assigned when nothing was saved.
        private val _uiState = MutableStateFlow(handle.get<LivestreamEditorUiState>("KEY_UI_STATE"))
        val uiState = _uiState.asStateFlow()

        // Null is a valid value so we use nullable type here.
        var mode: Mode? = handle.get<Mode>("KEY_MODE")
            set(value) {
                // Every assignment stores and persists the mode first and then recomputes the UI
                // state from the new value, so the screen layout (which reads mode as the state
                // comes) always follows the mode. This includes the null set after a failed load.
                field = value
                handle.set("KEY_MODE", value)
                updateUiState(value)
            }

        // Set when a media delegate asks for another step and cleared when it yields final images.
        // onCoverShotClicked requires it to be null and onCropResult requires it to be non-null.
        // It is restored from the handle, so a pending crop survives recreation.
        private var resultState: MediaResultState? = handle.get<MediaResultState>(MEDIA_RESULT_STATE)

        // Images flow owned by the use case; here it only feeds imagesUiUseCase to produce the
        // image flow the screen observes.
        private val _images = imagesUseCase(viewModelScope)

        val image = imagesUiUseCase(_images)

        // Each form flow is built in viewModelScope, so it lives exactly as long as this
        // ViewModel.
        val title = titleUseCase(viewModelScope)
        val startTime = startTimeUseCase(viewModelScope)
        val showTags = showTagsUseCase(viewModelScope)
        val showType = showTypeUseCase(viewModelScope)
        val isActionButtonEnabled = actionButtonEnabledUiUseCase(viewModelScope)

        // Placed after the property initializers, so the flows and the restored mode already exist
        // when init() launches its coroutine.
        init {
            init()
        }

        private fun setResultState(value: MediaResultState?) {
            // Handle and field are written together so the saved copy and the in-memory copy never
            // disagree.
            handle[MEDIA_RESULT_STATE] = value
            resultState = value
        }

        // Tracks the click as the show image when one exists, or as the camera button when the
        // list is empty. It then opens the camera for a 1024 by 1536 (width by height) image. The
        // pending-result check runs after tracking, so a throwing click has still been tracked.
        fun onCoverShotClicked() {
            // We have to know if the click was on an empty state or on an image to
            // properly emit the event.
            formModel.images.value.firstOrNull()?.let { state ->
                val (elementType, elementName) =
                    when (state) {
                        is LivestreamEditorMediaState.Image.Local,
                        is LivestreamEditorMediaState.Image.Remote,
                        -> "image" to "show_image"
                    }
                trackClick(elementType, elementName)
            } ?: trackClick("button", "camera")
            if (resultState != null) {
                throw IllegalStateException("New addition means state has to be null.")
            }
            offerUiEvent(Launch.Screen.Camera(CaptureMode.Image(Size(1024, 1536), 0, 1)))
        }

        fun onStartTimeClick() {
            // Passes the current start time, which may be null when none has been chosen yet.
            offerUiEvent(Launch.Screen.DropTimePicker(formModel.startTime.value))
        }

        fun onShowTagsClick() {
            trackClick("button", "show_tag")
            offerUiEvent(Launch.Screen.ShowTags(formModel.showTags.value))
        }

        fun onShowTypeClicked() {
            trackClick("button", "show_type")
            offerUiEvent(Launch.Screen.ShowType)
        }

        // Only New schedules. Every other mode, including null and Ended, goes to the update path,
        // which acts only in Edit modes.
        fun onActionButtonClicked() {
            if (mode == Mode.New) {
                onScheduleButtonClicked()
            } else {
                onUpdateButtonClicked()
            }
        }

        // Only a scheduled show can be cancelled. In any other mode the click is ignored and not
        // even tracked.
        fun onCancelButtonClicked() {
            (mode as? Mode.Edit.Scheduled)?.let { mode ->
                trackClick("button", "cancel")
                offerUiEvent(Launch.Dialog.DeleteLivestream(mode.showId))
            }
        }

        // Returns true when it has shown a confirmation dialog in place of the normal back action.
        // That happens in New mode when the form has any content, and in Edit mode when the form
        // reports itself dirty. Ended and null modes always return false.
        fun onBackClick(): Boolean {
            if (mode is Mode.New && !formModel.isEmpty()) {
                offerUiEvent(Launch.Dialog.OnBack(StringResOnly(R.string.new_livestream_on_back_message)))
                return true
            } else if (mode is Mode.Edit && formModel.isDirty()) {
                offerUiEvent(Launch.Dialog.OnBack(StringResOnly(R.string.update_livestream_on_back_message)))
                return true
            }
            return false
        }

        fun onCaptureResult(result: MediaResult.Media) {
            // The capture delegate turns the raw media into an outcome, which
            // handleMediaDelegateOutcome applies.
            handleMediaDelegateOutcome(LivestreamCaptureResultDelegate.success(result))
        }

        fun onCropCanceled(result: ImageUtils.CROP_RECT_TYPE) {
            // A cancelled crop also goes through the delegate, which decides what state or next
            // screen results.
            handleMediaDelegateOutcome(LivestreamCropResultDelegate.cancel(result))
        }

        fun onCropResult(imageInfo: ArrayList<ImagePickerInfo>) {
            // A crop result only makes sense after a capture stored a pending result state, so a
            // null state is treated as a programming error.
            if (resultState == null) {
                throw IllegalStateException("We cannot handle the result of the crop without actually having images.")
            }
            handleMediaDelegateOutcome(LivestreamCropResultDelegate.success(imageInfo))
        }

        fun onDeleteConfirmation(showId: String) {
            // Deletes the show on the server, then its local promo video, then refreshes the local
            // show list as of now, and only then returns a result. Any failure hides loading and
            // shows a cancellable error, but steps that already succeeded are not undone.
            viewModelScope.launch {
                try {
                    offerUiEvent(UiEvent.Loading(message = StringResOnly(R.string.deleting)))
                    liveStreamRepository.deleteShow(showId)
                    liveStreamRepository.deleteLocalPromoVideo(showId)
                    showUpdater.fetchShowsAndUpdate(Date())
                    offerUiEvent(UiEvent.Loading(false))
                    offerUiEvent(Launch.ReturnResult)
                } catch (ex: Exception) {
                    offerUiEvent(UiEvent.Loading(false))
                    val data = ex.toDravadorException().toUiErrorData(AlertType.CANCELLABLE)
                    offerUiEvent(UiEvent.Error(data))
                }
            }
        }

        fun selfDestruct() {
            offerUiEvent(Launch.SelfDestruct)
        }

        fun retry() {
            // Works because a failed load resets mode to null, which lets the init guard run the
            // load again.
            init()
        }

        // Read from the handle on each access rather than from the mode, so it is available even
        // before loading finishes.
        val showId: String?
            get() = handle.get<String>("KEY_SHOW_ID")

        val buttonCopy: Format
            get() = if (mode == Mode.New) StringResOnly(R.string.schedule) else StringResOnly(R.string.update)

        // The load runs at most once per mode. If a mode was restored from the handle or already
        // set, the coroutine returns at once. Without a show id the mode is New; with one, the
        // details are fetched and the status picks the mode. For example, IN_PROGRESS gives
        // Edit.InProgress(showId), and COMPLETED, DELETED, ADMIN_MODERATED or HOST_DISCONNECTED
        // give Ended(showId).
        private fun init() {
            viewModelScope.launch {
                // We only want to init once.
                val showId = handle.get<String>("KEY_SHOW_ID")
                if (mode != null) return@launch
                if (showId == null) {
                    mode = Mode.New
                } else {
                    try {
                        offerUiEvent(UiEvent.Loading(true))
                        val show = liveStreamRepository.getShowDetails(showId, true).show
                        // Autofill happens before the mode is set, so the form already holds the
                        // show's values when the UI state switches to the edit layout.
                        formModel.autoFill(show)
                        offerUiEvent(UiEvent.Loading(false))
                        mode =
                            when (show.status) {
                                ShowStatus.SCHEDULED -> Mode.Edit.Scheduled(showId)
                                ShowStatus.IN_PROGRESS -> Mode.Edit.InProgress(showId)
                                ShowStatus.COMPLETED,
                                ShowStatus.DELETED,
                                ShowStatus.ADMIN_MODERATED,
                                ShowStatus.HOST_DISCONNECTED,
                                -> Mode.Ended(showId)
                            }
                    } catch (ex: Exception) {
                        offerUiEvent(UiEvent.Loading(false))
                        offerUiEvent(Launch.Dialog.Retry)
                        // Resetting to null clears the UI state too, and leaves the guard open for
                        // retry().
                        mode = null
                    }
                }
            }
        }

        // Each mode maps to a fresh default UI state and null maps to null. The handle is written
        // before the flow so a saved copy exists whenever observers see the change.
        private fun updateUiState(mode: Mode?) {
            val uiState =
                when (mode) {
                    Mode.New -> LivestreamEditorUiState.NewUiState()
                    is Mode.Edit.Scheduled -> LivestreamEditorUiState.ScheduledUiState()
                    is Mode.Edit.InProgress -> LivestreamEditorUiState.InProgressUiState()
                    is Mode.Ended -> LivestreamEditorUiState.EndedUiState()
                    null -> null
                }
            handle["KEY_UI_STATE"] = uiState
            _uiState.value = uiState
        }

        // Needs at least one image, a title and a start time. A missing image makes first() throw,
        // and missing values throw explicitly. Both are caught below and reported through
        // handleError. The end time is always the start plus DEFAULT_DURATION, so a 18:00 start
        // ends at 18:30. Video ids are null and tags fall back to an empty list. Loading is hidden
        // before the show list refresh, and the success dialog carries the formatted start time
        // and the new show id.
        private fun createShow() {
            viewModelScope.launch {
                try {
                    offerUiEvent(UiEvent.Loading(true))
                    val userId = sessionStore.loggedInUser().id
                    val image = formModel.images.value.first()
                    val title = formModel.title.value ?: throw IllegalArgumentException("Required value was null.")
                    val startTime = formModel.startTime.value ?: throw IllegalArgumentException("Required value was null.")
                    val payload =
                        ShowCreationPayload(
                            title = title,
                            scheduledStartAt = startTime,
                            scheduledEndAt = startTime.plusMinutes(DEFAULT_DURATION),
                            promoVideos = null,
                            showTags = formModel.showTags.value ?: emptyList(),
                            type = formModel.showType.value.serverValue,
                        )
                    val newShowId = liveStreamRepository.createShow(userId, image.uri, payload)
                    offerUiEvent(UiEvent.Loading(false))
                    showUpdater.fetchShowsAndUpdate(Date())
                    val displayTime = timeFormatter.getScheduledDateTimeDisplayString(startTime)
                    offerUiEvent(Launch.Dialog.Success.Create(" $displayTime", newShowId))
                } catch (ex: Exception) {
                    offerUiEvent(UiEvent.Loading(false))
                    handleError(ex.toDravadorException())
                }
            }
        }

        // Sends the same fields as creation, but with the existing show's video ids. Local videos
        // are dropped and remote or uploading videos contribute their ids. A local cover image is
        // uploaded by URI, while a remote one is referenced by id. The only caller shown uses the
        // default isLiveShowNext of false.
        private fun updateShow(
            showId: String,
            isLiveShowNext: Boolean = false,
        ) {
            viewModelScope.launch {
                try {
                    offerUiEvent(UiEvent.Loading(true))
                    val image = formModel.images.value.first()
                    val videoIds: List<Id> =
                        formModel.videos.value.mapNotNull {
                            when (it) {
                                is MediaState.Video.Local -> null
                                is MediaState.Video.Remote -> Id(it.videoId)
                                is MediaState.Video.Uploading -> Id(it.videoId)
                            }
                        }
                    val title = formModel.title.value ?: throw IllegalArgumentException("Required value was null.")
                    val startTime = formModel.startTime.value ?: throw IllegalArgumentException("Required value was null.")
                    val payload =
                        ShowCreationPayload(
                            title = title,
                            scheduledStartAt = startTime,
                            scheduledEndAt = startTime.plusMinutes(DEFAULT_DURATION),
                            promoVideos = videoIds,
                            showTags = formModel.showTags.value ?: emptyList(),
                            type = formModel.showType.value.serverValue,
                        )
                    when (image) {
                        is LivestreamEditorMediaState.Image.Local -> liveStreamRepository.updateShow(showId, image.uri, payload)
                        is LivestreamEditorMediaState.Image.Remote -> liveStreamRepository.updateShow(showId, image.id, payload)
                    }
                    showUpdater.fetchShowsAndUpdate(Date())
                    // When set, the form refreshes its show details after the server update and
                    // list refresh, before the success dialog reports the flag.
                    if (isLiveShowNext) {
                        formModel.updateShowDetails()
                    }
                    offerUiEvent(UiEvent.Loading(false))
                    offerUiEvent(Launch.Dialog.Success.Update(showId, isLiveShowNext))
                } catch (ex: Exception) {
                    offerUiEvent(UiEvent.Loading(false))
                    handleError(ex.toDravadorException())
                }
            }
        }

        // A State outcome ends the media flow by clearing the pending result and applying the
        // images. An Event outcome stores the pending result before launching the next screen, so
        // the result handlers find it when they run.
        private fun handleMediaDelegateOutcome(outcome: LivestreamEditorMediaOutcome) {
            when (outcome) {
                is LivestreamEditorMediaOutcome.State -> {
                    setResultState(null)
                    setImages(outcome.images)
                }
                is LivestreamEditorMediaOutcome.Event -> {
                    setResultState(outcome.resultState)
                    offerUiEvent(outcome.launch)
                }
            }
        }

        private fun onScheduleButtonClicked() {
            trackClick("button", "schedule")
            // Non-null errors block scheduling and show a dialog instead. The map keys become the
            // listed items, joined by newlines with a "- " transformation. The values become
            // warnings joined by commas. Only a null error map reaches createShow.
            formModel.errors?.let { errors ->
                val warnings =
                    Strings(
                        values = errors.values.toList(),
                        separator = StringOnly(","),
                    )
                val errorsStrings =
                    Strings(
                        values = errors.keys.toList(),
                        separator = StringOnly("\n"),
                        transformationPrefix = StringOnly("- "),
                    )
                offerUiEvent(Launch.Dialog.MissingInfo(errorsStrings, warnings))
            } ?: run {
                createShow()
            }
        }

        private fun onUpdateButtonClicked() {
            // The click is tracked in every mode, but nothing further happens unless the mode is
            // an Edit mode, which supplies the show id.
            trackClick("button", "update")
            (mode as? Mode.Edit)?.let { mode ->
                formModel.errors?.let { errors ->
                    val warnings =
                        Strings(
                            values = errors.values.toList(),
                            separator = StringOnly(","),
                        )
                    val errorsStrings =
                        Strings(
                            values = errors.keys.toList(),
                            separator = StringOnly("\n"),
                            transformationPrefix = StringOnly("- "),
                        )
                    offerUiEvent(Launch.Dialog.MissingInfo(errorsStrings, warnings))
                } ?: run {
                    updateShow(mode.showId)
                }
            }
        }

        // Overlapping-show and past-start-time errors show the server's own user message, with a
        // tracking string chosen by type. These two types require that message, and requireNotNull
        // throws when it is absent. Every other error type becomes a generic cancellable error
        // dialog.
        private fun handleError(exception: DravadorException) {
            val details = exception.exceptionDetails
            val errorType = details.errorType
            when (errorType) {
                ErrorType.OVERLAPPING_SHOW_ERROR, ErrorType.SHOW_START_TIME_IN_THE_PAST_ERROR -> {
                    val userMessage =
                        requireNotNull(details.errorBody?.userMessage) { "User message is required for ${details.errorType.name}" }
                    val trackingMessage =
                        if (errorType == ErrorType.OVERLAPPING_SHOW_ERROR) {
                            StringResOnly(R.string.existing_show_tracking)
                        } else {
                            StringResOnly(R.string.past_time_tracking)
                        }
                    offerUiEvent(Launch.Dialog.Alert(StringOnly(userMessage), trackingMessage))
                }
                else -> {
                    val data = exception.toUiErrorData(AlertType.CANCELLABLE)
                    offerUiEvent(UiEvent.Error(data))
                }
            }
        }

        // Builds a "click" tracking event from the element type and name and sends it as a UI
        // event rather than logging it directly. Every call here leaves properties null.
        private fun trackClick(
            elementType: String,
            elementName: String,
            properties: EventProperties<String, Any>? = null,
        ) {
            val actionObject = Event.getActionObject(elementType, elementName)
            offerUiEvent(
                TrackingData(
                    "click",
                    actionObject,
                    properties,
                ),
            )
        }

        // The form setters delegate straight to formModel, so the ViewModel keeps no copy of the
        // values and the use case flows see each change.
        override fun setImages(images: List<LivestreamEditorMediaState.Image>) {
            formModel.setImages(images)
        }

        override fun setShowTags(showTags: List<String>?) {
            formModel.setShowTags(showTags)
        }

        override fun setStartTime(time: ZonedDateTime?) {
            formModel.setStartTime(time)
        }

        override fun setTitle(title: String?) {
            formModel.setTitle(title)
        }

        override fun setType(showType: ShowType?) {
            formModel.setType(showType)
        }

        companion object {
            /**
             * Fixed show length, in minutes, used to compute a show's end time.
             */
            private val DEFAULT_DURATION = Duration.ofMinutes(30L).toMinutes()

            /**
             * This is a convenience key to preserve the media results state.
             */
            private const val MEDIA_RESULT_STATE = "MEDIA_RESULT_STATE"
        }
    }
