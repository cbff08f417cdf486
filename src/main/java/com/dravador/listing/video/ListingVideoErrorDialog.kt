/*
 * A full-screen fragment shown when a listing video upload fails. It shares an activity-scoped
 * view model that supplies the dialog's text through dialogFlow and receives the retry request.
 * Each emission of dialogFlow fills the title, message and both button labels. The same emission
 * stores the listing video ids as the tracking "content" and fires the screen-view event by hand,
 * because automatic tracking on resume is turned off. Both buttons dismiss the fragment and track
 * a click, and only the positive button also calls retry().
 */
package com.dravador.listing.video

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

class ListingVideoErrorDialog : PMFragment() {
    private val binding by viewBinding(DialogListingVideoErrorBinding::bind)
    private val eventProperties = eventPropertiesOf()

    private lateinit var trackingManager: EventTrackingManager
    private lateinit var viewModel: ListingVideoDialogViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model comes from the activity, not this fragment. The screen that publishes
        // dialogFlow and handles retry() therefore shares this instance, and it outlives this
        // fragment's dismissal.
        viewModel = ViewModelProvider(requireActivity()).get(ListingVideoDialogViewModel::class.java)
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
                Event.getActionObject("button", "retry"),
                eventScreenInfo, eventScreenProperties
            )
        }
        binding.negativeButton.setOnClickListener {
            dismiss()
            trackingManager.track(
                "click",
                Event.getActionObject("button", "not_now"),
                eventScreenInfo, eventScreenProperties
            )
        }
        // Collection is tied to the view lifecycle, so it stops when the view is destroyed. A null
        // resource id becomes an empty string, so a field is never left with text from an earlier
        // emission.
        viewModel.dialogFlow.onEach {
            binding.title.text = it.title?.let { title -> binding.title.context.getString(title) }.orEmpty()
            binding.message.text = it.message?.let { message -> binding.message.context.getString(message) }.orEmpty()
            binding.positiveButton.text =
                it.positiveButton?.let { positive -> binding.positiveButton.context.getString(positive) }.orEmpty()
            binding.negativeButton.text =
                it.negativeButton?.let { negative -> binding.negativeButton.context.getString(negative) }.orEmpty()
            // With ids a and b, joinToString gives "a, b". It is set before trackScreenViewEvent
            // so that the screen view carries the ids.
            eventProperties["content"] = it.listingVideoIds.joinToString()
            trackScreenViewEvent()
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun getTrackingScreenName(): String = "listing_video_upload_fail"

    override fun getTrackingProperties(): EventProperties<String, Any> = eventProperties

    /**
     * Returning false prevents a screen view on resume. The view is tracked from the flow instead,
     * once the content ids are known.
     */
    override fun fireOnResumeViewTracking(): Boolean = false

    override fun onPause() {
        super.onPause()
        // The fragment dismisses itself whenever it pauses, so it does not reappear when the user
        // comes back.
        dismiss()
    }

    override fun setupToolbar() {
        super.setupToolbar()
        toolbar?.visibility = View.GONE
    }
}
