/*
 * Implements the user repository by forwarding each call to UserService inside withContext on an
 * injected dispatcher, Dispatchers.IO by default, so the caller's thread is not blocked; the
 * companion keeps one lazily built shared instance.
 */
package com.dravador.repository

import androidx.annotation.VisibleForTesting
import com.dravador.data_model.models.Feed
import com.dravador.data_model.models.ListingSummaryCollection
import com.dravador.http.api.v3.service.UserService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class UserRepositoryImpl @VisibleForTesting constructor(
	private val userService: UserService,
	private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : UserRepository {

	override suspend fun getNewsFeed(
		userId: String,
		filter: String,
		maxId: String?
	): Feed {
		return withContext(ioDispatcher) {
			userService.getNewsFeed(userId, filter, maxId)
		}
	}

	override suspend fun getLastSeenListing(
		userId: String,
		summarize: Boolean,
		count: Int,
		maxId: String?
	): ListingSummaryCollection {
		return withContext(ioDispatcher) {
			userService.getLastSeenListings(userId, summarize, count, maxId)
		}
	}

	override suspend fun markNotificationAsRead(userId: String, notificationId: String) {
		withContext(ioDispatcher) {
			userService.markNotificationAsRead(userId, notificationId)
		}
	}

	companion object {
		@Volatile
		private var INSTANCE: UserRepository? = null

		fun getInstance(userService: UserService): UserRepository {
			// Double-checked locking: the @Volatile read skips the lock once set, and the recheck
			// inside synchronized stops two threads from each building an instance.
			return INSTANCE ?: synchronized(this) {
				INSTANCE ?: UserRepositoryImpl(userService).also {
					INSTANCE = it
				}
			}
		}
	}
}
