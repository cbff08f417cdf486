/*
 * Runs a multi-step host certification flow. A saved-state handle holds the current step and two
 * checkbox maps, so all three survive process death and can be seeded from the fragment arguments.
 * The step-1 and step-2 use cases turn each checkbox map into an enabled flag that the screen
 * observes. moveTo, the check handlers and link clicks either write to the handle or emit UI
 * events, and each click is first reported as a TrackingData event. verifyHost ends the flow by
 * updating the user on the server and then in the local session.
 */
package com.dravador.ui.fragments.livestream.hostcertification

import android.os.Parcelable
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravador.core.error.AlertType
import com.dravador.core.error.toDravadorException
import com.dravador.core.error.toUiErrorData
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.local.data.store.session.SessionStore
import com.dravador.repository.v2.user.UserRepository
import com.dravador.resources.R
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.tracking.TrackingData
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * webUrl and the two use cases are only read during construction, so they are plain parameters
 * rather than properties.
 */
class ShowHostCertificationViewModel(
    private val handle: SavedStateHandle,
    private val userRepository: UserRepository,
    private val sessionStore: SessionStore,
    webUrl: String,
    step1UiUseCase: Step1UiUseCase,
    step2UiUseCase: Step2UiUseCase
) : BaseViewModel() {

    companion object {
        /**
         * These are keys into the saved-state handle. Each one backs one of the StateFlows below
         * and is also where that value is written when it changes.
         */
        private const val KEY_STATE = "KEY_STATE"
        private const val KEY_STEP_1_REQUIREMENTS = "KEY_STEP_1_REQUIREMENTS"
        private const val KEY_STEP_2_REQUIREMENTS = "KEY_STEP_2_REQUIREMENTS"
    }

    /**
     * Starts from a value already saved under this key or, failing that, from the default map in
     * the use case's companion. onStep1CheckChanged replaces it with an updated copy.
     */
    private val step1Requirements: StateFlow<Map<Int, Boolean>> =
        handle.getStateFlow(KEY_STEP_1_REQUIREMENTS, Step1UiUseCase.step1Requirements)
    private val step2Requirements: StateFlow<Map<Int, Boolean>> =
        handle.getStateFlow(KEY_STEP_2_REQUIREMENTS, Step2UiUseCase.step2Requirements)

    /**
     * The derived flags are built once in viewModelScope from the requirement flows, so they
     * follow every new map written to the handle.
     */
    val isStep1Enabled: StateFlow<Boolean> = step1UiUseCase(viewModelScope, step1Requirements)
    val isStep2Enabled: StateFlow<Boolean> = step2UiUseCase(viewModelScope, step2Requirements)

    /**
     * The cast widens the default so the flow is typed as StateFlow of State and can later hold
     * Step1 or Step2.
     */
    val state: StateFlow<State> = handle.getStateFlow(KEY_STATE, State.Step0 as State)

    /**
     * Each path here must match one of the patterns in onLinkClicked, or clicking the link throws.
     */
    val step1Links: List<String> = listOf(
        "$webUrl/mapp/terms_and_conditions",
        "$webUrl/mapp/static/community_guidelines",
        "$webUrl/mapp/posh_show_live_auction_rules"
    )
    val step2Links = listOf("https://blog.marketplace.example/your-guide-to-posh-shows/")

    /**
     * The click is tracked with the action name of the step being left, before the new step is
     * stored. For example, moving from Step0 to Step1 reports get_started, and leaving Step1
     * reports next.
     */
    fun moveTo(state: State) {
        trackClick("button", this.state.value.actionObjectName)
        handle[KEY_STATE] = state
    }

    /**
     * The session store is only updated after the server call returns without throwing, so the
     * local flag never runs ahead of the server.
     */
    fun verifyHost() {
        viewModelScope.launch {
            try {
                offerUiEvent(
                    UiEvent.Loading(true, StringResOnly(R.string.submitting))
                )
                userRepository.updateShowHostCertified(sessionStore.loggedInUser().id, true)
                sessionStore.updateIsShowHostCertified(true)
                offerUiEvent(
                    UiEvent.Loading(false)
                )
                offerUiEvent(
                    ShowHostCertificationUiEvent.Launch.Dialog.CertificationSuccess
                )
            } catch (e: Exception) {
                // Any exception from either update clears loading and shows a non-cancellable
                // error with a fixed body, so the loading indicator never stays up after a
                // failure.
                offerUiEvent(
                    UiEvent.Loading(false)
                )
                val exception = e.toDravadorException()
                val uiErrorData = exception.toUiErrorData(
                    AlertType.NON_CANCELLABLE,
                    alternateErrorFormat = StringResOnly(R.string.host_certification_error)
                )
                offerUiEvent(
                    UiEvent.Error(uiErrorData)
                )
            }
        }
    }

    /**
     * These events are sent through the same offerUiEvent channel as the base loading, error and
     * tracking events.
     */
    sealed interface ShowHostCertificationUiEvent : UiEvent {
        object Cancel : ShowHostCertificationUiEvent
        data class ReturnNextActionResult(val nextAction: NextAction) :
            ShowHostCertificationUiEvent

        sealed interface Launch : ShowHostCertificationUiEvent {
            sealed interface Screen : Launch {
                data class MappPage(
                    val url: String
                ) : Screen
            }

            sealed interface Dialog : Launch {
                object CertificationSuccess : Dialog
            }
        }
    }

    /**
     * Each step is a parcelable singleton, so it can be stored in the saved-state handle. The
     * constant properties are marked IgnoredOnParcel, and screenTitle is a getter with no backing
     * field, so nothing but the object itself is written.
     */
    sealed class State : Parcelable {
        abstract val screenName: String
        abstract val screenTitle: StringResOnly
        abstract val actionObjectName: String

        @Parcelize
        object Step0 : State() {
            @IgnoredOnParcel
            override val screenName: String = "shows_host_cert_welcome"

            override val screenTitle: StringResOnly
                get() = StringResOnly(R.string.welcome_to_posh_shows)

            @IgnoredOnParcel
            override val actionObjectName: String = "get_started"
        }

        @Parcelize
        object Step1 : State() {
            @IgnoredOnParcel
            override val screenName: String = "shows_host_cert_step1"

            override val screenTitle: StringResOnly
                get() = StringResOnly(R.string.dravador_policies)

            @IgnoredOnParcel
            override val actionObjectName: String = "next"
        }

        @Parcelize
        object Step2 : State() {
            @IgnoredOnParcel
            override val screenName: String = "shows_host_cert_step2"

            override val screenTitle: StringResOnly
                get() = StringResOnly(R.string.getting_started)

            @IgnoredOnParcel
            override val actionObjectName: String = "submit"
        }
    }

    /**
     * Copies the current map, sets one entry by view id and writes the copy back. That write both
     * persists the map and makes the StateFlow emit, which updates isStep1Enabled. Re-checking
     * with the same value yields an equal map, which the StateFlow does not re-emit.
     */
    fun onStep1CheckChanged(viewId: Int, isChecked: Boolean) {
        val existingRequirements = step1Requirements.value.toMutableMap()
        existingRequirements[viewId] = isChecked
        handle[KEY_STEP_1_REQUIREMENTS] = existingRequirements
    }

    /**
     * Works like onStep1CheckChanged, but on the step-2 map, which drives isStep2Enabled.
     */
    fun onStep2CheckChanged(viewId: Int, isChecked: Boolean) {
        val existingRequirements = step2Requirements.value.toMutableMap()
        existingRequirements[viewId] = isChecked
        handle[KEY_STEP_2_REQUIREMENTS] = existingRequirements
    }

    /**
     * Each pattern may match anywhere in the url, so the full links built from webUrl still match.
     * A url matching none of them makes error throw an IllegalStateException before anything is
     * tracked or launched.
     */
    fun onLinkClicked(url: String) {
        // Maps the clicked link to its tracking name
        val linkName = when {
            "/mapp/terms_and_conditions".toRegex().containsMatchIn(url) -> "t&c"
            "/mapp/static/community_guidelines".toRegex().containsMatchIn(url) -> "community_guidelines"
            "/mapp/posh_show_live_auction_rules".toRegex().containsMatchIn(url) -> "posh_shows_rules"
            "https://blog.marketplace.example/your-guide-to-posh-shows/".toRegex().containsMatchIn(url) -> "guide_to_posh_shows"
            else -> error("Undefined link url: $url")
        }
        trackClick("link", linkName)
        offerUiEvent(ShowHostCertificationUiEvent.Launch.Screen.MappPage(url))
    }

    /**
     * Reports the back press as a cancel click, then asks the screen to close through the Cancel
     * event.
     */
    fun handleBack() {
        trackClick("button", "cancel")
        offerUiEvent(ShowHostCertificationUiEvent.Cancel)
    }

    /**
     * Follows the current step, so the tracked screen name changes as moveTo advances the flow.
     */
    fun getTrackingScreenName(): String {
        return state.value.screenName
    }

    /**
     * Tracking is emitted as a UI event, so whoever collects the events does the actual reporting.
     */
    private fun trackClick(elementType: String, elementName: String) {
        val actionObject = Event.getActionObject(elementType, elementName)
        offerUiEvent(
            TrackingData("click", actionObject)
        )
    }

    /**
     * Hands the chosen next action back to the screen as an event, without touching state.
     */
    fun onCompletion(nextAction: NextAction) {
        offerUiEvent(ShowHostCertificationUiEvent.ReturnNextActionResult(nextAction))
    }

    /**
     * Passing the fragment arguments as default args means the handle starts out holding those
     * arguments.
     */
    class Factory(
        private val fragment: PMFragment,
    ) : AbstractSavedStateViewModelFactory(
        fragment,
        fragment.arguments
    ) {
        /**
         * The view model is built for any requested class and cast to T, hence the suppressed
         * warning. Its dependencies come from the fragment's component.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T {
            return ShowHostCertificationViewModel(
                handle = handle,
                userRepository = fragment.fragmentComponent.userRepository(),
                sessionStore = fragment.fragmentComponent.sessionStore,
                webUrl = fragment.fragmentComponent.environment.baseUrls.web,
                step1UiUseCase = Step1UiUseCase(),
                step2UiUseCase = Step2UiUseCase()
            ) as T
        }
    }
}
