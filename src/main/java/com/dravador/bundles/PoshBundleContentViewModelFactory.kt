/*
 * Builds a PoshBundleContentViewModel for a plain ViewModelProvider by pulling its repositories,
 * session and environment from the fragment's FragmentComponent and adding the caller's user,
 * mode, sell-only flag and local experience. Filter labels are read from the fragment's resources
 * on each create call, so they reflect the configuration current at that time.
 */
package com.dravador.bundles

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dravador.application.di.FragmentComponent
import com.dravador.controllers.GlobalDbController
import com.dravador.resources.R
import com.dravador.ui.fragments.PMFragment

class PoshBundleContentViewModelFactory(
        private val fragment: PMFragment,
        private val fragmentComponent: FragmentComponent,
        private val userId: String,
        private val userName: String?,
        private val currentMode: PoshBundleContainerFragment.MODE,
        private val sellOnly: Boolean,
        private val localExperience : String
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Keys are the filter identifiers and values the localized labels; mapOf keeps insertion
        // order, so "all" comes first.
        val filters = fragment.resources.run {
            return@run mapOf("all" to getString(R.string.bundles_filter_all),
                    "active_bundles" to getString(R.string.bundles_filter_active_bundles),
                    "active_offers" to getString(R.string.bundles_filter_active_offers),
                    "styling_requested" to getString(R.string.bundles_filter_style_requests),
                    "empty_bundles" to getString(R.string.bundles_filter_empty_bundles))
        }
        // Rejects any other class with IllegalArgumentException before the unchecked cast; the
        // filters map is built first, so resources are read even when this fails.
        require(modelClass.isAssignableFrom(PoshBundleContentViewModel::class.java))
        // Arguments are positional and must match the constructor's parameter order;
        // GlobalDbController comes from its static accessor, not the component.
        return PoshBundleContentViewModel(
                userId,
                userName,
                currentMode,
                filters,
                sellOnly,
                fragmentComponent.bundleRepository,
                fragmentComponent.gson,
                fragmentComponent.environment.baseUrls,
                fragmentComponent.featureManager,
                fragmentComponent.session,
                fragmentComponent.sessionStore,
                localExperience,
            fragmentComponent.recentBrandsRepository,
            fragmentComponent.userRepository,
            fragmentComponent.liveStreamRepository,
            GlobalDbController.getGlobalDbController(),
                fragmentComponent.environment
        ) as T
    }
}
