/*
 * The prompt a viewer gets a while into a show whose host they don't follow: the host's picture
 * and name, a follow button and a "not now". Following answers RESULT_OK to the live show screen,
 * which follows the host through its view model; "not now" (or leaving the sheet) answers
 * RESULT_CANCELED, and the show stops prompting. Both taps are tracked with the show's id.
 */
package com.dravador.ui.fragments.livestream.follow

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dravador.app.R
import com.dravador.app.databinding.BottomSheetFollowSellerBinding
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.tracking.eventPropertiesOf
import com.dravador.utils.view.viewBinding

class FollowSellerBottomSheet : PMFragment() {

    private val binding by viewBinding(BottomSheetFollowSellerBinding::bind)

    private val username: String
        get() = requireArguments().getString("username").orEmpty()

    private val showId: String?
        get() = requireArguments().getString("show_id")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        hideActionBar(true)
        return inflater.inflate(R.layout.bottom_sheet_follow_seller, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            avataarImageView.loadImage(requireArguments().getString("avatar"))
            followSellerTitle.text = getString(com.dravador.resources.R.string.follow_username, username)
            followSellerMessage.text = getString(R.string.follow_host_prompt_message, username)
            followButton.text = getString(com.dravador.resources.R.string.follow)
            notNowButton.text = getString(com.dravador.resources.R.string.not_now)
            followButton.setOnClickListener {
                trackClick("follow")
                passBackResultsV2(Activity.RESULT_OK, Intent())
            }
            notNowButton.setOnClickListener {
                trackClick("not_now")
                passBackResultsV2(Activity.RESULT_CANCELED, Intent())
            }
        }
    }

    private fun trackClick(button: String) {
        eventTrackingManager.track(
            "click",
            Event.getActionObject("button", button),
            eventScreenInfo,
            eventScreenProperties
        )
    }

    override fun getTrackingScreenName(): String = "follow_host_prompt"

    override fun getTrackingType(): String = "action_sheet"

    override fun getTrackingProperties(): EventProperties<String, Any> =
        eventPropertiesOf("show_id" to showId, "host_username" to username)
}
