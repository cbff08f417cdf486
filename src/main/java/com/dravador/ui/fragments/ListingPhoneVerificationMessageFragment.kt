/*
 * Asks the user to add a phone number before creating a listing, and reports whether they did. The
 * positive button opens UpdatePhoneFragment in a new activity for a result, and an OK result from
 * it is passed back as OK. The negative button and the back key pass back CANCELED. The
 * resultPassed flag ensures that at most one result leaves this screen.
 */
package com.dravador.ui.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf

import com.dravador.app.R
import com.dravador.app.databinding.FragmentVerifyYourAccountBinding
import com.dravador.phone.update.UpdatePhoneFragment
import com.dravador.phone.update.UpdatePhoneMode
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.view.viewBinding

class ListingPhoneVerificationMessageFragment : PMFragment() {

    /**
     * Set by the first returnResult call so that later calls pass nothing back.
     */
    private var resultPassed: Boolean = false
    override fun getTrackingScreenName() = "create_listing_phone_verification"
    private val binding by viewBinding(FragmentVerifyYourAccountBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_verify_your_account, container, false)
    }

    override fun setupToolbar() {
        super.setupToolbar()
        setTitle(R.string.one_last_step)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.positiveButton.setOnClickListener { launchVerificationFlow() }
        binding.positiveButton.contentDescription = "buttonAddPhoneNumber"

        binding.negativeButton.setOnClickListener { returnResult(false) }
    }

    /**
     * The request code is not checked, so any OK result counts as success; results that are not OK
     * are ignored and the screen stays open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            returnResult(true)
        }
    }

    override fun handleBack(): Boolean {
        // Returns true the first time, when a result is passed back, and false once a result has
        // already been sent.
        return returnResult(false)
    }

    private fun launchVerificationFlow() {
        trackClick()
        // UpdatePhoneFragment receives "RETURN_RESULT" set to true and an Add mode, and it is
        // launched with request code 143.
        val args =
            bundleOf(
                "RETURN_RESULT" to true,
                "MODE" to UpdatePhoneMode.Add()
            )
        parentActivity.launchFragmentInNewActivityForResult(
            args,
            UpdatePhoneFragment::class.java,
            null,
            this,
            143
        )
    }

    /**
     * For example, if the flow succeeds and the user then presses back, the first call sends OK
     * and returns true, and the second call sends nothing and returns false.
     */
    private fun returnResult(successful: Boolean): Boolean {
        if (!resultPassed) {
            resultPassed = true

            if (successful) {
                passBackResultsV2(Activity.RESULT_OK, Intent())
            } else {
                passBackResultsV2(Activity.RESULT_CANCELED, Intent())
            }
            return true
        }
        return false
    }

    private fun trackClick() {
        fragmentComponent.eventTrackingManager.track(
            "click",
            Event.getActionObject("button", "add_phone"),
            eventScreenInfo,
            eventScreenProperties
        )
    }
}
