/*
 * Loads listing details for the share content's id and records them on the share manager. The
 * large cover shot URL is stored as the Instagram image URI, and then completion is reported. An
 * error response reports failure instead.
 */
package com.dravador.utils.sharing.share_states;

import com.dravador.data_model.models.ListingDetails;
import com.dravador.data_model.models.ListingDetailsContainer;
import com.dravador.http.api.v2.PMApiV2;
import com.dravador.utils.ShareManager;
import com.dravador.utils.sharing.PMShareContent;
import com.dravador.utils.sharing.StateCompletionListener;

import java.util.UUID;

public class GetServerImageContent extends ShareState {

    public static UUID id =UUID.randomUUID();
    public GetServerImageContent(StateCompletionListener _listener, ShareManager _shareManager) {
        super(_listener, _shareManager);
    }

    @Override
    public UUID getId() {
        return id;
    }

    @Override
    public void executeState() {
        PMShareContent shareContent = shareManager.getShareContent();
        // This local id shadows the static state id inside this method.
        String id = shareContent.getId();
        PMApiV2.getListingDetails(id, null, response -> {
            if (!response.hasError()) {
                // The response data is cast to ListingDetailsContainer, whose inner data is the
                // listing.
                ListingDetails listingItem = ((ListingDetailsContainer) response.data).getData();
                shareManager.setListingItem(listingItem);
                String imageUrl = listingItem.getLargeCovershot();
                shareManager.setInstagramImageUri(imageUrl);
                ((StateCompletionListener) listener).stateCompleted();
            } else {
                ((StateCompletionListener) listener).stateFailed();
            }
        });
    }


}
