/*
 * Handles an authenticated API response for an address. On success it takes the new id from the
 * nested data map and passes it to the fragment's view model. On failure it reports an address
 * error.
 */
package com.dravador.ui.fragments.pre.checkout

import com.dravador.data_model.models.PMErrorType
import com.dravador.data_model.models.inner_models.Address
import com.dravador.http.api.PMApiResponse
import com.dravador.http.api.PMAuth

internal class PostNewAddressCallback(private val checkoutFragment: PreCheckoutFormFragment, private val address: Address) : PMAuth<HashMap<Any, Any>>(checkoutFragment) {


    override fun handlePMAuthResponse(apiResponse: PMApiResponse<HashMap<Any, Any>>) {
        if (!apiResponse.hasError()) {
            // The success payload must hold a map under "data"; the cast throws if that entry is
            // missing or of another type.
            val serverResponse = apiResponse.data["data"] as Map<Any, Any>
            // A missing id does not fail here: toString turns it into the text "null".
            val addressId = serverResponse["id"].toString()
            checkoutFragment.viewModel.onNewAddressAdded(addressId)
        } else {
            val errorType = apiResponse.apiError.pmErrorType
            // Only ORDER_ADDRESS_ERROR passes the submitted address back; every other error passes
            // null.
            if (errorType === PMErrorType.ORDER_ADDRESS_ERROR) {
                checkoutFragment.viewModel.onAddressError(address)
            } else {
                checkoutFragment.viewModel.onAddressError(null)
            }
        }
    }

    override fun handlePMAuthInitiated() {}

}
