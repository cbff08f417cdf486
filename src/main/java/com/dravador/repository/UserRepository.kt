/*
 * Declares suspend calls to fetch a user's news feed and last-seen listings and to mark a
 * notification read, backed by one shared implementation.
 */
package com.dravador.repository

import com.dravador.data_model.models.Feed
import com.dravador.data_model.models.ListingSummaryCollection
import com.dravador.http.api.v3.service.UserService

interface UserRepository {
	suspend fun getNewsFeed(
		userId: String,
		filter: String,
		maxId: String? = null
	) : Feed

	suspend fun getLastSeenListing(
		userId: String,
		summarize: Boolean = true,
		count: Int = 50,
		maxId: String? = null
	) : ListingSummaryCollection

	suspend fun markNotificationAsRead(userId: String, notificationId: String)

	companion object {
		// Only the first call's userService is used; every later call returns that same cached
		// instance.
		fun getInstance(userService: UserService) : UserRepository {
			return UserRepositoryImpl.getInstance(userService)
		}
	}
}
