/*
 * Models a share flow's states as a closed set of parcelable variants, so the current state can be
 * saved and restored through a Bundle.
 */
package com.dravador.ui.fragments.social.share.flow.models

import android.content.Intent
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ShareFlowState : Parcelable {

    @Parcelize object Dormant : ShareFlowState()

    /**
     * prevState holds the state the failure interrupted, and defaults to NoFlowState.
     */
    @Parcelize data class Error(val exception: Exception, val prevState: ShareFlowState = NoFlowState) : ShareFlowState()

    @Parcelize object Completed : ShareFlowState()

    @Parcelize object Cancelled : ShareFlowState()

    /**
     * Carries a raw activity result as received, whose intent may be null.
     */
    @Parcelize data class UnknownResult(val requestCode: Int, val resultCode: Int, val intent: Intent?) : ShareFlowState()
}
