/*
 * Stand-in for the Snap Creative Kit photo content: the photo with its caption, attachment link
 * and optional sticker.
 */
package com.snapchat.kit.sdk.creative.models;

import com.snapchat.kit.sdk.creative.media.SnapPhotoFile;
import com.snapchat.kit.sdk.creative.media.SnapSticker;

public class SnapPhotoContent {
    private final SnapPhotoFile photo;
    private String captionText;
    private String attachmentUrl;
    private SnapSticker snapSticker;

    public SnapPhotoContent(SnapPhotoFile photo) {
        this.photo = photo;
    }

    public SnapPhotoFile getPhoto() {
        return photo;
    }

    public void setCaptionText(String captionText) {
        this.captionText = captionText;
    }

    public String getCaptionText() {
        return captionText;
    }

    public void setAttachmentUrl(String attachmentUrl) {
        this.attachmentUrl = attachmentUrl;
    }

    public String getAttachmentUrl() {
        return attachmentUrl;
    }

    public void setSnapSticker(SnapSticker snapSticker) {
        this.snapSticker = snapSticker;
    }

    public SnapSticker getSnapSticker() {
        return snapSticker;
    }
}
