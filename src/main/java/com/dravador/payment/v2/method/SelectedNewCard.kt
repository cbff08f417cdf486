/*
 * Holds the details a user typed in for a card that has not been saved yet, as a parcelable
 * SelectedPayment. Only the constructor values are written to a Parcel and used by equals,
 * hashCode and toString. Token, image URL, payment info id and billing address are always null,
 * and status is always Active.
 */
package com.dravador.payment.v2.method

import com.dravador.models.payment.BillingAddress
import com.dravador.models.payment.method.CardType
import com.dravador.models.payment.method.MethodType
import com.dravador.models.payment.method.Status
import com.dravador.models.payment.provider.ProviderType
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import java.time.YearMonth

/**
 * Data class that encapsulates a card payment method in the app.
 * This data class represents a new card being added but not yet saved.
 *
 * @property name The name on the card.
 * @property expiration The card's expiration date as a [YearMonth].
 */
@Parcelize
data class SelectedNewCard(
    override val methodType: MethodType,
    override val providerType: ProviderType,
    val type: CardType,
    val name: String?,
    val number: String,
    val expiration: YearMonth,
    val cvv: String
) : SelectedPayment {

    // We do not have a token for new cards
    override fun copy(updatedToken: String) : SelectedPayment {
        // This always throws UnsupportedOperationException, so callers must not ask a new card for
        // a token update.
        throw UnsupportedOperationException("We cannot update token!!")
    }

    @IgnoredOnParcel
    override val token: String? = null
    @IgnoredOnParcel
    override val imageUrl: String? = null
    @IgnoredOnParcel
    override val paymentInfoId: String? = null
    @IgnoredOnParcel
    val billingAddress: BillingAddress? = null
    @IgnoredOnParcel
    override val status: Status = Status.Active
}
