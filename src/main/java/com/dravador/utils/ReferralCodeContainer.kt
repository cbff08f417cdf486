/*
 * Holds one nullable referral code in a state flow; collectors of referralCode see each value
 * passed to setReferralCode, starting from null.
 */
package com.dravador.utils

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ReferralCodeContainer {
    private val _referralCode = MutableStateFlow<String?>(null)
    val referralCode: StateFlow<String?> = _referralCode.asStateFlow()
    fun setReferralCode(referralCode: String?) {
        _referralCode.value = referralCode
    }
}
