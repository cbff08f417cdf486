/*
 * Keeps the HTTP cookies the server set, per domain, across app starts.
 */
package com.dravador.local.data.store.cookies

import com.dravador.models.cookies.PersistentCookie

interface LocalCookieStore {
    fun add(domain: String?, cookie: PersistentCookie)

    fun get(domain: String): List<PersistentCookie>

    fun getCookies(): List<PersistentCookie>

    fun getDomains(): List<String>

    fun remove(domain: String, cookie: PersistentCookie): Boolean

    fun removeAll(): Boolean
}
