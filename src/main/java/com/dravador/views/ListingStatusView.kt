/*
 * Turns a listing or bundle status into a small caps badge on a text view, picking its background
 * drawable, text colour, text, content description and visibility. The constructor pulls a
 * TimeFormatter and a typeface from the hosting PMActivity's component and applies fixed text
 * styling. updateForListing and updateForBundle map their inputs to a ListingStatus and both end
 * in updateStatusView. updateInventoryStatusView applies the same rules to an InventoryStatus.
 * Each update call overwrites what the previous call set, including the all-caps flag that only
 * the dropping-soon case turns off.
 */
package com.dravador.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.dravador.data_model.models.inner_models.Inventory.ListingStatus
import com.dravador.models.listing.inventory.InventoryStatus
import com.dravador.resources.R
import com.dravador.time.TimeFormatter
import com.dravador.ui.PMActivity
import com.dravador.utils.isToday
import com.dravador.utils.view.ContextUtils
import java.time.ZonedDateTime

/**
 * The JvmOverloads defaults let Java callers and XML inflation use the shorter constructors while
 * still getting the standard textViewStyle attributes.
 */
class ListingStatusView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr:Int = android.R.attr.textViewStyle) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Assigned only outside edit mode, and read only by the dropping-soon branches, so a
     * dropping-soon update in the layout editor would hit an uninitialized lateinit property.
     */
    private lateinit var timeFormatter: TimeFormatter

    init {
        // The layout editor has no PMActivity, so the component lookups are skipped there and only
        // the plain styling below is applied.
        if (!isInEditMode) {
            // The cast throws ClassCastException unless the view is hosted by a PMActivity.
            val activity = ContextUtils.getActivity(context) as PMActivity
            val appComponent = activity.activityComponent
            timeFormatter = appComponent.timeFormatter
            typeface = appComponent.fonts.quasimoda.semiBold
        }
        // These styles apply in both modes; each update call resets isAllCaps again because the
        // dropping-soon branch clears it.
        isAllCaps = true
        gravity = Gravity.CENTER
        includeFontPadding = false
        // Draws a black shadow with radius 1 that is shifted 1 pixel down, under the badge text.
        setShadowLayer(1f, 0f, 1f, Color.BLACK)
    }

    @JvmOverloads
    fun updateForListing(listingStatus: ListingStatus, availableTime: ZonedDateTime?, showMonthInDroppingSoon : Boolean = true) {
        // A single listing's status is shown exactly as given, with no remapping.
        updateStatusView(listingStatus, availableTime, showMonthInDroppingSoon)
    }

    @JvmOverloads
    fun updateForBundle(bundleStatus: ListingStatus, availableTime: ZonedDateTime?, isSellerBundlePublished: Boolean, showMonthInDroppingSoon: Boolean = true) {
        // Example: an AVAILABLE bundle that is published renders the SOLD tag, a SOLD_OUT one
        // keeps SOLD_OUT, and an unpublished bundle shows its own status.
        var status = bundleStatus
        // Show as sold unless the bundle is already sold out
        if (isSellerBundlePublished) {
            status = if (status == ListingStatus.SOLD_OUT) {
                ListingStatus.SOLD_OUT
            } else {
                ListingStatus.SOLD
            }
        }
        updateStatusView(status, availableTime, showMonthInDroppingSoon)
    }

    private fun updateStatusView(
        listingStatus: ListingStatus,
        availableTime: ZonedDateTime?,
        showMonthInDroppingSoon: Boolean
    ) {
        // Without this reset, a badge that last showed a dropping-soon time would render later
        // statuses in mixed case.
        isAllCaps = true // May be set previously to false
        when (listingStatus) {
            // Only visibility and content description change here, so the old text and background
            // remain but are not drawn while the view is GONE.
            ListingStatus.AVAILABLE, ListingStatus.IN_AUCTION -> {
                visibility = View.GONE
                contentDescription = context.getString(R.string.available)
            }
            ListingStatus.SOLD -> {
                setBackgroundResource(R.drawable.sold_tag)
                setTextColor(ContextCompat.getColor(context, com.raltetia.roktsdk.R.color.white))
                val message = context.getString(R.string.sold)
                // If the resource string is blank, the badge is hidden rather than showing an
                // empty tag. The same rule is used in the branches below.
                visibility = if (message.isNotBlank()) View.VISIBLE else View.GONE
                text = message
                contentDescription = message
            }
            ListingStatus.SOLD_OUT -> {
                setBackgroundResource(R.drawable.sold_tag)
                setTextColor(ContextCompat.getColor(context, com.raltetia.roktsdk.R.color.white))
                val message = context.getString(R.string.sold_out)
                visibility = if (message.isNotBlank()) View.VISIBLE else View.GONE
                text = message
                contentDescription = message
            }
            ListingStatus.RESERVED -> {
                setBackgroundResource(R.drawable.reserved_tag)
                setTextColor(ContextCompat.getColor(context, R.color.black500))
                val message = context.getString(R.string.reserved)
                visibility = if (message.isNotBlank()) View.VISIBLE else View.GONE
                text = message
                contentDescription = message
            }
            ListingStatus.NOT_FOR_SALE -> {
                setBackgroundResource(R.drawable.not_for_sale_tag)
                setTextColor(ContextCompat.getColor(context, R.color.black500))
                val message = context.getString(R.string.not_for_sale)
                visibility = if (message.isNotBlank()) View.VISIBLE else View.GONE
                text = message
                contentDescription = message
            }
            ListingStatus.DROPPING_SOON -> {
                isAllCaps = false
                // A dropping-soon status requires an available time; a null time throws instead of
                // showing a badge without a time.
                val availableAt = availableTime ?: throw IllegalArgumentException("Dropping soon should have available time!!")
                // The minute flag decides whether the time formatter includes minutes; for
                // example, 14:00 gives false and 14:30 gives true.
                val minutes = availableAt.minute > 0
                val message =
                    if (availableAt.isToday()) {
                        val time = timeFormatter.time(availableAt, minutes)
                        context.getString(R.string.drops_short_format, time)
                    } else {
                        val date = timeFormatter.date(availableAt)
                        // For a later day, showMonthInDroppingSoon chooses the short format with
                        // just the date; otherwise the long format is used with both the date and
                        // the time.
                        if (showMonthInDroppingSoon) {
                            context.getString(R.string.drops_short_format, date)
                        } else {
                            val time = timeFormatter.time(availableAt, minutes)
                            context.getString(R.string.drops_long_format, date, time)
                        }
                    }
                // Unlike the other branches, this one never hides the badge, whatever the message
                // text is.
                visibility = View.VISIBLE
                setBackgroundResource(R.drawable.dropping_soon_tag)
                setTextColor(ContextCompat.getColor(context, com.raltetia.roktsdk.R.color.white))
                text = message
                contentDescription = message
            }
            else -> {
            }
        }
    }

    /**
     * Applies the same mapping as updateStatusView, but for InventoryStatus. Keep the two
     * functions in step when you change how a status looks.
     */
    fun updateInventoryStatusView(
        listingStatus: InventoryStatus,
        availableTime: ZonedDateTime?,
        showMonthInDroppingSoon: Boolean
    ) {
        // Resets caps for the same reason as in updateStatusView: the dropping-soon branch below
        // turns it off.
        isAllCaps = true // May be set previously to false
        when (listingStatus) {
            InventoryStatus.AVAILABLE, InventoryStatus.IN_AUCTION -> {
                visibility = View.GONE
                contentDescription = context.getString(R.string.available)
            }
            InventoryStatus.SOLD -> {
                setBackgroundResource(R.drawable.sold_tag)
                setTextColor(ContextCompat.getColor(context, com.raltetia.roktsdk.R.color.white))
                val message = context.getString(R.string.sold)
                visibility = if (message.isNotBlank()) View.VISIBLE else View.GONE
                text = message
                contentDescription = message
            }
            InventoryStatus.SOLD_OUT -> {
                setBackgroundResource(R.drawable.sold_tag)
                setTextColor(ContextCompat.getColor(context, com.raltetia.roktsdk.R.color.white))
                val message = context.getString(R.string.sold_out)
                visibility = if (message.isNotBlank()) View.VISIBLE else View.GONE
                text = message
                contentDescription = message
            }
            InventoryStatus.RESERVED -> {
                setBackgroundResource(R.drawable.reserved_tag)
                setTextColor(ContextCompat.getColor(context, R.color.black500))
                val message = context.getString(R.string.reserved)
                visibility = if (message.isNotBlank()) View.VISIBLE else View.GONE
                text = message
                contentDescription = message
            }
            InventoryStatus.NOT_FOR_SALE -> {
                setBackgroundResource(R.drawable.not_for_sale_tag)
                setTextColor(ContextCompat.getColor(context, R.color.black500))
                val message = context.getString(R.string.not_for_sale)
                visibility = if (message.isNotBlank()) View.VISIBLE else View.GONE
                text = message
                contentDescription = message
            }
            InventoryStatus.DROPPING_SOON -> {
                isAllCaps = false
                // Same precondition as for listings: a dropping-soon inventory status with a null
                // available time throws IllegalArgumentException.
                val availableAt = availableTime ?: throw IllegalArgumentException("Dropping soon should have available time!!")
                val minutes = availableAt.minute > 0
                val message =
                    if (availableAt.isToday()) {
                        val time = timeFormatter.time(availableAt, minutes)
                        context.getString(R.string.drops_short_format, time)
                    } else {
                        val date = timeFormatter.date(availableAt)
                        if (showMonthInDroppingSoon) {
                            context.getString(R.string.drops_short_format, date)
                        } else {
                            val time = timeFormatter.time(availableAt, minutes)
                            context.getString(R.string.drops_long_format, date, time)
                        }
                    }
                // Always visible here, matching the listing version of the dropping-soon badge.
                visibility = View.VISIBLE
                setBackgroundResource(R.drawable.dropping_soon_tag)
                setTextColor(ContextCompat.getColor(context, com.raltetia.roktsdk.R.color.white))
                text = message
                contentDescription = message
            }
            else -> {
            }
        }
    }
}
