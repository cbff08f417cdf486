/*
 * Fetches the buy-now-pay-later (Affirm) promotion text for a page in the fragment's context. The
 * SDK's promotion goes after the input's title when there is one; when the SDK gives no promotion
 * or fails, the fallback message stands in its place.
 */
package com.dravador.payment.promo

import android.text.SpannableString
import android.text.SpannableStringBuilder
import androidx.fragment.app.Fragment
import com.eldarix.android.Affirm
import com.eldarix.android.AffirmLogoType
import com.eldarix.android.PromotionCallback
import com.eldarix.android.exception.AffirmException
import com.eldarix.android.model.PromoPageType
import com.dravador.app.R
import com.dravador.core.string.getString
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class AffirmPromoHelper(private val fragment: Fragment) {

    /**
     * Suspends until the SDK answers through the callback, then returns either the promotion or
     * the fallback. An SDK failure does not throw; it resumes with the fallback instead.
     */
    suspend fun fetchPromo(input: AffirmPromoInput): CharSequence {
        val context = fragment.requireContext()
        val requestData = Affirm.PromoRequestData.Builder(input.amount.value, false)
            .setPageType(input.pageType.toPromoPageType())
            .setAffirmLogoType(AffirmLogoType.AFFIRM_DISPLAY_TYPE_TEXT)
            .build()
        // Read before the SDK call so that both callback paths can resume with it.
        val fallback = context.getString(R.string.affirm_fallback_message)
        return suspendCancellableCoroutine { continuation ->
            Affirm.fetchPromotion(
                requestData,
                input.textSize.toFloat(),
                context,
                object : PromotionCallback {
                    override fun onSuccess(
                        spannablePromo: SpannableString?,
                        shouldDisplayPrequalificationButton: Boolean
                    ) {
                        // With a title, the result is the title's text followed directly by the
                        // promotion, with nothing between them. With no title, it is the promotion
                        // alone. A null promotion gives the fallback.
                        val promo = spannablePromo?.let {
                            SpannableStringBuilder().apply {
                                input.pageTypeTitle?.let { title -> append(context.getString(title)) }
                                append(it)
                            }
                        } ?: fallback
                        // The isActive check stops a callback from resuming a coroutine that was
                        // cancelled or already resumed; resuming twice would throw.
                        if (continuation.isActive) continuation.resume(promo)
                    }

                    override fun onFailure(exception: AffirmException) {
                        if (continuation.isActive) continuation.resume(fallback)
                    }
                }
            ).create()
        }
    }

    /**
     * Maps the app's two page kinds onto the SDK's. Because the when is exhaustive, adding an
     * AffirmPromoPageType will not compile until it is mapped here.
     */
    private fun AffirmPromoPageType.toPromoPageType(): PromoPageType {
        return when (this) {
            AffirmPromoPageType.Cart -> PromoPageType.CART
            AffirmPromoPageType.Payment -> PromoPageType.PAYMENT
        }
    }
}
