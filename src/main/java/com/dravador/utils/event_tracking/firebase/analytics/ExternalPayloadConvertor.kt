/*
 * Builds an analytics parameter Bundle for each kind of ExternalTrackingData. Every case except
 * SignUpData starts from sessionBundle, which merges the current session (signed-in user or guest)
 * with the user settings. Event fields and, where present, listing fields from the ListingSummary
 * payload are then added on top. SignUpData is built only from the event's own fields. convert
 * suspends because sessionBundle waits for the session flow to emit.
 */
package com.dravador.utils.event_tracking.firebase.analytics

import android.os.Bundle
import androidx.core.os.bundleOf
import com.dravador.data_model.models.ListingSummary
import com.dravador.local.data.store.session.SessionStore
import com.dravador.models.user.session.GuestInfo
import com.dravador.models.user.session.SessionInfo
import com.dravador.models.user.session.UserSessionInfo
import com.dravador.models.user.session.UserSettings
import com.dravador.utils.exhaustive
import com.dravador.utils.toInt
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.flow.first

class ExternalPayloadConvertor(private val sessionStore: SessionStore) {

    suspend fun convert(externalTrackingData: ExternalTrackingData) = when (externalTrackingData) {
        is ExternalTrackingData.ListingLikeTrackData -> sessionBundle().apply {
            externalTrackingData.listingSummary?.let { listingSummary -> putAll(listingSummary.toTrackPayload()) }
        }

        is ExternalTrackingData.ListingCommentTrackData -> sessionBundle().apply {
            externalTrackingData.listingSummary?.let { listingSummary -> putAll(listingSummary.toTrackPayload()) }
        }

        is ExternalTrackingData.ListingViewData -> sessionBundle().apply {
            val screenStack = externalTrackingData.screenStack
            val listingSummary = externalTrackingData.listingSummary
            listingSummary?.let { putAll(listingSummary.toTrackPayload()) }
            // adds vector info to indicate from which screen this view was called
            if (!screenStack.isNullOrEmpty() && screenStack.size > 1) {
                putString("vector", screenStack[1].screenTag)
            }
        }

        is ExternalTrackingData.OfferData -> sessionBundle().apply {
            putFloat("offer_price", externalTrackingData.offerPrice.toFloat())
            putString("offer_currency", externalTrackingData.currency)
            putInt("line_item_count", externalTrackingData.lineItemCount)
            putString("transaction_id", externalTrackingData.orderId)
            externalTrackingData.listingDetails?.let { putAll(it.toTrackPayload()) }
        }

        is ExternalTrackingData.CartData -> sessionBundle().apply {
            putString("cart_type", externalTrackingData.cartType)
            externalTrackingData.listingDetails?.let { putAll(it.toTrackPayload()) }
        }

        is ExternalTrackingData.PurchaseData -> sessionBundle().apply {
            putFloat("purchase_price", externalTrackingData.totalPrice.toFloat())
            putString("purchase_currency", externalTrackingData.currency)
            putInt("line_item_count", externalTrackingData.lineItemCount)
            putString("transaction_id", externalTrackingData.orderId)
            externalTrackingData.listingDetails?.let { putAll(it.toTrackPayload()) }
        }

        is ExternalTrackingData.SearchData -> sessionBundle().apply {
            putString("search_term", externalTrackingData.query)
        }

        is ExternalTrackingData.ListingCreateDataV2 -> sessionBundle().apply {
            putString("item_id", externalTrackingData.listingId)
            externalTrackingData.brand?.let {
                putString("item_brand", it.canonicalName)
            }
            externalTrackingData.catalog?.let {
                putString("item_category", it.category.display)
                // Only the first subcategory is reported, as item_category2. A null or empty list
                // adds no key.
                val subCategory2 = it.subcategories?.firstOrNull()?.display
                if (subCategory2 != null) {
                    putString("item_category2", subCategory2)
                }
            }
            externalTrackingData.listingPrice?.let {
                putFloat("price", it.value.toFloat())
                putString("currency", it.currency.currencyCode)
            }
        }

        is ExternalTrackingData.SignUpData -> {
            // This case skips sessionBundle, so no session or settings keys are included. Here
            // data_sale_blocked comes from the event, not from UserSettings.
            bundleOf(
                "user_gender" to externalTrackingData.gender,
                "user_id" to externalTrackingData.userId,
                "user_origin_domain" to externalTrackingData.userOriginDomain,
                "data_sale_blocked" to externalTrackingData.userDoNotSellFlag
            )
        }
    }.exhaustive

    /**
     * Suspends until sessionInfo emits its first value, but reads userSettings' current value
     * without waiting. Session keys go in before settings keys.
     */
    private suspend fun sessionBundle() = Bundle().apply {
        sessionStore.sessionInfo.first().toTrackPayload().let { putAll(it) }
        sessionStore.userSettings.value.toTrackPayload().let { putAll(it) }
    }

    /**
     * Brand, category and id are always written, even when null. Price, item_category2, currency
     * and item_origin_domain are added only when their source is non-null. Both currency and
     * item_origin_domain come from originDomain.
     */
    private fun ListingSummary.toTrackPayload() = bundleOf(
        "item_brand" to brand,
        "item_category" to categoryLabel,
        "item_id" to idAsString
    ).apply {
        priceValue?.let { putFloat("price", it.toFloat()) }
        subCategoryList?.firstOrNull()?.let {
            putString("item_category2", it.display)
        }
        originDomain?.let {
            putString("currency", it.currencyCode)
            putString("item_origin_domain", it.name)
        }
    }

    /**
     * Guests contribute only visitor_id, while signed-in users contribute account age, origin
     * domain and buyer flag.
     */
    private fun SessionInfo.toTrackPayload() = when (this) {
        is UserSessionInfo -> toTrackPayload()
        is GuestInfo -> toTrackPayload()
    }.exhaustive

    /**
     * account_age is whole seconds since createdAt. For example, an account created 36 hours ago
     * gives 129600.
     */
    private fun UserSessionInfo.toTrackPayload() = bundleOf(
        "account_age" to Duration.between(createdAt, Instant.now()).seconds,
        "user_origin_domain" to homeDomain.name,
        "is_buyer" to tags.isBuyer.toInt()
    )

    private fun GuestInfo.toTrackPayload() = bundleOf(
        "visitor_id" to visitorId
    )

    private fun UserSettings.toTrackPayload() = bundleOf(
        "data_sale_blocked" to isDataSaleBlocked
    )

}
