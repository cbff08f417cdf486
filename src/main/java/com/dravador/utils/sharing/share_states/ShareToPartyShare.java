/*
 * Shares the content's listing into the content's party event, but only for a logged-in session;
 * otherwise the state fails at once without a request. The request passes the listing id and the
 * party id to shareListing under a progress dialog. On success it briefly shows a shared message
 * if the fragment is visible, then completes. On error it shows an error naming the party, again
 * only if visible, and then fails.
 */
package com.dravador.utils.sharing.share_states;

import com.dravador.app.R;
import com.dravador.application.PMApplication;
import com.dravador.application.PMApplicationSession;
import com.dravador.data_model.models.ListingSummary;
import com.dravador.data_model.models.PartyEvent;
import com.dravador.http.api.PMApiResponse;
import com.dravador.http.api.PMAuth;
import com.dravador.http.api.v2.PMApiV2;
import com.dravador.ui.fragments.PMFragment;
import com.dravador.ui.model.ActionErrorContext;
import com.dravador.utils.ShareManager;
import com.dravador.utils.sharing.StateCompletionListener;

import java.util.UUID;

public class ShareToPartyShare extends ShareState{

    public static UUID id = UUID.randomUUID();

    public ShareToPartyShare(StateCompletionListener listener, ShareManager manager) {
        super(listener, manager);
    }

    @Override
    public void executeState() {
        final PMFragment callingFragment = shareManager.getFragment();
        final ListingSummary listingItem = shareManager.getShareContent().getListing();
        final PartyEvent party = shareManager.getShareContent().getParty();
        boolean isFragmentAdded = shareManager.getFragment() !=null &&
                shareManager.getFragment().isAdded();
        // A logged-out session skips both the progress dialog and the request.
        if(PMApplicationSession.GetPMSession().isLoggedIn()) {
            callingFragment.showProgressDialogWithMessage(PMApplication.getContext().getString(R.string.sharing));
            // The party id goes in the third argument; the other optional arguments are null.
            PMApiV2.shareListing(listingItem.getIdAsString(), null,party.getId(),null, new PMAuth<Void>(callingFragment) {
                @Override
                public void handlePMAuthResponse(PMApiResponse<Void> response) {
                    // Hidden before either outcome is handled, so it never stays on screen after a
                    // response.
                    callingFragment.hideProgressDialog();
                    if (!response.hasError()) {
                        // Visibility is read at response time, since the user may have left while
                        // the request ran.
                        if (callingFragment.isFragmentVisible()) {
                            callingFragment.showAutoHideProgressDialogWithMessage(PMApplication.getContext()
                                    .getString(R.string.shared));
                        }
                        String listingId = listingItem.getIdAsString();
                        String listingTitle = listingItem.getTitle();
                        listener.stateCompleted();
                        return;
                    }
                    String listingId = listingItem.getIdAsString();
                    String listingTitle = listingItem.getTitle();
                    // The error is shown only if the fragment is visible, but the state fails
                    // either way.
                    if (callingFragment.isFragmentVisible())
                        callingFragment.showError(new ActionErrorContext(response.apiError,
                            ActionErrorContext.ActionContext.SHARE_LISTING,PMApplication.getContext()
                                .getString(R.string.error_share_listings_to_party, party.getName())));
                    listener.stateFailed();
                }

                @Override
                public void handlePMAuthInitiated() {

                }
            });
        } else {
            // Fails without any message to the user.
            listener.stateFailed();
        }
    }

    @Override
    public UUID getId() {
        return id;
    }
}
