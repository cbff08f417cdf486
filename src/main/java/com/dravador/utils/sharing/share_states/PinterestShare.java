/*
 * A share state that passes the share content's description, share URL and image URL to the
 * Pinterest helper singleton and starts its explicit share flow. It then reports the outcome to
 * the state completion listener. Tracking calls on the share manager record an initiated event
 * before launch, a success event on success, and a cancelled event on error. The cancel path
 * records nothing.
 */
package com.dravador.utils.sharing.share_states;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.dravador.fb_tmblr_twitter.ExtServiceConnectInterface;
import com.dravador.fb_tmblr_twitter.PinterestHelper;
import com.dravador.http.api.PMApiError;
import com.dravador.utils.ShareManager;
import com.dravador.utils.sharing.StateCompletionListener;

import java.util.UUID;

public class PinterestShare extends ShareState {

    /**
     * Generated randomly once per class load, so it tells this state apart within one run but
     * differs between runs.
     */
    public static UUID id = UUID.randomUUID();

    public PinterestShare(StateCompletionListener listener, ShareManager shareManager) {
        super(listener, shareManager);
    }

    @Override
    public void executeState() {

        shareManager.trackExternalShareOnPM(ShareManager.EXTERNAL_SHARE_STATE_INITIALED);

        FragmentActivity context = shareManager.getFragment().getActivity();
        String shareDescription = shareManager.getShareContent().getShareDescription();
        String imageUrl = shareManager.getShareContent().getImageUrl();
        String shareUrl = shareManager.getShareContent().getShareUrl();

        // The share data goes onto the same singleton instance that explicitShare is then called
        // on.
        PinterestHelper.getInstance().setData(shareDescription, shareUrl, imageUrl);
        // Success and error each report back to the listener. A cancel reports stateFailed to
        // the listener.
        PinterestHelper.getInstance().explicitShare(context, new ExtServiceConnectInterface() {
            @Override
            public void success(int providerId, Bundle post) {
                shareManager.trackExternalShareOnPM(ShareManager.EXTERNAL_SHARE_STATE_SUCCESS);
                listener.stateCompleted();
            }

            @Override
            public void error(PMApiError error) {
                shareManager.trackExternalShareOnPM(ShareManager.EXTERNAL_SHARE_STATE_CANCELLED);
                listener.stateFailed();
            }

            @Override
            public void cancel() {
                listener.stateFailed();
            }
        });

    }

    @Override
    public UUID getId() {
        return PinterestShare.id;
    }
}
