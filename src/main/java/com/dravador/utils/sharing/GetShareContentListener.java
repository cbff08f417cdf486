/*
 * Callback that reports whether share content was obtained.
 */
package com.dravador.utils.sharing;

public interface GetShareContentListener {
    void success();
    void failure();
}
