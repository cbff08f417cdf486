@file:JvmName("BulkActionModeKt")

package com.dravador.ui.fragments.bulkactions

import com.dravador.app.R
import com.dravador.application.di.FragmentComponent
import com.dravador.core.string.Format
import com.dravador.core.string.StringOnly
import com.dravador.core.string.StringResOnly
import com.dravador.listing.summary.datasource.BulkEditPriceDataSource
import com.dravador.listing.summary.datasource.BulkMakeOfferToLikersDataSource
import com.dravador.listing.summary.datasource.ClosetListingSummaryDataSource
import com.dravador.listing.summary.datasource.ListingSummaryDataSource
import com.dravador.models.domains.Domain
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.tracking.eventPropertiesOf

/**
 * Both share modes read the same closet listings. The party id only matters to the action data
 * source.
 */
fun BulkActionMode.toListingSummaryDataSource(fragmentComponent: FragmentComponent): ListingSummaryDataSource {
    return when(this) {
        is BulkActionMode.ShareToFollowersMode -> {
            ClosetListingSummaryDataSource(fragmentComponent.userRepository, userId)
        }
        is BulkActionMode.ShareToPartyMode -> {
            ClosetListingSummaryDataSource(fragmentComponent.userRepository, userId)
        }
        is BulkActionMode.MakeOffersMode -> {
            BulkMakeOfferToLikersDataSource(fragmentComponent.userRepository, percentageChange, sellerShippingDiscount)
        }
        is BulkActionMode.EditPriceMode -> {
            BulkEditPriceDataSource(fragmentComponent.userRepository, percentageChange)
        }
    }
}

/**
 * nativePaymentMethodsJson is used only by MakeOffersMode, and homeDomain only by EditPriceMode.
 * The other modes ignore them.
 */
fun BulkActionMode.toBulkActionDataSource(
    fragmentComponent: FragmentComponent,
    nativePaymentMethodsJson: String,
    homeDomain: Domain
): BulkActionDataSource {
    return when(this) {
        is BulkActionMode.ShareToFollowersMode -> {
            ShareToFollowersDataSource(fragmentComponent.userRepository, userId)
        }
        is BulkActionMode.ShareToPartyMode -> {
            ShareToPartyDataSource(fragmentComponent.userRepository, userId, partyId)
        }
        is BulkActionMode.MakeOffersMode -> {
            MakeOffersDataSource(fragmentComponent.listingRepository, nativePaymentMethodsJson, sellerShippingDiscount)
        }
        is BulkActionMode.EditPriceMode -> {
            EditPriceDataSource(fragmentComponent.listingRepository, fragmentComponent.featureManager.isListingVideoCreationEnabled(), homeDomain.countryOfOrigins)
        }
    }
}

/**
 * These strings are emitted as tracking values, so renaming one changes what is reported for that
 * mode.
 */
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

fun BulkActionMode.getTrackingProperties(count: Int): EventProperties<String, Any> {
    // The display value is unsigned, so the sign is restored here. Offers and drops become
    // negative (0.8 gives "-20"), and a raise stays positive (1.1 gives "10"). Share modes give
    // null.
    val percentage = when(this) {
        is BulkActionMode.MakeOffersMode -> {
            (-1 * percentageChangeDisplayValue).toString()
        }
        is BulkActionMode.EditPriceMode -> {
            if (priceChangeType == BulkActionMode.EditPriceMode.PriceChangeType.DROP) {
                (-1 * percentageChangeDisplayValue).toString()
            } else {
                percentageChangeDisplayValue.toString()
            }
        }
        else -> {
            null
        }
    }
    val shippingDiscount = when(this) {
        is BulkActionMode.MakeOffersMode -> {
            sellerShippingDiscount.id
        }
        else -> {
            null
        }
    }
    // The percentage and shipping_discount keys are omitted, not stored as null, when a mode has
    // no value for them.
    return eventPropertiesOf().apply {
        put("count", count)
        percentage?.let { put("percentage", percentage) }
        shippingDiscount?.let { put("shipping_discount", shippingDiscount) }
    }
}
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
