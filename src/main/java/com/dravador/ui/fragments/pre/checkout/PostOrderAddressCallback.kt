/*
 * Handles an order address update response. It hides the progress dialog, then either passes the
 * returned order to the flow handler and reports RESULT_OK for the saved request code, or shows a
 * high-severity order error.
 */
package com.dravador.ui.fragments.pre.checkout

import android.app.Activity
import android.content.Intent
import com.dravador.app.R
import com.dravador.data_model.models.PMOrderContainer
import com.dravador.http.api.PMApiResponse
import com.dravador.http.api.PMAuth
import com.dravador.ui.model.ActionErrorContext
import com.dravador.ui.model.ActionErrorContext.ActionContext
import com.dravador.ui.model.ActionErrorContext.Severity

internal class PostOrderAddressCallback(private val checkoutFragment: PreCheckoutFormFragment, private val requestCode: Int) : PMAuth<PMOrderContainer>(checkoutFragment) {


    override fun handlePMAuthResponse(apiResponse: PMApiResponse<PMOrderContainer>) {
        checkoutFragment.hideProgressDialog()
        if (!apiResponse.hasError()) {
            val orderData = apiResponse.data.data
            checkoutFragment.flowHandler?.updateDravadorOrder(orderData)
            // Set before handleResults, so the flag is already true when the view model reacts.
            checkoutFragment.returnedResults = true
            checkoutFragment.viewModel.handleResults(requestCode, Activity.RESULT_OK, Intent())
        } else {
            checkoutFragment.showError(ActionErrorContext(apiResponse.apiError, ActionContext.UPDATE_ORDER_ADDRESS, checkoutFragment.getString(R.string.error_checkout_order), Severity.HIGH))
        }
    }

    override fun handlePMAuthInitiated() {}

}
