/*
 * Shows the in-progress screen of an identity verification redemption and reports how the user
 * left it. The view model comes from a factory bound to this fragment, and it feeds three streams.
 * uiData drives the description and the balance button. uiEvents triggers an alert or the launch
 * of the verification flow. toolbarUiData sets the title and the close button. The view-scoped
 * streams are collected from onViewCreated. Toolbar collection starts again on every onResume and
 * is cancelled in onPause. Every exit calls passBackResultsV2 with triggerIdvCallback set to true,
 * and only the balance button reports RESULT_OK.
 */
package com.dravador.verification.identity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.dravador.app.databinding.RedemptionProgressFragmentBinding
import com.dravador.core.util.flow.observeOnResumeIn
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.ui.PMActivity
import com.dravador.ui.fragments.MappPageFragment
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.IdentityVerificationFlowFragment
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.tracking.eventPropertiesOf
import com.dravador.utils.view.getString
import com.dravador.utils.view.handleDefaults
import com.dravador.utils.view.viewBinding
import com.dravador.verification.identity.RedemptionProgressViewModel.RedemptionProgressUiEvent.LaunchFlowFragment
import com.dravador.verification.identity.RedemptionProgressViewModel.RedemptionProgressUiEvent.TryAgainLater
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.onEach

class RedemptionProgressFragment : PMFragment() {

    private val binding by viewBinding(RedemptionProgressFragmentBinding::bind)
    /**
     * Guards handleBack so that the first back press reports a cancel and consumes the press,
     * while a later press returns false and falls through to default back handling.
     */
    private var resultsPassed = false

    /**
     * Holds the current toolbar collection so onPause can cancel it; a new job replaces it on each
     * resume.
     */
    private var uiDataJob: Job? = null
    private lateinit var viewModel: RedemptionProgressViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider scoped to this fragment returns the same instance across configuration
        // changes, so the factory only runs when no instance exists yet.
        val viewModelFactory = RedemptionProgressViewModel.Factory(this)
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(RedemptionProgressViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(com.dravador.app.R.layout.redemption_progress_fragment, container, false)
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This is the only exit that reports RESULT_OK; the result is sent before the click is
        // tracked.
        binding.goToMyBalance.setOnClickListener {
            passBackResultsV2(
                Activity.RESULT_OK,
                Intent().putExtra("triggerIdvCallback", true)
            )
            eventTrackingManager.track(
                "click",
                Event.getActionObject("button", "my_balance"),
                eventScreenInfo,
                eventScreenProperties
            )
        }

        viewModel.uiData.onEach { uiData ->
            with(binding) {
                // The description is rendered as HTML, and a tapped link opens in
                // MappPageFragment.
                progressDesc.setTitleWithHtmlString(getString(uiData.description)) { _, href ->
                    val args = Bundle().apply {
                        // The href is concatenated directly onto the web base URL, with no
                        // separator inserted between them.
                        putString("URL", fragmentComponent.environment.baseUrls.web + href)
                    }
                    (context as PMActivity).launchFragment(args, MappPageFragment::class.java, null)
                }
                // Visibility is recomputed on every emission, so the button also hides again if a
                // later state turns it off.
                goToMyBalance.isVisible = uiData.showGoToMyBalance
            }
        }.observeOnStartIn(viewLifecycleOwner)

        // One-shot events; anything other than the two handled types goes to handleDefaults.
        viewModel.uiEvents.onEach {
            when(it) {
                is TryAgainLater -> {
                    showAlertMessage(
                        null,
                        getString(com.dravador.resources.R.string.redemption_try_later),
                        false
                    ) {
                        // Runs from the alert's callback, so the cancel is reported only after the
                        // user responds to the message.
                        passBackResultsV2(
                            Activity.RESULT_CANCELED,
                            Intent().putExtra("triggerIdvCallback", true)
                        )
                    }
                }
                is LaunchFlowFragment -> {
                    // Opens the verification flow on top of this screen, passing the event's flow,
                    // flow type and verification type under fixed bundle keys.
                    parentActivity.launchFragment(
                        bundleOf(
                            "IDENTITY_VERIFICATION_FLOW" to it.flow,
                            "flow_type" to it.flowType,
                            "verification_type" to it.verificationType
                        ),
                        IdentityVerificationFlowFragment::class.java,
                        null
                    )
                }
                else -> handleDefaults(it)
            }
        }.observeUiEventIn(viewLifecycleOwner)
    }

    @SuppressLint("CheckResult")
    override fun onResume() {
        super.onResume()

        // Collection is restarted here because onPause cancels the previous job.
        uiDataJob = viewModel.toolbarUiData.onEach { uiData ->
            toolbar.setTitle(getString(uiData.pageTitle))
            toolbar.showLeftButton()
            toolbar.setCloseIcon()
            // Re-registered on each emission, replacing any earlier close listener.
            toolbar.setLeftButtonOnClickListener {
                passBackResultsV2(
                    Activity.RESULT_CANCELED,
                    Intent().putExtra("triggerIdvCallback", true)
                )
                eventTrackingManager.track(
                    "click",
                    Event.getActionObject("button", "close"),
                    eventScreenInfo,
                    eventScreenProperties
                )
            }
        }.observeOnResumeIn(viewLifecycleOwner)
    }

    override fun onPause() {
        super.onPause()
        // Stops toolbar updates while the fragment is not resumed.
        uiDataJob?.cancel()
        hideKeyboard()
    }

    override fun handleBack(): Boolean {
        if (!resultsPassed) {
            resultsPassed = true
            passBackResultsV2(
                Activity.RESULT_CANCELED,
                Intent().putExtra("triggerIdvCallback", true)
            )
            // Returning true tells the caller the back press was handled here.
            return true
        }
        return false
    }


    /**
     * Screen name reported with this fragment's tracking events.
     */
    override fun getTrackingScreenName(): String = "id_verification_in_progress"

    override fun getTrackingProperties(): EventProperties<String, Any> {
        // Adds the view model's flow type, so analytics can tell the verification flows apart on
        // this shared screen.
        return eventPropertiesOf(
            "flow_type" to viewModel.getFlowTypeForAnalytics()
        )
    }
}
