/*
 * ChannelMetaConverter on the app's Moshi. The key picks the attribute; its value is the JSON of
 * the payload: a list for hosts, invitations, featured listings and muted user ids, an object for
 * the auction, poll, suggested show and show settings, and {"count": n} or {"status": "..."} for
 * the counts and the show status. A value that is empty or does not parse gives null, which the
 * show reads as the attribute being cleared.
 */
package com.dravador.network.livestream

import com.dravador.models.livestream.FeaturedHost
import com.dravador.models.livestream.HostInvitation
import com.dravador.models.livestream.HostSuggestedShow
import com.dravador.models.livestream.ShowFeaturedListing
import com.dravador.models.livestream.ShowSettings
import com.dravador.models.livestream.auction.AuctionChannelAttribute
import com.dravador.models.livestream.channel.ChannelAttribute
import com.dravador.models.livestream.channel.ChannelAttributeType
import com.dravador.models.livestream.polls.PollState.PollData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException
import javax.inject.Inject
import timber.log.Timber

/**
 * The class holds only Moshi. Every branch asks Moshi for its adapter when the call runs, except
 * mapAdapter, which is built once.
 */
class ChannelAttributeConverterImpl @Inject constructor(
    private val moshi: Moshi
) : ChannelMetaConverter {

    /**
     * This untyped map reader is shared by the count and show status branches; each one reads a
     * single key out of the object.
     */
    private val mapAdapter: JsonAdapter<Map<String, Any?>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))

    /**
     * Wraps the element class in List<T>, so Moshi reads a JSON array whose items have that type.
     */
    private fun <T> listAdapter(type: Class<T>): JsonAdapter<List<T>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, type))

    override fun toChannelAttribute(key: String, value: String, lastUpdateTs: Long): ChannelAttribute? {
        // An unknown key returns null before the value is looked at, so an attribute kind this app
        // does not know is ignored rather than failing.
        val type = getChannelAttributeType(key) ?: return null
        // A blank value, such as an empty string or spaces only, becomes null here instead of
        // being handed to Moshi.
        if (value.isBlank()) return null
        // The when is an expression with no else, so it must cover every ChannelAttributeType.
        // Adding a constant to the enum stops this from compiling until a branch is added for it.
        return try {
            when (type) {
                // A JSON null value makes fromJson return null, and ?.let passes that null on
                // instead of building an attribute.
                ChannelAttributeType.AUCTION -> moshi.adapter(AuctionChannelAttribute::class.java).fromJson(value)
                    ?.let { ChannelAttribute.CurrentAuction(type, lastUpdateTs, it) }
                ChannelAttributeType.POLL -> moshi.adapter(PollData::class.java).fromJson(value)
                    ?.let { ChannelAttribute.Poll(type, lastUpdateTs, it) }
                ChannelAttributeType.HOST_INVITATIONS -> listAdapter(HostInvitation::class.java).fromJson(value)
                    ?.let { ChannelAttribute.HostInvitations(type, lastUpdateTs, it) }
                ChannelAttributeType.FEATURED_HOSTS -> listAdapter(FeaturedHost::class.java).fromJson(value)
                    ?.let { ChannelAttribute.FeaturedHosts(type, lastUpdateTs, it) }
                ChannelAttributeType.FEATURED_LISTINGS -> listAdapter(ShowFeaturedListing::class.java).fromJson(value)
                    ?.let { ChannelAttribute.FeaturedListings(type, lastUpdateTs, it) }
                ChannelAttributeType.HOST_SUGGESTED_SHOW -> moshi.adapter(HostSuggestedShow::class.java).fromJson(value)
                    ?.let { ChannelAttribute.HostSuggestedShowData(type, lastUpdateTs, it) }
                ChannelAttributeType.SHOW_SETTINGS -> moshi.adapter(ShowSettings::class.java).fromJson(value)
                    ?.let {
                        // Only the two switches are copied from ShowSettings into
                        // ShowSettingsData.
                        ChannelAttribute.ShowSettingsItem(
                            type, lastUpdateTs,
                            ChannelAttribute.ShowSettingsData(it.isPostSubmissionsEnabled, it.isGuestListingSlideShowEnabled)
                        )
                    }
                // count reads {"count": 3} as 3 and {"count": 3.9} as 3, because toInt truncates.
                // A missing or non-numeric count gives null, so no attribute is built.
                ChannelAttributeType.TAGGED_LISTING_COUNT -> count(value)
                    ?.let { ChannelAttribute.TaggedListingCountData(type, lastUpdateTs, ChannelAttribute.TaggedListingCount(it)) }
                ChannelAttributeType.VIEWER_POST_SUBMISSIONS -> count(value)
                    ?.let { ChannelAttribute.ViewerPostSubmissionsItem(type, lastUpdateTs, ChannelAttribute.ViewerPostSubmissionsData(it)) }
                // Picks the ShowStatusType whose server label equals the status value. A missing
                // status key, or a label that no constant carries, gives null.
                ChannelAttributeType.SHOW_STATUS_MESSAGE -> mapAdapter.fromJson(value)?.get("status")
                    ?.let { status -> ChannelAttribute.ShowStatusType.values().firstOrNull { it.server == status } }
                    ?.let { ChannelAttribute.ShowStatusMessage(type, lastUpdateTs, ChannelAttribute.ShowStatusMessageData(it)) }
                ChannelAttributeType.MUTED_USERS -> listAdapter(String::class.java).fromJson(value)
                    ?.let { ChannelAttribute.MutedUsers(type, lastUpdateTs, it) }
            }
        } catch (e: IOException) {
            // IOException covers malformed JSON text, and JsonDataException covers well-formed
            // JSON of the wrong shape. Both log the key and the raw value and return null.
            Timber.w(e, "Channel attribute %s does not parse: %s", key, value)
            null
        } catch (e: JsonDataException) {
            Timber.w(e, "Channel attribute %s does not parse: %s", key, value)
            null
        }
    }

    // Moshi reads JSON numbers into a Map as Double.
    private fun count(value: String): Int? = (mapAdapter.fromJson(value)?.get("count") as? Number)?.toInt()
}
