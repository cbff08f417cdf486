/*
 * Room entity for the size_systems table, keyed by id, with three optional icon strings; being
 * Parcelable lets a SizeSystem travel inside a Bundle or Intent.
 */
package com.dravador.db.catalog.sizes.system

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(
    tableName = "size_systems"
)
data class SizeSystem(
    @PrimaryKey
    val id: String,
    val name: String,
    @ColumnInfo(name = "small_icon")
    val smallIcon: String?,
    @ColumnInfo(name = "medium_icon")
    val mediumIcon: String?,
    @ColumnInfo(name = "large_icon")
    val largeIcon: String?
) : Parcelable
