/*
 * Stand-in for the Snap Creative Kit media factory: wraps image files as snap photos and
 * stickers, refusing files that are missing, empty or larger than a snap can carry.
 */
package com.snapchat.kit.sdk.creative.media;

import com.snapchat.kit.sdk.creative.exceptions.SnapMediaSizeException;
import com.snapchat.kit.sdk.creative.exceptions.SnapStickerSizeException;

import java.io.File;

public class SnapMediaFactory {
    /** Largest photo file a snap takes. */
    static final long MAX_PHOTO_BYTES = 15L * 1024 * 1024;
    /** Largest sticker file a snap takes. */
    static final long MAX_STICKER_BYTES = 1024L * 1024;

    public SnapPhotoFile getSnapPhotoFromFile(File file) throws SnapMediaSizeException {
        long size = file.length();
        if (size == 0 || size > MAX_PHOTO_BYTES) {
            throw new SnapMediaSizeException("Photo size " + size + " bytes is not accepted: " + file);
        }
        return new SnapPhotoFile(file);
    }

    public SnapSticker getSnapStickerFromFile(File file) throws SnapStickerSizeException {
        long size = file.length();
        if (size == 0 || size > MAX_STICKER_BYTES) {
            throw new SnapStickerSizeException("Sticker size " + size + " bytes is not accepted: " + file);
        }
        return new SnapSticker(file);
    }
}
