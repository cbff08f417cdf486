/*
 * Shows a confirmation screen after sharing to Twitter, Tumblr or both. The screen's image and
 * description text come from the ViewModel's single UI model. The ViewModel is built in onCreate
 * from the fragment arguments, and the model is observed once the view exists. A click on the
 * button records an event tagged with the ViewModel's content type, then passes back RESULT_OK
 * with an empty Intent.
 */
package com.dravador.ui.fragments.twittertumblrinfo

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.dravador.app.R
import com.dravador.app.databinding.FragmentTwitterTumblrInfoBinding
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.view.viewBinding

class TwitterTumblrInfoDialog : PMFragment() {

    private val binding: FragmentTwitterTumblrInfoBinding by viewBinding(FragmentTwitterTumblrInfoBinding::bind)
    /**
     * Assigned in onCreate, and getTrackingProperties reads it, so tracking must not be requested
     * before onCreate has run.
     */
    private lateinit var viewModel: TwitterTumblrInfoDialogViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideActionBar(true)
        // requireArguments throws if the fragment has no arguments; the bundle becomes the
        // SavedStateHandle defaults, which must hold DIALOG_MODE and SHOW_SHORT_DESC or the
        // ViewModel constructor throws.
        viewModel = ViewModelProvider(this,
            TwitterTumblrInfoDialogViewModel.Factory(this, requireArguments())
        ).get(TwitterTumblrInfoDialogViewModel::class.java)
    }

    override fun getTrackingScreenName(): String {
        return "implicit_share_confirmation_dialog"
    }

    override fun getTrackingProperties(): EventProperties<String, Any> {
        return viewModel.getEventProperties()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_twitter_tumblr_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tracking runs first so the click is recorded before the result is handed back.
        binding.gotItBtn.setOnClickListener {
            trackEvent()
            returnResult()
        }
        viewModel.twitterTumblrInfoUi.observe(viewLifecycleOwner) {
            binding.imageView.setImageResource(it.imageSrc)
            // A short description shows only comment3; otherwise comment1 and comment2 are shown
            // and comment3 is hidden.
            if (it.isShortDescription) {
                binding.comment1.visibility = View.GONE
                binding.comment2.visibility = View.GONE
                binding.comment3.visibility = View.VISIBLE
            } else {
                binding.comment1.visibility = View.VISIBLE
                binding.comment2.visibility = View.VISIBLE
                binding.comment3.visibility = View.GONE
            }
        }
    }

    private fun returnResult() {
        passBackResultsV2(Activity.RESULT_OK, Intent())
    }

    private fun trackEvent() {
        val properties = getTrackingProperties()

        eventTrackingManager.track(
            "click",
            Event.getActionObject("button", "confirmation"),
            getEventScreenInfo(),
            properties)
    }
}
