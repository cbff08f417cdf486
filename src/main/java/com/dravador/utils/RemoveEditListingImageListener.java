/*
 * Callback for an edit-listing image selector's delete button; it receives that selector view.
 */
package com.dravador.utils;

import com.dravador.ui.customviews.PMEditListingImageSelectorView_New;

public interface RemoveEditListingImageListener {
    public void onDeleteButtonClick(PMEditListingImageSelectorView_New view);
}
