/*
 * The gender a new user gives at sign-up, which picks the size systems and brands the on-ramp
 * screens show. id is the value the server takes.
 */
package com.dravador.ui.fragments.signup

enum class GenderFilter(val id: String) {
    FEMALE("female"),
    MALE("male"),
    UNSPECIFIED("unspecified")
}
