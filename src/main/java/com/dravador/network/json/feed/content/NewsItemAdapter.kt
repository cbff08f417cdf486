/*
 * Maps the network type NewsItemJson to the model NewsItem and back for Moshi. It is a single
 * app-wide instance contributed to the JsonAdapterMarker multibinding. count and type are copied
 * directly, while data elements and the optional more value are converted by NewsItemDataAdapter
 * and FeedMoreAdapter in both directions.
 */
package com.dravador.network.json.feed.content

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.feed.content.NewsItem
import com.dravador.network.json.feed.content.data.NewsItemDataAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@SingleIn(AppComponent::class)
@ContributesMultibinding(AppComponent::class)
class NewsItemAdapter @Inject constructor(
	private val newsItemDataAdapter: NewsItemDataAdapter,
	private val feedMoreAdapter: FeedMoreAdapter
) : JsonAdapterMarker {
	
	@FromJson
	fun fromJson(json: NewsItemJson) : NewsItem {
		return NewsItem(
			count = json.count,
			data = json.data.map { newsItemDataAdapter.fromJson(it) },
			more = json.more?.let { feedMoreAdapter.fromJson(it) },
			type = json.type,
		)
	}
	
	@ToJson
	fun toJson(item: NewsItem) : NewsItemJson {
		// This builds the JSON-side object with the same field rules as fromJson, run in reverse
		// through the same injected adapters.
		return NewsItemJson(
			count = item.count,
			data = item.data.map { newsItemDataAdapter.toJson(it) },
			more = item.more?.let { feedMoreAdapter.toJson(it) },
			type = item.type,
		)
	}
	
}
