/*
 * Gives a test screen two ways to start the in-app review: one button launches it directly, while
 * the other goes through the global rate-app trigger and launches only when that trigger says it
 * should fire. The review helper is taken from the fragment component in onCreate, so it is set
 * before any click can use it.
 */
package com.dravador.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dravador.app.R
import com.dravador.app.databinding.FragmentInAppReviewTestBinding
import com.dravador.triggers.PMTrigger
import com.dravador.triggers.PMTriggerManager
import com.dravador.triggers.RateAppTrigger
import com.dravador.utils.InAppReviewHelper
import com.dravador.utils.view.viewBinding

class InAppReviewTestFragment : PMFragment() {

    private val binding: FragmentInAppReviewTestBinding by viewBinding(FragmentInAppReviewTestBinding::bind)

    private lateinit var inAppReviewHelper: InAppReviewHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set here so the lateinit field exists before the click listeners in onViewCreated can
        // read it.
        inAppReviewHelper = fragmentComponent.inAppReviewHelper

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        setTitle("In-App Review Test")
        return inflater.inflate(
            R.layout.fragment_in_app_review_test,
            container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.inAppReviewTriggerButton.setOnClickListener {
            inAppReviewHelper.launchInAppReview(this, "test")
        }

        binding.fakeInAppReviewTriggerButton.setOnClickListener {
            val trigger = PMTriggerManager.getGlobalTriggerManager().getRateAppTrigger()
            // A missing or invalid trigger makes the click do nothing. Otherwise each click counts
            // one view, and the flow runs only when shouldFireTrigger returns true.
            if (trigger != null && trigger.isValid()) {
                trigger.incrementViewCount()
                if (trigger.shouldFireTrigger()) {
                    executeAppRateFlow(trigger)
                }
            }
        }
    }

    private fun executeAppRateFlow(trigger: RateAppTrigger) {
        val inAppUpdateHelper = fragmentComponent.inAppReviewHelper
        // Marks the trigger as INTERACTED, then opens the same review flow as the direct button
        // with the same "test" tag.
        trigger.setNewState(PMTrigger.TriggerState.INTERACTED)
        inAppUpdateHelper.launchInAppReview(this, "test")
    }
}
