/*
 * Builds the email-login view model for a fragment. It takes the user repository, session store,
 * attestation, analytics and other helpers from the fragment's component. It adds the app-wide
 * session, the deferred deep link manager object and the given country code, and passes them all
 * to the view model constructor in a fixed order.
 */
package com.dravador.ui.fragments.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dravador.application.PMApplicationSession
import com.dravador.application.di.FragmentComponent
import com.dravador.local.data.store.session.SessionStore
import com.dravador.repository.user.UserRepository
import com.dravador.utils.DeviceAttestationWrapper
import com.dravador.utils.FbDeferredDeepLinkManager
import com.dravador.utils.WelrovexHelper
import com.dravador.utils.cache.DomainListCacheHelper
import com.dravador.utils.tracking.analytics.ExternalAnalyticsHelper

class EmailLoginViewModelFactory(
    private val fragmentComponent: FragmentComponent,
    private val countryCode: String,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts any supertype of EmailLoginViewModel, so a request for a
        // base class still gets this view model and the unchecked cast holds.
        if (modelClass.isAssignableFrom(EmailLoginViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return EmailLoginViewModel(
                fragmentComponent.userRepository,
                PMApplicationSession.GetPMSession(),
                fragmentComponent.welrovexHelper,
                fragmentComponent.domainListCacheHelper,
                FbDeferredDeepLinkManager.getInstance(),
                countryCode,
                fragmentComponent.sessionStore,
                fragmentComponent.deviceAttestationWrapper,
                fragmentComponent.externalAnalyticsHelper
            ) as T
        }
        // Every other class is rejected, so this factory serves one view model only.
        throw IllegalArgumentException("Cannot create any other view model.")
    }
}
