/*
 * Describes, as parcelable data, how an address-selection screen is set up; the two variants
 * differ mainly in how the page title is given and which fields have defaults.
 */
package com.dravador.address.select

import android.os.Parcelable
import androidx.annotation.StringRes
import com.dravador.address.AddressFlowType
import com.dravador.address.form.AddressApiType
import com.dravador.models.i18n.Country
import kotlinx.parcelize.Parcelize

/**
 * Being sealed, the interface allows only the two nested variants, so a `when` over a mode can
 * cover both without an else branch.
 */
sealed interface SelectAddressMode : Parcelable {
    val flowType: AddressFlowType
    /**
     * Nullable here, but `Custom` always holds a non-null value.
     */
    val flowId: String?
    val selectedAddressId: String?
    val addressApiType: AddressApiType?
    val isSameDomainAddressChange: Boolean
    val country: Country
    /**
     * `SelectAddress` defaults this to an empty list.
     */
    val supportedCountries: List<Country>
    val additionalApiType: AddressApiType?

    @Parcelize
    data class SelectAddress(
        @StringRes val pageTitle: Int,
        override val flowType: AddressFlowType,
        override val country: Country,
        override val addressApiType: AddressApiType,
        override val selectedAddressId: String? = null,
        override val flowId: String? = null,
        override val isSameDomainAddressChange: Boolean = true,
        override val supportedCountries: List<Country> = emptyList(),
        override val additionalApiType: AddressApiType? = null,
    ) : SelectAddressMode

    /**
     * Takes a literal title string rather than a resource id, and must be given every field except
     * `additionalApiType`.
     */
    @Parcelize
    data class Custom(
        val pageTitle: String,
        override val flowType: AddressFlowType,
        override val flowId: String,
        override val selectedAddressId: String?,
        override val addressApiType: AddressApiType?,
        override val isSameDomainAddressChange: Boolean,
        override val country: Country,
        override val supportedCountries: List<Country>,
        override val additionalApiType: AddressApiType? = null,
    ) : SelectAddressMode
}
