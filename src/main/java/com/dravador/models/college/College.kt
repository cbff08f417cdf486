/*
 * A college the user can name in the profile: its id and name.
 */
package com.dravador.models.college

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class College(val id: String, val name: String) : Parcelable
