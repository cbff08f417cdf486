/*
 * Loads a user's summary inventory stats and exposes them as a StateFlow that starts at NoData.
 * loadData fetches the stats and formats the first record's listing count and total price. It
 * picks a singular or plural label and emits SummaryStats. On any failure it emits SummaryStats
 * with dash placeholders instead. clear resets the state to NoData.
 */
package com.dravador.ui.fragments.closetmetrics.datasources

import com.dravador.core.string.StringOnly
import com.dravador.core.string.StringResOnly
import com.dravador.models.domains.Domain
import com.dravador.repository.v2.user.UserRepository
import com.dravador.resources.R
import com.dravador.ui.fragments.closetmetrics.models.InventoryStatsWrapper
import com.dravador.utils.asDecimal
import com.dravador.utils.domain.getCurrencyGray
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class InventoryStatsDataSource(
    private val userRepository: UserRepository,
    private val homeDomain: Domain,
    private val currencySymbol: String
) {
    private val _data = MutableStateFlow<InventoryStatsWrapper>(InventoryStatsWrapper.NoData)
    val data: StateFlow<InventoryStatsWrapper> = _data
    /**
     * Resolved once from the home domain when the object is created and shared by both the success
     * and failure states.
     */
    private val salesIcon = getCurrencyGray(homeDomain)

    suspend fun loadData(userId: String) {
        try {
            val sellerInventoryResponse = userRepository.getSellerInventoryStats(userId)
            // An empty response makes first() throw, which lands in the placeholder branch below.
            val sellerInventoryStats = sellerInventoryResponse.data.first()
            val availableListings = StringOnly(sellerInventoryStats.listingsCount.toString())
            val availableValue = StringOnly(sellerInventoryStats.itemsPrice.asDecimal(homeDomain))
            // The singular label is used only for exactly one listing; zero listings get the
            // plural label.
            val availableText = if (sellerInventoryStats.listingsCount == 1) {
                StringResOnly(R.string.available_listing_new_line)
            } else {
                StringResOnly(R.string.available_listings_new_line)
            }
            _data.emit(
                InventoryStatsWrapper.SummaryStats(
                    totalListingsCount = availableListings,
                    totalValueAmount = availableValue,
                    listingsLabel = availableText,
                    salesIcon = salesIcon
                )
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Placeholders keep the same shape as real stats; with a currency symbol of "$" the
            // value reads "$-", and the label uses the singular form.
            val availableListings = StringOnly("-")
            val availableValue = StringOnly("${currencySymbol}-")
            val availableText = StringResOnly(R.string.available_listing_new_line)
            _data.emit(
                InventoryStatsWrapper.SummaryStats(
                    totalListingsCount = availableListings,
                    totalValueAmount = availableValue,
                    listingsLabel = availableText,
                    salesIcon = salesIcon
                )
            )
        }
    }

    fun clear() {
        _data.value = InventoryStatsWrapper.NoData
    }
}
