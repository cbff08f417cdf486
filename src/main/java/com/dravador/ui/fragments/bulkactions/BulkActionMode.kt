/*
 * Models the four bulk actions (share to followers, share to a party, make offers, edit price) as
 * a parcelable sealed hierarchy. It maps each mode to its summary and action data sources, a cause
 * string, tracking properties and a price label. Every mapping switches exhaustively, so a new
 * mode must be handled in each. Percent changes are stored as multipliers and turned into
 * whole-number display values.
 */
package com.dravador.ui.fragments.bulkactions

import android.os.Parcelable
import com.dravador.application.di.FragmentComponent
import com.dravador.core.string.Format
import com.dravador.core.string.StringOnly
import com.dravador.core.string.StringResOnly
import com.dravador.data_model.models.SellerShippingDiscount
import com.dravador.listing.summary.datasource.BulkEditPriceDataSource
import com.dravador.listing.summary.datasource.BulkMakeOfferToLikersDataSource
import com.dravador.listing.summary.datasource.ClosetListingSummaryDataSource
import com.dravador.listing.summary.datasource.ListingSummaryDataSource
import com.dravador.models.domains.Domain
import com.dravador.resources.R
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.tracking.eventPropertiesOf
import kotlinx.parcelize.Parcelize

sealed class BulkActionMode : Parcelable {
    @Parcelize
    data class ShareToFollowersMode(
        val userId: String,
    ) : BulkActionMode()

    @Parcelize
    data class ShareToPartyMode(
        val userId: String,
        val partyId: String,
        val partyName: String,
    ) : BulkActionMode()

    @Parcelize
    data class MakeOffersMode(
        val percentageChange: Float,
        val sellerShippingDiscount: SellerShippingDiscount,
    ) : BulkActionMode() {
        /**
         * Converts the multiplier into the whole percent taken off, truncated toward zero. For
         * example, 0.8 gives 100 - 80 = 20.
         */
        val percentageChangeDisplayValue: Int
            get() = (100f - (percentageChange * 100)).toInt()
    }

    @Parcelize
    data class EditPriceMode(
        val priceChangeType: PriceChangeType,
        val percentageChange: Float,
    ) : BulkActionMode() {
        /**
         * The sign does not show direction; priceChangeType does. For example, DROP with 0.75
         * gives 25, and RAISE with 1.1 gives 110 - 100 = 10.
         */
        val percentageChangeDisplayValue: Int
            get() = when (priceChangeType) {
                PriceChangeType.DROP -> (100f - (percentageChange * 100)).toInt()
                PriceChangeType.RAISE -> ((percentageChange * 100) - 100f).toInt()
            }

        enum class PriceChangeType {
            RAISE,
            DROP,
        }
    }
}

/**
 * Both share modes build the same closet summary from userId alone, so a party's id and name never
 * affect it. The offer and price modes also pass their multiplier.
 */
fun BulkActionMode.toListingSummaryDataSource(fragmentComponent: FragmentComponent): ListingSummaryDataSource = when (this) {
    is BulkActionMode.EditPriceMode -> BulkEditPriceDataSource(
        fragmentComponent.userRepository,
        percentageChange,
    )
    is BulkActionMode.MakeOffersMode -> BulkMakeOfferToLikersDataSource(
        fragmentComponent.userRepository,
        percentageChange,
        sellerShippingDiscount,
    )
    is BulkActionMode.ShareToFollowersMode -> ClosetListingSummaryDataSource(fragmentComponent.userRepository, userId)
    is BulkActionMode.ShareToPartyMode -> ClosetListingSummaryDataSource(fragmentComponent.userRepository, userId)
}

/**
 * nativePaymentMethodsJson is read only for MakeOffersMode, and homeDomain only for EditPriceMode.
 * Callers must still pass both for every mode.
 */
