/*
 * Choosing a payment at checkout: a typed-in card becomes a new card with its network and expiry
 * worked out from the text, a saved card keeps its token and last digits, and a bank list with
 * no bank chosen cannot be paid with.
 */
package com.dravador.payment.v2.ui.checkout.submission

import com.dravador.models.payment.method.CardType
import com.dravador.models.payment.method.MethodType
import com.dravador.models.payment.provider.ProviderType
import com.dravador.payment.v2.method.SelectedNewCard
import com.dravador.payment.v2.method.SelectedSavedCard
import com.dravador.payment.v2.ui.card.CardExpirationConverter
import com.dravador.payment.v2.ui.card.CardTypeConverter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.YearMonth

@RunWith(RobolectricTestRunner::class)
class PaymentItemConverterTest {
    private val converter = PaymentItemConverter(CardTypeConverter(), CardExpirationConverter())

    @Test
    fun cardsBecomeTheSelectedPaymentTheirFieldsDescribe() {
        val newCard = converter.convert(
            PaymentItem.Card.New(
                "Ann Lee", "4111 1111 1111 1111", "0527", "123",
                MethodType.Card, ProviderType.Adyen, true
            )
        )
        assertEquals(
            SelectedNewCard(
                MethodType.Card, ProviderType.Adyen, CardType.Visa, "Ann Lee",
                "4111 1111 1111 1111", YearMonth.of(2027, 5), "123"
            ),
            newCard
        )

        val saved = converter.convert(
            PaymentItem.Card.Saved(
                "4242", CardType.MasterCard, "tok-1", null, "pi-9", "321",
                MethodType.Card, ProviderType.Adyen, true
            )
        ) as SelectedSavedCard
        assertEquals("tok-1", saved.token)
        assertEquals("4242", saved.last4)
        assertEquals(CardType.MasterCard, saved.type)
        assertEquals("pi-9", saved.paymentInfoId)
        assertEquals("321", saved.cvv)
    }

    @Test(expected = IllegalStateException::class)
    fun aBankListWithNoBankChosenCannotBeConverted() {
        converter.convert(PaymentItem.NetBank.New(emptyList(), MethodType.NetBanking, ProviderType.Adyen, true))
    }

    // Two saved cards in the checkout list are two rows, so a reordered list rebinds each one whole.
    @Test
    fun twoSavedCardsAreNotDiffedAsOneRow() {
        fun card(last4: String) = PaymentUiItem.SavedCard(false, 0, com.dravador.core.string.StringResArgs(com.dravador.app.R.string.four_dots_format, last4), null, null)
        assertEquals(false, SubmissionAdapter.itemCallback.areItemsTheSame(card("1111"), card("2222")))
        assertEquals(true, SubmissionAdapter.itemCallback.areItemsTheSame(card("1111"), card("1111").copy(isSelected = true)))
    }
}
