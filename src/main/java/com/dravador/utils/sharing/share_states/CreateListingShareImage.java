/*
 * Prepares a local image URI for sharing. In listing mode it shows a loading dialog and loads the
 * share content's Instagram image URI as a bitmap with Glide. It clears external cache files,
 * saves the bitmap to disk, stores the new URI on the share content and reports completion. A load
 * failure, a cleared request or a fragment that is no longer visible reports failure instead. In
 * other modes the Instagram image URI string is parsed and used directly, and completion is
 * reported at once.
 */
package com.dravador.utils.sharing.share_states;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dravador.app.R;
import com.dravador.ui.fragments.PMFragment;
import com.dravador.utils.ImageUtils;
import com.dravador.utils.ShareManager;
import com.dravador.utils.sharing.PMShareContent;
import com.dravador.utils.sharing.StateCompletionListener;

import java.util.UUID;

public class CreateListingShareImage extends ShareState {

    public static UUID id = UUID.randomUUID();

    public CreateListingShareImage(StateCompletionListener _listener, ShareManager _shareManager) {
        super(_listener, _shareManager);
    }

    @Override
    public UUID getId() {
        return id;
    }

    @Override
    public void executeState() {
        PMFragment fragment = shareManager.getFragment();
        PMShareContent shareContent = shareManager.getShareContent();

        if (shareManager.getShareMode() == ShareManager.SHARE_MODE.SHARE_MODE_LISTING) {
            fragment.showProgressDialogWithMessage(fragment.getString(R.string.loading));
            CustomTarget<Bitmap> imageTarget = new CustomTarget<Bitmap>() {
                // Set by whichever callback reports first, so that onLoadCleared does not report a
                // second result after ready or failed.
                private boolean finished;

                @Override
                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                    finished = true;
                    fragment.hideProgressDialog();
                    // If the fragment is no longer visible when the bitmap arrives, nothing is
                    // saved and the state fails.
                    if (fragment.isFragmentVisible()) {
                        // Existing external cache files are removed before the bitmap is written
                        // under the fixed name ListingCoverShot.jpg.
                        ImageUtils.deleteExternalCacheFiles();
                        Uri localUri = ImageUtils.saveBitmapToDisk(bitmap, "ListingCoverShot.jpg", ImageUtils.IMAGE_ACCESSIBILITY.SHARE);
                        shareContent.setLocalImageUri(localUri);
                        ((StateCompletionListener) listener).stateCompleted();
                    } else {
                        ((StateCompletionListener) listener).stateFailed();
                    }
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    finished = true;
                    fragment.hideProgressDialog();
                    ((StateCompletionListener) listener).stateFailed();
                }

                // Glide clears the target when the request is cancelled, for example with the
                // fragment's lifecycle. If no result was reported yet, that is treated as a
                // failure, and the progress dialog is hidden first.
                @Override
                public void onLoadCleared(Drawable placeholder) {
                    if (finished) {
                        return;
                    }
                    finished = true;
                    fragment.hideProgressDialog();
                    ((StateCompletionListener) listener).stateFailed();
                }
            };

            Glide.with(fragment).asBitmap().load(shareContent.getInstagramImageUri()).into(imageTarget);
        } else {
            // The URI string is used as it is; no image is downloaded or copied in this branch.
            shareContent.setLocalImageUri(Uri.parse(shareContent.getInstagramImageUri()));
            ((StateCompletionListener) listener).stateCompleted();
        }
    }

}
