/*
 * Logs seller state data, then stores it in handle under KEY_STATE.
 */
package com.dravador.offer.seller

import timber.log.Timber

suspend fun MakeOfferSellerViewModel.saveSellerState(data: OfferSellerStateModel.Data) {
    Timber.i("Seller State: $data")

    handle.set(MakeOfferSellerViewModel.KEY_STATE, data)
}
