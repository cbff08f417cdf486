/*
 * Converts between the NavButtonJson wire form and the NavButton model for Moshi. Each data entry
 * goes through NavButtonDataAdapter, and the optional more block goes through FeedMoreAdapter. A
 * single app-wide instance is contributed to the set of JSON adapters. Count and type pass through
 * unchanged in both directions.
 */
package com.dravador.network.json.feed.content

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.feed.content.NavButton
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.dravador.network.json.feed.content.data.NavButtonDataAdapter
import javax.inject.Inject

@SingleIn(AppComponent::class)
@ContributesMultibinding(AppComponent::class)
class NavButtonAdapter @Inject constructor(
        private val navButtonDataAdapter: NavButtonDataAdapter,
        private val feedMoreAdapter: FeedMoreAdapter
) : JsonAdapterMarker {
    @FromJson
    fun fromJson(json: NavButtonJson): NavButton {
        // Entries are mapped one by one in order, so an empty list stays empty, and a null more
        // never reaches FeedMoreAdapter.
        return NavButton(
                count = json.count,
                data = json.data.map { navButtonDataAdapter.fromJson(it) },
                more = json.more?.let { feedMoreAdapter.fromJson(it) },
                type = json.type
        )
    }

    /**
     * Mirrors fromJson field for field, so a model read by fromJson and written back keeps its
     * count, type and entry order.
     */
    @ToJson
    fun toJson(navButton: NavButton): NavButtonJson {
        return NavButtonJson(
                count = navButton.count,
                data = navButton.data.map { navButtonDataAdapter.toJson(it) },
                more = navButton.more?.let { feedMoreAdapter.toJson(it) },
                type = navButton.type
        )
    }
}
