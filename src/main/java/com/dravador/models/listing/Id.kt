/*
 * A server id wrapped in its own type (listing, picture, video, discount ids in payloads); the
 * JSON form is {"id": "..."}, read and written by network.json.id.IdAdapter.
 */
package com.dravador.models.listing

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Id(val id: String) : Parcelable
