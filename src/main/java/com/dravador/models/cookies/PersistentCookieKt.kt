/*
 * The rules the cookie store keeps cookies by: when a stored cookie has expired, and the key it is
 * stored under.
 */
package com.dravador.models.cookies

/**
 * As HttpCookie has it: a max age of 0 has expired, a negative one lasts the session, else the
 * cookie expires maxAge seconds after it was stored.
 */
fun PersistentCookie.hasExpired(now: Long = System.currentTimeMillis()): Boolean = when {
    maxAge == 0L -> true
    maxAge < 0L -> false
    else -> (now - whenCreated) / 1000 > maxAge
}

/**
 * One key per cookie: a server may set cookies of the same name for other domains or paths.
 */
fun PersistentCookie.uniqueName(): String = "$domain$path|$name"
