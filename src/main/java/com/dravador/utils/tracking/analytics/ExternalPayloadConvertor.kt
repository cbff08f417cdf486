/*
 * Turns each ExternalTrackingData event into an Android Bundle of flat key/value pairs for
 * external analytics. Listing, cart, search, purchase, offer and listing-create events start from
 * bundle(), which snapshots the session and user settings held in SessionStore, then add their own
 * keys on top. Log-in, sign-up, first-visit and app-launch events build a standalone bundle with
 * no session data. Private toTrackPayload extensions flatten listings, line items, sessions and
 * settings into shared item_* and price keys, so every item-bearing event uses the same key names.
 * convert suspends because bundle() waits for the first session emission.
 */
package com.dravador.utils.tracking.analytics

import android.os.Bundle
import androidx.core.os.bundleOf
import com.dravador.data_model.models.ListingSummary
import com.dravador.local.data.store.session.SessionStore
import com.dravador.models.checkout.LineItem
import com.dravador.models.user.session.GuestInfo
import com.dravador.models.user.session.SessionInfo
import com.dravador.models.user.session.UserSessionInfo
import com.dravador.models.user.session.UserSettings
import com.dravador.utils.ScreenStackEntry
import com.dravador.utils.toInt
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.flow.first

/**
 * Key under which the session payload stores the user's home domain. The ListingCreateDataV2 case
 * reads it back to fill item_origin_domain, and SignUpData writes it directly.
 */
private const val user_origin_domain = "user_origin_domain"

class ExternalPayloadConvertor(private val sessionStore: SessionStore) {

    /**
     * The when is used as an expression with no else branch, so every ExternalTrackingData subtype
     * must have a case here before the code compiles.
     */
    suspend fun convert(externalTrackingData: ExternalTrackingData): Bundle {
        val bundle: Bundle = when (externalTrackingData) {
            is ExternalTrackingData.ListingViewData -> {
                bundle().apply {
                    val screenStack: List<ScreenStackEntry>? = externalTrackingData.screenStack
                    val listing = externalTrackingData.listingSummary
                    // When listingSummary is null, the bundle carries only session, settings and
                    // any vector keys.
                    listing?.let { putAll(it.toTrackPayload()) }
                    if (screenStack != null) {
                        // vector comes from the second stack entry. For a stack [A, B, C] it is
                        // B's screenTag, and a stack of size 0 or 1 adds no vector key.
                        if (screenStack.size > 1) {
                            val entry = screenStack[1]
                            this.putString("vector", entry.screenTag)
                        }
                    }
                }
            }

            is ExternalTrackingData.ListingLikeTrackData -> {
                bundle().apply {
                    val listing = externalTrackingData.listingSummary
                    listing?.let { putAll(it.toTrackPayload()) }
                }
            }

            is ExternalTrackingData.ListingCommentTrackData -> {
                bundle().apply {
                    val listing = externalTrackingData.listingSummary
                    listing?.let { putAll(it.toTrackPayload()) }
                }
            }

            is ExternalTrackingData.CartData -> {
                bundle().apply {
                    putString("cart_type", externalTrackingData.cartType)
                    // When listingDetails is null, the cart bundle holds only session data,
                    // cart_type and buy_now_disabled.
                    externalTrackingData.listingDetails?.let { putAll(it.toTrackPayload()) }
                    putBoolean("buy_now_disabled", externalTrackingData.isBuyNowDisabled)
                }
            }

            is ExternalTrackingData.SearchData -> {
                bundle().apply {
                    putString("search_term", externalTrackingData.query)
                }
            }

            is ExternalTrackingData.ListingLikeTrackDataV2 -> {
                bundle().apply {
                    val listing = externalTrackingData.listingSummary
                    listing?.let { putAll(it.toTrackPayload()) }
                }
            }

            is ExternalTrackingData.PurchaseData -> {
                bundle().apply {
                    // purchase_price and purchase_currency describe the order total. The line item
                    // payload added below brings its own price and currency keys for the single
                    // item.
                    putFloat("purchase_price", externalTrackingData.total.value.toFloat())
                    putString(
                        "purchase_currency", externalTrackingData.total.currency.currencyCode
                    )
                    putInt("line_item_count", externalTrackingData.lineItemCount)
                    putString("transaction_id", externalTrackingData.orderId)
                    // The line item payload has no item_origin_domain key, so the processingDomain
                    // name written next is the only value for that key.
                    putAll(externalTrackingData.lineItem.toTrackPayload())
                    putString("item_origin_domain", externalTrackingData.processingDomain.name)
                }
            }

            is ExternalTrackingData.OfferData -> {
                bundle().apply {
                    // This mirrors the purchase case, but offer_price comes from the offer amount
                    // and transaction_id holds the offer id.
                    putFloat("offer_price", externalTrackingData.offer.value.toFloat())
                    putString("offer_currency", externalTrackingData.offer.currency.currencyCode)
                    putInt("line_item_count", externalTrackingData.lineItemCount)
                    putString("transaction_id", externalTrackingData.offerId)
                    putAll(externalTrackingData.lineItem.toTrackPayload())
                    putString("item_origin_domain", externalTrackingData.processingDomain.name)
                }
            }

            is ExternalTrackingData.ListingCreateDataV2 -> {
                bundle().apply {
                    putString("item_id", externalTrackingData.listingId)
                    externalTrackingData.brand?.let {
                        putString("item_brand", it.canonicalName)
                    }
                    externalTrackingData.catalog?.let {
                        putString("item_category", it.category.display)
                        // Only the first subcategory is reported, and only when the list exists
                        // and is non-empty.
                        it.subcategories?.firstOrNull()?.display?.let { display ->
                            putString("item_category2", display)
                        }
                    }
                    externalTrackingData.listingPrice?.let {
                        putFloat("price", it.value.toFloat())
                        putString("currency", it.currency.currencyCode)
                    }
                    // getString reads from the bundle being built. The key is present only when
                    // bundle() saw a UserSessionInfo, so guest sessions get no item_origin_domain
                    // here.
                    getString(user_origin_domain)?.let { putString("item_origin_domain", it) }
                }
            }
            is ExternalTrackingData.LogInData -> {
                // home_domain is set from the same userOriginDomain field that sign-up stores
                // under user_origin_domain.
                bundleOf(
                    "user_id" to externalTrackingData.userId,
                    "gender" to externalTrackingData.gender,
                    "home_domain" to externalTrackingData.userOriginDomain,
                    "ab_segment" to externalTrackingData.abSegment
                )
            }
            is ExternalTrackingData.SignUpData -> {
                bundleOf(
                    "user_gender" to externalTrackingData.gender,
                    "user_id" to externalTrackingData.userId,
                    user_origin_domain to externalTrackingData.userOriginDomain,
                    "data_sale_blocked" to externalTrackingData.userDoNotSellFlag
                )
            }
            is ExternalTrackingData.FirstVisitData -> {
                bundleOf(
                    "visitor_id" to externalTrackingData.visitorId
                )
            }
            is ExternalTrackingData.AppLaunch -> {
                bundleOf(
                    "visitor_id" to externalTrackingData.visitorId,
                    "is_logged_in" to externalTrackingData.isLoggedIn,
                    "domain" to externalTrackingData.localViewingDomain
                )
            }
        }
        return bundle
    }

