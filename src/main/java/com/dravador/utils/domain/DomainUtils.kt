package com.dravador.utils.domain

import com.dravador.app.R
import com.dravador.models.domains.Domain

fun Domain.isPhoneDeletionAllowed(): Boolean = defaultCountryCode != "in"

fun Domain.isPasswordFieldEnabled(): Boolean = defaultCountryCode != "in"

/** Purchases involving the "in" domain are only allowed when buyer and listing share the same domain. */
fun Domain.canPurchase(listingDomain: Domain): Boolean {
    val buyerDomain = this.defaultCountryCode
    val sellerDomain = listingDomain.defaultCountryCode

    // `&&` binds before `||`: neither domain "in", or both the same. Buyer "us" with listing "in"
    // gives false.
    return sellerDomain != "in" && buyerDomain != "in" || sellerDomain == buyerDomain
}

/** The price drop icon in the domain's currency symbol; null for a currency without one. */
fun Domain.getPriceDropIcon(): Int? = when (currencyCode) {
    "USD", "CAD", "AUD" -> R.drawable.icon_price_drop_dollar
    "GBP" -> R.drawable.icon_price_drop_pound
    "INR" -> R.drawable.icon_price_drop_rupee
    else -> null
}

/** The offer-to-likers icon in the domain's currency symbol; null for a currency without one. */
fun Domain.getOtlIcon(): Int? = when (currencyCode) {
    "USD", "CAD", "AUD" -> R.drawable.icon_otl_dollar
    "GBP" -> R.drawable.icon_otl_pound
    "INR" -> R.drawable.icon_otl_rupee
    else -> null
}

/** The green filled money mark in the domain's currency; the dollar mark for a currency without its own. */
fun Domain.getCurrencyIconGreen(): Int = when (currencyCode) {
    "GBP" -> R.drawable.icon_green_filled_money_pound
    "INR" -> R.drawable.icon_green_filled_money_rupee
    else -> R.drawable.icon_green_filled_money_dollar
}

/**
 * The gray currency mark of the domain's currency, shown beside sales figures; the dollar mark for
 * a currency without its own.
 */
fun getCurrencyGray(domain: Domain): Int = when (domain.currencyCode) {
    "GBP" -> R.drawable.ic_currency_gray_pound
    "INR" -> R.drawable.ic_currency_gray_rupee
    else -> R.drawable.ic_currency_gray_dollar
}

/** The money mark beside the invite-friends reward, in the domain's currency. */
fun Domain.getCurrencyForInviteFriends(): Int = getCurrencyIconGreen()
