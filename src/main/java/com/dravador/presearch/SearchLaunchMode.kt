/*
 * What a pre-search screen was opened for: the text typed so far, the department it is scoped to,
 * the screen that launched it, and which pages it offers (the default pre-search page, the saved
 * searches, market tabs). Kept in saved state and copied on each query change; the companion
 * builds the mode each launcher opens the screen with.
 */
package com.dravador.presearch

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchLaunchMode(
    val query: String?,
    val depId: String?,
    val launcher: LaunchMode,
    val showPreSearch: Boolean,
    val showSavedSearch: Boolean,
    val showTabs: Boolean = false,
    val viewingDomain: String? = null,
    val viewingExperience: String? = null
) : Parcelable {

    companion object {
        /**
         * A listings search: saved searches are offered, the default page only where pre-search
         * is enabled, and market tabs when the search may be re-routed to another market.
         */
        fun createListingMode(
            screenLabel: String?,
            departmentId: String?,
            needsPreSearch: Boolean,
            marketReRoute: Boolean,
            viewingDomain: String?,
            viewingExperience: String?
        ) = SearchLaunchMode(
            query = screenLabel,
            depId = departmentId,
            launcher = LaunchMode.LISTING,
            showPreSearch = needsPreSearch,
            showSavedSearch = true,
            showTabs = marketReRoute,
            viewingDomain = viewingDomain,
            viewingExperience = viewingExperience
        )

        /** A search inside one closet: only typed suggestions, no saved searches or tabs. */
        fun createClosetMode(query: String?, departmentId: String?) =
            SearchLaunchMode(query, departmentId, LaunchMode.CLOSET, showPreSearch = false, showSavedSearch = false)

        /** A search from a channel's listings: only typed suggestions, no saved searches or tabs. */
        fun createChannelMode(query: String?, departmentId: String?) =
            SearchLaunchMode(query, departmentId, LaunchMode.CHANNEL, showPreSearch = false, showSavedSearch = false)
    }
}
