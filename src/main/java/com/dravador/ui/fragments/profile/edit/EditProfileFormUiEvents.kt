/*
 * The one-off events of the edit profile form: the screens a click opens (picked by the view
 * model), closing the keyboard, the end of a successful update and a field error to correct.
 */
package com.dravador.ui.fragments.profile.edit

import com.dravador.core.string.Format
import com.dravador.core.viewmodel.UiEvent
import com.dravador.models.user.CollegeInfo
import com.dravador.models.user.LocationInfo
import com.dravador.ui.fragments.signup.GenderFilter

sealed class EditProfileFormUiEvents : UiEvent {

    sealed class EditProfileFormClickInteraction : EditProfileFormUiEvents() {
        data class MyLocationSelected(val locationInfo: LocationInfo?) : EditProfileFormClickInteraction()
        data class MyCollegeSelected(val collegeInformation: CollegeInfo?) : EditProfileFormClickInteraction()
        data class GenderSelected(val gender: GenderFilter) : EditProfileFormClickInteraction()
        object AccountInfoClicked : EditProfileFormClickInteraction()
        object SharingSocialClicked : EditProfileFormClickInteraction()
        object AvatarImageClicked : EditProfileFormClickInteraction()
        object HeaderImageClicked : EditProfileFormClickInteraction()

        /** passBackData: the caller asked for a result (RETURN_RESULT). */
        data class FinishFragment(val passBackData: Boolean) : EditProfileFormClickInteraction()
    }

    object HideKeyboard : EditProfileFormUiEvents()

    data class PopUpError(val message: Format) : EditProfileFormUiEvents()
}
