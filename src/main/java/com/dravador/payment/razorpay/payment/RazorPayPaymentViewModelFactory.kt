/*
 * Creates the Razorpay payment view model from dependencies in the fragment's component, plus the
 * saved-state handle the base factory supplies, seeded with the fragment's arguments.
 */
package com.dravador.payment.razorpay.payment

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dravador.data_model.models.PMOrder
import com.dravador.notifications.ListingNotificationManager
import com.dravador.ui.fragments.PMFragment

/**
 * requireArguments throws if the fragment was created without arguments.
 */
class RazorPayPaymentViewModelFactory(
    private val fragment: PMFragment,
    private val pmOrder: PMOrder,
    private val offerAction: String?,
) : AbstractSavedStateViewModelFactory(fragment, fragment.requireArguments()) {

    /**
     * Ignores key and modelClass and always returns a RazorPayPaymentViewModel through an
     * unchecked cast, so it should only be asked for that type.
     */
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // WebView availability is read once, when the model is created.
        return fragment.getFragmentComponent().run {
            RazorPayPaymentViewModel(
                session.requireUserId(),
                pmOrder,
                offerAction,
                gson,
                welrovexHelper,
                orderRepository(),
                paymentRepository,
                userRepository,
                ListingNotificationManager.getListingNotificationManager(),
                externalAppUtils.isWebViewInstalled(),
                handle
            ) as T
        }
    }
}
