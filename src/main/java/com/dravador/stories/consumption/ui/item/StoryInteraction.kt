/*
 * Turns each viewer gesture on a story into a typed event that carries the story, its position and
 * a tracking payload. StoryInteraction is a sealed hierarchy, so a `when` over it must handle
 * every gesture kind before it compiles. Each subclass builds its payload in a getter. The getter
 * reads the creator, owner and story ids from the model and fills a property map only when the ids
 * it checks are all present. It may add extra keys, then wraps the map in a TrackingData with an
 * action verb and an action object from Event.getActionObject. The getter runs again on every
 * read, so the payload reflects the model's state when it is read, not when the event was created.
 */
package com.dravador.stories.consumption.ui.item

import com.dravador.data_model.models.inner_models.UserReference
import com.dravador.data_model.models.story.propertyValue
import com.dravador.stories.consumption.model.BrandOverlayUiModel
import com.dravador.stories.consumption.model.OriginalStoryUiModel
import com.dravador.stories.consumption.model.StoryOption
import com.dravador.stories.consumption.model.StoryUiModel
import com.dravador.stories.consumption.model.TaggerListingUiModel
import com.dravador.stories.consumption.model.TrackingData
import com.dravador.stories.consumption.model.UserOverlayUiModel
import com.dravador.stories.consumption.model.getOwnerId
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.tracking.eventPropertiesOf

/**
 * Subclasses are data classes, so equals, hashCode and copy cover only their constructor values;
 * trackingData is a computed property and plays no part in equality.
 */
sealed class StoryInteraction {

    /**
     * The story the gesture happened on; RetryUpload narrows this to OriginalStoryUiModel.
     */
    abstract val storyUiModel: StoryUiModel
    /**
     * Sent as content_position by most subclasses; ListingInteraction sends its own unit_position
     * instead.
     */
    abstract val position: Int
    /**
     * Nullable at this level, though every subclass here overrides it with a non-null
     * TrackingData, so code holding the base type must still handle null.
     */
    abstract val trackingData: TrackingData?

    // cause depends on the number of tagged listings: none, one or several
    data class ScreenTap(
        override val storyUiModel: StoryUiModel,
        override val position: Int
    ) : StoryInteraction() {
        // Rebuilt on each read, so two reads can differ if the model's ids or tagged listings
        // change between them.
        override val trackingData: TrackingData
            get() {
                val creatorId = storyUiModel.creator?.userId
                val storyOwnerId = storyUiModel.getOwnerId()
                val storyId = storyUiModel.storyId
                // All three ids must be non-null or the map starts empty; a missing storyId alone
                // drops position, creator, owner and story type together.
                val baseProperties = if (creatorId != null && storyOwnerId != null && storyId != null) {
                    eventPropertiesOf(
                        Pair("content_position", position),
                        Pair("story_id", storyId),
                        Pair("creator_id", creatorId),
                        Pair("story_owner_id", storyOwnerId),
                        Pair("story_type", storyUiModel.storyType.propertyValue),
                    )
                } else {
                    // Even in this empty case the cause and listing keys below are still written,
                    // so this payload is never fully empty.
                    eventPropertiesOf()
                }
                storyUiModel.taggedListings.let {
                    // Worked cases: no tagged listings gives cause shop_closet; exactly one gives
                    // cause listing plus that listing's id; two or more give shop_listings with no
                    // listing id.
                    baseProperties["cause"] = when (it.size) {
                        0 -> "shop_closet"
                        1 -> {
                            // Written inside the branch before it yields its value, so only the
                            // single-listing case gets listing_id.
                            baseProperties["listing_id"] = it.first().listingId
                            "listing"
                        }
                        else -> "shop_listings"
                    }
                }

                // The action object is the story_screen link for every cause; only the properties
                // tell the three cases apart.
                return TrackingData(
                    action = "click",
                    actionObject = Event.getActionObject("link", "story_screen"),
                    properties = baseProperties
                )
            }
    }

    data class Share(
        override val storyUiModel: StoryUiModel,
        override val position: Int
    ) : StoryInteraction() {
        /**
         * Uses the shared five-key set with no extra keys; the share button name is all that sets
         * it apart from the other button taps.
         */
        override val trackingData: TrackingData
            get() {
                val creatorId = storyUiModel.creator?.userId
                val storyOwnerId = storyUiModel.getOwnerId()
                val storyId = storyUiModel.storyId
                val properties = if (creatorId != null && storyOwnerId != null && storyId != null) {
                    eventPropertiesOf(
                        Pair("content_position", position),
                        Pair("story_id", storyId),
                        Pair("creator_id", creatorId),
                        Pair("story_owner_id", storyOwnerId),
                        Pair("story_type", storyUiModel.storyType.propertyValue)
                    )
                } else {
                    eventPropertiesOf()
                }

                return TrackingData(
                    action = "click",
                    actionObject = Event.getActionObject("button", "share"),
                    properties = properties
                )
            }
    }

