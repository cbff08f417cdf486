/*
 * The show editor: schedules a new show (no "KEY_SHOW_ID"), or edits one (a show id; the view
 * model loads it and picks the mode: scheduled, in progress or ended). It binds the form (cover
 * shot, title, start time, show tags, show type) to LivestreamEditorViewModel, hands the pickers'
 * answers back to it (start time, camera, crop, tags, show type; request codes in
 * LivestreamEditor) and lets LivestreamEditorLaunchHandler carry out what the view model asks
 * for. Back asks the view model first, which confirms leaving a form with changes.
 */
package com.dravador.ui.fragments.livestream.create

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import com.dravador.app.R
import com.dravador.app.databinding.FragmentLivestreamEditorBinding
import com.dravador.core.string.getString
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.data_model.models.ImagePickerInfo
import com.dravador.listing.editor.dropping.soon.DropTimeBottomSheet
import com.dravador.listing.editor.v2.ui.capture.MediaResult
import com.dravador.models.livestream.ShowType
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.livestream.create.showtype.PMSelectedShowTypeKey
import com.dravador.utils.ImageUtils
import com.dravador.utils.view.handleDefaults
import com.dravador.utils.view.viewBinding
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.onEach

/**
 * When the view is created, each form field's tap or edit is wired to a view model call, and then
 * every view model flow is collected into the views while the view's lifecycle is started. One-off
 * events go either to the launch handler or to the default handling. Pickers answer through
 * onActivityResult, which checks each answer's code and extras before passing it on. Which fields
 * can be changed depends on the view model's mode, which is re-read whenever the UI state changes.
 */
class LivestreamEditorFragment : PMFragment() {

    private val binding by viewBinding(FragmentLivestreamEditorBinding::bind)

    private val viewModel: LivestreamEditorViewModel by viewModels { LivestreamEditorViewModelFactory(this) }

    /**
     * Built lazily, at the first Launch event, so the view model and fragmentComponent are only
     * reached when an event needs them.
     */
    private val launchHandler by lazy {
        LivestreamEditorLaunchHandler(this, fragmentComponent.eventTrackingManager, viewModel)
    }

    /** Set once the editor has answered its caller, so leaving it does not answer again. */
    var resultsPassed = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The layout is inflated here; the binding is taken from this view later.
        return inflater.inflate(R.layout.fragment_livestream_editor, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            livestreamCovershot.setOnClickListener { viewModel.onCoverShotClicked() }
            editImageIcon.setOnClickListener { viewModel.onCoverShotClicked() }
            // Every edit is pushed to the view model; the title collector below keeps this from
            // echoing back.
            title.requireEditText().doAfterTextChanged { viewModel.setTitle(it?.toString()) }
            // Not focusable, so a tap opens the picker instead of the keyboard; the same holds for
            // tags and show type.
            startTime.requireEditText().isFocusable = false
            startTime.requireEditText().setOnClickListener { viewModel.onStartTimeClick() }
            showTagsMenu.requireEditText().isFocusable = false
            showTagsMenu.requireEditText().setOnClickListener { viewModel.onShowTagsClick() }
            showType.requireEditText().isFocusable = false
            showType.requireEditText().setOnClickListener { viewModel.onShowTypeClicked() }
            actionButton.setOnClickListener { viewModel.onActionButtonClicked() }
            cancelButton.setOnClickListener { viewModel.onCancelButtonClicked() }
        }

        // A null state hides the whole form, and every field below is then still set by mode
        // alone.
        viewModel.uiState.onEach { uiState ->
            binding.livestreamFormContainer.isVisible = uiState != null
            val mode = viewModel.mode
            // Start time and show type can change only on a new or scheduled show. For example, a
            // show in progress has editable false, yet its title, tags and cover shot stay
            // enabled, because those are locked only once the show has ended.
            val editable = mode is LivestreamEditor.Mode.New || mode is LivestreamEditor.Mode.Edit.Scheduled
            with(binding) {
                uiState?.textStyle?.let { style ->
                    listOf(title, startTime, showTagsMenu, showType).forEach { it.requireEditText().setTextAppearance(style) }
                }
                title.isEnabled = mode !is LivestreamEditor.Mode.Ended
                startTime.isEnabled = editable
                showType.isEnabled = editable
                showTagsMenu.isEnabled = mode !is LivestreamEditor.Mode.Ended
                livestreamCovershot.isEnabled = mode !is LivestreamEditor.Mode.Ended
                editImageIcon.isVisible = mode !is LivestreamEditor.Mode.Ended
                cancelButton.isVisible = mode is LivestreamEditor.Mode.Edit.Scheduled
                // The action buttons stay hidden while the mode is still null and after the show
                // has ended.
                actionButtonContainer.isVisible = mode != null && mode !is LivestreamEditor.Mode.Ended
                actionButton.text = root.context.getString(viewModel.buttonCopy)
            }
            setTitle(
                if (mode is LivestreamEditor.Mode.New) R.string.schedule_posh_show_title
                else R.string.edit_posh_show_title
            )
        }.observeOnStartIn(viewLifecycleOwner)

