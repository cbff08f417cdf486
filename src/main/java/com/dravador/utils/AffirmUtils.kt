/*
 * Wraps the Affirm SDK for product, cart and payment screens. Each public entry point picks a
 * PromoPageType and delegates to a private helper that either fetches promo text or opens the
 * promotion page. Fetched text goes to a caller-supplied callback: prefixed on success, or
 * replaced by a fallback string when the promo is null or the request fails. Two further helpers
 * decorate text: one adds a tappable tinted info icon to a text view, the other appends an
 * underlined call to action on a new line.
 */
package com.dravador.utils

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.eldarix.android.Affirm
import com.eldarix.android.AffirmLogoType
import com.eldarix.android.PromotionCallback
import com.eldarix.android.exception.AffirmException
import com.eldarix.android.model.PromoPageType
import com.dravador.app.R
import com.dravador.ui.customviews.PMTextView
import com.dravador.ui.customviews.VerticalCenterImageSpan
import java.math.BigDecimal

object AffirmUtils {
    /**
     * JvmOverloads and JvmStatic let Java callers omit the trailing prefix and call this directly
     * on the object. Product promos always request the logo display type.
     */
    @JvmOverloads
    @JvmStatic
    fun fetchPromotionForProduct(amount: BigDecimal, context: Context, callback: (CharSequence)-> Unit, prefix: String? = null) {
        fetchPromotion(amount, PromoPageType.PRODUCT, context, callback, prefix, true)
    }

    @JvmOverloads
    @JvmStatic
    fun fetchPromotionForCart(amount: BigDecimal, context: Context, callback: (CharSequence)-> Unit, prefix: String? = null) {
        fetchPromotion(amount, PromoPageType.CART, context, callback, prefix)
    }

    /**
     * Here the caller chooses the logo, which defaults to text; note that showLogo comes before
     * prefix in this signature.
     */
    @JvmOverloads
    @JvmStatic
    fun fetchPromotionForPayments(amount: BigDecimal, context: Context, callback: (CharSequence)-> Unit, showLogo: Boolean = false, prefix: String? = null) {
        fetchPromotion(amount, PromoPageType.PAYMENT, context, callback, prefix, showLogo)
    }

    /**
     * The prefix is prepended only to a successful, non-null promo. The fallback string from
     * resources is delivered without the prefix.
     */
    private fun fetchPromotion(amount: BigDecimal, type: PromoPageType, context: Context, callback: (CharSequence)-> Unit, prefix: String? = null, showLogo: Boolean = false) {
        Affirm.fetchPromotion(
            getPromotionRequestData(amount, type, showLogo),
            context.resources.getDimension(R.dimen.affirm_logo_size), context,
            object: PromotionCallback {
                override fun onSuccess(spannablePromo: SpannableString?, shouldDisplayPrequalificationButton: Boolean) {
                    spannablePromo?.let {
                        val resultStr = SpannableStringBuilder()
                        prefix?.let {
                            resultStr.append(it)
                        }
                        resultStr.append(spannablePromo)
                        callback.invoke(resultStr)
                    } ?: run {
                        callback.invoke(context.getString(R.string.affirm_fallback_message))
                    }
                }

                override fun onFailure(exception: AffirmException) {
                    callback.invoke(context.getString(R.string.affirm_fallback_message))
                }

            }
        ).create()
    }

    @JvmStatic
    fun getPromotionRequestForProduct(amount: BigDecimal): Affirm.PromoRequestData {
        return getPromotionRequestData(amount, PromoPageType.PRODUCT)
    }

    /**
     * showLogo only switches the logo type between logo and text, so getPromotionRequestForProduct
     * always requests text.
     */
    @JvmStatic
    fun getPromotionRequestData(amount: BigDecimal, type: PromoPageType, showLogo: Boolean = false): Affirm.PromoRequestData {
        var affirmPromo = Affirm.PromoRequestData.Builder(amount, false).setPageType(type)
        affirmPromo = if (showLogo) affirmPromo.setAffirmLogoType(AffirmLogoType.AFFIRM_DISPLAY_TYPE_LOGO) else
            affirmPromo.setAffirmLogoType(AffirmLogoType.AFFIRM_DISPLAY_TYPE_TEXT)
        return affirmPromo.build()
    }

    @JvmStatic
    fun launchProductLearMore(amount: BigDecimal, activity: Activity){
        launchLearMore(amount, activity, PromoPageType.PRODUCT)
    }

    @JvmStatic
    fun launchCartLearMore(amount: BigDecimal, activity: Activity){
        launchLearMore(amount, activity, PromoPageType.CART)
    }

    @JvmStatic
    fun launchPaymentsLearMore(amount: BigDecimal, activity: Activity){
        launchLearMore(amount, activity, PromoPageType.PAYMENT)
    }

    /**
     * These requests set only the page type and leave the logo type unset, unlike
     * getPromotionRequestData.
     */
    @JvmStatic
    private fun launchLearMore(amount: BigDecimal, activity: Activity, type: PromoPageType) {
        Affirm.onPromotionClick(
            activity,
            Affirm.PromoRequestData.Builder(amount, false).setPageType(type).build(),
            false
        )
    }

    @JvmStatic
    fun setAffirmInfoIcon(context: Context, textView: PMTextView, callback: () -> Unit) {
        val builder = SpannableStringBuilder(textView.text)
        val infoStr = context.getString(R.string.info_icon_span)
        builder.append("  " + infoStr + " ")
        // The placeholder is padded with two leading spaces and one trailing space; end stops
        // before the trailing space and start is the first index of infoStr. For example, text
        // "Pay" with a one-character infoStr X gives "Pay  X " of length 7, so the span covers
        // index 5 up to 6.
        val end = builder.length - 1
        val start = builder.indexOf(infoStr)

        // mutate() gives this drawable its own state, so tinting it does not change other users of
        // the same resource.
        val icon: Drawable? = ContextCompat.getDrawable(context, R.drawable.icon_info)?.mutate()

        icon?.let { DrawableCompat.setTint(it, ContextCompat.getColor(context, R.color.black700)) }

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                callback.invoke()
            }
        }

        // If the drawable cannot be loaded, nothing is changed and the view keeps its original
        // text.
        icon?.let {
            // A text size of 42px with a dipToPixels result of 6 gives a 48x48 square icon.
            val iconSize = textView.textSize.toInt() + ViewUtils.dipToPixels(context, 2f).toInt()
            it.setBounds(0, 0, iconSize, iconSize)
            builder.setSpan(VerticalCenterImageSpan(it, 0, iconSize), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            builder.setSpan(clickableSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            textView.text = builder
            // A movement method is needed for the TextView to pass taps to the ClickableSpan.
            textView.movementMethod = CustomLinkMovementMethod.getInstance()
        }
    }

    @JvmStatic
    fun appendCTA(content: CharSequence, suffix: CharSequence): CharSequence {
        val contentWithCTA = SpannableStringBuilder(content)
        val cta = SpannableString(" \n$suffix")
        // The underline starts at index 1, so the leading space stays plain while the line break
        // and suffix are underlined; a 10-character suffix gives a 12-character cta underlined
        // over indices 1 to 12.
        cta.setSpan(UnderlineSpan(), 1, cta.length, 0)
        contentWithCTA.append(cta)
        return contentWithCTA
    }
}
