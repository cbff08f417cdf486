/*
 * Shares the content's listing to followers through PMApiV2.shareListing, passing only the listing
 * id. A progress dialog covers the request and is hidden when the response arrives. Success
 * completes the state. An error shows a message if the fragment was added and then marks the state
 * failed.
 */
package com.dravador.utils.sharing.share_states;

import com.dravador.app.R;
import com.dravador.application.PMApplication;
import com.dravador.data_model.models.ListingSummary;
import com.dravador.http.api.PMApiResponse;
import com.dravador.http.api.PMAuth;
import com.dravador.http.api.v2.PMApiV2;
import com.dravador.ui.fragments.PMFragment;
import com.dravador.ui.model.ActionErrorContext;
import com.dravador.utils.ShareManager;
import com.dravador.utils.sharing.StateCompletionListener;

import java.util.UUID;

public class ShareToFollowersShare extends ShareState{

    public static UUID id = UUID.randomUUID();

    public ShareToFollowersShare(StateCompletionListener listener, ShareManager manager) {
        super(listener, manager);
    }

    @Override
    public void executeState() {
        final PMFragment callingFragment = shareManager.getFragment();
        final ListingSummary listingItem = shareManager.getShareContent().getListing();
        // Captured before the request is sent, so the error check uses the fragment's state at
        // call time, not at response time.
        boolean isFragmentAdded = shareManager.getFragment() !=null &&
                shareManager.getFragment().isAdded();
        callingFragment.showProgressDialogWithMessage(PMApplication.getContext().getString(R.string.sharing));
        PMApiV2.shareListing(listingItem.getIdAsString(), null,null,null, new PMAuth<Void>(callingFragment) {
            @Override
            public void handlePMAuthResponse(PMApiResponse response) {
                // Hidden first, on both the success and the error path.
                callingFragment.hideProgressDialog();
                if(!response.hasError()){
                    // Success returns here, so stateFailed below is reached only on error.
                    listener.stateCompleted();
                    return;
                }
                // The error message is skipped when the fragment was not added when the request
                // started.
                if(isFragmentAdded)
                    callingFragment.showError(new ActionErrorContext(response.apiError,
                         ActionErrorContext.ActionContext.SHARE_LISTING, PMApplication.getContext().getString(R.string.error_share_listings)));
                // Failure is reported even when no error message was shown.
                listener.stateFailed();
            }

            @Override
            public void handlePMAuthInitiated() {

            }
        });
    }

    @Override
    public UUID getId() {
        return id;
    }
}
