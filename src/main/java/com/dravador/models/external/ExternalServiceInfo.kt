/*
 * The user's account on an outside network (Facebook, Twitter, Tumblr, Pinterest, Instagram) as
 * the server keeps it: the account's id and name there, and the access token with its expiry.
 */
package com.dravador.models.external

import java.time.ZonedDateTime

interface ExternalServiceInfo {
    val externalUserId: String
    val externalUserName: String?
    val externalAccessToken: String?
    val externalTokenExpiry: ZonedDateTime?
}
