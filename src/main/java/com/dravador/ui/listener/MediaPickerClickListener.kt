/*
 * Receives taps on the media picker's cells (folders, images, videos) with the cell's position
 * and item.
 */
package com.dravador.ui.listener

import android.view.View
import com.dravador.utils.MediaPickerItem

interface MediaPickerClickListener {
    fun onClick(view: View, position: Int, pickerItem: MediaPickerItem)
}
