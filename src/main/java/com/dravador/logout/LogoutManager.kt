/*
 * Signs the user out of the app. Answers false when the logout waits on the user (uploads still
 * running that a forced logout would cancel), true once the session is ended.
 */
package com.dravador.logout

interface LogoutManager {
    suspend fun logout(forceLogout: Boolean): Boolean
}
