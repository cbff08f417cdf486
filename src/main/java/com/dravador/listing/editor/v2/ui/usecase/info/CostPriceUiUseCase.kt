/*
 * Turns a stream of seller private info into the cost price text formatted for the home domain.
 */
package com.dravador.listing.editor.v2.ui.usecase.info

import com.dravador.models.domains.Domain
import com.dravador.models.listing.seller.SellerPrivateInfo
import com.dravador.utils.asWholeNumber

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class CostPriceUiUseCase(private val homeDomain: Domain) {
    operator fun invoke(privateInfo: Flow<SellerPrivateInfo>): Flow<String?> {
        // Emits null whenever the cost price is null.
        return privateInfo.map { it?.costPrice?.asWholeNumber(homeDomain, false, false) }
    }
}
