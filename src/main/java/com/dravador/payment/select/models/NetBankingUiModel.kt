/*
 * A net-banking option listing its popular banks, and it declares no selection flag.
 */
package com.dravador.payment.select.models

import com.dravador.models.payment.NetBankingDatum

data class NetBankingUiModel(
    override val paymentProvider: String,
    val popularBanks: List<NetBankingDatum>,
) : PaymentMethodBaseUiModel()
