/*
 * Describes which listing-selection flow is open for a show: the selection cap, the user and show
 * ids, and the title, action button and progress text as Format values. Being Parcelable, each
 * variant survives a Bundle round trip as the same subclass. The sealed hierarchy lets callers
 * branch exhaustively, as toTrackingCause does. The texts are getters rebuilt on each read, so
 * only constructor fields are parceled.
 */
package com.dravador.ui.fragments.livestream.taglisting

import android.os.Parcelable
import com.dravador.core.string.Format
import com.dravador.core.string.PluralResArgs
import com.dravador.core.string.StringResOnly
import com.dravador.resources.R
import kotlinx.parcelize.Parcelize

sealed class Mode : Parcelable {
    abstract val maxSelectionCount: Int
    abstract val userId: String

    abstract val title: Format
    abstract val actionButtonMessage: Format
    abstract val loadingMessage: Format

    /**
     * Every show variant carries showId; HostCloset and GuestSubmissions build the same title and
     * differ only in button and loading text.
     */
    sealed class Show : Mode() {
        abstract val showId: String

        @Parcelize
        data class HostCloset(
            override val maxSelectionCount: Int,
            override val userId: String,
            override val showId: String,
        ) : Show() {
            /**
             * maxSelectionCount is passed both as quantity, which picks the plural form, and as
             * the format argument: with 3 the plural form is chosen and 3 fills its placeholder.
             */
            override val title: Format
                get() = PluralResArgs(
                    res = R.plurals.select_up_to_n_listings,
                    quantity = maxSelectionCount,
                    args = arrayOf(maxSelectionCount)
                )

            override val actionButtonMessage: Format
                get() = StringResOnly(R.string.done)
            override val loadingMessage: Format
                get() = StringResOnly(R.string.updating)
        }

        @Parcelize
        data class GuestSubmissions(
            override val maxSelectionCount: Int,
            override val userId: String,
            override val showId: String,
        ) : Show() {
            override val title: Format
                get() = PluralResArgs(
                    res = R.plurals.select_up_to_n_listings,
                    quantity = maxSelectionCount,
                    args = arrayOf(maxSelectionCount)
                )

            override val actionButtonMessage: Format
                get() = StringResOnly(R.string.add_to_show)
            override val loadingMessage: Format
                get() = StringResOnly(R.string.adding)
        }

        @Parcelize
        data class GuestCloset(
            override val maxSelectionCount: Int,
            override val userId: String,
            override val showId: String,
            val submittedListingIds: List<String>,
        ) : Show() {
            override val title: Format
                get() = PluralResArgs(
                    res = R.plurals.share_up_to_n_listings,
                    quantity = maxSelectionCount,
                    args = arrayOf(maxSelectionCount)
                )
            override val actionButtonMessage: Format
                get() = StringResOnly(R.string.share_to_host)
            override val loadingMessage: Format
                get() = StringResOnly(R.string.sharing_ellipsized)
        }
    }
}