    data class UserTag(
        override val storyUiModel: StoryUiModel,
        override val position: Int,
        val overlayUiModel: UserOverlayUiModel,
    ) : StoryInteraction() {
        /**
         * The tagged user's overlay travels with the event; the payload carries only story-level
         * keys and the tagged_people link.
         */
        override val trackingData: TrackingData
            get() {
                val creatorId = storyUiModel.creator?.userId
                val storyOwnerId = storyUiModel.getOwnerId()
                val storyId = storyUiModel.storyId
                val properties = if (creatorId != null && storyOwnerId != null && storyId != null) {
                    eventPropertiesOf(
                        Pair("content_position", position),
                        Pair("story_id", storyId),
                        Pair("creator_id", creatorId),
                        Pair("story_owner_id", storyOwnerId),
                        Pair("story_type", storyUiModel.storyType.propertyValue)
                    )
                } else {
                    eventPropertiesOf()
                }

                return TrackingData(
                    action = "click",
                    actionObject = Event.getActionObject("link", "tagged_people"),
                    properties = properties
                )
            }
    }

    data class BrandTag(
        override val storyUiModel: StoryUiModel,
        override val position: Int,
        val overlayUiModel: BrandOverlayUiModel,
    ) : StoryInteraction() {
        override val trackingData: TrackingData
            get() {
                val creatorId = storyUiModel.creator?.userId
                val storyOwnerId = storyUiModel.getOwnerId()
                val storyId = storyUiModel.storyId
                // brand_id joins the map only when the gate passes, so a story missing any of the
                // three ids reports no brand either.
                val properties = if (creatorId != null && storyOwnerId != null && storyId != null) {
                    eventPropertiesOf(
                        Pair("content_position", position),
                        Pair("story_id", storyId),
                        Pair("creator_id", creatorId),
                        Pair("story_owner_id", storyOwnerId),
                        Pair("story_type", storyUiModel.storyType.propertyValue),
                        Pair("brand_id", overlayUiModel.id)
                    )
                } else {
                    eventPropertiesOf()
                }

                return TrackingData(
                    action = "click",
                    actionObject = Event.getActionObject("link", "brand"),
                    properties = properties
                )
            }
    }

    data class NextOwner(
        override val storyUiModel: StoryUiModel,
        override val position: Int
    ) : StoryInteraction() {
        override val trackingData: TrackingData
            get() {
                val creatorId = storyUiModel.creator?.userId
                val storyOwnerId = storyUiModel.getOwnerId()
                val storyId = storyUiModel.storyId
                val properties = if (creatorId != null && storyOwnerId != null && storyId != null) {
                    eventPropertiesOf(
                        Pair("content_position", position),
                        Pair("story_id", storyId),
                        Pair("creator_id", creatorId),
                        Pair("story_owner_id", storyOwnerId),
                        Pair("story_type", storyUiModel.storyType.propertyValue)
                    )
                } else {
                    eventPropertiesOf()
                }

                // Reported as double_tap, not click, with skip_next as the button name.
                return TrackingData(
                    action = "double_tap",
                    actionObject = Event.getActionObject("button", "skip_next"),
                    properties = properties
                )
            }
    }

    data class PreviousOwner(
        override val storyUiModel: StoryUiModel,
        override val position: Int
    ) : StoryInteraction() {
        override val trackingData: TrackingData
            get() {
                val creatorId = storyUiModel.creator?.userId
                val storyOwnerId = storyUiModel.getOwnerId()
                val storyId = storyUiModel.storyId
                val properties = if (creatorId != null && storyOwnerId != null && storyId != null) {
                    eventPropertiesOf(
                        Pair("content_position", position),
                        Pair("story_id", storyId),
                        Pair("creator_id", creatorId),
                        Pair("story_owner_id", storyOwnerId),
                        Pair("story_type", storyUiModel.storyType.propertyValue)
                    )
                } else {
                    eventPropertiesOf()
                }

                // Same payload shape as NextOwner; only the button name skip_previous differs.
                return TrackingData(
                    action = "double_tap",
                    actionObject = Event.getActionObject("button", "skip_previous"),
                    properties = properties
                )
            }
    }

