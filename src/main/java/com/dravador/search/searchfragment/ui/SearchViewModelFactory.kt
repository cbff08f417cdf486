/*
 * Builds the search screen's SearchViewModel from constructor arguments (department, market,
 * whether saved searches load), plus repositories and sort options from the fragment's dependency
 * component, the app-wide session and database controller, and the context's content resolver. It
 * also passes the feature manager's display count, the session's last searched department, and
 * function references for the market department check and department display text, so the view
 * model never calls those lookups directly.
 */
package com.dravador.search.searchfragment.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dravador.application.PMApplicationSession
import com.dravador.application.di.FragmentComponent
import com.dravador.controllers.GlobalDbController
import com.dravador.db.DbApi
import com.dravador.utils.meta_data.Market

class SearchViewModelFactory(
    private val context: Context,
    private val fragmentComponent: FragmentComponent,
    private val deptId: String?,
    private val marketId: String,
    private val shouldLoadSavedSearches: Boolean
) : ViewModelProvider.Factory {

    /**
     * Precondition: modelClass is never read, so this factory is only meant for SearchViewModel
     * requests; the unchecked cast lets that compile.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val savedSearchRepository = fragmentComponent.savedSearchRepository
        val listingRepository = fragmentComponent.listingRepository
        val userRepository = fragmentComponent.userRepository
        // Read once and used both as the view model's session and as the source of
        // lastSavedDepartment.
        val pmApplicationSession = PMApplicationSession.GetPMSession()
        val globalDbController = GlobalDbController.getGlobalDbController()
        val contentResolver = context.contentResolver
        val listingSortOptions = fragmentComponent.listingSortOptions
        return SearchViewModel(
            deptId = deptId,
            marketId = marketId,
            shouldLoadSavedSearches = shouldLoadSavedSearches,
            savedSearchRepository = savedSearchRepository,
            listingRepository = listingRepository,
            userRepository = userRepository,
            listingSortOptions = listingSortOptions,
            globalDbController = globalDbController,
            contentResolver = contentResolver,
            session = pmApplicationSession,
            searchResultDisplayCount = fragmentComponent.featureManager.searchResultDisplayCount,
            lastSavedDepartment = pmApplicationSession.lastSearchDept,
            isDeptPresentInCurrentMarket = Market::isDeptPresentInCurrentMarket,
            getDepartmentDisplayStr = DbApi::getDepartmentDisplay
        ) as T
    }

}
