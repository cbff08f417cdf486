/*
 * Offer flow states; SelectLearnMoreLink carries the fragment's Bundle.
 */
package com.dravador.ui.fragments.inline.offer

import android.os.Bundle

sealed class OfferFlowState {
    class SelectLearnMoreLink(val fragmentData: Bundle) : OfferFlowState()
}
