package com.dravador.utils.domain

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
