package com.dravador.utils.sharing.share_states;

import com.dravador.app.R;
import com.dravador.application.PMApplication;
import com.dravador.data_model.models.BrandShareMessageContainer;
import com.dravador.data_model.models.ListingSummary;
import com.dravador.data_model.models.inner_models.ShortUrl;
import com.dravador.http.api.PMApi;
import com.dravador.http.api.PMApiResponse;
import com.dravador.http.api.PMApiResponseHandler;
import com.dravador.ui.model.ActionErrorContext;
import com.dravador.utils.ShareManager;
import com.dravador.utils.sharing.StateCompletionListener;

import java.util.UUID;

/**
 * Get the local content needed to perform this share.
 */
public class GetLocalContent extends ShareState {

    /**
     * Made once per process run and shared by all instances, so it is not stable across app
     * launches.
     */
    public static UUID id = UUID.randomUUID();

    public GetLocalContent(StateCompletionListener listener, ShareManager manager) {
        super(listener, manager);
    }

    /**
     * Every branch ends in exactly one call to stateCompleted or stateFailed, either right away or
     * from the API callback.
     */
    @Override
    public void executeState() {
        boolean fragmentVisible =false;
        ShareManager.SHARE_TYPE shareType = shareManager.getShareType();
        ShareManager.SHARE_MODE shareMode = shareManager.getShareMode();
        // Visibility only decides whether the progress dialog is shown; the callbacks below still
        // go through getFragment().
        if(shareManager.getFragment() != null && shareManager.getFragment().isAdded()) {
            fragmentVisible = true;
        }
        if (shareMode == ShareManager.SHARE_MODE.SHARE_MODE_LISTING) {
            // Only TM_SHARE and TW_SHARE need a short URL here; every other share type in listing
            // mode completes at once.
            if (shareType == ShareManager.SHARE_TYPE.TM_SHARE ||
                    shareType == ShareManager.SHARE_TYPE.TW_SHARE) {

                final ListingSummary listingItem = shareManager.getShareContent().getListing();
                // The URL is fetched only when the listing has none and is stored on the listing,
                // so later shares of it skip the request.
                if (listingItem.getShortURL() == null || listingItem.getShortURL().length() == 0) {
                    if(fragmentVisible)
                        shareManager.getFragment().showProgressDialogWithMessage(PMApplication.getContext().getString(R.string.sharing));
                    PMApi.getTinyUrlForListing(listingItem.getIdAsString(), new PMApiResponseHandler<ShortUrl> () {
                        @Override
                        public void handleResponse(PMApiResponse<ShortUrl> response) {
                            shareManager.getFragment().hideProgressDialog();
                            if (!response.hasError()) {
                                listingItem.setShortURL(response.data.short_url);
                                listener.stateCompleted();
                            } else {
                                shareManager.getFragment().showError(
                                        new ActionErrorContext(response.apiError, ActionErrorContext.ActionContext.SHARE_LISTING_TWITTER),
                                        new Runnable() {
                                            @Override
                                            public void run() {
                                                // Failure is reported only after the error dialog is
                                                // dismissed, so the next state waits for the user.
                                                listener.stateFailed();
                                            }
                                        });
                            }

                        }
                    });

                } else {
                    listener.stateCompleted();
                }
            } else {
                listener.stateCompleted();
            }

        } else if (shareMode == ShareManager.SHARE_MODE.SHARE_MODE_CLOSET) {
            String shortUrl = shareManager.getShareContent().getClosetShortUrl();
            // COPY_LINK uses the user's closet URL in place of the stored short URL and saves it.
            // If that URL is null or empty, it falls through to the fetch below.
            if(shareType == ShareManager.SHARE_TYPE.COPY_LINK){
                shortUrl = shareManager.getShareContent().getUser().getClosetURL();
                shareManager.getShareContent().setclosetShortUrl(shortUrl);
            }
            if(shortUrl == null || shortUrl.length() == 0){
                if(fragmentVisible)
                    shareManager.getFragment().showProgressDialogWithMessage(PMApplication.getContext().getString(R.string.sharing));
                PMApi.getTinyURLForUser(shareManager.getShareContent().getUser().getPMUserId(), new PMApiResponseHandler<ShortUrl> () {
                    @Override
                    public void handleResponse(PMApiResponse<ShortUrl> response) {
                        shareManager.getFragment().hideProgressDialog();
                        if (!response.hasError()) {
                            shareManager.getShareContent().setclosetShortUrl(response.data.short_url);
                            listener.stateCompleted();
                        } else {
                            shareManager.getFragment().showError(
                                    new ActionErrorContext(response.apiError, ActionErrorContext.ActionContext.SHARE_LISTING_TWITTER),
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.stateFailed();
                                        }
                                    });
                        }

                    }
                });
            }else{
                listener.stateCompleted();
            }
        } else if ((shareMode == ShareManager.SHARE_MODE.SHARE_MODE_BRAND) || (shareMode == ShareManager.SHARE_MODE.SHARE_MODE_BRAND_JUSTIN)) {
            // Copying a brand link needs no share messages, so no request is made.
            if(shareType == ShareManager.SHARE_TYPE.COPY_LINK){
                listener.stateCompleted();
                return;
            }
            // Unlike the other modes, this dialog is shown without checking that the fragment is
            // added.
            shareManager.getFragment().showProgressDialogWithMessage(PMApplication.getContext().getString(R.string.loading));
            PMApi.getBrandShareMessages(shareManager.getShareContent().getBrand().canonical_name,new PMApiResponseHandler<BrandShareMessageContainer> () {
                @Override
                public void handleResponse(PMApiResponse<BrandShareMessageContainer> response) {
                    if (!response.hasError()) {
                        shareManager.getShareContent().setBrandShareMessages(response.data.getBrandShareMessages());
                        shareManager.getFragment().hideProgressDialog();
                        listener.stateCompleted();
                    }else{
                        shareManager.getFragment().showError(
                                new ActionErrorContext(response.apiError, ActionErrorContext.ActionContext.SHARE_LISTING_TWITTER),
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.stateFailed();
                                    }
                                });
                    }
                }
            });

        } else {
            // Other share modes need no local content.
            listener.stateCompleted();
        }
    }

    @Override
    public UUID getId() {
        return id;
    }
}
