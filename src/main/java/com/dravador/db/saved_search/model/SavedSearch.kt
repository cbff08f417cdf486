/*
 * Room entity for one saved_search row, keyed by serverId; the DAO matches type against 'kw' or
 * 'brand'.
 */
package com.dravador.db.saved_search.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "saved_search")
data class SavedSearch(
  val keyword: String?,
  val display: String,
  val type: String,
  val deptId: String,
  @PrimaryKey val serverId: String,
  val filterJson: String?,
  val insertDtm: String
)
