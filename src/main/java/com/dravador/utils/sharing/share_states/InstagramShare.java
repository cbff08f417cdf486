/*
 * Sends the share content's local image to Instagram with an ACTION_SEND intent aimed at the
 * Instagram package. If Instagram is not installed, it asks the user to install it. The install
 * button calls ExternalAppUtils.launchInstagram and completes; cancel fails. A fragment that is
 * not visible fails at once.
 */
package com.dravador.utils.sharing.share_states;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.dravador.app.R;
import com.dravador.ui.fragments.PMFragment;
import com.dravador.utils.ExternalAppUtils;
import com.dravador.utils.ShareManager;
import com.dravador.utils.sharing.StateCompletionListener;

import java.io.File;
import java.util.UUID;

public class InstagramShare extends ShareState {

    public static UUID id =UUID.randomUUID();

    public InstagramShare(StateCompletionListener _listener, ShareManager _shareManager) {
        super(_listener, _shareManager);
    }

    @Override
    public UUID getId() {
        return id;
    }

    @Override
    public void executeState() {
        PMFragment fragment = shareManager.getFragment();
        if (fragment.isFragmentVisible()) {
            final Context context = fragment.getContext();
            if (ExternalAppUtils.isInstagramInstalled()) {
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("image/*");

                Uri uri = shareManager.getShareContent().getLocalImageUri();

                // From Android N on, file URIs cannot be passed to other apps, so the local path
                // is wrapped in a content URI from the app's FileProvider; older versions pass the
                // URI as it is.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // With a null context no stream extra is added, but the intent is still
                    // started.
                    if(context != null)
                        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, fragment.getString(R.string.authority_file_provider), new File(uri.getPath())));
                } else {
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                }

                intent.setPackage("com.instagram.android");
                // Completion is reported as soon as the activity starts; no result from Instagram
                // is awaited.
                fragment.startActivity(intent);
                ((StateCompletionListener) listener).stateCompleted();
            } else {
                fragment.showConfirmationMessage(String.format(fragment.getString(R.string.install_app_for_external_share), fragment.getString(R.string.instagram))
                        , ""
                        , fragment.getString(R.string.install)
                        , fragment.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Any other button reports nothing; the dialog is dismissed in
                                // every case.
                                switch (which) {
                                    case DialogInterface.BUTTON_POSITIVE:
                                        if(context != null) {
                                            ExternalAppUtils.launchInstagram(context);
                                        }
                                        ((StateCompletionListener) listener).stateCompleted();
                                        break;

                                    case DialogInterface.BUTTON_NEGATIVE:
                                        ((StateCompletionListener) listener).stateFailed();
                                        break;
                                }
                                dialog.dismiss();
                            }
                        });

            }
        } else {
            ((StateCompletionListener) listener).stateFailed();
        }
    }
}
