/*
 * Shares the current auction with the custom-bid sheet that a live show opens: the show's screen
 * copies each auction state in, and the sheet reads the latest one (null while no auction runs).
 */
package com.dravador.ui.fragments.livestream.viewmodel

import androidx.lifecycle.ViewModel
import com.dravador.livestream.auctions.CurrentAuctionData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class LiveShowCustomBidSharedViewModel : ViewModel() {

    private val _auctionData = MutableStateFlow<CurrentAuctionData.AuctionData?>(null)
    val auctionData: StateFlow<CurrentAuctionData.AuctionData?> = _auctionData.asStateFlow()

    fun setAuctionData(auctionData: CurrentAuctionData.AuctionData?) {
        _auctionData.value = auctionData
    }
}
