/*
 * Callback that takes promo text; it shows the text and adds an info icon that opens learn-more
 * for the same amount.
 */
package com.dravador.ui.fragments.inline.checkout

import com.dravador.utils.AffirmUtils
import java.math.BigDecimal

internal class AffirmPromoTextAction(
    private val fragment: InlineCheckoutFragment,
    private val amount: BigDecimal?
) : (CharSequence) -> Unit {

    override fun invoke(it: CharSequence) {
        // Text that arrives while the fragment is not visible is ignored.
        if (fragment.isFragmentVisible()) {
            fragment.affirmPromo.text = it
            AffirmUtils.setAffirmInfoIcon(
                fragment.requireContext(),
                fragment.affirmPromo,
                AffirmLearnMoreAction(amount, fragment)
            )
        }
    }
}
