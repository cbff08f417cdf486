/*
 * A user's gender filter as the server names it; an empty string is the unset value.
 */
package com.dravador.network.json.user

import com.squareup.moshi.Json

enum class ProfileGenderFilterJson {
    @Json(name = "male")
    MALE,

    @Json(name = "female")
    FEMALE,

    @Json(name = "unspecified")
    UNSPECIFIED,

    @Json(name = "")
    EMPTY
}
