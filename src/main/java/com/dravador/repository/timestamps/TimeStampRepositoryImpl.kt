/*
 * Stores timestamps by forwarding each call to TimeStampDao, and keeps one process-wide instance
 * in the companion.
 */
package com.dravador.repository.timestamps

import com.dravador.db.timestamps.dao.TimeStampDao
import com.dravador.db.timestamps.model.TimeStamp

class TimeStampRepositoryImpl(private val timeStampDao: TimeStampDao): TimeStampRepository {
    override suspend fun insertOrUpdate(timeStamp: TimeStamp) {
        timeStampDao.insert(timeStamp)
    }

    override suspend fun getTimeStamp(timeStampTag: String): TimeStamp? {
        return timeStampDao.getTimeStamp(timeStampTag)
    }

    override suspend fun deleteAllTimeStamps() {
        timeStampDao.deleteAllTimeStamps()
    }

    override suspend fun deleteTimeStamps(tags: List<String>) {
        timeStampDao.deleteTimeStamps(tags)
    }

    companion object{
        /**
         * Stays null until the first getInstance call; after that, later DAO arguments are not
         * used.
         */
        var INSTANCE: TimeStampRepository? = null
        fun getInstance(timeStampDao: TimeStampDao) : TimeStampRepository {
            // Checks once without the lock, then again inside it, so two threads that both pass
            // the first check do not both create an instance.
            return (INSTANCE ?: synchronized(this){
                INSTANCE ?: TimeStampRepositoryImpl(timeStampDao).also { INSTANCE = it }
            })
        }
    }
}
