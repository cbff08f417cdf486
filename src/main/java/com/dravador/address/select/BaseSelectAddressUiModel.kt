/*
 * Defines the row kinds of the address selection list as a sealed hierarchy, so the adapter's type
 * checks stay exhaustive; only address rows carry enable, selection and action state.
 */
package com.dravador.address.select

import com.dravador.core.string.Format
import com.dravador.core.string.StringResOnly
import com.dravador.models.address.Address
import com.dravador.models.address.AddressPresentationDetails
import com.dravador.models.presentation.banner.PromoBanner
import com.dravador.resources.R

sealed class BaseSelectAddressUiModel {

    object Spacer : BaseSelectAddressUiModel()

    object AddNewAddressUiModel : BaseSelectAddressUiModel()

    /**
     * The action label defaults to the edit string, and data-class equality over all fields
     * decides whether the adapter sees the row's contents as changed.
     */
    data class AddressUiModel(
        val address: Address,
        val presentationDetails: AddressPresentationDetails,
        val isEnabled: Boolean,
        val isSelected: Boolean,
        val isActionEnabled: Boolean,
        val actionBtnLabel: StringResOnly = StringResOnly(R.string.edit)
    ) : BaseSelectAddressUiModel()

    data class HeaderInfoUiModel(
        val headerContent: Format,
    ) : BaseSelectAddressUiModel()

    data class PromoBannerUiModel(val promoBanner: PromoBanner) : BaseSelectAddressUiModel()
}
