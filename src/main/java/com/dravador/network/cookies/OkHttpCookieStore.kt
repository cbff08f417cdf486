/*
 * Converts between the stored PersistentCookie model and java.net.HttpCookie, copying each cookie
 * attribute field by field in both directions, and OkHttpCookieStore, the CookieStore that keeps
 * the app's HTTP cookies in LocalCookieStore.
 */
package com.dravador.network.cookies

import com.dravador.local.data.store.cookies.LocalCookieStore
import com.dravador.models.cookies.PersistentCookie
import com.dravador.models.cookies.hasExpired
import com.dravador.models.cookies.uniqueName
import java.net.CookieStore
import java.net.HttpCookie
import java.net.URI
import java.time.Instant
import javax.inject.Inject

internal fun PersistentCookie.toHttpCookie(): HttpCookie = HttpCookie(
    name, value
).also { cookie ->
    cookie.domain = domain
    cookie.comment = comment
    cookie.commentURL = commentURL
    cookie.path = path
    cookie.portlist = portList
    cookie.secure = secure
    cookie.isHttpOnly = httpOnly
    cookie.discard = toDiscard
    cookie.maxAge = maxAge
    cookie.version = version
}

internal fun HttpCookie.toPersistent(): PersistentCookie = PersistentCookie(
    name,
    value,
    domain,
    Instant.now().toEpochMilli(),
    comment,
    commentURL,
    path,
    portlist,
    secure,
    isHttpOnly,
    false,
    maxAge,
    version,
)

/**
 * The java.net CookieStore behind the app's OkHttp cookie jar, kept in LocalCookieStore so that
 * cookies outlive the process. A cookie without a domain attribute is kept under the host that set
 * it; expired cookies are never handed out and are dropped when met.
 */
class OkHttpCookieStore @Inject constructor(
    private val localCookieStore: LocalCookieStore
) : CookieStore {

    @Synchronized
    override fun add(uri: URI?, cookie: HttpCookie) {
        if (cookie.domain == null) cookie.domain = uri?.host ?: return
        val persistent = cookie.toPersistent()
        // A max age of 0 is the server deleting the cookie.
        if (persistent.hasExpired()) removeStored(persistent) else localCookieStore.add(cookie.domain, persistent)
    }

    @Synchronized
    override fun get(uri: URI): List<HttpCookie> {
        val host = uri.host ?: return emptyList()
        val path = uri.path.orEmpty().ifEmpty { "/" }
        return live().filter { cookie ->
            val domain = cookie.domain ?: return@filter false
            (domain.equals(host, ignoreCase = true) || HttpCookie.domainMatches(domain, host)) &&
                path.startsWith(cookie.path ?: "/") &&
                (!cookie.secure || uri.scheme == "https")
        }.map { it.toHttpCookie() }
    }

    @Synchronized
    override fun getCookies(): List<HttpCookie> = live().map { it.toHttpCookie() }

    @Synchronized
    override fun getURIs(): List<URI> =
        localCookieStore.getDomains().map { URI("http", it.trimStart('.'), "/", null) }

    @Synchronized
    override fun remove(uri: URI?, cookie: HttpCookie): Boolean {
        if (cookie.domain == null) cookie.domain = uri?.host ?: return false
        return removeStored(cookie.toPersistent())
    }

    @Synchronized
    override fun removeAll(): Boolean = localCookieStore.removeAll()

    private fun live(): List<PersistentCookie> {
        val (expired, live) = localCookieStore.getCookies().partition { it.hasExpired() }
        expired.forEach { removeStored(it) }
        return live
    }

    // The local store removes only a cookie equal to the stored one, so it is looked up by its key.
    private fun removeStored(cookie: PersistentCookie): Boolean {
        val domain = cookie.domain ?: return false
        val stored = localCookieStore.get(domain).firstOrNull { it.uniqueName() == cookie.uniqueName() }
        return stored != null && localCookieStore.remove(domain, stored)
    }
}
