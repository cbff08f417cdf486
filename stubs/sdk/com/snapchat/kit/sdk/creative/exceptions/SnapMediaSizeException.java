/*
 * Stand-in for the Snap Creative Kit exception thrown when a media file's size is not accepted.
 */
package com.snapchat.kit.sdk.creative.exceptions;

public class SnapMediaSizeException extends Exception {
    public SnapMediaSizeException(String message) {
        super(message);
    }
}