    data class Owner(
        val owner: UserReference,
        override val storyUiModel: StoryUiModel,
        override val position: Int
    ) : StoryInteraction() {
        override val trackingData: TrackingData
            get() {
                val creatorId = storyUiModel.creator?.userId
                // The owner id comes from the tapped reference, not from getOwnerId, so the
                // reported owner is the one the viewer tapped.
                val storyOwnerId = owner.userId
                val storyId = storyUiModel.storyId
                // The gate checks only creator and story id; story_owner_id is taken from
                // owner.userId without going through it.
                val properties = if (creatorId != null && storyId != null) {
                    eventPropertiesOf(
                        Pair("content_position", position),
                        Pair("story_id", storyId),
                        Pair("creator_id", creatorId),
                        Pair("story_owner_id", storyOwnerId),
                        Pair("story_type", storyUiModel.storyType.propertyValue)
                    )
                } else {
                    eventPropertiesOf()
                }

                return TrackingData(
                    action = "click",
                    actionObject = Event.getActionObject("image", "owner"),
                    properties = properties
                )
            }
    }

    data class Creator(
        val creator: UserReference,
        override val storyUiModel: StoryUiModel,
        override val position: Int
    ) : StoryInteraction() {
        override val trackingData: TrackingData
            get() {
                // The creator id comes from the tapped reference rather than storyUiModel.creator,
                // so it stays out of the null gate below; only the owner id or story id can empty
                // the map.
                val creatorId = creator.userId
                val storyOwnerId = storyUiModel.getOwnerId()
                val storyId = storyUiModel.storyId
                val properties = if (storyOwnerId != null && storyId != null) {
                    eventPropertiesOf(
                        Pair("content_position", position),
                        Pair("story_id", storyId),
                        Pair("creator_id", creatorId),
                        Pair("story_owner_id", storyOwnerId),
                        Pair("story_type", storyUiModel.storyType.propertyValue)
                    )
                } else {
                    eventPropertiesOf()
                }

                return TrackingData(
                    action = "click",
                    actionObject = Event.getActionObject("image", "creator"),
                    properties = properties
                )
            }
    }

    data class Close(
        override val storyUiModel: StoryUiModel,
        override val position: Int,
        val progressMs: Long,
        val durationMs: Long
    ) : StoryInteraction() {
        override val trackingData: TrackingData
            get() {
                val creatorId = storyUiModel.creator?.userId
                val storyOwnerId = storyUiModel.getOwnerId()
                val storyId = storyUiModel.storyId
                val properties = if (creatorId != null && storyOwnerId != null && storyId != null) {
                    eventPropertiesOf(
                        Pair("content_position", position),
                        Pair("story_id", storyId),
                        Pair("creator_id", creatorId),
                        Pair("story_owner_id", storyOwnerId),
                        Pair("story_type", storyUiModel.storyType.propertyValue)
                    )
                } else {
                    eventPropertiesOf()
                }

                // Closing is logged as a click on the cancel button, with the shared five keys.
                return TrackingData(
                    action = "click",
                    actionObject = Event.getActionObject("button", "cancel"),
                    properties = properties
                )
            }
    }

    // cause: follow user, or shop closet once already following
    data class Follow(
        override val storyUiModel: StoryUiModel,
        override val position: Int
    ) : StoryInteraction() {
        override val trackingData: TrackingData
            get() {
                val creatorId = storyUiModel.creator?.userId
                val storyOwnerId = storyUiModel.getOwnerId()
                val storyId = storyUiModel.storyId
                val properties = if (creatorId != null && storyOwnerId != null && storyId != null) {
                    // isFollowing is read when the getter runs: a viewer not yet following gets
                    // cause follow_user, one already following gets shop_closet.
                    val cause = if (storyUiModel.isFollowing) {
                        "shop_closet"
                    } else {
                        "follow_user"
                    }
                    // The creator id is sent twice, as user_id and creator_id; only this subclass
                    // adds user_id.
                    eventPropertiesOf(
                        Pair("content_position", position),
                        Pair("story_id", storyId),
                        Pair("user_id", creatorId),
                        Pair("creator_id", creatorId),
                        Pair("story_owner_id", storyOwnerId),
                        Pair("story_type", storyUiModel.storyType.propertyValue),
                        Pair("cause", cause),
                    )
                } else {
                    eventPropertiesOf()
                }

                // The action object is the shop_closet button in both cases; cause alone records
                // which of the two the tap meant.
                return TrackingData(
                    action = "click",
                    actionObject = Event.getActionObject("button", "shop_closet"),
                    properties = properties
                )
            }
    }

