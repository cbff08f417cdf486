/*
 * Models for the net-banking list. A bank row carries its display fields and the datum passed back
 * when it is tapped, and a section header carries a title resource.
 */
package com.dravador.payment.select.netbanking.models

import com.dravador.core.string.StringResOnly
import com.dravador.models.payment.NetBankingDatum

sealed class BaseNetBankingUiModel {
    data class NetBankingUiModel(
        val bankName: String,
        val bankLogoUrl: String,
        val bankCode: String,
        val netBankingDatum: NetBankingDatum,
    ) : BaseNetBankingUiModel()

    data class SectionTitleUiModel(
        val title: StringResOnly
    ) : BaseNetBankingUiModel()
}
