/*
 * Converts between the sign-up gender choice and the gender a profile stores and sends.
 */
package com.dravador.ui.fragments.signup

import com.dravador.models.user.profile.ProfileGenderFilter

fun GenderFilter.toEditProfileGenderFilter(): ProfileGenderFilter = when (this) {
    GenderFilter.FEMALE -> ProfileGenderFilter.FEMALE
    GenderFilter.MALE -> ProfileGenderFilter.MALE
    GenderFilter.UNSPECIFIED -> ProfileGenderFilter.UNSPECIFIED
}

/** A profile without a gender offers the sheet's "unspecified" choice. */
fun ProfileGenderFilter?.toGenderFilter(): GenderFilter = when (this) {
    ProfileGenderFilter.FEMALE -> GenderFilter.FEMALE
    ProfileGenderFilter.MALE -> GenderFilter.MALE
    ProfileGenderFilter.UNSPECIFIED, ProfileGenderFilter.EMPTY, null -> GenderFilter.UNSPECIFIED
}
