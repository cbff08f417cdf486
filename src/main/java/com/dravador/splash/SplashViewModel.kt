/*
 * Runs the splash startup sequence once, when the ViewModel is created, and ends it with a single
 * navigation event. Visitor feature settings are fetched and saved in a child coroutine while
 * device attestation runs and a minimum delay passes. After both, the fetch is awaited, the
 * landing domain is looked up, and LaunchSigningScreen is offered. A failed or timed-out fetch
 * only emits TrackFeatureFailure and does not stop navigation. Factory pulls every dependency from
 * the fragment's fragmentComponent and its context.
 */
package com.dravador.splash

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravador.auth.LandingFragment
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.data_model.models.toNew
import com.dravador.local.data.store.feature.visitor.VisitorFeatureStore
import com.dravador.repository.metadata.NoAuthRepository
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.launch.wall.PhoneNumberLandingFragment
import com.dravador.utils.DeviceAttestationWrapper
import com.dravador.utils.cache.DomainListCacheHelper
import com.dravador.utils.getLandingPageDomainId
import java.time.Duration
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withTimeout

class SplashViewModel(
    private val nonAuthRepository: NoAuthRepository,
    private val visitorFeatureStore: VisitorFeatureStore,
    private val domainListCacheHelper: DomainListCacheHelper,
    private val landingPageDomainId: String,
    private val deviceAttestationWrapper: DeviceAttestationWrapper
) : BaseViewModel() {

    companion object {
        /**
         * MINIMUM_DURATION starts counting when attestation finishes, not at launch, and
         * API_TIMEOUT limits only the feature fetch.
         */
        val MINIMUM_DURATION: Duration = Duration.ofMillis(1500)
        val API_TIMEOUT: Duration = Duration.ofSeconds(3)
    }

    init {
        viewModelScope.launch {
            supervisorScope {
                // Visitor features load in parallel with attestation and the minimum splash delay
                val asyncFeatureRefreshJob = async {
                    try {
                        withTimeout(API_TIMEOUT.toMillis()) {
                            val features = nonAuthRepository.getVisitorFeatureSettings()
                            visitorFeatureStore.save(features)
                        }
                    } catch (e: Exception) {
                        offerUiEvent(SplashEvent.TrackFeatureFailure)
                    }
                }
                deviceAttestationWrapper.checkAndGetDeviceAttestation()
                // For example, attestation taking 400 ms plus the 1500 ms delay gives about 1.9 s.
                // If the fetch is still hanging then, the await below waits until the three-second
                // timeout fires, so navigation happens at about 3 s.
                delay(MINIMUM_DURATION.toMillis())
                asyncFeatureRefreshJob.await()
                // Falls back to defaultDomain when landingPageDomainId is not in the cache, so the
                // navigation event always carries a domain.
                val domain = domainListCacheHelper.getDomain(landingPageDomainId)
                    ?: domainListCacheHelper.defaultDomain
                val newDomain = domain.toNew()
                // Only a domain whose name is exactly "in" gets PhoneNumberLandingFragment, and
                // every other name gets LandingFragment.
                val fragment = if (newDomain.name == "in") {
                    PhoneNumberLandingFragment::class
                } else {
                    LandingFragment::class
                }
                offerUiEvent(SplashEvent.LaunchSigningScreen(fragment, newDomain))
            }
        }
    }

    class Factory(
        private val fragment: PMFragment
    ) : AbstractSavedStateViewModelFactory(fragment, fragment.arguments) {
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T {
            val fragmentComponent = fragment.fragmentComponent
            val handleRepo = fragmentComponent.noAuthRepository
            val visitorFeatureStore = fragmentComponent.visitorFeatureStore
            val domainListCacheHelper = fragmentComponent.domainListCacheHelper
            val landingPageDomainId = fragment.requireContext().getLandingPageDomainId()
            val deviceAttestationWrapper = fragmentComponent.deviceAttestationWrapper
            return SplashViewModel(
                handleRepo,
                visitorFeatureStore,
                domainListCacheHelper,
                landingPageDomainId,
                deviceAttestationWrapper
            ) as T
        }

    }
}
