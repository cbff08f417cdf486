/*
 * Converts a country's card form labels to and from their JSON form. The country JSON always holds
 * the labels object, so a country without labels is written with every label null, and such an
 * object reads back as no labels.
 */
package com.dravador.local.data.store.adapters

import com.dravador.local.data.store.di.LocalDataScope
import com.dravador.local.data.store.json.PaymentCcLabelsJson
import com.dravador.models.OpenForTest
import com.dravador.models.i18n.PaymentCcLabels
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@LocalDataScope
@OpenForTest
class PaymentCcLabelsAdapter @Inject constructor() : JsonAdapterMarker {

    @ToJson
    fun toJson(labels: PaymentCcLabels?): PaymentCcLabelsJson = PaymentCcLabelsJson(
        ccName = labels?.ccName,
        ccNumber = labels?.ccNumber,
        expiration = labels?.expiration,
        cvv = labels?.cvv,
    )

    @FromJson
    fun fromJson(json: PaymentCcLabelsJson?): PaymentCcLabels? = json?.run {
        if (ccName == null && ccNumber == null && expiration == null && cvv == null) {
            null
        } else {
            PaymentCcLabels(ccName = ccName, ccNumber = ccNumber, expiration = expiration, cvv = cvv)
        }
    }
}
