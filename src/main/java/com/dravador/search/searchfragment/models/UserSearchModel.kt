/*
 * Maps two JSON keys: a flag for whether to show a user search, and a matching user reference that
 * may be null.
 */
package com.dravador.search.searchfragment.models

import com.google.gson.annotations.SerializedName
import com.dravador.data_model.models.inner_models.UserReference

data class UserSearchModel(
    @SerializedName("display_user_search")
    val displayUserSearch: Boolean,
    @SerializedName("matching_user")
    val matchingUser: UserReference?,
)
