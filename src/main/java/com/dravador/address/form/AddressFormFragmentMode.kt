/*
 * Describes the two configurations an address form can be opened with: adding a new address or
 * editing an existing one. Both variants share the same settings, and the edit variant also
 * carries the address itself and a defaultAddressApiType; @Parcelize generates their Parcelable
 * code.
 */
package com.dravador.address.form

import android.os.Parcelable
import com.dravador.address.AddressFlowType
import com.dravador.models.address.Address
import com.dravador.models.i18n.Country
import com.dravador.models.presentation.banner.PromoBanner
import kotlinx.parcelize.Parcelize

/**
 * Because it is sealed, a `when` over the mode covers AddNewAddress and EditAddress without an
 * else branch.
 */
sealed interface AddressFormFragmentMode : Parcelable {

    val flowType: AddressFlowType

    val country: Country

    val addressApiType: AddressApiType?

    val additionalApiType: AddressApiType?

    val canSetDefaultShipping: Boolean

    val canDeleteAddress: Boolean

    /**
     * Both variants default this to an empty list when it is not passed.
     */
    val supportedCountries: List<Country>

    val promoBanner: PromoBanner?

    @Parcelize
    data class AddNewAddress(
        override val flowType: AddressFlowType,
        override val country: Country,
        override val addressApiType: AddressApiType?,
        override val additionalApiType: AddressApiType?,
        override val canSetDefaultShipping: Boolean = false,
        override val canDeleteAddress: Boolean = false,
        override val supportedCountries: List<Country> = emptyList(),
        override val promoBanner: PromoBanner? = null
    ) : AddressFormFragmentMode

    /**
     * Unlike AddNewAddress, the delete and default-shipping flags must be passed here, while both
     * API types default to null.
     */
    @Parcelize
    data class EditAddress(
        override val flowType: AddressFlowType,
        override val country: Country,
        override val addressApiType: AddressApiType? = null,
        override val additionalApiType: AddressApiType? = null,
        override val canSetDefaultShipping: Boolean,
        override val canDeleteAddress: Boolean,
        override val supportedCountries: List<Country> = emptyList(),
        override val promoBanner: PromoBanner? = null,
        val address: Address,
        val defaultAddressApiType: AddressApiType?
    ) : AddressFormFragmentMode
}
