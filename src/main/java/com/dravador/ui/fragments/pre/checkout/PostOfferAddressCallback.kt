/*
 * Handles the response to an order address update that returns an offer container. On success it
 * stores the returned order in the flow handler, marks that results were returned, and sends
 * RESULT_OK with an empty Intent under the saved request code to the view model. On failure it
 * shows a high-severity order error.
 */
package com.dravador.ui.fragments.pre.checkout

import android.app.Activity
import android.content.Intent
import com.dravador.app.R
import com.dravador.data_model.models.PMOfferContainer
import com.dravador.data_model.models.PMOrder
import com.dravador.http.api.PMApiResponse
import com.dravador.http.api.PMAuth
import com.dravador.ui.model.ActionErrorContext
import com.dravador.ui.model.ActionErrorContext.ActionContext
import com.dravador.ui.model.ActionErrorContext.Severity

internal class PostOfferAddressCallback(private val checkoutFragment: PreCheckoutFormFragment, private val requestCode: Int) : PMAuth<PMOfferContainer>(checkoutFragment) {


    override fun handlePMAuthResponse(apiResponse: PMApiResponse<PMOfferContainer>) {
        // The dialog is hidden before branching, so it closes on both success and error.
        checkoutFragment.hideProgressDialog()
        if (!apiResponse.hasError()) {
            // The container's data is cast to PMOrder, and any other type throws. With no
            // flowHandler the update is skipped, but success is still reported.
            checkoutFragment.flowHandler?.updateDravadorOrder(apiResponse.data.data as PMOrder)
            checkoutFragment.returnedResults = true
            checkoutFragment.viewModel.handleResults(requestCode, Activity.RESULT_OK, Intent())
        } else {
            checkoutFragment.showError(ActionErrorContext(apiResponse.apiError, ActionContext.UPDATE_ORDER_ADDRESS, checkoutFragment.getString(R.string.error_checkout_order), Severity.HIGH))
        }
    }

    override fun handlePMAuthInitiated() {}

}
