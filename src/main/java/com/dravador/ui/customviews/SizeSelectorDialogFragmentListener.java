/*
 * Told which size was picked in a size selector dialog; requestCode tells apart the flows that
 * opened it (e.g. checkout or offer).
 */
package com.dravador.ui.customviews;

import com.dravador.data_model.models.PMSizeItem;

public interface SizeSelectorDialogFragmentListener {
    void sizeSelected(int requestCode, PMSizeItem size);
}
