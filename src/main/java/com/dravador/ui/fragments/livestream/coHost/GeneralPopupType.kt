/*
 * Which popup GeneralPopup shows; callers pass it under "POPUP_TYPE" in the popup's arguments.
 */
package com.dravador.ui.fragments.livestream.coHost

enum class GeneralPopupType {
    CO_HOST_INVITATION,
    UPDATE_APP,
    HOST_ELIGIBILITY_NOTIFICATION,
}
