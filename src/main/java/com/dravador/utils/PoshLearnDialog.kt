/*
 * A one-page tip: a picture, a title and a few lines on how the app works, closed with
 * "Got it". The developer tests open it to check how tips show.
 */
package com.dravador.utils

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dravador.app.R
import com.dravador.app.databinding.PoshLearnDialogBinding
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.view.viewBinding

/**
 * Shows a one-page tip with a picture, a title and a few lines of text, all set in code once the
 * view exists, and hides the toolbar that the base fragment sets up. Its only action is the Got it
 * button, which tracks the click and then hands back RESULT_OK with an empty Intent.
 */
class PoshLearnDialog : PMFragment() {

    private val binding by viewBinding(PoshLearnDialogBinding::bind)

    /**
     * The layout is inflated with attachToRoot false, so the fragment machinery attaches it; the
     * view that super returns is not used.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.posh_learn_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            poshLearnDialogImage.setImageResource(R.drawable.img_posh_learn)
            poshLearnDialogTitle.setText(R.string.posh_learn_title)
            poshLearnDialogInfoTitle.setText(R.string.posh_learn_info_title)
            poshLearnDialogInfoSubtitle.setText(R.string.posh_learn_info_subtitle)
            poshLearnDialogInfo.setText(R.string.posh_learn_info)
            poshLearnDialogGotItButton.setText(R.string.got_it)
            // The click is tracked under this screen's info before the result is passed back.
            poshLearnDialogGotItButton.setOnClickListener {
                eventTrackingManager.track("click", Event.getActionObject("button", "got_it"), eventScreenInfo, eventScreenProperties)
                passBackResultsV2(Activity.RESULT_OK, Intent())
            }
        }
    }

    override fun setupToolbar(layoutResourceId: Int) {
        super.setupToolbar(layoutResourceId)
        // The toolbar may be null, so it is only hidden where super created one.
        toolbar?.visibility = View.GONE
    }

    override fun getTrackingScreenName() = "posh_learn"
}
