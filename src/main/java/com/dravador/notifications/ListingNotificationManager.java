/*
 * Tells the registered ListingNotificationHandlers what happened to a listing. An edit is told
 * with the listing's fresh details, fetched from the server; likes, comments, deletions and new
 * listings are told as they are fired. Handlers are called on the main thread and are held
 * weakly, so a screen that is gone stops being told even if it did not unregister.
 */
package com.dravador.notifications;

import android.os.Handler;
import android.os.Looper;

import com.dravador.data_model.models.ListingDetailsContainer;
import com.dravador.data_model.models.inner_models.Comment;
import com.dravador.http.api.PMApiResponse;
import com.dravador.http.api.PMApiResponseHandler;
import com.dravador.http.api.v2.PMApiV2;
import com.dravador.models.listing.publish.PublishListingPresentation;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ListingNotificationManager {
    /**
     * One shared instance, reached through getListingNotificationManager, so every registration
     * and every fire goes through the same handler list.
     */
    private static final ListingNotificationManager instance = new ListingNotificationManager();

    /**
     * Holds only weak references, so the manager never keeps a handler alive. Entries whose
     * handler has been collected stay in the list until the next unregister or tell sweeps them
     * out.
     */
    private final List<WeakReference<ListingNotificationHandler>> handlers = new ArrayList<>();
    /**
     * Used to move deliveries fired off the main thread onto the main looper.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static ListingNotificationManager getListingNotificationManager() {
        return instance;
    }

    /**
     * Compares by identity, so a handler registered twice is held once. Collected entries are
     * skipped by this loop, not removed.
     */
    public synchronized void registerListingMessageHandler(ListingNotificationHandler handler) {
        for (WeakReference<ListingNotificationHandler> ref : handlers) {
            if (ref.get() == handler) {
                return;
            }
        }
        handlers.add(new WeakReference<>(handler));
    }

    public synchronized void unregisterListingMessageHandler(ListingNotificationHandler handler) {
        // Walks backwards so that removing index i does not shift the entries still to be visited.
        // The same pass drops every entry whose handler is already collected.
        for (int i = handlers.size() - 1; i >= 0; i--) {
            ListingNotificationHandler registered = handlers.get(i).get();
            if (registered == null || registered == handler) {
                handlers.remove(i);
            }
        }
    }

    public void fireNewListingCreatedMessage(PublishListingPresentation listing) {
        tell(handler -> handler.newListingCreated(listing));
    }

    /** Fetches the edited listing and hands its details to every handler. */
    public void fireListingEditedMessage(String listingId) {
        // Handlers learn of an edit only after the server answers. An error response, or a
        // response with no data, tells no one.
        PMApiV2.getListingDetails(listingId, null, new PMApiResponseHandler<ListingDetailsContainer>() {
            @Override
            public void handleResponse(PMApiResponse<ListingDetailsContainer> response) {
                if (!response.hasError() && response.data != null) {
                    tell(handler -> handler.updateListing(response.data));
                }
            }
        });
    }

    public void fireListingLikedMessage(String listingId, String ownerId, boolean liked) {
        tell(handler -> handler.likeListing(listingId, ownerId, liked));
    }

    public void fireListingCommentMessage(String listingId, Comment comment) {
        tell(handler -> handler.addCommentToListing(listingId, comment));
    }

    public void fireListingDeletedMessage(String listingId) {
        tell(handler -> handler.deleteListing(listingId));
    }

    private interface Message {
        void tell(ListingNotificationHandler handler);
    }

    private void tell(Message message) {
        // Can be called from any thread. Off the main looper it re-posts itself, so handler
        // methods run on the main thread after the fire call has returned. On the main thread,
        // delivery happens before the fire call returns.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(() -> tell(message));
            return;
        }
        // Live handlers are copied under the lock and called outside it, so a handler may register
        // or unregister during delivery without changing the list being walked.
        List<ListingNotificationHandler> live = new ArrayList<>();
        synchronized (this) {
            for (int i = handlers.size() - 1; i >= 0; i--) {
                ListingNotificationHandler handler = handlers.get(i).get();
                if (handler == null) {
                    handlers.remove(i);
                } else {
                    // The backward walk prunes collected entries, and inserting at 0 restores
                    // registration order. For example, A, B and C registered in that order are
                    // told A, B, C.
                    live.add(0, handler);
                }
            }
        }
        for (ListingNotificationHandler handler : live) {
            message.tell(handler);
        }
    }
}
