/*
 * Callback that opens the Affirm cart learn-more screen for the stored amount, using the
 * fragment's activity, which must be attached when it is invoked.
 */
package com.dravador.ui.fragments.inline.offer

import com.dravador.utils.AffirmUtils

import java.math.BigDecimal

class LaunchCartLearnMore(
    private val amount: BigDecimal,
    private val fragment: InlineOfferDetailsFragment
) : () -> Unit {
    override fun invoke() {
        launchCartLearnMore()
    }

    private fun launchCartLearnMore() {
        AffirmUtils.launchCartLearMore(amount, fragment.requireActivity())
    }
}