    data class Like(
        override val storyUiModel: StoryUiModel,
        override val position: Int
    ) : StoryInteraction() {
        override val trackingData: TrackingData
            get() {
                val creatorId = storyUiModel.creator?.userId
                val storyOwnerId = storyUiModel.getOwnerId()
                val storyId = storyUiModel.storyId
                val properties = if (creatorId != null && storyOwnerId != null && storyId != null) {
                    eventPropertiesOf(
                        Pair("content_position", position),
                        Pair("story_id", storyId),
                        Pair("creator_id", creatorId),
                        Pair("story_owner_id", storyOwnerId),
                        Pair("story_type", storyUiModel.storyType.propertyValue)
                    )
                } else {
                    eventPropertiesOf()
                }

                // Like and Unlike share the same five-key payload and differ only in the button
                // name.
                return TrackingData(
                    action = "click",
                    actionObject = Event.getActionObject("button", "like"),
                    properties = properties
                )
            }
    }

    data class Unlike(
        override val storyUiModel: StoryUiModel,
        override val position: Int
    ) : StoryInteraction() {
        override val trackingData: TrackingData
            get() {
                val creatorId = storyUiModel.creator?.userId
                val storyOwnerId = storyUiModel.getOwnerId()
                val storyId = storyUiModel.storyId
                val properties = if (creatorId != null && storyOwnerId != null && storyId != null) {
                    eventPropertiesOf(
                        Pair("content_position", position),
                        Pair("story_id", storyId),
                        Pair("creator_id", creatorId),
                        Pair("story_owner_id", storyOwnerId),
                        Pair("story_type", storyUiModel.storyType.propertyValue)
                    )
                } else {
                    eventPropertiesOf()
                }

                return TrackingData(
                    action = "click",
                    actionObject = Event.getActionObject("button", "unlike"),
                    properties = properties
                )
            }
    }

    data class Sound(
        override val storyUiModel: StoryUiModel,
        override val position: Int
    ) : StoryInteraction() {
        override val trackingData: TrackingData
            get() {
                val creatorId = storyUiModel.creator?.userId
                val storyOwnerId = storyUiModel.getOwnerId()
                val storyId = storyUiModel.storyId
                // Unlike most subclasses, the sound toggle leaves out story_type.
                val properties = if (creatorId != null && storyOwnerId != null && storyId != null) {
                    eventPropertiesOf(
                        Pair("content_position", position),
                        Pair("story_id", storyId),
                        Pair("creator_id", creatorId),
                        Pair("story_owner_id", storyOwnerId)
                    )
                } else {
                    eventPropertiesOf()
                }

                // soundOn is read when the getter runs: sound on logs audio_disable, sound off
                // logs audio_enable. If the model's flag is flipped before this getter is read,
                // the opposite label is logged.
                val buttonAction = if (storyUiModel.soundOn) {
                    "audio_disable"
                } else {
                    "audio_enable"
                }

                return TrackingData(
                    action = "click",
                    actionObject = Event.getActionObject("button", buttonAction),
                    properties = properties
                )
            }
    }

    data class Listings(
        override val storyUiModel: StoryUiModel,
        override val position: Int
    ) : StoryInteraction() {
        override val trackingData: TrackingData
            get() {
                val creatorId = storyUiModel.creator?.userId
                val storyOwnerId = storyUiModel.getOwnerId()
                val storyId = storyUiModel.storyId
                val properties = if (creatorId != null && storyOwnerId != null && storyId != null) {
                    eventPropertiesOf(
                        Pair("content_position", position),
                        Pair("story_id", storyId),
                        Pair("creator_id", creatorId),
                        Pair("story_owner_id", storyOwnerId),
                        Pair("story_type", storyUiModel.storyType.propertyValue)
                    )
                } else {
                    eventPropertiesOf()
                }
                // Runs after the gate, so a single tagged listing adds listing_id even when the
                // other keys are missing; with zero or several listings no listing id is sent.
                if (storyUiModel.taggedListings.size == 1) {
                    val listingId = storyUiModel.taggedListings.first().listingId
                    properties["listing_id"] = listingId
                }

                // A button named shop_listings here versus a link named shop_listings in
                // ListingInteraction keeps the two taps apart.
                return TrackingData(
                    action = "click",
                    actionObject = Event.getActionObject("button", "shop_listings"),
                    properties = properties
                )
            }
    }

