/*
 * Maps each address-field status to a fixed lowercase string and back, for use as a Moshi adapter.
 */
package com.dravador.local.data.store.adapters

import com.dravador.models.OpenForTest
import com.dravador.models.i18n.AddressFieldStatus
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@OpenForTest
class AddressFieldStatusAdapter @Inject constructor() : JsonAdapterMarker {
    /**
     * The when is an expression over the enum, so a new status value will not compile until it
     * gets a string here.
     */
    @ToJson fun toJson(addressFieldStatus: AddressFieldStatus): String = when (addressFieldStatus) {
        AddressFieldStatus.REQUIRED -> FIELD_STATUS_REQUIRED
        AddressFieldStatus.OPTIONAL -> FIELD_STATUS_OPTIONAL
    }

    /**
     * Matching is exact and case-sensitive: "Required" or any other text reaches error and throws
     * IllegalStateException.
     */
    @FromJson fun fromJson(addressFieldStatus: String): AddressFieldStatus = when (addressFieldStatus) {
        FIELD_STATUS_REQUIRED -> AddressFieldStatus.REQUIRED
        FIELD_STATUS_OPTIONAL -> AddressFieldStatus.OPTIONAL
        else -> error("Unknown field status")
    }

    companion object {
        private const val FIELD_STATUS_REQUIRED = "required"
        private const val FIELD_STATUS_OPTIONAL = "optional"
    }
}
