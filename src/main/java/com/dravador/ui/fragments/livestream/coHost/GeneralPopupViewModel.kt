/*
 * Gives GeneralPopup what to show for the popup type passed under "POPUP_TYPE": a co-host
 * invitation (accept or decline), a request to update the app, or the notice that the user may now
 * host shows. Also names the screen each popup is tracked under.
 */
package com.dravador.ui.fragments.livestream.coHost

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dravador.app.R
import com.dravador.ui.fragments.PMFragment
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The popup type is read once from the saved state, and the content for that type is built into a
 * state flow at construction. Nothing in this class writes that flow again. GeneralPopup reads the
 * content through getPopupData and the tracking name through getTrackingScreenName, both chosen by
 * the same type.
 */
class GeneralPopupViewModel(handle: SavedStateHandle) : ViewModel() {

    /**
     * requireNotNull throws IllegalArgumentException with this message, so the view model cannot
     * be created for a popup opened without a type.
     */
    val popupType: GeneralPopupType = requireNotNull(handle.get<GeneralPopupType>("POPUP_TYPE")) {
        "Value for \"POPUP_TYPE\" not present"
    }

    /**
     * This must stay below popupType: properties initialise in declaration order, so placed above
     * it, popupDataFor would see an unset type.
     */
    private val popupData = MutableStateFlow(popupDataFor(popupType))

    /**
     * Callers get a read-only view; only this class holds the mutable flow.
     */
    fun getPopupData(): StateFlow<GeneralPopupData> = popupData.asStateFlow()

    /**
     * Both whens over the enum are expressions and so must be exhaustive, which means a new
     * GeneralPopupType will not compile until it gets a branch here and in popupDataFor.
     */
    fun getTrackingScreenName(): String = when (popupType) {
        GeneralPopupType.CO_HOST_INVITATION -> "co_host_invitation"
        GeneralPopupType.UPDATE_APP -> "update_app"
        GeneralPopupType.HOST_ELIGIBILITY_NOTIFICATION -> "host_eligibility_notification"
    }

    /**
     * The string passed with each button is the element name its click is tracked under.
     */
    private fun popupDataFor(type: GeneralPopupType): GeneralPopupData = when (type) {
        // Co-host invitation: no sub-header, one plain line, and accept and decline side by side.
        GeneralPopupType.CO_HOST_INVITATION -> GeneralPopupData(
            headerRes = R.string.general_popup_co_host_invitation_header,
            imageRes = R.drawable.icon_video_livestream,
            subHeaderRes = null,
            bodyMessage = GeneralPopupBodyMessage.PlainText(
                listOf(Copy(R.string.general_popup_co_host_invitation_message))
            ),
            buttonVariation = GeneralPopupButtonVariation.MultiChoiceHorizontal(
                positiveButtonSelection = ButtonSelection(R.string.general_popup_accept, "accept"),
                negativeButtonSelection = ButtonSelection(R.string.general_popup_decline, "decline"),
            ),
        )
        // Update request: a single button, so this popup offers no negative answer.
        GeneralPopupType.UPDATE_APP -> GeneralPopupData(
            headerRes = R.string.update_app_title,
            imageRes = R.drawable.img_graphic_app_update,
            subHeaderRes = null,
            bodyMessage = GeneralPopupBodyMessage.PlainText(
                listOf(Copy(R.string.general_popup_update_app_message))
            ),
            buttonVariation = GeneralPopupButtonVariation.SingleChoiceVertical(
                positiveButtonSelection = ButtonSelection(R.string.update_app_button, "update_app"),
            ),
        )
        // Host eligibility is the only type with a sub-header and a bulleted body of three lines,
        // with its two buttons stacked.
        GeneralPopupType.HOST_ELIGIBILITY_NOTIFICATION -> GeneralPopupData(
            headerRes = R.string.general_popup_host_eligibility_header,
            imageRes = R.drawable.img_popup_certificate,
            subHeaderRes = R.string.general_popup_host_eligibility_sub_header,
            bodyMessage = GeneralPopupBodyMessage.BulletList(
                listOf(
                    Copy(R.string.general_popup_host_eligibility_point_1),
                    Copy(R.string.general_popup_host_eligibility_point_2),
                    Copy(R.string.general_popup_host_eligibility_point_3),
                )
            ),
            buttonVariation = GeneralPopupButtonVariation.MultiChoiceVertical(
                positiveButtonSelection = ButtonSelection(R.string.general_popup_host_a_show, "host_a_show"),
                negativeButtonSelection = ButtonSelection(R.string.not_now, "not_now"),
            ),
        )
    }
}

/** Builds GeneralPopupViewModel with its saved state seeded from the popup's arguments. */
class Factory(fragment: PMFragment) : AbstractSavedStateViewModelFactory(fragment, fragment.arguments) {
    /**
     * Whatever modelClass is asked for, a GeneralPopupViewModel is returned and the key is
     * ignored, so this factory can serve only that view model.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
        GeneralPopupViewModel(handle) as T
}
