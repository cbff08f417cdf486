/*
 * Callback with no arguments that opens Affirm's cart learn-more screen for the amount.
 */
package com.dravador.ui.fragments.inline.checkout

import com.dravador.utils.AffirmUtils
import java.math.BigDecimal

internal class AffirmLearnMoreAction(
    private val amount: BigDecimal?,
    private val fragment: InlineCheckoutFragment
) : () -> Unit {
    override fun invoke() {
        // A null amount throws here.
        AffirmUtils.launchCartLearMore(requireNotNull(amount), fragment.requireActivity())
    }
}
