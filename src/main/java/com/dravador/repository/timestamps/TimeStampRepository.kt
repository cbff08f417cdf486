/*
 * Declares suspend storage of TimeStamp rows keyed by tag; getInstance hands out the shared
 * TimeStampRepositoryImpl, so a DAO passed after the first call is ignored.
 */
package com.dravador.repository.timestamps

import com.dravador.db.timestamps.dao.TimeStampDao
import com.dravador.db.timestamps.model.TimeStamp

interface TimeStampRepository {
    suspend fun insertOrUpdate(timeStamp: TimeStamp)
    suspend fun getTimeStamp(timeStampTag: String): TimeStamp?
    suspend fun deleteAllTimeStamps()
    suspend fun deleteTimeStamps(tags: List<String>)
    companion object {
        fun getInstance(timeStampDao: TimeStampDao) : TimeStampRepository{
            return TimeStampRepositoryImpl.getInstance(timeStampDao)
        }
    }
}