    private suspend fun bundle(): Bundle {
        // first() suspends until sessionStore.sessionInfo emits, while userSettings.value is read
        // immediately without suspending. The session and settings payloads use different keys, so
        // putAll order does not matter.
        val sessionInfo = sessionStore.sessionInfo.first()
        val userSettings = sessionStore.userSettings.value
        val bundle = Bundle().apply {
            putAll(sessionInfo.toTrackPayload())
            putAll(userSettings.toTrackPayload())
        }

        return bundle
    }

    /**
     * brand, categoryLabel and idAsString go into bundleOf as they are, even when null. price is
     * added only when priceValue is non-null. originDomain supplies both currency and
     * item_origin_domain, so these two keys are either both present or both absent.
     */
    private fun ListingSummary.toTrackPayload(): Bundle {
        return bundleOf(
            "item_brand" to this.brand,
            "item_category" to this.categoryLabel,
            "item_id" to this.idAsString
        ).apply {
            this@toTrackPayload.priceValue?.let { putFloat("price", it.toFloat()) }
            this@toTrackPayload.subCategoryList?.firstOrNull()?.let {
                putString("item_category2", it.display)
            }
            this@toTrackPayload.originDomain?.let {
                putString("currency", it.currencyCode)
                putString("item_origin_domain", it.name)
            }
        }
    }

    /**
     * For this listing model, catalog, price and originDomain are used without null checks, so
     * category, id, price, currency and origin domain are always written. Only item_brand and
     * item_category2 are optional.
     */
    private fun com.dravador.models.listing.summary.ListingSummary.toTrackPayload(): Bundle {
        return bundleOf(
            "item_category" to this.catalog.category.display,
            "item_id" to this.id,
            "price" to this.price.value.toFloat(),
            "currency" to this.originDomain.currencyCode,
            "item_origin_domain" to this.originDomain.name
        ).apply {
            this@toTrackPayload.brand?.canonicalName?.let { putString("item_brand", it) }
            this@toTrackPayload.catalog.subcategories?.firstOrNull()?.let {
                putString("item_category2", it.display)
            }
        }
    }

    /**
     * item_category is always written from category. item_category2 uses the first entry of
     * categoryFeatures and is skipped when that list is empty.
     */
    private fun LineItem.toTrackPayload(): Bundle {
        return bundleOf(
            "item_id" to this.productId,
            "price" to this.price.value.toFloat(),
            "currency" to price.currency.currencyCode
        ).apply {
            this@toTrackPayload.brand?.let { putString("item_brand", it.canonicalName) }
            this@toTrackPayload.category.let { putString("item_category", it.display) }
            this@toTrackPayload.categoryFeatures.firstOrNull()?.let {
                putString("item_category2", it.display)
            }
        }
    }

    /**
     * A guest contributes only visitor_id. A signed-in user contributes account age, home domain
     * and lister/buyer flags.
     */
    private fun SessionInfo.toTrackPayload(): Bundle {
        return when (this) {
            is GuestInfo -> {
                bundleOf(
                    "visitor_id" to this.visitorId
                )
            }

            is UserSessionInfo -> {
                bundleOf(
                    "account_age" to Duration.between(this.createdAt, Instant.now()).seconds,
                    user_origin_domain to this.homeDomain.name,
                    "is_lister" to this.tags.isLister.toInt(),
                    "is_buyer" to this.tags.isBuyer.toInt()
                )
            }
        }
    }

    /**
     * The data_sale_blocked key is shared with SignUpData, so both events report it under the same
     * name.
     */
    private fun UserSettings.toTrackPayload(): Bundle {
        return bundleOf(
            "data_sale_blocked" to this.isDataSaleBlocked
        )
    }
}
