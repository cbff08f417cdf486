/*
 * A screen that shows listings and follows what happens to them elsewhere in the app: a listing
 * created, edited, liked, commented on or deleted. ListingNotificationManager tells every
 * registered handler; a handler overrides the messages it shows.
 */
package com.dravador.notifications;

import com.dravador.data_model.models.ListingDetails;
import com.dravador.data_model.models.ListingDetailsContainer;
import com.dravador.data_model.models.ListingDetailsPresentation;
import com.dravador.data_model.models.inner_models.Comment;
import com.dravador.models.listing.publish.PublishListingPresentation;

public interface ListingNotificationHandler {

    default void newListingCreated() {
    }

    /** A listing was published; by default only the fact is handed on. */
    default void newListingCreated(PublishListingPresentation listingSummary) {
        newListingCreated();
    }

    default void updateListing(ListingDetails listing, ListingDetailsPresentation presentation) {
    }

    /** A listing's new details; by default handed on as the listing and its presentation. */
    default void updateListing(ListingDetailsContainer container) {
        updateListing(container.getData(), container.getPresentation());
    }

    default void likeListing(String listingId, String ownerId, boolean liked) {
    }

    default void addCommentToListing(String listingId, Comment comment) {
    }

    default void deleteListing(String listingId) {
    }
}
