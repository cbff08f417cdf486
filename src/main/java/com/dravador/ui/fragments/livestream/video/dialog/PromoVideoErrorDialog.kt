/*
 * Shows a promo video upload failure popup whose text comes from an activity-scoped view model's
 * dialog flow. Each emission fills the title, message and button labels, stores the video IDs as
 * the content tracking property and fires a screen view event. The positive button dismisses the
 * popup and asks the view model to retry; the negative button only dismisses it. Both buttons log
 * a click event. The popup also dismisses itself whenever it pauses.
 */
package com.dravador.ui.fragments.livestream.video.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.dravador.app.R
import com.dravador.app.databinding.DialogListingVideoErrorBinding
import com.dravador.core.string.getString
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.event_tracking.EventTrackingManager
import com.dravador.utils.tracking.eventPropertiesOf
import com.dravador.utils.view.viewBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class PromoVideoErrorDialog : PMFragment() {
    private val binding by viewBinding(DialogListingVideoErrorBinding::bind)
    private lateinit var trackingManager: EventTrackingManager
    /**
     * This mutable map is returned as the tracking properties, and its content entry is
     * overwritten on each dialog emission.
     */
    private val eventProperties: EventProperties<String, Any> = eventPropertiesOf()
    private lateinit var viewModel: PromoVideoErrorDialogViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Because the view model is scoped to the activity, it outlives this dialog and is shared
        // with anything else in the activity that requests the same class.
        viewModel = ViewModelProvider(requireActivity())
            .get(PromoVideoErrorDialogViewModel::class.java)

        trackingManager = fragmentComponent.eventTrackingManager
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.dialog_listing_video_error, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.positiveButton.setOnClickListener {
            dismiss()
            viewModel.retry()
            trackingManager.track(
                "click",
                Event.getActionObject(
                    "button",
                    "retry"
                ),
                getEventScreenInfo(),
                getEventScreenProperties()
            )
        }
        binding.negativeButton.setOnClickListener {
            dismiss()
            trackingManager.track(
                "click",
                Event.getActionObject(
                    "button",
                    "not_now"
                ),
                getEventScreenInfo(),
                getEventScreenProperties()
            )
        }

        viewModel
            .dialogFlow
            .onEach { data ->
                binding.title.text = data.title?.let { binding.title.context.getString(it) } ?: ""
                binding.message.text = data.message?.let { binding.message.context.getString(it) } ?: ""
                binding.positiveButton.text = data.positiveButton?.let { binding.positiveButton.context.getString(it) } ?: ""
                binding.negativeButton.text = data.negativeButton?.let { binding.negativeButton.context.getString(it) } ?: ""
                // Video IDs are joined with the default comma-and-space separator, so listOf("a",
                // "b") becomes "a, b".
                eventProperties["content"] = data.videoIds.joinToString()
                // Screen views are tracked here, once per emission, so the content property is
                // already set when each event is sent.
                trackScreenViewEvent()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onPause() {
        super.onPause()
        // Any pause, including the app moving to the background, closes the popup.
        dismiss()
    }

    override fun fireOnResumeViewTracking(): Boolean = false

    override fun getTrackingType(): String = "popup"

    override fun getTrackingScreenName(): String = "show_promo_video_upload_fail"

    override fun getTrackingProperties(): EventProperties<String, Any> = eventProperties

    override fun setupToolbar() {
        super.setupToolbar()
        // Hides the inherited toolbar, because the popup layout has its own title view.
        toolbar?.visibility = View.GONE
    }
}
