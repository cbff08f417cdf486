/*
 * Converts between the network type NavTextJson and the model NavText for Moshi. It is registered
 * as a single app-wide instance in the JsonAdapterMarker multibinding. count and type are copied
 * as they are, while each data element and the optional more value go through the injected
 * NavTextDataAdapter and FeedMoreAdapter.
 */
package com.dravador.network.json.feed.content

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.feed.content.NavText
import com.dravador.network.json.feed.content.data.NavTextDataAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@SingleIn(AppComponent::class)
@ContributesMultibinding(AppComponent::class)
class NavTextAdapter @Inject constructor(
	private val navTextDataAdapter: NavTextDataAdapter,
	private val feedMoreAdapter: FeedMoreAdapter,
) : JsonAdapterMarker {
	
	@FromJson
	fun fromJson(json: NavTextJson) : NavText {
		return NavText(
			count = json.count,
			data = json.data.map { navTextDataAdapter.fromJson(it) },
			more = json.more?.let { feedMoreAdapter.fromJson(it) },
			type = json.type,
		)
	}
	
	@ToJson
	fun toJson(item: NavText) : NavTextJson {
		// This mirrors fromJson, so a round trip keeps the data only as far as the two injected
		// adapters undo each other.
		return NavTextJson(
			count = item.count,
			data = item.data.map { navTextDataAdapter.toJson(it) },
			more = item.more?.let { feedMoreAdapter.toJson(it) },
			type = item.type,
		)
	}
	
}
