/*
 * Shows a waiting screen while an identity verification is pending, and polls the user's
 * verification state in the background to decide what comes next. Two arguments from the saved
 * state, a flow type and a verification type, choose the description text and whether the balance
 * shortcut is shown. A polling coroutine starts in init and queries the repository up to four
 * times. When a final state arrives it emits one UI event that opens the matching flow screen;
 * otherwise it emits a try-again-later event. The nested Factory builds the model from the
 * fragment's component and arguments.
 */
package com.dravador.verification.identity

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravador.core.string.Format
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.local.data.store.session.SessionStore
import com.dravador.repository.v2.user.UserRepository
import com.dravador.resources.R
import com.dravador.utils.IdentityVerificationFlowFragment
import com.dravador.utils.verification.identity.IdentityVerificationUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class RedemptionProgressViewModel(
    private val userRepository: UserRepository,
    private val sessionStore: SessionStore,
    private val savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    /**
     * Set only here, so the toolbar always shows the in-progress title and a done label.
     */
    private val _toolbarUiData: MutableStateFlow<ToolbarUiData> =
        MutableStateFlow(
            ToolbarUiData(
                pageTitle = StringResOnly(R.string.verification_in_progress),
                nextActionButtonLabel = StringResOnly(R.string.done)
            )
        )
    val toolbarUiData: StateFlow<ToolbarUiData> = _toolbarUiData.asStateFlow()

    /**
     * The description and the flag are placeholders; init replaces both before any collector can
     * observe them.
     */
    private val _uiData: MutableStateFlow<UiData> = MutableStateFlow(
        UiData(
            description = StringResOnly(R.string.verification_in_progress),
            showGoToMyBalance = false
        )
    )
    val uiData: StateFlow<UiData> = _uiData.asStateFlow()

    init {
        // Missing arguments fall back to these defaults, and every later read of the saved state
        // uses the same defaults.
        val flowType = savedStateHandle.get<String>("flow_type")
            ?: "credit_card_fraud"
        val verificationType =
            savedStateHandle.get<String>("verification_type")
                ?: "basic"
        _uiData.update {
            // The flow type is compared ignoring case, so "Redemption" picks the biometric text
            // and any other value picks the external KYC text; the flag is true only for a
            // "biometric" verification type.
            it.copy(
                description = if (flowType.equals("redemption", true)) StringResOnly(
                    R.string.verification_in_progress_biometric
                ) else StringResOnly(
                    R.string.verification_in_progress_ext_kyc
                ),
                showGoToMyBalance = verificationType.equals("biometric", true)
            )
        }
        // Polling begins as soon as the model is constructed and is tied to viewModelScope, so it
        // stops when the model is cleared.
        polling()
    }

    // Polls the verification state with shrinking intervals until a final state is reached or retries run out.
    private fun polling() {
        // Declared outside the loop so it keeps the last successful reply: a call that throws
        // leaves the previous value, and if every call fails it stays null.
        var state: String? = null
        viewModelScope.launch {
            for (i in 1..4) {
                // The wait is max(5, 10 / i) seconds with integer division, so the waits are 10,
                // 5, 5 and 5 seconds, about 25 seconds in all before the last query.
                delay(MIN_RETRY_INTERVAL.coerceAtLeast(RETRY_INTERVAL/i) *1000L)
                try {
                    val userVerification =
                        userRepository.verificationState(sessionStore.loggedInUser().id)
                    state = userVerification.state
                    // The state strings are compared exactly, unlike the case-insensitive argument
                    // checks in init.
                    if (state in listOf(
                            STATE_COMPLETED,
                            STATE_FAILED,
                            STATE_ADMIN_AWAITING,
                            STATE_REJECTED,
                            STATE_MANUAL_VERIFICATION
                        )
                    ) {
                        break
                    }
                } catch (e: Throwable) {
                    if (e is CancellationException) throw e
                    // failed attempt; retry on the next iteration
                }
            }
            // Only one of these final states opens a flow screen; a null, pending or unknown state
            // means no final answer arrived, so the else branch is taken.
            if (state in listOf(
                    STATE_COMPLETED,
                    STATE_FAILED,
                    STATE_ADMIN_AWAITING,
                    STATE_REJECTED,
                    STATE_MANUAL_VERIFICATION
                )
            ) {
                // Both admin_awaiting and manual_verification lead to the ID-submitted screen; no
                // other value reaches this point.
                val flow = when (state) {
                    STATE_COMPLETED -> IdentityVerificationFlowFragment.FLOW.COMPLETED
                    STATE_FAILED -> IdentityVerificationFlowFragment.FLOW.ERROR
                    STATE_ADMIN_AWAITING -> IdentityVerificationFlowFragment.FLOW.ID_SUBMITTED
                    STATE_REJECTED -> IdentityVerificationFlowFragment.FLOW.REJECTED
                    STATE_MANUAL_VERIFICATION -> IdentityVerificationFlowFragment.FLOW.ID_SUBMITTED
                    else -> throw IllegalStateException("Unexpected state $state")
                }
                // The arguments are read again from the saved state rather than reused from init,
                // so the event carries whatever the handle holds now.
                offerUiEvent(
                    RedemptionProgressUiEvent.LaunchFlowFragment(
                        flow = flow,
                        savedStateHandle.get<String>("flow_type")
                            ?: "credit_card_fraud",
                        savedStateHandle.get<String>("verification_type")
                            ?: "basic"
                    )
                )
            } else {
                offerUiEvent(
                    RedemptionProgressUiEvent.TryAgainLater(
                        flowType = savedStateHandle.get<String>("flow_type")
                            ?: "credit_card_fraud"
                    )
                )
            }
        }

    }

    /**
     * Maps the stored flow type, or its default, to the name used for analytics.
     */
    fun getFlowTypeForAnalytics(): String = IdentityVerificationUtils.flowTypeToAnalyticsFlowType(
        savedStateHandle.get<String>("flow_type")
            ?: "credit_card_fraud"
    )

    /**
     * Each polling run ends with exactly one of these events.
     */
    sealed class RedemptionProgressUiEvent : UiEvent {
        data class LaunchFlowFragment(
            val flow: IdentityVerificationFlowFragment.FLOW,
            val flowType: String,
            val verificationType: String,
        ) : RedemptionProgressUiEvent()
        data class TryAgainLater(val flowType: String) : RedemptionProgressUiEvent()
    }

    data class ToolbarUiData(
        val pageTitle: Format,
        val nextActionButtonLabel: Format
    )

    data class UiData(
        val description: Format,
        val showGoToMyBalance: Boolean,
    )

    companion object {
        private const val STATE_ENQUEUED = "enqueued"
        const val STATE_SUBMITTED = "submitted"
        const val STATE_COMPLETED = "completed"
        const val STATE_FAILED = "failed"
        private const val STATE_AWAITING_PROCESSING = "awaiting_processing"
        const val STATE_ADMIN_AWAITING = "admin_awaiting"
        private const val STATE_ERROR_SUBMITTING = "error_submitting"
        const val STATE_REJECTED = "rejected"
        private const val STATE_MANUAL_VERIFICATION = "manual_verification"
        /**
         * Values are in seconds and are multiplied by 1000 before delay.
         */
        const val MIN_RETRY_INTERVAL = 5 //seconds
        const val RETRY_INTERVAL = 10 //seconds
        const val MAX_RETRY = 4
    }

    /**
     * Passing fragment.arguments as default arguments seeds the SavedStateHandle, which is where
     * flow_type and verification_type are read from.
     */
    class Factory(private val fragment: RedemptionProgressFragment) :
        AbstractSavedStateViewModelFactory(
            fragment,
            fragment.arguments
        ) {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T {
            // Throws IllegalStateException if a model class that cannot be assigned from this view
            // model is requested, which makes the unchecked cast below hold.
            check(modelClass.isAssignableFrom(RedemptionProgressViewModel::class.java))
            val fragmentComponent = fragment.fragmentComponent
            return RedemptionProgressViewModel(
                userRepository = fragmentComponent.userRepository(),
                sessionStore = fragmentComponent.sessionStore,
                savedStateHandle = handle
            ) as T
        }
    }

}
