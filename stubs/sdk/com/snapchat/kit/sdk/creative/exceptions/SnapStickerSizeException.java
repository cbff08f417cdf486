/*
 * Stand-in for the Snap Creative Kit exception thrown when a sticker file's size is not accepted.
 */
package com.snapchat.kit.sdk.creative.exceptions;

public class SnapStickerSizeException extends Exception {
    public SnapStickerSizeException(String message) {
        super(message);
    }
}
