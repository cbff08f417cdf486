/*
 * Converts between stored PersistentCookie records and java.net.HttpCookie by copying each
 * attribute field by field.
 */
package com.dravador.network.cookies

import com.dravador.models.cookies.PersistentCookie
import java.net.HttpCookie
import java.time.Instant

/**
 * HttpCookie's constructor throws IllegalArgumentException for a null, empty or reserved name.
 */
internal fun PersistentCookie.toHttpCookie() =
  HttpCookie(name, value).also {
    it.domain = domain
    it.comment = comment
    it.commentURL = commentURL
    it.path = path
    it.portlist = portList
    it.secure = secure
    it.isHttpOnly = httpOnly
    it.discard = toDiscard
    it.maxAge = maxAge
    it.version = version
  }

/**
 * The fourth argument is the current time in epoch milliseconds. HttpCookie's own discard flag is
 * not read, and a fixed false is passed in its position.
 */
internal fun HttpCookie.toPersistent() =
  PersistentCookie(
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
    version
  )
