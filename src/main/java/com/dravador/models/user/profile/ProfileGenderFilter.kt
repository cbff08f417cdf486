/*
 * Pairs each gender choice with the string the server uses for it.
 */
package com.dravador.models.user.profile

enum class ProfileGenderFilter(val serverValue: String) {
    MALE("male"),
    FEMALE("female"),
    UNSPECIFIED("unspecified"),
    EMPTY("")
}
