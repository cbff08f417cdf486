/*
 * What an Affirm promotion is asked for: the amount to spread over payments, the page kind, an
 * optional title put before the promotion text, whether the checkout asks, and the text size.
 */
package com.dravador.payment.promo

import com.dravador.core.string.Format
import com.dravador.models.domains.Money

data class AffirmPromoInput(
    val amount: Money,
    val pageType: AffirmPromoPageType,
    val pageTypeTitle: Format? = null,
    val isCheckoutFlow: Boolean = false,
    val textSize: Int
) {
    /**
     * The checkout's form: the subtotal on the given page, with no title.
     */
    constructor(
        subTotal: Money,
        viewPage: AffirmPromoPageType,
        isCheckoutFlow: Boolean,
        textSize: Int
    ) : this(
        amount = subTotal,
        pageType = viewPage,
        pageTypeTitle = null,
        isCheckoutFlow = isCheckoutFlow,
        textSize = textSize
    )
}