fun BulkActionMode.toBulkActionDataSource(
    fragmentComponent: FragmentComponent,
    nativePaymentMethodsJson: String,
    homeDomain: Domain,
): BulkActionDataSource = when (this) {
    is BulkActionMode.ShareToFollowersMode ->
        ShareToFollowersDataSource(fragmentComponent.userRepository, userId)
    is BulkActionMode.ShareToPartyMode ->
        ShareToPartyDataSource(fragmentComponent.userRepository, userId, partyId)
    is BulkActionMode.MakeOffersMode ->
        MakeOffersDataSource(fragmentComponent.listingRepository, nativePaymentMethodsJson, sellerShippingDiscount)
    is BulkActionMode.EditPriceMode ->
        EditPriceDataSource(
            fragmentComponent.listingRepository,
            fragmentComponent.featureManager.isListingVideoCreationEnabled(),
            homeDomain.countryOfOrigins,
        )
}

/**
 * One fixed cause string per mode, chosen exhaustively.
 */
val BulkActionMode.propertyCause: String
    get() = when (this) {
        is BulkActionMode.MakeOffersMode -> "make_otl"
        is BulkActionMode.ShareToFollowersMode -> "share_followers"
        is BulkActionMode.ShareToPartyMode -> "share_party"
        is BulkActionMode.EditPriceMode -> "edit_listing_price"
    }

/**
 * count is always added. The percentage is signed so that drops and offers read negative:
 * MakeOffers at 0.8 gives "-20", and RAISE at 1.1 gives "10". Share modes get no percentage key.
 */
fun BulkActionMode.getTrackingProperties(count: Int): EventProperties<String, Any> {
    val percentage = when (this) {
        is BulkActionMode.MakeOffersMode -> (-percentageChangeDisplayValue).toString()
        is BulkActionMode.EditPriceMode -> when (priceChangeType) {
            BulkActionMode.EditPriceMode.PriceChangeType.DROP ->
                (-percentageChangeDisplayValue).toString()
            BulkActionMode.EditPriceMode.PriceChangeType.RAISE ->
                "$percentageChangeDisplayValue"
        }
        else -> null
    }
    // Only offer mode carries a shipping discount, and its id is added only when it is non-null.
    val shippingDiscount = if (this is BulkActionMode.MakeOffersMode) {
        sellerShippingDiscount.id
    } else {
        null
    }
    return eventPropertiesOf().apply {
        put("count", count)
        if (percentage != null) {
            put("percentage", percentage)
        }
        if (shippingDiscount != null) {
            put("shipping_discount", shippingDiscount)
        }
    }
}

/**
 * Offer and edit modes use string resources for the price label, while share modes fall back to a
 * plain StringOnly.
 */
val BulkActionMode.newPriceOfferText: Format
    get() = when (this) {
        is BulkActionMode.MakeOffersMode -> StringResOnly(R.string.offer_price_colon)
        is BulkActionMode.EditPriceMode -> StringResOnly(R.string.new_price)
        else -> StringOnly("")
    }

/**
 * Function forms of propertyCause and newPriceOfferText for callers that call them as getters.
 * These strings are emitted as tracking values, so renaming one changes what is reported for that
 * mode.
 */
@JvmName("propertyCauseOf")
fun BulkActionMode.getPropertyCause(): String {
    return when (this) {
        is BulkActionMode.ShareToFollowersMode -> {
            "share_followers"
        }
        is BulkActionMode.ShareToPartyMode -> {
            "share_party"
        }
        is BulkActionMode.MakeOffersMode -> {
            "make_otl"
        }
        is BulkActionMode.EditPriceMode -> {
            "edit_listing_price"
        }
    }
}

@JvmName("newPriceOfferTextOf")
fun BulkActionMode.getNewPriceOfferText(): Format {
    return when (this) {
        is BulkActionMode.EditPriceMode -> {
            StringResOnly(R.string.new_price)
        }
        is BulkActionMode.MakeOffersMode -> {
            StringResOnly(R.string.offer_price_colon)
        }
        else -> {
            // Share modes show no price label, so an empty string is returned.
            StringOnly("")
        }
    }
}
