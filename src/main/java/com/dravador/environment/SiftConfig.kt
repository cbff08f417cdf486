/*
 * Account id and beacon key of the Sift fraud-signal client.
 */
package com.dravador.environment

class SiftConfig(
    val accountId: String,
    val beaconKey: String
)
