/*
 * Defines the closed set of one-off UI events the media picker emits, from list updates and limit
 * warnings to launching an external picker and returning the chosen media or a cancel.
 */
package com.dravador.ui.fragments.picker

import android.net.Uri
import com.dravador.core.string.Format
import com.dravador.core.viewmodel.UiEvent

internal sealed class MediaEvents : UiEvent {

    data class ItemChanged(val position: Int) : MediaEvents()
    object Fetching : MediaEvents()
    object LimitExceeded : MediaEvents()
    data class CoverShotRequired(val title: Format, val message: Format) : MediaEvents()

    data class LaunchExternalApp(
        val requestCode: Int,
        val titleRes : Int,
        val action: String,
        val multiSelection: Boolean,
        val type : String,
        val mimeTypes: List<String>,
        val packageName: String?) : MediaEvents()

    /**
     * Either list may be null.
     */
    data class PassBackResultSuccess(val images : ArrayList<Uri>?, val videos : ArrayList<VideoDatum>?) :
        MediaEvents()

    object PassBackResultCancel : MediaEvents()
}
