/*
 * Defines the one-off UI events for livestream creation. They fall into screen launches, dialogs
 * and two bare actions, and every event is typed as UiEvent.
 */
package com.dravador.ui.fragments.livestream.create

import com.dravador.core.string.Format
import com.dravador.core.string.StringResOnly
import com.dravador.core.string.Strings
import com.dravador.core.viewmodel.UiEvent
import com.dravador.data_model.models.ImagePickerInfo
import com.dravador.listing.editor.v2.ui.capture.CaptureMode
import java.time.ZonedDateTime

sealed interface Launch : UiEvent {
    sealed interface Screen : Launch {
        object ShowType : Screen
        /**
         * selectedDropTime is nullable, so the picker can open without a prior selection.
         */
        data class DropTimePicker(val selectedDropTime: ZonedDateTime?) : Screen
        data class Crop(val mode: Int, val images: ArrayList<ImagePickerInfo>) : Screen
        data class ShowTags(val showTags: List<String>?) : Screen
        data class Camera(val mode: CaptureMode) : Screen
    }

    sealed interface Dialog : Launch {
        data class OnBack(val message: Format) : Dialog
        data class DeleteLivestream(val showId: String) : Dialog
        /**
         * Unlike Alert, tracking here is typed as Strings, not StringResOnly.
         */
        data class MissingInfo(val message: Format, val tracking: Strings) : Dialog
        data class Alert(val message: Format, val tracking: StringResOnly) : Dialog

        interface Success : Dialog {
            /**
             * dateTimeDisplayString defaults to null, so Create can be built with only a named
             * showId.
             */
            data class Create(val dateTimeDisplayString: String? = null, val showId: String) : Success
            data class Update(val showId: String, val isLiveShowNext: Boolean) : Success
        }

        object Retry : Dialog
    }

    /**
     * Objects carry no data, so every use refers to the same instance.
     */
    object SelfDestruct : Launch
    object ReturnResult : Launch
}
