/*
 * Converts between the stored PersistentCookie model and java.net.HttpCookie, copying each cookie
 * attribute field by field in both directions.
 */
package com.dravador.network.cookies

import com.dravador.models.cookies.PersistentCookie
import java.net.HttpCookie
import java.time.Instant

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
