/*
 * Opens an SMS app with the share message, but only while the manager's fragment is visible. It
 * first tries a SENDTO intent on the smsto: scheme. If no activity handles that, it retries with a
 * VIEW intent on sms: that also carries a subject and HTML body text. In every case the manager is
 * then told that an external share started; this state never calls its listener.
 */
package com.dravador.utils.sharing.share_states;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;

import com.dravador.utils.ShareManager;
import com.dravador.utils.sharing.PMShareContent;
import com.dravador.utils.sharing.StateCompletionListener;

import java.util.UUID;

import timber.log.Timber;

public class SMSShare extends ShareState {

    public static UUID id = UUID.randomUUID();

    public SMSShare(StateCompletionListener stateCompletionListener,
                    ShareManager shareManager) {
        super(stateCompletionListener, shareManager);
    }

    @Override
    public UUID getId() {
        return id;
    }

    @Override
    public void executeState() {
        if (shareManager.getFragment().isFragmentVisible()) {
            try {
                // Tries the bare SENDTO form first.
                smsShare(false);
            } catch (ActivityNotFoundException ae) {
                try {
                    // Used only when no app accepted the SENDTO intent; if VIEW also finds no app,
                    // the error is just logged.
                    smsShare(true);
                } catch (ActivityNotFoundException ae2) {
                    Timber.log(
                            101, "Failed to do SMS Share: ActivityNotFoundException");
                }

            }
        }
        // Runs even when the fragment was hidden or both launches failed.
        shareManager.trackExternalShareOnPM(ShareManager.EXTERNAL_SHARE_STATE_INITIALED);

    }

    /**
     * bDataPresent chooses the VIEW form with subject and body extras (true) or the bare SENDTO
     * form (false).
     */
    private void smsShare(boolean bDataPresent) throws android.content.ActivityNotFoundException {
        Intent sharingIntent;

        PMShareContent content = shareManager.getShareContent();
        String messageToShare = content.getShareMessage();
        String body = content.getBody();

        sharingIntent = new Intent(bDataPresent ? Intent.ACTION_VIEW
                : Intent.ACTION_SENDTO);
        if (bDataPresent) {
            Uri smsUri = Uri.parse("sms:");
            sharingIntent.setData(smsUri);
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT,
                    messageToShare);
            // The body extra is added only when the body is non-empty, and its HTML is converted
            // to styled text first.
            if(!TextUtils.isEmpty(body)) {
	            sharingIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(body));
            }
        } else {
            sharingIntent.setData(Uri.parse("smsto:"));
        }
        // Both intent forms carry the share message as sms_body, so the text is prefilled
        // whichever form is used.
        sharingIntent.putExtra("sms_body", messageToShare);
        (shareManager.getFragment()).getParentActivity().launchExternalApp(shareManager.getFragment(), sharingIntent, 14);
    }
}
