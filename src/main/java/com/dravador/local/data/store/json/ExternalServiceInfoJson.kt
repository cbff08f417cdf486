/*
 * What every linked account's JSON holds, whatever the network: the external account's id and
 * name, and the access token with its expiry.
 */
package com.dravador.local.data.store.json

import java.time.ZonedDateTime

interface ExternalServiceInfoJson {
    val externalUserId: String
    val externalUserName: String?
    val externalAccessToken: String?
    val externalTokenExpiry: ZonedDateTime?
}
