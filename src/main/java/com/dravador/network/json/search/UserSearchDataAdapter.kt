/*
 * Converts between the domain UserSearchData and its wire form UserSearchDataJson. Moshi calls the
 * @ToJson and @FromJson methods, and the optional matching user is handed to
 * SearchUserReferenceAdapter in both directions. The class is added to the app-wide set of
 * JsonAdapterMarker bindings and kept as a single instance per AppComponent.
 */
package com.dravador.network.json.search

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.OpenForTest
import com.dravador.models.search.result.UserSearchData
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import javax.inject.Inject

@SingleIn(AppComponent::class)
@OpenForTest
@ContributesMultibinding(AppComponent::class)
class UserSearchDataAdapter @Inject constructor(
    private val userReferenceAdapter: SearchUserReferenceAdapter
) : JsonAdapterMarker {

    @ToJson
    fun toJson(userSearchData: UserSearchData): UserSearchDataJson {
        var userReferenceJson: UserReferenceJson? = null
        // A null matchingUser stays null in both directions and is never passed to the reference
        // adapter.
        if (userSearchData.matchingUser != null) {
            userReferenceJson = userReferenceAdapter.toJson(userSearchData.matchingUser!!)
        }
        return UserSearchDataJson(
            displayUserSearch = userSearchData.displayUserSearch,
            matchingUser = userReferenceJson
        )
    }

    @FromJson
    fun fromJson(userSearchData: UserSearchDataJson): UserSearchData {
       val userReference = if (userSearchData.matchingUser != null) {
           userReferenceAdapter.fromJson(userSearchData.matchingUser)
       }else {
           null
       }
        return UserSearchData(userSearchData.displayUserSearch,userReference)
    }
}
