/*
 * A city the user lives in or searches by, as the server names it: the city and state, their
 * combined id ("city_state_id", what people searches filter on) and the postal code it was found
 * from. Read with Gson from the locations lookup and from saved launch data; two locations are
 * equal when all four fields are.
 */
package com.dravador.data.models

data class Location(
    var city: String? = null,
    var city_state_id: String? = null,
    var zip: String? = null,
    var state: String? = null
) : java.io.Serializable
