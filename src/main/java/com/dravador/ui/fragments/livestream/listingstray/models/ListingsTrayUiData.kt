/*
 * Models the listings tray's display state as either a string-keyed map of listings or an empty
 * state with a message. Initial carries the full ordered listings with focus and scroll hints,
 * while Filtered and FilteredData hold search results.
 */
package com.dravador.ui.fragments.livestream.listingstray.models

import com.dravador.core.string.Format
import com.dravador.core.string.StringResOnly
import com.dravador.resources.R

sealed interface ListingsTrayUiData {
    sealed interface Data : ListingsTrayUiData {
        val listings: Map<String, ListingsTrayModel>

        /**
         * Typed as LinkedHashMap so listing order is kept; the use case rebuilds it the same way.
         */
        data class Initial(
            override val listings: LinkedHashMap<String, ListingsTrayModel>,
            val itemToFocusPosition: Int = -1,
            val scrollToPosition: Boolean = false
        ) : Data

        data class Filtered(override val listings: Map<String, ListingsTrayModel>) : Data
    }

    sealed interface Empty : ListingsTrayUiData {
        val emptyMessage: Format

        /**
         * The two visibility flags have no defaults, so every caller must choose them.
         */
        data class InitialData(
            override val emptyMessage: Format = StringResOnly(R.string.no_listings),
            val isGraphicVisible: Boolean,
            val isAddButtonPointerVisible: Boolean
        ) : Empty

        data class FilteredData(
            override val emptyMessage: Format = StringResOnly(R.string.no_listings)
        ) : Empty
    }
}