    data class ListingInteraction(
        override val storyUiModel: StoryUiModel,
        override val position: Int,
        val taggerListingUiModel: TaggerListingUiModel,
        val tagListingPosition: Int
    ) : StoryInteraction() {
        override val trackingData: TrackingData
            get() {
                val creatorId = storyUiModel.creator?.userId
                // Only the creator id gates this map; it is sent as lister_id. unit_position comes
                // from tagListingPosition, not the story's position, and no story id or owner id
                // is sent.
                val properties = if (creatorId != null) {
                    eventPropertiesOf(
                        Pair("unit_position", tagListingPosition),
                        Pair("lister_id", creatorId),
                        Pair("listing_id", taggerListingUiModel.listingId)
                    )
                } else {
                    eventPropertiesOf()
                }

                return TrackingData(
                    action = "click",
                    actionObject = Event.getActionObject("link", "shop_listings"),
                    properties = properties
                )
            }
    }

    data class Menu(
        override val storyUiModel: StoryUiModel,
        override val position: Int,
        val options: ArrayList<StoryOption>
    ) : StoryInteraction() {
        override val trackingData: TrackingData
            get() {
                val creatorId = storyUiModel.creator?.userId
                val storyOwnerId = storyUiModel.getOwnerId()
                val storyId = storyUiModel.storyId
                // The contextual menu payload has four keys and no story_type.
                val properties = if (creatorId != null && storyOwnerId != null && storyId != null) {
                    eventPropertiesOf(
                        Pair("content_position", position),
                        Pair("story_id", storyId),
                        Pair("creator_id", creatorId),
                        Pair("story_owner_id", storyOwnerId)
                    )
                } else {
                    eventPropertiesOf()
                }

                return TrackingData(
                    action = "click",
                    actionObject = Event.getActionObject("button", "story_contextual_menu"),
                    properties = properties
                )
            }
    }

    data class Release(
        override val storyUiModel: StoryUiModel,
        override val position: Int
    ) : StoryInteraction() {
        override val trackingData: TrackingData
            get() {
                val creatorId = storyUiModel.creator?.userId
                val storyOwnerId = storyUiModel.getOwnerId()
                val storyId = storyUiModel.storyId
                val properties = if (creatorId != null && storyOwnerId != null && storyId != null) {
                    eventPropertiesOf(
                        Pair("content_position", position),
                        Pair("story_id", storyId),
                        Pair("creator_id", creatorId),
                        Pair("story_owner_id", storyOwnerId)
                    )
                } else {
                    eventPropertiesOf()
                }
                // Release and Hold pass a null action object, so the gesture is told apart by the
                // action verb alone; both use the four-key set without story_type.
                return TrackingData(
                    action = "release",
                    actionObject = null,
                    properties = properties,
                )
            }
    }

    data class Hold(
        override val storyUiModel: StoryUiModel,
        override val position: Int
    ) : StoryInteraction() {
        override val trackingData: TrackingData
            get() {
                val creatorId = storyUiModel.creator?.userId
                val storyOwnerId = storyUiModel.getOwnerId()
                val storyId = storyUiModel.storyId
                val properties = if (creatorId != null && storyOwnerId != null && storyId != null) {
                    eventPropertiesOf(
                        Pair("content_position", position),
                        Pair("story_id", storyId),
                        Pair("creator_id", creatorId),
                        Pair("story_owner_id", storyOwnerId)
                    )
                } else {
                    eventPropertiesOf()
                }
                // Mirrors Release, with action hold.
                return TrackingData(
                    action = "hold",
                    actionObject = null,
                    properties = properties,
                )
            }
    }

    // Try again upload
    data class RetryUpload(
        override val storyUiModel: OriginalStoryUiModel,
        override val position: Int
    ) : StoryInteraction() {
        /**
         * Overrides storyUiModel with the narrower OriginalStoryUiModel, which Kotlin allows for a
         * val; the getter then reads creator and storyId directly with no null gate, so the map is
         * always filled.
         */
        override val trackingData: TrackingData
            get() {
                val creatorId = storyUiModel.creator.userId
                // The creator id fills both creator_id and story_owner_id, so the uploader is
                // reported as the owner of a retried story.
                val properties =
                    eventPropertiesOf(
                        Pair("content_position", position),
                        Pair("story_id", storyUiModel.storyId),
                        Pair("creator_id", creatorId),
                        Pair("story_owner_id", creatorId),
                        Pair("story_type", storyUiModel.storyType.propertyValue)
                    )
                return TrackingData(
                    action = "click",
                    actionObject = Event.getActionObject("link", "try_again"),
                    properties = properties
                )
            }
    }
}
