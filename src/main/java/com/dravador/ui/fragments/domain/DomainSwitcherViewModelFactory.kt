/*
 * Builds the domain switcher view model from the fragment component's repository and cache helper,
 * passing an optional preselected domain code and a filter flag through unchanged.
 */
package com.dravador.ui.fragments.domain

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dravador.application.di.FragmentComponent

class DomainSwitcherViewModelFactory @JvmOverloads constructor(
    private val fragmentComponent: FragmentComponent,
    private val selectedDomainCode: String? = null,
    private val filterIndus: Boolean = false) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(DomainSwitcherViewModel::class.java)) {
            // The constructor takes the filter flag before the domain code, the reverse of this
            // factory's order.
            return DomainSwitcherViewModel(fragmentComponent.noAuthRepository,
                                           fragmentComponent.domainListCacheHelper,
                                           filterIndus,
                                           selectedDomainCode) as T
        }
        throw IllegalArgumentException("Unknown model class $modelClass")
    }
}
