/*
 * What the find-people view model asks its screen to do: open a search or a result list, a
 * closet, a friends list, a city or college channel, the location, college or brand pickers, a
 * web page, show an error, or send a tracking event.
 */
package com.dravador.ui.fragments.findpeople

import android.content.Intent
import com.dravador.core.error.UiErrorData
import com.dravador.core.viewmodel.UiEvent
import com.dravador.utils.PeopleFilterModel
import com.dravador.utils.tracking.TrackingData

sealed class FindPeopleUiEvents : UiEvent {
    object LaunchSearch : FindPeopleUiEvents()
    data class HandleSearchResponse(val result: Intent?) : FindPeopleUiEvents()
    data class OnUserInListClicked(val username: String) : FindPeopleUiEvents()
    data class FindFriendsContacts(val mapPageURL: String) : FindPeopleUiEvents()
    object LoadFacebookFriends : FindPeopleUiEvents()
    object LoadTwitterFriends : FindPeopleUiEvents()
    data class FindNewPeople(val model: PeopleFilterModel) : FindPeopleUiEvents()
    data class FindPeopleInMyCity(val model: PeopleFilterModel) : FindPeopleUiEvents()
    object LaunchSetLocation : FindPeopleUiEvents()
    data class FindPeopleInMyCollege(val model: PeopleFilterModel) : FindPeopleUiEvents()
    object LaunchSetCollege : FindPeopleUiEvents()
    object FindMyBrands : FindPeopleUiEvents()
    data class ShowError(val error: UiErrorData) : FindPeopleUiEvents()
    data class Track(val data: TrackingData) : FindPeopleUiEvents()
}
