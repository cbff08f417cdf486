/*
 * The app graph's handle on the followed brands: it gathers the brand repository, the legacy
 * database door, the content resolver and the session that the followed-brand screens work with,
 * on the application's scope. The graph builds it with these five parts; no caller asks it for
 * anything further yet.
 */
package com.dravador.utils

import android.content.ContentResolver
import com.dravador.controllers.GlobalDbController
import com.dravador.local.data.store.session.SessionStore
import com.dravador.repository.v2.brands.FollowingBrandsRepository
import kotlinx.coroutines.CoroutineScope

class FollowingBrandsUtils(
    val appScope: CoroutineScope,
    val followingBrandsRepository: FollowingBrandsRepository,
    val globalDbController: GlobalDbController,
    val contentResolver: ContentResolver,
    val sessionStore: SessionStore,
)
