/*
 * Starts identity verification for an action/start_identity_verification_flow link: the flow_type
 * query parameter says why (credit_card_fraud when absent), and the flow starts at the intro.
 */
package com.dravador.deeplink.handlers.page

import android.net.Uri
import com.dravador.deeplink.Deeplink
import com.dravador.deeplink.DeeplinkHandler
import com.dravador.deeplink.result.DeeplinkResult
import com.dravador.di.scope.AppComponent
import com.dravador.navigation.pages.IdentityVerificationFlowType
import com.dravador.navigation.pages.IdentityVerificationIntroFragmentInActivity
import com.squareup.anvil.annotations.ContributesMultibinding
import java.util.UUID
import javax.inject.Inject

@Deeplink("action/start_identity_verification_flow")
@ContributesMultibinding(AppComponent::class)
class IdentityVerificationFlowHandler @Inject constructor(): DeeplinkHandler {

    override suspend fun getDeeplinkResult(
        uri: Uri,
        from: UUID,
        pathValues: Map<String, String>
    ): DeeplinkResult {
        val flowType = IdentityVerificationFlowType.fromValue(uri.getQueryParameter("flow_type"))
        return DeeplinkResult.PageData(
            IdentityVerificationIntroFragmentInActivity(flowType = flowType, from = from)
        )
    }
}
