/*
 * The camera's answer in the show editor: the first picture taken goes on to the crop for a show
 * cover shot (ImageUtils.CREATE_LIVESTREAM_COVERSHOT).
 */
package com.dravador.ui.fragments.livestream.create.media

import com.dravador.data_model.models.ImagePickerInfo
import com.dravador.listing.editor.v2.ui.capture.MediaResult
import com.dravador.ui.fragments.livestream.create.Launch
import com.dravador.utils.ImageUtils

object LivestreamCaptureResultDelegate {

    fun success(result: MediaResult.Media): LivestreamEditorMediaOutcome {
        val image = requireNotNull(result.imageList?.firstOrNull()) { "A cover shot capture needs an image" }
        return LivestreamEditorMediaOutcome.Event(
            resultState = MediaResultState.AwaitingCrop(listOf(image)),
            launch = Launch.Screen.Crop(ImageUtils.CREATE_LIVESTREAM_COVERSHOT, arrayListOf(ImagePickerInfo(image))),
        )
    }
}
