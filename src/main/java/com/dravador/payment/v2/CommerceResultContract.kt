/*
 * Starts a commerce flow in CommerceActivity with its CommerceMode under "MODE", and reads back
 * the CommerceResult the activity returns under RESULT_KEY; a cancelled flow or one that returns
 * nothing gives null. offerResultContract is the same contract for the offer screens, which only
 * take a finished purchase.
 */
package com.dravador.payment.v2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.result.contract.ActivityResultContract

class CommerceResultContract : ActivityResultContract<CommerceMode, CommerceResult?>() {

    override fun createIntent(context: Context, input: CommerceMode): Intent {
        return Intent(context, CommerceActivity::class.java).putExtra(CommerceActivity.KEY_MODE, input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): CommerceResult? {
        if (resultCode != Activity.RESULT_OK) return null
        return if (Build.VERSION.SDK_INT >= 33) {
            intent?.getParcelableExtra(CommerceActivity.RESULT_KEY, CommerceResult::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent?.getParcelableExtra(CommerceActivity.RESULT_KEY)
        }
    }
}

/**
 * Any result other than a finished purchase is read as none.
 */
val offerResultContract: ActivityResultContract<CommerceMode, PurchaseResult?> =
    object : ActivityResultContract<CommerceMode, PurchaseResult?>() {
        private val contract = CommerceResultContract()

        override fun createIntent(context: Context, input: CommerceMode): Intent =
            contract.createIntent(context, input)

        override fun parseResult(resultCode: Int, intent: Intent?): PurchaseResult? =
            contract.parseResult(resultCode, intent) as? PurchaseResult
    }
