/*
 * Stand-in for the Snap Creative Kit send API. send() hands the snap's caption, link and photo
 * path to the Snapchat app with a share intent; callers check that Snapchat is installed first.
 */
package com.snapchat.kit.sdk.creative.api;

import android.content.Context;
import android.content.Intent;

import com.snapchat.kit.sdk.creative.models.SnapPhotoContent;

public class SnapCreativeKitApi {
    /** Package of the Snapchat app that receives the share. */
    public static final String SNAPCHAT_PACKAGE = "com.snapchat.android";

    private final Context context;

    public SnapCreativeKitApi(Context context) {
        this.context = context;
    }

    public void send(SnapPhotoContent content) {
        StringBuilder text = new StringBuilder();
        if (content.getCaptionText() != null) text.append(content.getCaptionText());
        if (content.getAttachmentUrl() != null) {
            if (text.length() > 0) text.append(' ');
            text.append(content.getAttachmentUrl());
        }
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setPackage(SNAPCHAT_PACKAGE)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, text.toString())
                .putExtra("snap_photo_path", content.getPhoto().getFile().getAbsolutePath())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (content.getSnapSticker() != null) {
            intent.putExtra("snap_sticker_path", content.getSnapSticker().getFile().getAbsolutePath());
        }
        context.startActivity(intent);
    }
}
