/*
 * Holds an entered address, the checked match and the check's status; @Parcelize generates its
 * parceling.
 */
package com.dravador.models.address

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddressCheckerResults(
        val addressEntered: CheckerAddress,
        val addressFound: CheckerAddress,
        val status: AddressCheckerResultStatus
) : Parcelable
