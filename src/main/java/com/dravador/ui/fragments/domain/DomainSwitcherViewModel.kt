/*
 * The markets (domains) a user can switch between, for the market drawer and the domain picker:
 * the enabled domains from the server (the India market left out where the caller asks), loaded
 * once when the model is made, and the code of the domain being viewed, which starts as the one
 * the caller passed.
 */
package com.dravador.ui.fragments.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravador.core.error.toDravadorException
import com.dravador.data_model.models.Domain
import com.dravador.data_model.models.toOld
import com.dravador.http.resource.Resource
import com.dravador.repository.metadata.NoAuthRepository
import com.dravador.utils.cache.DomainListCacheHelper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import com.dravador.models.domains.Domain as NewDomain

class DomainSwitcherViewModel(
    private val noAuthRepository: NoAuthRepository,
    @Suppress("unused") private val domainListCacheHelper: DomainListCacheHelper,
    private val filterIndus: Boolean,
    selectedDomainCode: String?,
) : ViewModel() {

    private val _domainsList = MutableLiveData<Resource<List<Domain>>>()
    val domainsList: LiveData<Resource<List<Domain>>> = _domainsList

    private val _viewingDomain = MutableLiveData<String?>()
    val viewingDomain: LiveData<String?> = _viewingDomain

    init {
        selectedDomainCode?.let { _viewingDomain.value = it }
        loadDomains()
    }

    fun setViewingDomain(domainCode: String?) {
        _viewingDomain.value = domainCode
    }

    private fun loadDomains() {
        _domainsList.value = Resource.loading()
        viewModelScope.launch {
            try {
                val domains = noAuthRepository.domains().data
                    .filter { it.enabled && !(filterIndus && it.name == NewDomain.IN) }
                    .map { it.toOld() }
                _domainsList.value = Resource.success(domains)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                _domainsList.value = Resource.error(e.toDravadorException())
            }
        }
    }
}
