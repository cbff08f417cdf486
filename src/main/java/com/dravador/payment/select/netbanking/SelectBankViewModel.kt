/*
 * Builds the bank list for a net-banking bank picker. On creation, and whenever the search box is
 * cleared, it loads the supported banks from BanksListCacheHelper and splits them into a popular
 * section and an other-banks section. A non-empty query instead shows a flat list of the banks
 * whose name starts with that query, ignoring case. Both paths run as coroutines held in
 * currentJob, so starting one cancels any load still running. Any failure other than cancellation
 * asks the screen to fall back to the previous one.
 */
package com.dravador.payment.select.netbanking

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dravador.app.R
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.models.payment.NetBankingDatum
import com.dravador.payment.select.netbanking.models.BaseNetBankingUiModel
import com.dravador.payment.select.netbanking.models.BaseNetBankingUiModel.NetBankingUiModel
import com.dravador.payment.select.netbanking.models.BaseNetBankingUiModel.SectionTitleUiModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SelectBankViewModel(private val banksListCacheHelper: BanksListCacheHelper) : BaseViewModel() {

    sealed class SelectBankUiModel {
        data class Data(val list: List<BaseNetBankingUiModel>) : SelectBankUiModel()
        data class Empty(val emptyMessage: StringResOnly) : SelectBankUiModel()
    }

    sealed class SelectBankUiEvents: UiEvent {
        object FallbackToPreviousScreen: SelectBankUiEvents()
    }

    private val _uiModel = MutableLiveData<SelectBankUiModel>()
    val uiModel: LiveData<SelectBankUiModel> = _uiModel

    /**
     * Shared by both loading paths; it holds the latest launch so a newer request can cancel the
     * older one before that one posts stale results.
     */
    private var currentJob: Job? = null

    init {
        fetchAndShowBanksWithSection()
    }

    fun searchQueryUpdated(keyword: String?) {
        if (keyword.isNullOrEmpty()) {
            fetchAndShowBanksWithSection()
        } else {
            // Cancelling first keeps a slower earlier search, such as "a", from overwriting the
            // results for a later "ax".
            currentJob?.let { if (it.isActive) it.cancel() }
            currentJob = viewModelScope.launch {
                try {
                    // Prefix match with ignoreCase set to true: "hd" matches "HDFC Bank", but
                    // "bank" does not.
                    val searchedList = banksListCacheHelper.getSupportedBanks()
                        .filter { it.bankName.startsWith(keyword, true) }
                        .map { it.toNetBankingUiModel() }
                    if (searchedList.isNotEmpty()) {
                        _uiModel.value = SelectBankUiModel.Data(searchedList)
                    } else {
                        _uiModel.value = SelectBankUiModel.Empty(StringResOnly(R.string.no_banks_found))
                    }
                } catch (exception: CancellationException) {
                    throw exception
                } catch (exception: Exception) {
                    offerUiEvent(SelectBankUiEvents.FallbackToPreviousScreen)
                }
            }
        }
    }

    private fun fetchAndShowBanksWithSection() {
        currentJob?.let { if (it.isActive) it.cancel() }
        currentJob = viewModelScope.launch {
            val newList = mutableListOf<BaseNetBankingUiModel>()
            try {
                offerUiEvent(UiEvent.Loading(true))
                var etList = banksListCacheHelper.getSupportedBanks()
                val popularBanks = etList.filter { it.isPopular }
                if (popularBanks.isNotEmpty()) {
                    newList.add(SectionTitleUiModel(StringResOnly(R.string.popular_banks)))
                    newList.addAll((popularBanks.map { it.toNetBankingUiModel() }))
                }
                etList = etList.filter { !it.isPopular } // remove popular banks from list
                // The other-banks title is always added, even when every bank is popular or none
                // are returned, so an empty cache yields Data with only a header and never Empty.
                newList.add(SectionTitleUiModel(StringResOnly(R.string.other_banks)))
                newList.addAll((etList.map { it.toNetBankingUiModel() }))
                offerUiEvent(UiEvent.Loading(false))
                _uiModel.value = SelectBankUiModel.Data(newList)
            } catch (exception: CancellationException) {
                // The search path never sends Loading(false), so a load cut short by a search
                // would otherwise leave the loading state on.
                offerUiEvent(UiEvent.Loading(false))
                throw exception
            } catch (exception: Exception) {
                offerUiEvent(UiEvent.Loading(false))
                offerUiEvent(SelectBankUiEvents.FallbackToPreviousScreen)
            }
        }
    }

    /**
     * Keeps the source datum next to the display fields, so a selection can carry the full bank
     * record.
     */
    private fun NetBankingDatum.toNetBankingUiModel() =
        NetBankingUiModel(bankName, bankLogo, bankId, this)
}
