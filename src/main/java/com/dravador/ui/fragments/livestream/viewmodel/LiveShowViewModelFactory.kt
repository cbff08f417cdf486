/*
 * Builds the live show view model for LiveShowFragment: the show id and container mode come from
 * the fragment's arguments (through the saved state handle), the chat handler and the initial mute
 * state from the fragment, and the repositories and managers from the fragment's component.
 * Picture-in-picture counts as supported when the device declares the feature.
 */
package com.dravador.ui.fragments.livestream.viewmodel

import android.content.pm.PackageManager
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dravador.data.models.toNew
import com.dravador.data_model.models.toNew
import com.dravador.models.i18n.getCountry
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.livestream.models.LiveChatHandler

class LiveShowViewModelFactory(
    private val fragment: PMFragment,
    private val liveChatHandler: LiveChatHandler,
    private val initialMuteState: Boolean,
) : AbstractSavedStateViewModelFactory(fragment, fragment.arguments) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        val component = fragment.fragmentComponent
        val isPictureInPictureSupported = fragment.requireContext().packageManager
            .hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
        val homeDomain = requireNotNull(fragment.homeDomain).toNew()
        val defaultCountry = component.i18nStore.i18n.getCountry(homeDomain.defaultCountryCode)
        return LiveShowViewModel(
            handle = handle,
            initialLiveChatHandler = liveChatHandler,
            initialMuteState = initialMuteState,
            liveStreamRepository = component.liveStreamRepository,
            listingRepository = component.listingRepositoryV2,
            sessionStore = component.sessionStore,
            featureManager = component.featureManager,
            actionManager = component.actionManager,
            appStatusProvider = component.externalAppStatusProvider,
            userRepository = component.userRepositoryV2,
            welrovexHelper = component.welrovexHelper,
            promoVideoActionManager = { scope -> component.promoVideoActionManagerFactory().create(scope) },
            homeDomain = homeDomain,
            viewingDomain = requireNotNull(fragment.viewingDomain).toNew(),
            defaultCountry = defaultCountry,
            isPictureInPictureSupported = isPictureInPictureSupported,
        ) as T
    }
}
