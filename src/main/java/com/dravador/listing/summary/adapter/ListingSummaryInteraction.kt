/*
 * Models each user action on a listing summary grid as one case of a sealed hierarchy, so handlers
 * can match every case exhaustively with `when`. Each case builds its analytics payload on demand
 * in a `trackingData` getter. The getter combines an event type ("click" or "long_press"), an
 * action object from `Event.getActionObject` (an element kind plus a name) and properties from
 * `eventPropertiesOf`. Nothing is cached, so every read recomputes the payload from the current
 * fields of the wrapped ui model. Values such as `isListingSelected` or `isLiked` are therefore
 * taken at the moment `trackingData` is read.
 */
package com.dravador.listing.summary.adapter

import com.dravador.listing.summary.models.FooterWithExperienceUiModel
import com.dravador.listing.summary.models.ListingSummaryGridViewExperience
import com.dravador.listing.summary.models.ListingSummaryUiModel
import com.dravador.ui.fragments.mydrafts.MyDraftsFragment
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.tracking.TrackingData
import com.dravador.utils.tracking.eventPropertiesOf

// TODO - Check the class structure to reduce the tracking calls.
sealed class ListingSummaryInteraction {
    /**
     * Nullable so that a case can opt out of analytics; a null here means no event is sent for
     * that interaction, as with `AddToBundleClicked`.
     */
    abstract val trackingData: TrackingData?

    data class OnDomainChange(val uiModel: FooterWithExperienceUiModel) : ListingSummaryInteraction() {
        override val trackingData: TrackingData
            get() {
                // Only the five exact lowercase codes map to an event name. Any other value, such
                // as "US" or an empty string, makes `error()` throw an `IllegalStateException`
                // when `trackingData` is read, not when the object is built.
                val eventName = when (uiModel.domainExperience) {
                    "us" -> "switch_to_domain_us"
                    "in" -> "switch_to_domain_in"
                    "ca" -> "switch_to_domain_ca"
                    "uk" -> "switch_to_domain_uk"
                    "au" -> "switch_to_domain_au"
                    else -> error("Unknown domain: ${uiModel.domainExperience}")
                }

                val actionObject = Event.getActionObject("button", eventName)
                return TrackingData("click",
                        actionObject,
                        eventPropertiesOf())
            }

    }

    /**
     * The wrapped model is carried for the handler but not read here; the event name is always
     * "see_all_listings", whatever market is involved.
     */
    data class OnMarketChange(val uiModel: FooterWithExperienceUiModel) : ListingSummaryInteraction() {
        override val trackingData: TrackingData
            get() {
                val actionObject = Event.getActionObject("button", "see_all_listings")

                return TrackingData("click",
                        actionObject,
                        eventPropertiesOf()
                )
            }
    }

    sealed class ListingSelected : ListingSummaryInteraction() {

        data class BulkAction(val listingSummaryUiModel: ListingSummaryUiModel, val position: Int) : ListingSelected() {
            override val trackingData: TrackingData
                get() {
                    // The name follows the current flag: a listing whose `isListingSelected` is
                    // true is reported as "unselect_listing", and one whose flag is false as
                    // "select_listing".
                    val eventObjectValue = if (listingSummaryUiModel.isListingSelected) "unselect_listing" else "select_listing"
                    // The `check` below throws `IllegalStateException` for any other grid
                    // experience. It also smart-casts `gridViewExperience` to the `BulkAction`
                    // type, which is what makes `interactionCause` readable in the properties.
                    val gridViewExperience = listingSummaryUiModel.gridViewExperience
                    // Bulk action selection is only tracked for the bulk action grid experience
                    check(gridViewExperience is ListingSummaryGridViewExperience.SelectionExperience.BulkAction)
                    // For example, position 4 yields `unit_position` = 4 and `cause` set to the
                    // experience's `interactionCause`.
                    val properties = eventPropertiesOf(
                            "unit_position" to position,
                            "cause" to gridViewExperience.interactionCause
                    )
                    val actionObject = Event.getActionObject("button", eventObjectValue)

                    return TrackingData("click", actionObject, properties)
                }
        }

        /**
         * Uses the same select/unselect naming as `BulkAction`, but does no experience check and
         * sends only `unit_position`, with no cause.
         */
        data class PoshShow(val listingSummary: ListingSummaryUiModel, val position: Int) : ListingSelected() {
            override val trackingData: TrackingData
                get() {
                    val eventObjectValue = if (listingSummary.isListingSelected) "unselect_listing" else "select_listing"
                    val actionObject = Event.getActionObject("button", eventObjectValue)

                    return TrackingData("click",
                            actionObject,
                            eventPropertiesOf(
                                    "unit_position" to position
                            ))
                }
        }
    }

