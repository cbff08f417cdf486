/*
 * Shows a prompt whose button logs a click event and opens the phone update screen in add mode,
 * for a result. When that screen returns RESULT_OK, this fragment passes RESULT_OK back to its own
 * caller. Pressing back passes RESULT_CANCELED instead. The resultPassed flag lets only the first
 * of these two outcomes be passed back.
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
import com.dravador.utils.event_tracking.EventTrackingManager
import com.dravador.utils.view.viewBinding

class VerifyYourAccountFragment : PMFragment() {
    /**
     * Optional value read from the arguments in onCreate; it decides which add mode the button
     * launches.
     */
    private var callParameter: String? = null

    override fun getTrackingScreenName(): String = "create_listing_phone_verification"

    private val binding: FragmentVerifyYourAccountBinding by viewBinding(FragmentVerifyYourAccountBinding::bind)
    private lateinit var trackingManager: EventTrackingManager
    /**
     * Starts false and is set true on the first returnResult call; nothing here resets it, so a
     * back press after a success passes nothing and returns false.
     */
    private var resultPassed: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackingManager = fragmentComponent.eventTrackingManager
        // requireArguments throws if the fragment has no arguments; a missing key only yields
        // null.
        callParameter = requireArguments().getString("CALL_PARAMETER")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_verify_your_account, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.verifyEmail.setOnClickListener {
            trackingManager.track(
                "click",
                Event.getActionObject("button", "verify_email"),
                eventScreenInfo,
                eventScreenProperties
            )

            // A non-null parameter "x" gives Add("x"); null falls back to the no-argument Add().
            val mode = callParameter
                ?.let { UpdatePhoneMode.Add(it) }
                ?: UpdatePhoneMode.Add()
            val argList = bundleOf("MODE" to mode)
            parentActivity.launchFragmentForResult(
                argList,
                UpdatePhoneFragment::class.java,
                null,
                this,
                VERIFY_PHONE_REQUEST_CODE
            )
        }
        binding.verifyEmail.contentDescription = "buttonAddPhoneNumber"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result code from the phone screen is ignored, so the user stays here and
        // nothing is passed back.
        if (requestCode == VERIFY_PHONE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            returnResult(true)
        }
    }

    override fun setupToolbar() {
        super.setupToolbar()
        setTitle(R.string.almost_there)
    }

    override fun handleBack(): Boolean {
        // Returns true only when this call passed the cancel result, and false once a result was
        // already passed.
        return returnResult(false)
    }

    // Passes the result back only once; returns whether it was passed by this call.
    private fun returnResult(successful: Boolean) = if (!resultPassed) {
        resultPassed = true
        if (successful) {
            passBackResultsV2(Activity.RESULT_OK, Intent())
        } else {
            passBackResultsV2(Activity.RESULT_CANCELED, Intent())
        }
        true
    } else false

    private companion object {
        // Request code for the phone update screen
        const val VERIFY_PHONE_REQUEST_CODE = 217
    }
}
