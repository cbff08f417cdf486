/*
 * The crop's answer in the show editor: the cropped picture (else the picture as taken) becomes
 * the show's cover shot. Backing out of the crop drops the picture just taken, so the form has no
 * cover shot until another is taken.
 */
package com.dravador.ui.fragments.livestream.create.media

import com.dravador.data_model.models.ImagePickerInfo
import com.dravador.utils.ImageUtils

object LivestreamCropResultDelegate {

    fun success(imageInfo: ArrayList<ImagePickerInfo>): LivestreamEditorMediaOutcome =
        LivestreamEditorMediaOutcome.State(
            imageInfo.mapNotNull { info ->
                (info.croppedAndFilteredImage ?: info.croppedImage ?: info.image)
                    ?.let { LivestreamEditorMediaState.Image.Local(it) }
            }.take(1)
        )

    @Suppress("UNUSED_PARAMETER")
    fun cancel(result: ImageUtils.CROP_RECT_TYPE): LivestreamEditorMediaOutcome =
        LivestreamEditorMediaOutcome.State(emptyList())
}
