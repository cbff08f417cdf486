/*
 * Callback that takes Affirm promo text and, only while the fragment is visible, puts it in the
 * affirmPromo view and adds an info icon that opens cart learn-more for the stored amount.
 */
package com.dravador.ui.fragments.inline.offer

import com.dravador.utils.AffirmUtils

import java.math.BigDecimal

class AffirmPromoTextHandler(
    private val fragment: InlineOfferDetailsFragment, private val amount: BigDecimal
) : (CharSequence) -> Unit {
    override fun invoke(promoText: CharSequence) {
        if (fragment.isFragmentVisible()) {
            fragment.affirmPromo.text = promoText
            AffirmUtils.setAffirmInfoIcon(
                fragment.requireContext(),
                fragment.affirmPromo,
                LaunchCartLearnMore(amount, fragment)
            )
        }
    }
}
