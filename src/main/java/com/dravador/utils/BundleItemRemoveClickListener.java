/*
 * Callback interface through which a caller passes a bundle row position for item removal.
 */
package com.dravador.utils;

public interface BundleItemRemoveClickListener {
    void removeItemFromBundle(int bundleRowPosition);
}