        viewModel.image.onEach { image ->
            binding.livestreamCovershotHint.isVisible = image == null
            // With no image, the hint shows and any earlier cover shot is cleared.
            if (image != null) binding.livestreamCovershot.setImageURI(image.uri)
            else binding.livestreamCovershot.setImageDrawable(null)
        }.observeOnStartIn(viewLifecycleOwner)

        // The title is written only when it differs, so text the user just typed is not written
        // back into the field.
        viewModel.title.onEach { title ->
            if (binding.title.text != title) binding.title.text = title
        }.observeOnStartIn(viewLifecycleOwner)

        viewModel.startTime.onEach { time ->
            binding.startTime.text = fragmentComponent.timeFormatter.getScheduledDateTimeDisplayString(time)
        }.observeOnStartIn(viewLifecycleOwner)

        viewModel.showTags.onEach { tags ->
            binding.showTagsMenu.text = tags?.takeIf { it.isNotEmpty() }?.joinToString(", ")
        }.observeOnStartIn(viewLifecycleOwner)

        viewModel.showType.onEach { type ->
            binding.showType.text = type.display
        }.observeOnStartIn(viewLifecycleOwner)

        viewModel.isActionButtonEnabled.onEach { enabled ->
            binding.actionButton.isEnabled = enabled
        }.observeOnStartIn(viewLifecycleOwner)

        // Only Launch events go to the launch handler; any other event gets the shared default
        // handling.
        viewModel.uiEvents.onEach { event ->
            when (event) {
                is Launch -> launchHandler.handle(event)
                else -> handleDefaults(event)
            }
        }.observeUiEventIn(viewLifecycleOwner)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // A start time is taken only on RESULT_OK and only if the extra really is a
            // ZonedDateTime; anything else leaves the time as it was.
            LivestreamEditor.START_TIME_PICKER -> if (resultCode == Activity.RESULT_OK) {
                (data?.getSerializableExtra(DropTimeBottomSheet.RESULT_SELECTED_TIME) as? ZonedDateTime)
                    ?.let { viewModel.setStartTime(it) }
            }

            // Only a MediaResult.Media goes on to the crop; other results and a missing extra are
            // ignored.
            LivestreamEditor.MEDIA_CAPTURE -> if (resultCode == Activity.RESULT_OK) {
                (data?.getParcelableExtra<MediaResult>("RESULT") as? MediaResult.Media)
                    ?.let { viewModel.onCaptureResult(it) }
            }

            LivestreamEditor.CROP_IMAGES -> if (resultCode == Activity.RESULT_OK) {
                data?.getParcelableArrayListExtra<ImagePickerInfo>("IMAGE_LIST")?.let { viewModel.onCropResult(it) }
            } else {
                val ratio = data?.getBundleExtra("RETURNED_RESULTS")?.getSerializable("crop_ratio") as? ImageUtils.CROP_RECT_TYPE
                viewModel.onCropCanceled(ratio ?: ImageUtils.CROP_RECT_TYPE.RECTANGULAR_CROP_RECT_PORTRAIT)
            }

            SHOW_TAGS -> if (resultCode == Activity.RESULT_OK) {
                // An OK answer without the "TAGS" extra passes null, which clears the tags.
                viewModel.setShowTags(data?.getStringArrayListExtra("TAGS"))
            }

            LivestreamEditor.SHOW_TYPE_SELECTION -> if (resultCode == Activity.RESULT_OK) {
                (data?.getSerializableExtra(PMSelectedShowTypeKey) as? ShowType)?.let { viewModel.setType(it) }
            }
        }
    }

    override fun handleBack(): Boolean {
        // True from onBackClick means the view model took the back press itself, so the page
        // stays.
        if (viewModel.onBackClick()) return true
        // Marked before the default back, so leaving by back does not answer the caller a second
        // time.
        resultsPassed = true
        return super.handleBack()
    }

    /**
     * The screen name used for tracking, the same for every mode.
     */
    override fun getTrackingScreenName(): String = "show_details"

    private companion object {
        /** ShowTagsFragment's request code, as LivestreamEditorLaunchHandler starts it. */
        const val SHOW_TAGS = 161917622
    }
}
