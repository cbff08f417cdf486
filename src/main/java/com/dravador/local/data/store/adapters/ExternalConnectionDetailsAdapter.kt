/*
 * Converts linked social accounts between ExternalConnectionDetails and its JSON form, with one
 * injected adapter for each of Facebook, Twitter, Tumblr, Pinterest and Instagram. Each platform
 * entry is optional and converted on its own, so any mix of linked and unlinked accounts
 * round-trips. ExternalConnectionsWrapperAdapter calls this adapter for the data part of its
 * wrapper.
 */
package com.dravador.local.data.store.adapters

import com.dravador.local.data.store.di.LocalDataScope
import com.dravador.local.data.store.json.ExternalConnectionDetailsJson
import com.dravador.models.external.ExternalConnectionDetails
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import javax.inject.Inject

@LocalDataScope
class ExternalConnectionDetailsAdapter @Inject constructor(
        private val facebookInfoAdapter: FacebookInfoAdapter,
        private val twitterInfoAdapter: TwitterInfoAdapter,
        private val tumblrInfoAdapter: TumblrInfoAdapter,
        private val pinterestAdapter: PinterestInfoAdapter,
        private val instagramInfoAdapter: InstagramInfoAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: ExternalConnectionDetailsJson): ExternalConnectionDetails =
        ExternalConnectionDetails(
                json.faceBookInfoJson?.let { facebookInfoAdapter.fromJson(it) },
                json.twitterInfoJson?.let { twitterInfoAdapter.fromJson(it) },
                json.tumblrInfoJson?.let { tumblrInfoAdapter.fromJson(it) },
                json.pinterestInfoJson?.let { pinterestAdapter.fromJson(it) },
                json.instagramInfoJson?.let { instagramInfoAdapter.fromJson(it) }
        )

    /**
     * Arguments are positional and use the same platform order as fromJson, so both must stay
     * aligned with the two constructors.
     */
    @ToJson
    fun toJson(externalConnectionDetails: ExternalConnectionDetails): ExternalConnectionDetailsJson =
        ExternalConnectionDetailsJson(
                externalConnectionDetails.facebookInfo?.let { facebookInfoAdapter.toJson(it) },
                externalConnectionDetails.twitterInfo?.let { twitterInfoAdapter.toJson(it) },
                externalConnectionDetails.tumblrInfo?.let { tumblrInfoAdapter.toJson(it) },
                externalConnectionDetails.pinterestInfo?.let { pinterestAdapter.toJson(it) },
                externalConnectionDetails.instagramInfo?.let { instagramInfoAdapter.toJson(it) }
        )

}
