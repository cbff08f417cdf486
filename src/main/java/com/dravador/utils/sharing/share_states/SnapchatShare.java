/*
 * Shares the current share content to Snapchat as a photo snap with a caption, an attachment link
 * and a fixed swipe-up sticker, then reports the outcome to the inherited listener. It builds the
 * photo from the local image file and the sticker from a drawable written to disk, and hands both
 * to the Snap Creative Kit in one send. A size rejection or an unusable sticker file ends the
 * state with stateFailed before anything is sent.
 */
package com.dravador.utils.sharing.share_states;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.dravador.app.R;
import com.dravador.ui.fragments.PMFragment;
import com.dravador.utils.ExternalAppUtils;
import com.dravador.utils.ImageUtils;
import com.dravador.utils.ShareManager;
import com.dravador.utils.sharing.StateCompletionListener;
import com.snapchat.kit.sdk.SnapCreative;
import com.snapchat.kit.sdk.creative.api.SnapCreativeKitApi;
import com.snapchat.kit.sdk.creative.exceptions.SnapMediaSizeException;
import com.snapchat.kit.sdk.creative.exceptions.SnapStickerSizeException;
import com.snapchat.kit.sdk.creative.media.SnapMediaFactory;
import com.snapchat.kit.sdk.creative.media.SnapPhotoFile;
import com.snapchat.kit.sdk.creative.media.SnapSticker;
import com.snapchat.kit.sdk.creative.models.SnapPhotoContent;

import java.io.File;
import java.util.UUID;

public class SnapchatShare extends ShareState {
    /**
     * Random per process and shared by every instance, so it identifies this state type for the
     * run rather than one object.
     */
    public static UUID id = UUID.randomUUID();

    public SnapchatShare(StateCompletionListener listener, ShareManager manager) {
        super(listener, manager);
    }

    @Override
    public UUID getId() {
        return id;
    }

    @Override
    public void executeState() {
        PMFragment fragment = shareManager.getFragment();
        // A hidden fragment fails the state at once, without touching Snapchat.
        if( fragment.isFragmentVisible()) {
            if(ExternalAppUtils.isSnapchatInstalled()) {
                SnapCreativeKitApi snapCreativeKitApi = SnapCreative.getApi(fragment.getContext());
                SnapMediaFactory snapMediaFactory = SnapCreative.getMediaFactory(fragment.getContext());
                // This snippet of code shows an example of how to send an image
                // in a snap.
                Uri snapPhotoUri = shareManager.getShareContent().getLocalImageUri();
                SnapPhotoFile snapPhotoFile = null;
                try {
                    // The URI is treated as a file path; an image the kit rejects for size fails
                    // the state, and the return keeps a null photo from reaching SnapPhotoContent.
                    snapPhotoFile = snapMediaFactory.getSnapPhotoFromFile(new File(snapPhotoUri.getPath()));
                } catch (SnapMediaSizeException e) {
                    e.printStackTrace();
                    listener.stateFailed();
                    return;
                }
                SnapPhotoContent snapPhotoContent = new SnapPhotoContent(snapPhotoFile);
                snapPhotoContent.setCaptionText(shareManager.getShareContent().getShareMessage());
                snapPhotoContent.setAttachmentUrl(shareManager.getShareContent().getShareUrl());

                Drawable swipeUpDrawable = fragment.getResources().getDrawable(R.drawable.img_graphic_sticker_justin_swipeup);
                // The sticker API takes a File, so the drawable is first written out as a PNG and
                // its URI is used to locate it.
                Uri uri = ImageUtils.saveDrawableToDisk(swipeUpDrawable, ImageUtils.IMAGE_ACCESSIBILITY.EXTERNAL, ImageUtils.IMG_COMPRESSION_TYPE.PNG );

                File f = null;
                try {
                    // A null URI throws here and is caught, so the state fails instead of
                    // crashing.
                    f = new File(uri.getPath());
                } catch(Exception e) { e.printStackTrace(); listener.stateFailed(); return;}
                SnapSticker snapSticker = null;
                try {
                    snapSticker = snapMediaFactory.getSnapStickerFromFile(f);
                } catch (SnapStickerSizeException e) {
                    e.printStackTrace();
                    listener.stateFailed();
                    return;
                }

                float width = 300;
                float height = 300;
                // Position values are fractions of the snap: 0.50 across and 0.75 down put the
                // sticker at mid-width, three quarters of the way down, unrotated.
                float posX = 0.50f;
                float posY = 0.75f;
                float rotationDegreesClockwise = 0f;

                snapSticker.setWidth(width);
                snapSticker.setHeight(height);
                snapSticker.setPosX(posX);
                snapSticker.setPosY(posY);
                snapSticker.setRotationDegreesClockwise(rotationDegreesClockwise);

                snapPhotoContent.setSnapSticker(snapSticker);
                snapCreativeKitApi.send(snapPhotoContent);
                // Completion is reported as soon as the content is handed to the kit, not after
                // the user posts the snap.
                listener.stateCompleted();
            }

        } else {
            listener.stateFailed();
        }
    }
}