    data class OnSelectAllClicked(val isSelectAllEnabled: Boolean) : ListingSummaryInteraction() {
        override val trackingData: TrackingData
            get() {
                // A true flag is reported as "select_all" and a false flag as "unselect_all".
                val eventObjectValue = if (isSelectAllEnabled) "select_all" else "unselect_all"
                val actionObject = Event.getActionObject("button", eventObjectValue)

                return TrackingData("click",
                        actionObject,
                        eventPropertiesOf())
            }
    }

    data class ListingSummaryItemClicked(val listingSummaryUiModel: ListingSummaryUiModel, val position: Int) : ListingSummaryInteraction() {
        override val trackingData: TrackingData
            get() {
                val actionObject = Event.getActionObject("image", "listing")

                // Sends the listing, its position in the grid, and the buyer and lister ids taken
                // from the model's `buyerId` and `userId`.
                return TrackingData("click",
                        actionObject,
                        eventPropertiesOf(
                                "listing_id" to listingSummaryUiModel.listingId,
                                "unit_position" to position,
                                "buyer_id" to listingSummaryUiModel.buyerId,
                                "lister_id" to listingSummaryUiModel.userId,
                        ))
            }
    }

    data class ListingSummaryDraftItemClicked(val listingSummaryUiModel: ListingSummaryUiModel,
                                              val flowType: MyDraftsFragment.MyDraftsFlowType,
                                              val position: Int) : ListingSummaryInteraction() {
        /**
         * `flowType` and `position` are carried for the handler but do not reach the event; only
         * `listing_id` is sent.
         */
        override val trackingData: TrackingData
            get() {
                val actionObject = Event.getActionObject("image", "listing")

                return TrackingData("click",
                        actionObject,
                        eventPropertiesOf(
                                "listing_id" to listingSummaryUiModel.listingId))
            }
    }

    data class LikeClicked(val listingSummaryUiModel: ListingSummaryUiModel,
                           val position: Int,
                           val isFireAndForget: Boolean = true) : ListingSummaryInteraction() {
        /**
         * `isFireAndForget` has no effect on the payload; it only travels with the interaction.
         */
        override val trackingData: TrackingData
            get() {
                val properties = eventPropertiesOf(
                        "listing_id" to listingSummaryUiModel.listingId,
                        "lister_id" to listingSummaryUiModel.userId,
                        "unit_position" to position,
                        "buyer_id" to listingSummaryUiModel.buyerId,
                )

                // The name follows the current like state: `isLiked` true gives "unlike", and
                // false gives "like".
                val actionObject = if (listingSummaryUiModel.isLiked) {
                    Event.getActionObject("button", "unlike")
                } else {
                    Event.getActionObject("button", "like")
                }
                return TrackingData("click", actionObject, properties)
            }
    }

    data class ShareClicked(val listingSummaryUiModel: ListingSummaryUiModel, val position: Int) : ListingSummaryInteraction() {
        override val trackingData: TrackingData
            get() {
                val properties = eventPropertiesOf(
                        "listing_id" to listingSummaryUiModel.listingId,
                        "unit_position" to position,
                        "buyer_id" to listingSummaryUiModel.buyerId,
                        "lister_id" to listingSummaryUiModel.userId,
                )

                val actionObject = Event.getActionObject("button", "share")

                return TrackingData("click", actionObject, properties)
            }
    }

    data class ListingRemoved(val listingSummaryUiModel: ListingSummaryUiModel, val position: Int) : ListingSummaryInteraction() {
        override val trackingData: TrackingData
            get() {
                // The cause is always the literal "add_to_show", whatever listing or screen the
                // removal came from.
                val actionObject = Event.getActionObject("button", "delete")

                val properties = eventPropertiesOf(
                        "unit_position" to position,
                        "cause" to "add_to_show"
                )
                return TrackingData("click", actionObject, properties)
            }
    }

    data class ReposhItemSelected(val listingId: String) : ListingSummaryInteraction() {
        override val trackingData: TrackingData
            get() {
                val actionObject = Event.getActionObject("image", "listing")
                // Built without a properties argument, so `listingId` is carried by the
                // interaction but not sent with the event.
                return TrackingData("click", actionObject)
            }
    }

    data class AddToBundleClicked(val listingSummaryUiModel: ListingSummaryUiModel, val position: Int) : ListingSummaryInteraction() {
        /**
         * Always null, so adding to a bundle produces no analytics event.
         */
        override val trackingData: TrackingData?
            get() = null
    }

    data class OnCoverShotLongPressed(val listingSummaryUiModel: ListingSummaryUiModel, val position: Int) : ListingSummaryInteraction() {
        override val trackingData: TrackingData
            get() {
                val properties = eventPropertiesOf(
                        "listing_id" to listingSummaryUiModel.listingId,
                )

                val actionObject = Event.getActionObject("image", "listing")
                // The only case that reports "long_press" instead of "click"; it uses the same
                // "image"/"listing" action object as an item click.
                return  TrackingData("long_press", actionObject, properties)

            }
    }

}
