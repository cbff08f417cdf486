/*
 * Keeps the supported net-banking banks in memory: getSupportedBanks returns the stored list when
 * present, otherwise fetch loads it from OrderRepository and stores it.
 */
package com.dravador.payment.select.netbanking

import com.dravador.models.payment.NetBankingDatum
import com.dravador.repository.payment.OrderRepository
import java.util.concurrent.atomic.AtomicReference

class BanksListCacheHelper(private val orderRepository: OrderRepository) {
    private val cachedListOfBanks: AtomicReference<List<NetBankingDatum>> = AtomicReference(null)

    suspend fun getSupportedBanks(): List<NetBankingDatum> {
        val list = cachedListOfBanks.get()
        return list ?: fetch()
    }

    private suspend fun fetch(): List<NetBankingDatum> {
        // If this call throws, nothing is stored, so the next getSupportedBanks call asks the
        // repository again.
        val response = orderRepository.getSupportedBanks()
        cachedListOfBanks.set(response)
        return response
    }
}
